/*
 * Reads every line of the file at path, in file order, into a list on a worker thread.
 */
package com.lanvaro.main.domin.thread;

import com.lanvaro.main.domin.GetInPutStream;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/*
 * 区间文件：读取里面的行转换成list
 */
public class Readregion implements Callable<List<String>> {
	private String path;
	public Readregion(String path){
		this.path=path;
	}
	@Override
	public List<String> call() {
		GetInPutStream in=new GetInPutStream(path);
		BufferedReader read=in.getBufferedread();
		List<String> list=new ArrayList<String>();
		String string="";
		// Lines are added until readLine returns null; an empty file gives an empty list, and on
		// an IOException the lines read before it are still returned.
		try {
			string=read.readLine();
			while (string!=null) {
				list.add(string);
				string=read.readLine();
			}
			read.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

}
