/*
 * Walks a directory tree and lists the files inside it. folder recurses through every subdirectory
 * and adds each directory path to a list that the instance keeps across calls. For each non-empty
 * directory it also stores an array of entry names. folderfile lists only the regular files
 * directly inside one directory.
 */
package com.lanvaro.main.domin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataInputFile {
	
	/**
	 * Directory paths in pre-order: a parent comes before its subdirectories. The list is never
	 * cleared, so calling folder twice appends the same paths again.
	 */
	private List<String> lists=new ArrayList<String>() ;
	
	private List<String[][]> listfile=new ArrayList<String[][]>() ;
	
	
	public List<String> folder(String path){
		File file=new File(path) ;
		
		
		if(file.isDirectory()){
			lists.add(file.getPath())  ;
			
			if(file.list().length>0){
				// After the loop, slot 0 holds the directory path, because every iteration
				// rewrites it. Slots 1 to n-1 hold the entry names at those positions.
				String[][] string=new String[1][file.list().length] ;
				
				for(int i=0;i<file.list().length;i++){
					String str=file.getPath()+"\\"+file.list()[i] ;
					
					File fl=new File(str) ;
					if(fl.isDirectory()){
						// Recursing before this directory's array is stored means deeper
						// directories reach listfile first.
						folder(str) ;
						
					}
					
					string[0][0]=file.getPath() ;
					string[0][i]=file.list()[i] ;
				}
				
				listfile.add(string) ;
			}
			
			return lists  ;
			
		}else{
			return lists  ;
		}
	}
	
	
	
	
	/**
	 * Does not recurse. A path that is not a directory comes back as a one-element list holding
	 * that path.
	 */
	public List<String>  folderfile(String path){
		List<String> list=new ArrayList<String>() ;
		
		File file=new File(path) ;
		
		if(file.isDirectory()){
			
		
			for(int i=0;i<file.list().length;i++){
				String str=file.getPath()+"\\"+file.list()[i] ;
				
				File fil=new File(str) ;
				if(fil.isFile()){
					list.add(str) ;
				}
			}
		
		}else{
			list.add(file.getPath()) ;
		}

		return list ;
	}
	
	
	
	
	
	public List<String[][]> getListfile() {
		return listfile;
	}




	public static void main(String[] arg){
		String path="C:/Documents and Settings/Administrator/桌面/qqbm_4.2.7/qqbm" ;
		DataInputFile dtf=new DataInputFile() ;
		
	
		    
		List<String> lis=dtf.folder(path) ;
		
		for(int i=0;i<lis.size();i++){
			System.out.println(lis.get(i));
			
			List<String> li=dtf.folderfile(lis.get(i)) ;
			for(int j=0;j<li.size();j++){
				System.out.println(li.get(j));
			}
		}

		   List<String[][]> liss=dtf.getListfile()   ;
		   for(int h=0;h<liss.size();h++){
				for(int y=0;y<liss.get(h).length;y++){
				}

			}
	}
}
