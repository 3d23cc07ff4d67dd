/*
 * Builds the int[][] result for one pending key. It reads the region file for that key from the
 * RanTime~~^^ folder and the Pending--key.txt file from the given folder, turns the region rows
 * into a table with getpaixu, then passes each pending value through getm, setpaixu and setint on
 * the same ProcessDataAll. The table left in that object, getDain, is returned and also kept for
 * getini.
 */
package com.lanvaro.main.domin.thread;

import com.lanvaro.main.domin.GetInPutStream;
import com.lanvaro.main.domin.ProcessDataAll;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public class ProcessRan implements Callable<int[][]>{
	private String folder;
	private String pending;
	private int[][] ini;
	public ProcessRan(String pending,String folder){
		this.pending=pending;
		this.folder=folder;
	}
	@Override
	public int[][] call() {
		ProcessDataAll pda=new ProcessDataAll(pending);
		pda.setPath(folder);
		BufferedReader read=new GetInPutStream(folder+File.separator+"Pending--"+pending+".txt").getBufferedread();
		// The region path is relative to the working directory, while the pending file sits under
		// folder.
		BufferedReader readregion=new GetInPutStream("RanTime~~^^"+File.separator+"region--"+pending+".txt").getBufferedread();

		String[][] str=pda.getRegionData(readregion);
		List<Integer> list=pda.getData(read);
		int[][] db=pda.getpaixu(str);
		// Both readers are closed once parsing is done; the loop below only uses the parsed list
		// and db.
		try {
			read.close();
			readregion.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Values are applied in file order, each one first located in db by getm.
		for (int i = 0; i < list.size(); i++) {
			int dou=list.get(i);
			int x=pda.getm(dou, db);
			int[][] dbs=pda.setpaixu(2, 0,x, db);
			pda.setint(dou,dbs);
		}
		ini=pda.getDain();
		return ini;
	}
	
	public int[][] getini(){
		return ini;
	}

}
