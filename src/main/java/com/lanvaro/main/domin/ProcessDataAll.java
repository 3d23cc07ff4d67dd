package com.lanvaro.main.domin;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessDataAll {

	private int m=-1;
	/**
	 * The counts in column 1 are raised only by setint and are reset each time getRegionData runs.
	 */
	private int[][] dain=null;//dain[i][0] region id ;dain[i][1] number of pending positions counted for the region
	private String path;
	
	public ProcessDataAll(String string){

		
	}
	
	public static void main(String[] args) {
		
		
		
		
		String path="RanTime~~^^\\"+"charx";
		String string="chrX";
		ProcessDataAll pda=new ProcessDataAll(string);
		pda.setPath(path);
		GetInPutStream ins=new GetInPutStream(path+"\\"+"Pending--"+string+".txt");
		BufferedReader read=ins.getBufferedread();
		GetInPutStream insregion=new GetInPutStream("RanTime~~^^\\"+"region--"+string+".txt");
		BufferedReader readregion=insregion.getBufferedread();
		// getData returns the positions in ascending order, and getm depends on that order.
		List<Integer>  list=pda.getData(read);
		for(int i=0;i<list.size();i++){
			System.out.println(list.get(i)+"getdata");
		}
		String[][] str=pda.getRegionData(readregion);
		
		int[][] db=pda.getpaixu(str);
		for(int i=0;i<db.length;i++){
			System.out.println(db[i][0]+"regiondata"+db[i][1]+db[i][2]);
		}
		try{
			read.close();
			readregion.close();
		
		}catch(IOException e){
			e.printStackTrace();
		}
		int[][] dbs;
		int dou,x;
		for(int i=0;i<list.size();i++){
			dou=list.get(i);
			// Per position, getm must run before setint because setint reads the field m that getm
			// leaves behind.
			x=pda.getm(dou,db);
			dbs=pda.setpaixu(2,0,x, db);
			pda.setint(dou, dbs);
		}
		
		for(int i=0;i<pda.getDain().length;i++){
			System.out.println(pda.getDain()[i][1]);
		}
		
		
		
	}	
	
	public String[][] getRegionData(BufferedReader  read){
		List<String> list=new ArrayList<String>();
		String str;
		try{
			str=read.readLine();
			
			while(str!=null){
				list.add(str);
				str=read.readLine();
			}
			
		}catch(IOException e){
			e.printStackTrace();
		}
		String[][] string =new String[list.size()][2];
		// dain gets one row per region line, with a zero count. Each call to this method replaces
		// it.
		dain=new int[list.size()][2];
		String[] data;
		for(int i=0;i<list.size();i++){
			// Each line must hold id, start and end separated by tabs, the format
			// RegionDataSlicer.setFile writes.
			data=list.get(i).split("\t");
			dain[i][0]=Integer.parseInt(data[0]);
			dain[i][1]=0;
			string[i][0]=data[1];
			string[i][1]=data[2];
		}
		return string;
	}
	
	public  List<Integer> getData(BufferedReader  read){
		List<Integer> list=new ArrayList<Integer>();
		try{
			String str=read.readLine();
			int s=0;
			while(str!=null){
				s=Integer.parseInt(str);
				list.add(s);
				str=read.readLine();	
			}
			
			
		}catch(IOException e){
			e.printStackTrace();
		}
			Collections.sort(list);
			return list;
	}
	
	public int[][] getpaixu(String[][] str){
		
		int[][] db=new int[str.length][3];
		for(int i=0;i<str.length;i++){
			// Column 0 holds the row index in str, not the region id.
			db[i][0]=i;
			db[i][1]=Integer.parseInt(str[i][0]);
			db[i][2]=Integer.parseInt(str[i][1]);
		}
		
		Kuaisupaixu kp=new Kuaisupaixu();
		// quickSort is given column 1, the start coordinate, so getm can binary-search on starts.
		db=kp.quickSort(db, 1);
		return db;
	}
	
	/**
	 * Copies rows startrow..endrow inclusive as [column 0, column x] pairs and sorts the copy. db
	 * is left unchanged.
	 */
	public int[][] setpaixu(int x,int startrow,int endrow,int[][] db){
		int[][] dou=new int[endrow-startrow+1][2];
		for(int i=startrow;i<=endrow;i++){
			dou[i-startrow][0]=db[i][0];
			dou[i-startrow][1]=db[i][x];
		}
		
		
		Kuaisupaixu kp=new Kuaisupaixu();
		dou=kp.quickSort(dou);
		return dou;
	}
	
	/**
	 * Binary search for the last row whose start is <= rigion, or -1 when every start lies past it.
	 * The field m is not reset, so each call starts where the previous one stopped.
	 */
	public int getm(int rigion,int[][] db){
		int Y=rigion;
		int n=db.length,page=(m+n)/2;
		while(m<n-1){
			if(db[page][1]<=Y){
				m=page;
				page=(m+n)/2;
			}else{
				n=page;
				page=(m+n)/2;
			}
		}
		return m;
	}
	
	/**
	 * Adds one to the count of every region from row n, the first whose end is >= rigion, up to row
	 * m; none when no row's end reaches it. m must come from the getm call for the same position.
	 */
	public int setint(int rigion,int[][] db){
		int Y=rigion;
		int n=db.length-1,y=0,center;
		
		center=(y+n)/2;
		if(m>=0&&db[m][1]>=Y){
			while(y<n){
				if(n-y==1){
					if(Y>db[y][1]&&Y<=db[n][1]){
						break;
					}else{
						n--;
						break;
					}
				}else if(Y>db[center][1]){
					y=center;
					center=(y+n)/2;
				}else{//Y<=db[center][1]
					n=center;
					center=(y+n)/2;
				}
			}
		}else{
			n=m+1;
		}
		
		
		for(int i=n;i<=m;i++){
			dain[db[i][0]][1]++;
		}
		return n;
	}
	public String getPath(){
		
		return this.path;	
	}
	public void setPath(String p){
		
		 this.path=p;	
	}
	public int[][] getDain(){
		return this.dain;
		
	}
	
}
