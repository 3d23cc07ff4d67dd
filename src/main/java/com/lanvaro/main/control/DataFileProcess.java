package com.lanvaro.main.control;

import com.lanvaro.main.domin.DataSlicer;
import com.lanvaro.main.domin.thread.ProcessRan;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Slices a data file and computes one int[][] per slice in parallel.
 */
public class DataFileProcess {
	private String path;
	private String[] names;
	/**
	 * Results of repeated runs are appended, not replaced.
	 */
	private List<int[][]> cha=new ArrayList<int[][]>();
	private int length=0;
	/**
	 * Shared by all instances. Each run replaces it with a new pool, so getExc returns the pool of
	 * the latest run, and null before any run.
	 */
	private  static ExecutorService exc=null;

	/**
	 * return the thread pool
	 * @return  the thread pool
	 */
	public static ExecutorService getExc() {
		return exc;
	}


	/**
	 * set the data file path
	 * @param path    the data file path
	 */
	public DataFileProcess(String path) {
		super();
		this.path = path;
	}
	/**
	 * run this process and get the combination result of the every calculate for the data
	 */
	public void  file()
	{
		DataSlicer ds=new DataSlicer(path);
		ds.slicer();
		ds.close();
		setLength(ds.getLangth());
		String folder=ds.getFolder();
		names=ds.getName();
		int x=names.length;
		ArrayList<Future<int[][]>> list=new ArrayList<Future<int[][]>>();
		exc=Executors.newCachedThreadPool();
		for(int i=0;i<x;i++)
		{
		   list.add(exc.submit(new ProcessRan(names[i],folder)));	
		}
		// Futures are read in submission order, so results follow the order of names. A slice
		// whose task fails or is interrupted adds null in its place, so the file fails as a whole
		// rather than with its later results moved down one index in cha.
		for(int i=0;i<x;i++)
		{
		  try {
			cha.add(list.get(i).get());
		} catch (InterruptedException e) {
			e.printStackTrace();
			cha.add(null);
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			e.printStackTrace();
			cha.add(null);
		}
		}
	}	
	/**
	 * run this process and get the combination result of the every calculate for the data
	 */
	public void  filecmd()
	{
		// Same steps as file().
		DataSlicer ds=new DataSlicer(path);
		ds.slicer();
		ds.close();
		setLength(ds.getLangth());
		String folder=ds.getFolder();
		names=ds.getName();
		int x=names.length;
		ArrayList<Future<int[][]>> list=new ArrayList<Future<int[][]>>();
		exc=Executors.newCachedThreadPool();
		for(int i=0;i<x;i++)
		{
		   list.add(exc.submit(new ProcessRan(names[i],folder)));	
		}
		for(int i=0;i<x;i++)
		{
		  try {
			cha.add(list.get(i).get());
		} catch (InterruptedException e) {
			e.printStackTrace();
			cha.add(null);
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			e.printStackTrace();
			cha.add(null);
		}
		}
	}	
	
	
	/**
	 * get the Probabilistic Matrix for the data
	 * @return the Probabilistic Matrix for the data
	 */
	public List<int[][]> getCha() {
		return cha;
	}

	/**
	 * get the important length of the line count of the data file
	 * @return the important length of the line count of the data file
	 */
	public int getLength() {
		return length;
	}
    
	/**
	 * set the important length of the line count of the data file
	 * @param length    the important length of the line count
	 */
	public void setLength(int length) {
		this.length = length;
	}
}
