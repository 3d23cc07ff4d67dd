/*
 * Keeps one static, program-wide list of selected file paths and the chromosome, start and end
 * column indexes. addpath and remove turn a tree path into a file path by joining its nodes with
 * the separator. A directory stands for its direct children, and anything else stands for itself.
 * Before adding, every existing copy of a path is removed, so the TreePath form keeps each path
 * once. getlistNames wraps each stored path in MGetInputStream and collects its getname().
 */
package com.lanvaro.main.domin;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

public class SelectPath {
	
	private static List<String> list=new ArrayList<String>();
	
	private static String path=null;
	
	/**
	 * Default column indexes, the same 1, 2 and 3 that RegionDataSlicer.main passes.
	 */
	private static int column=1,start=2,end=3;
	
	public static List<String> getlistNames(){
		List<String> lists=new ArrayList<String>();
		for(int i=0;i<list.size();i++){
			MGetInputStream inst=new MGetInputStream(list.get(i),0);
			lists.add(inst.getname());
		}
		return lists;
	}
	
	/**
	 * Appends without removing copies, unlike the TreePath overload.
	 */
	public static void addpath(String path){
		
		list.add(path);
		
	}
	
	public static void addpath(TreePath path){
		
		// Tree nodes are joined with the file separator to rebuild a file path.
		String str="";
		Object[] ob=path.getPath();
		int m=ob.length;
		System.out.println(ob[0]);
		str=ob[0].toString();
		for(int i=1;i<m;i++){
			
			str=str+File.separator+ob[i].toString();
			
		}
		
		FileGZip fg=new FileGZip(str);
		
		if(fg.exists()&&fg.isDirectory()){
			
			String[] string =fg.list();
			for(int j=0;j<string.length;j++){
				// List.remove drops one occurrence per call, so the loop clears every copy. A path
				// already listed twice is removed twice and then added once.
				if(!list.isEmpty()){
					while(list.remove(fg.getPath()+File.separator+string[j]));
				}
				list.add(fg.getPath()+File.separator+string[j]);
			}
			
		}else{
			
			while(list.remove(fg.getPath()));
			
			list.add(fg.getPath());
			
		}
		
	}
	
	
	/**
	 * For a directory, only the entries fg.list() names directly under it are removed, and the
	 * directory path itself stays.
	 */
	public static void remove(TreePath path){
		
		String str="";
		Object[] ob=path.getPath();
		int m=ob.length;
		str=ob[0].toString();
		for(int i=1;i<m;i++){
			
			str=str+File.separator+ob[i].toString();
			
		}
		
		FileGZip fg=new FileGZip(str);
		
		if(fg.exists()&&fg.isDirectory()){
			
			String[] string =fg.list();
			
			for(int j=0;j<string.length;j++){
				
				while(list.remove(fg.getPath()+File.separator+string[j]));
				System.out.println(fg.getPath()+File.separator+string[j]+"-------"+list.size());
			}
			
		}else{
			
			while(list.remove(fg.getPath()));
			
		}
		
	}
	
	
public static void removeAll(){
		
		list.clear();
	}

/**
 * Returns the live static list, so a caller's changes alter the shared selection.
 */
public static List<String> getList(){
		
		return list;
		
	}

public static String getPath(){
	return path;
}

public static void setPath(String p){
	
	 path=p;
	
}

public static int getColumn(){
	
	return column;
	
}

public static void setColumn(int c){
	
	column=c;
	
}

public static int getStart(){
	
	return start;
	
}

public static void setStart(int s){
	
	start=s;
	
}

public static int getEnd(){
	
	return end;
	
}

public static void setEnd(int e){
	
	end=e;
	
}






}
