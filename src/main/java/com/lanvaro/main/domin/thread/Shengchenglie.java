/*
 * Runs Zuhelie.setLie over the given list of int[][] on a worker thread and returns its result;
 * any exception it throws reaches the caller through the Future.
 */
package com.lanvaro.main.domin.thread;

import com.lanvaro.main.domin.Zuhelie;

import java.util.List;
import java.util.concurrent.Callable;

public class Shengchenglie implements Callable<int[][]>{
	private List<int[][]> list;
	public Shengchenglie(List<int[][]> list){
		this.list=list;
	}
	@Override
	public int[][] call() throws Exception {
		Zuhelie zhl=new Zuhelie();
		return zhl.setLie(list);
	}

}
