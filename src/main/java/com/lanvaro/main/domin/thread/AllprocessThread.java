/*
 * Parses the file at path with one DataFileProcess, stores its length in slot i of the shared
 * CreateThreadFileProcess.listdata array, and returns the list of int[][] it produced; getcha
 * returns that same list, or null before call has run.
 */
package com.lanvaro.main.domin.thread;

import com.lanvaro.main.control.CreateThreadFileProcess;
import com.lanvaro.main.control.DataFileProcess;

import java.util.List;
import java.util.concurrent.Callable;

public class AllprocessThread implements Callable<List<int[][]>>{
	private String path;
	private int i=0;
	private List<int[][]> cha;
	public AllprocessThread(String path,int i){
		this.path=path;
		this.i=i;
		
	}
	@Override
	public List<int[][]> call() {
		DataFileProcess df=new DataFileProcess(path);
		df.file();
		// Each task must get its own i, since tasks with the same index write to the same slot of
		// the shared array.
		CreateThreadFileProcess.listdata[i]=df.getLength();
		cha=df.getCha();
		return cha;
	}

	public List<int[][]> getcha(){
		return cha;
	}
}
