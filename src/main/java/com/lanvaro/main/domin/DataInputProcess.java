/*
 * Loads user data either from a tab-separated text file or from the first sheet of an xls
 * workbook, both at InputFilePath.getInfilepath(). For text, callers run datainputproce to get the
 * lines, then datainputproceing, which builds the header through getcolumnname and splits each
 * line into cells. For xls, xlsinport supplies the Sheet that getxlscolumnname and xlsfile read.
 * The header and table steps write the column count and data row count into AllTypeBean, where
 * later analysis reads them.
 */
package com.lanvaro.main.domin;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.InputFilePath;
import com.lanvaro.beans.MainBeans;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class DataInputProcess {
	
	
	
	/**
	 * 读取文件所有行,并放入String数组
	 * @param bl 为true时只读取限定的行数
	 * @return
	 */
	public String[] datainputproce(boolean bl){
		// Stays null if a FileNotFoundException or IOException is caught, so callers get null in
		// that case.
		String[] string=null ;
		BufferedReader buffer = null ;
		String line=null ;
		
		 try {
	        	try{
	        		 buffer =new BufferedReader(new FileReader(InputFilePath.getInfilepath())) ;   //用起读文件的读取，快速
	        	}catch(Exception ex){
	        		
	        		 // The path is retried as a classpath resource when it cannot be opened as a
	        		 // plain file.
	        		 InputStream is = this.getClass().getResourceAsStream(InputFilePath.getInfilepath());
	        		  buffer = new BufferedReader(new InputStreamReader(is)) ;
	        		
	        	}
	        	
			if(bl){
				List<String> list=new ArrayList<String>() ;
				for(int i=0;(line=buffer.readLine())!=null && i<AllTypeBean.getReadrow();i++){  //只读取前面限定的行数
					list.add(line) ;
				}
				string=new String[list.size()] ;
				for(int j=0;j<list.size();j++){
					string[j]=list.get(j) ;
						}
				
			}else{    //否则读取全部行
				 StringBuffer str=new StringBuffer();
				while((line=buffer.readLine())!=null){
					str.append(line).append("\n")  ;
				}
				
				if(str.length()>0){
					// Lines "a" and "b" become "a\nb\n", then "a\nb", which splits back into two
					// elements.
					str.deleteCharAt(str.length()-1);  //去掉最后的换行符
				}
				string=Stringbuffered(str);  //再将String设置进去String数组
				
			
			}
			  buffer.close() ;  //关闭此流
		} catch (FileNotFoundException e) {
			 System.out.println("文件"+InputFilePath.getInfilepath()+"未找到异常");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("文件"+InputFilePath.getInfilepath()+"读取异常");
			e.printStackTrace();
		}
		
	
		return string ;
	}
	
	/**
	 * bl set means the lines already carry an ID column. Otherwise a "RegionID" name is put in
	 * front.
	 */
	public String[] getcolumnname(String[] str,boolean bl){
		String[] strname=null ;
		String[] strclum=null ;
		if(AllTypeBean.getCoulum()<=0){   //是否有表头
			// With no header row, names are generated. The width comes from the tab count of the
			// first line. With 6 fields and a sample start column of 4, the names are RegInfo_1 to
			// RegInfo_3, then Sample_1 to Sample_3.
			strname=new String[str[AllTypeBean.getCoulum()].split("\t").length] ;
			for(int i=0;i<AllTypeBean.getSampleStartColumn()-1;i++){   //样品数据起始列数
				strname[i]="RegInfo_"+(i+1) ;  //将每个name的值都填充上
			}//添加进数据点名
			
			for(int i=AllTypeBean.getSampleStartColumn()-1;i<strname.length;i++){
				strname[i]="Sample_"+(i-AllTypeBean.getSampleStartColumn()+2) ;  //将每个name的值都填充上
			}

		}else{
			strname=str[AllTypeBean.getCoulum()-1].split("\t") ;           //制表符隔开的字符串分割成字符串数组
		}
		
		if(!bl){   //是否有ID ，没有的话就手动添加上
			strclum=new String[strname.length+1] ;
			strclum[0]="RegionID" ;
			
			for(int i=0;i<strname.length;i++){
				strclum[i+1]=strname[i] ;
			}
		}else{
			strclum=strname ;
		}
		
		// The count excludes the added RegionID column.
		AllTypeBean.setColumnNum(strname.length);//有多少列
		return strclum ;
	}
	
	public String[][] datainputproceing(String[] str,boolean bl){
		String[] FirstLine=null ;
		String[][] DataInputProcessDoubleArray=null ;
		FirstLine=getcolumnname(str,bl) ;//获取表头
		
		// One output row per line after the header lines. The width includes RegionID when that
		// column is added.
		DataInputProcessDoubleArray=new String[str.length-AllTypeBean.getCoulum()][FirstLine.length] ;
		
		if(bl){
			for(int i=AllTypeBean.getCoulum();i<str.length;i++){
				// Each row is the line's own split array, so its length can differ from the header
				// width.
				DataInputProcessDoubleArray[i-AllTypeBean.getCoulum()]=str[i].split("\t") ;
			}//添加数据点名
		}else{
			for(int i=AllTypeBean.getCoulum();i<str.length;i++){
				// The generated ID uses the source line index. With one header line and a main
				// name X, the IDs run X_1, X_2, and so on.
				DataInputProcessDoubleArray[i-AllTypeBean.getCoulum()][0]=MainBeans.getMainname()+"_"+i ;  //第一列都添加进行自动生成的ID
				
				for(int j=1;j<FirstLine.length;j++){
				
					// A line with fewer tab fields than the header throws
					// ArrayIndexOutOfBoundsException here.
					DataInputProcessDoubleArray[i-AllTypeBean.getCoulum()][j]=str[i].split("\t")[j-1] ;
				}   //添加数据点名
		
                 
			}
		}
		
		AllTypeBean.setUserDataRowNum(DataInputProcessDoubleArray.length);
		return  DataInputProcessDoubleArray;
	}
	
	
	/*将Stringbuffered转换为String数组*/
	  private String[] Stringbuffered(StringBuffer str){
			return str.toString().split("\n") ;
		}
	 
	  
	  public Sheet xlsinport(){
		  Workbook book=null ;
		  Sheet sheet=null ;
		  
	/*
	 *  读入xls模板
	 */	
		try {
			 // Returns sheet 0 only.
			 book =Workbook.getWorkbook(new File(InputFilePath.getInfilepath()));    // 获得工作薄对象
		} catch (BiffException e) {
			System.out.println("xls文件读取异常");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("文件IO读取异常");
			e.printStackTrace();
		}   
		 sheet =book.getSheet(0);    // 根据sheet的索引获得sheet 
		return sheet ;
	  }
	

  
  
  /*
   *  把xls文件转换成String数组
   */
	public String[][] xlsfile(boolean bl,Sheet sheet){
	
		int rows=sheet.getRows() ;
		int columns=sheet.getColumns() ; 
	    	// Here bl both caps the rows at getReadrow() and means the ID is already present. When
	    	// bl is false, rows are not capped and one extra column is added for a generated ID.
	    	if(bl && rows>AllTypeBean.getReadrow()){   //是否大于限定行数
	    		rows=AllTypeBean.getReadrow() ;   //有控制读入行数
	    		
	    	}else if(!bl){
	    		columns++ ;
	    	}
	    	
	    	
		String[][] string=null ;
		// Header rows are skipped, so row 0 of the result is sheet row getCoulum().
		string=new String[rows-AllTypeBean.getCoulum()][columns] ; 
      
		if(bl){   //如果有ID就进入如下
        	for(int i=AllTypeBean.getCoulum();i<rows;i++){   //读取列数
        		for(int j=0;j<columns;j++){   //读取有效的列数
       			//sheet.getRow(i)表示第几行
       			//[j]表示第几列
        			    		
        			try{
        				// Numeric cells go through NumberCell, so 5 becomes "5.0". A non-numeric
        				// cell throws ClassCastException, and that is caught to fall back to the
        				// cell's display text.
        				NumberCell numberCell=(NumberCell)sheet.getRow(i)[j] ;  //先按数字单元格读取
            		       double  namberValue=numberCell.getValue() ;  //取值
        	           string[i-AllTypeBean.getCoulum()][j]=Double.toString(namberValue) ;   
        			}catch(Exception e){
        				string[i-AllTypeBean.getCoulum()][j]=sheet.getCell(j,i).getContents() ;  //取值
        	  		}
        	
        		}
        
        		
        	}
          
        }else{
  
        	for(int i=AllTypeBean.getCoulum();i<rows;i++){
       			// The ID uses the sheet row index, and source column j moves to j+1.
       			string[i-AllTypeBean.getCoulum()][0]=MainBeans.getMainname()+"_"+i ;   //第一列添加数据点
        		for(int j=0;j<columns-1;j++){
					try{
						NumberCell numberCell=(NumberCell)sheet.getRow(i)[j] ;
        		        double namberValue=numberCell.getValue() ;
        		      
        	   		    string[i-AllTypeBean.getCoulum()][j+1]=Double.toString(namberValue) ;   //添加数据
        	   		    
        			}catch(Exception e){
        				string[i-AllTypeBean.getCoulum()][j+1]=sheet.getCell(j,i).getContents() ;
        	  		}
        	
        			}
        		
        		
        	}
        		
        	
        }
		
		
		// Later steps size their loops from this count.
		AllTypeBean.setUserDataRowNum(string.length) ;
		return string  ;
 
	   
	}

	

	
	
	/**
	 * Mirrors getcolumnname for a sheet. Header names come from sheet row getCoulum()-1, or are
	 * generated as RegInfo_n and Sample_n.
	 */
	public String[] getxlscolumnname(Sheet sheet,boolean bl){   //xls文件获取表头
		String[] strname=null ;
		String[] strclum=null ;
	
		if(AllTypeBean.getCoulum()>0){
			Cell[] cell=sheet.getRow(AllTypeBean.getCoulum()-1) ;
			strname=new String[cell.length] ;
			for(int i=0;i<cell.length;i++){
				
				strname[i]=cell[i].getContents() ;
			    
			}
		  
		}else{
			// With no header, the width is the cell count of sheet row 0.
			Cell[] cell=sheet.getRow(AllTypeBean.getCoulum()) ;
			
			strname=new String[cell.length] ;
			for(int i=0;i<AllTypeBean.getSampleStartColumn()-1;i++){
				strname[i]="RegInfo_"+(i+1) ;
			    
			}//添加进数据点名，一般有chrom,start,end
            
			for(int i=AllTypeBean.getSampleStartColumn()-1;i<strname.length;i++){
				strname[i]="Sample_"+(i-AllTypeBean.getSampleStartColumn()+2) ;
			    
			}
		}
		
		if(!bl){    //如果没有ID 就添加上RegionID
			strclum=new String[strname.length+1] ;
			strclum[0]="RegionID" ;
			
			for(int i=0;i<strname.length;i++){
				strclum[i+1]=strname[i] ;
			}
		}else{
			strclum=strname ;
		}
		
		System.out.println("转换首行成功");
		// Stores the width without RegionID, the same as the text path.
		AllTypeBean.setColumnNum(strname.length);//表头有几列
		return strclum ;
	}
   
	
	
}
