/*
 * Reads a tab-separated upload and takes the chromosome, start and end columns chosen in the
 * constructor. It numbers the data rows from zero and writes one file per distinct chromosome
 * value into the Pathfolder folder, each line being id, start and end. The constructor deletes and
 * recreates that folder, so a new slicer wipes earlier output. slicer also fills the static
 * Datalength, name and id, which other classes read through the static getters, for example
 * Zuhelie through getId.
 */
package com.lanvaro.main.domin;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.utils.Futil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * @content this class is slice all region data from user upload
 */
public class RegionDataSlicer {
	private String url;	//this is user upload file path
	
	
	private String Pathfolder="RanTime"+"~~^^";  //创建文件夹保存各个染色体上的坐标 file name
	
	private int charomsome,start,end;  //染色体 ， 开始， end 
	/**
	 * Holds the row count from the last slicer run; the local id inside slicer shadows it until
	 * setId is called.
	 */
	private static int id=0;    //region number 
	/**
	 * These are static, so they are shared by all instances. Datalength is refilled by each
	 * slicer run.
	 */
	private static List<Integer> Datalength=new ArrayList<Integer>();
	private static String[] name=null;
	/**
	 * chromsome, start and end are zero-based indexes into each tab-split line; main passes 1, 2
	 * and 3.
	 */
	public RegionDataSlicer(String url,int chromsome,int start,int end){
		
		File file=new File(Pathfolder);  //创建该文件夹
		if(file.exists()&&file.isDirectory()){
			
			deleteFolder(file);
			
		}
		
		file.mkdirs();
		
		this.charomsome=chromsome;
		
		this.end=end;
			
		this.start=start;
		
		this.url=url;	
		
	}
	
	public RegionDataSlicer(){
		
	}
	public void deleteRanTime(){
		
	
		File file=new File(Pathfolder);
		if(file.exists()&file.isDirectory()){
			
			deleteFolder(file);
			
		}
		
	}
	/**
	 * Contents are deleted depth first because a directory is only removed by File.delete once it
	 * is empty.
	 */
	public void deleteFolder(File dir){
		
		File[] filelist=dir.listFiles();
		int listlen=filelist.length;
		for(int i=0;i<listlen;i++){
			 if(filelist[i].isDirectory()){
				 deleteFolder(filelist[i]);
			 }else{
				 filelist[i].delete();
			 }
		}
		
		dir.delete();
		
	}
	//method for slicing the region data from user upload
	public void slicer(){
		
		GetInPutStream in=new GetInPutStream(url);
		
		BufferedReader read=in.getBufferedread();
		String str="";
		String[] xinhang;
		String string="";
		List<String[]> list=new ArrayList<String[]>();
		Set<String> set=new HashSet<String>();
		try{
				str=read.readLine();
				Datalength.clear();
				// The first line always sets the sample start column to its field count plus one,
				// so 4 fields give 5. When Futil.isRegionStartRow() is true, that line is then
				// skipped as a header; otherwise it is sliced as data.
				AllTypeBean.setSampleStartColumn(str.split("\t").length+1);
				if(Futil.isRegionStartRow()){
					
					str=read.readLine();
					
				}
				int id=0;
				while(str!=null){
					
					xinhang=new String[4];
					String[] hang=str.split("\t");
					
					// Ids count data rows only, so row id k matches index k of Datalength.
					xinhang[0]=id+"";
					xinhang[1]=hang[charomsome];
					xinhang[2]=hang[start];
					xinhang[3]=hang[end];
					// Start 1000 and end 1500 give 500. A non-numeric field throws
					// NumberFormatException out of slicer, since only IOException is caught.
					Datalength.add(Integer.parseInt(xinhang[3])-Integer.parseInt(xinhang[2]));
					string=xinhang[1];
					 set.add(string);
					list.add(xinhang);
					
					str=read.readLine();
					
					id++;
					
				}
					in.setclose();
					
					read.close();
					
					setFile(list,set);
					
					list.clear();
					
					set.clear();
					
					xinhang=null;
					// The row count is published only after every chromosome file has been
					// written.
					setId(id);
					
			
		}catch(IOException e){
			
			e.printStackTrace();
			
		}
		
	}
	
	//set data to file
	public void setFile(List<String[]> list,Set<String> set){
		 
		 // setName[j] and write[j] share an index, so each row goes to the writer whose name
		 // equals its chromosome field. The order follows HashSet iteration and is unspecified.
		 String[] setName=new String[set.size()];
		 
		 BufferedWriter[] write=new BufferedWriter[set.size()];
		 
		 Iterator<String> it=set.iterator();
		 
		 File file=null;
		 
		 int n=0;
		 
		 String name="";
		 
		 while(it.hasNext()){
			 
			 name=it.next();
			 // Names follow the pattern region--<chromosome>.txt, the same pattern ProcessDataAll
			 // opens.
			 file=new File(Pathfolder+File.separator+"region--"+name+".txt");

				try{
					file.createNewFile();
					
					write[n]=new BufferedWriter(new FileWriter(file));
					
					
				}catch(IOException e){
					e.printStackTrace();
				}
				setName[n++]=name;
				 
		 }
		
		 setName(setName);
		 int size=list.size();
		 for(int i=0;i<size;i++){
			 
			 // Every row is compared against every chromosome name, so the cost is rows times
			 // chromosomes.
			 for(int j=0;j<setName.length;j++){
				 
				 if((list.get(i)[1]).equals(setName[j])){
					 
					 try{ 
						 
						write[j].write(list.get(i)[0]+"\t"+list.get(i)[2]+"\t"+list.get(i)[3]);
						write[j].newLine();
						 
					 }catch(IOException e){
						 
						 e.printStackTrace();
						 
					 }
					 
					 
				 }
				 
				 
			 }
			 
		 }
		 
		 // Closing flushes the buffered lines; until then the files can be incomplete.
		 for(int x=0;x<write.length;x++){
			 
			 try{
				 
				 write[x].close();
				 
			 }catch(IOException e){
				 
				 e.printStackTrace();
				 
			 }
			 
		 }
		
	}
	
	
	public static void main(String[] args) {
	long starts=System.currentTimeMillis();
		
		RegionDataSlicer rds=new RegionDataSlicer("C:\\Documents and Settings\\Administrator\\桌面\\QDMRF\\Example1_Human_hg18_CGIs.txt",1,2,3);
		rds.slicer();

		long ends=System.currentTimeMillis();
		
		System.out.println(ends-starts);
		
	}

	public static String[] getName() {
		return name;
	}

	public static void setName(String[] name) {
		RegionDataSlicer.name = name;
	}

	public static int getId() {
		return id;
	}

	public static void setId(int id) {
		RegionDataSlicer.id = id;
	}

	public static List<Integer> getDatalength() {
		return Datalength;
	}

	public static void setDatalength(List<Integer> datalength) {
		Datalength = datalength;
	}

}
