package com.lanvaro.main.domin;

import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTableFilePartialException;
import com.tellera.exception.MTransitionInException;
import com.tellera.exception.MTransitionTableException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipException;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.read.biff.BiffException;

/**
 * 获取用户数据文件的表头名和各单元值
 * url 文件的路径
 * startrow 表头在文件的行数
 * @see #getColumnNames()
 * @see #getDatarowAll()
 *
 */
public class MDataInput {
	private int startrow;
	private String url;
	private String[] columnNames = null;
	private String[][] DatarowAll =null;
	
	public MDataInput(String url,int startrow) {
		this.url=url;
		this.startrow=startrow;
	}
	//将各数据整合成矩阵格式
	private String[][] getdata() throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException, MTableFilePartialException{
		
			
		MGetInputStream mis=new MGetInputStream(url, startrow);
			
		// Only these three spellings of xls take the sheet path. Every other suffix is read as
		// tab-separated text.
		if(mis.gethouzui().equals("xls")|mis.gethouzui().equals("Xls")|mis.gethouzui().equals("XLS")){
		
			return getXlsFiledataAll(mis);
		}else{
		
			return getFiledataAll(mis);
		}	
	}   //end getdata()
	
	//获取xls格式矩阵
	private String[][] getXlsFiledataAll(MGetInputStream mis) throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTableFilePartialException {
		Sheet sheet = mis.getsheet();	
		// data is sized to the whole sheet; the rows before startrow are cut off on return. startrow
		// counts from 1: a startrow of 2 takes names from sheet row 1 and values from row 2 on.
		String[][] data = new String[sheet.getRows()][sheet.getColumns()];
			columnNames=new String[sheet.getColumns()];
		if(startrow>0){
				for (int i = 0; i < sheet.getColumns(); i++) {
					// jxl's getCell takes the column first, then the row.
					columnNames[i] =sheet.getCell(i,startrow-1).getContents();
				}
			}else{
				for(int i=0;i<sheet.getColumns();i++)
				{
				    columnNames[i]=mis.getname()+" column"+i;
				}
			}
		for(int i=startrow;i<sheet.getRows();i++){
			for(int j=0;j<sheet.getColumns();j++){
				try{
				NumberCell numberCell =(NumberCell)sheet.getRow(i)[j];  
				double namberValue = numberCell.getValue();  
					data[i][j]=Double.toString(namberValue);  
				}catch(Exception e){  //若不是数字型的转化为字符型
					try{
					data[i][j]=sheet.getRow(i)[j].getContents();
					}catch(Exception ee){  //表格签名等不可解析数据
						throw new MTableFilePartialException();	
					}
				}
			} //end for j
		} //end for i
		return java.util.Arrays.copyOfRange(data, startrow, data.length);
	}	
		
	//获取txt格式矩阵
	private String[][] getFiledataAll(MGetInputStream mis) throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException{
		String[][] data =null;
		String[] datarow =null;
	    List<String[]>list=new ArrayList<String[]>();
	    String str=null;
		
	    // The first line is read before any skipping. With startrow > 0, line startrow supplies the
	    // names, the lines before it are dropped, and data starts after it.
	    str=mis.getreader().readLine();

	    try{
			if(startrow>0){
					for(int i=0;i<startrow-1;i++){
						str=mis.getreader().readLine();
						}
					columnNames=str.split("\t");		
					str=mis.getreader().readLine();
				}else{	
					// With startrow 0 the first line is kept as data. Names are generated from its
					// field count.
					columnNames=new String[(str.split("\t")).length];
					for(int i=0;i<str.split("\t").length;i++)
					{
					    columnNames[i]=mis.getname()+" column"+i;
					}
				}								
				while(str != null){
					datarow=str.split("\t");
					list.add(datarow);
					str=mis.getreader().readLine();
				}
			
    	} catch (Exception e) {
			// Any failure here becomes MTransitionTableException. That includes an empty file,
			// where the first line is null.
			throw new MTransitionTableException();
		}
		// Rows keep their own lengths, so short lines give a jagged matrix.
		data=new String[list.size()][];
		for(int i=0;i<list.size();i++){
			data[i]=list.get(i);
		}
		return data;
	}

	public String[] getColumnNames() throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException, MTableFilePartialException {
		// While no names are set, the whole file is read, which also fills DatarowAll for later
		// calls.
		if(columnNames==null){
			DatarowAll =getdata();
		}
		return columnNames;
	}

	//获取各数据，首次调用时读取
	public String[][] getDatarowAll() throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException, MTableFilePartialException {
		if(DatarowAll==null){
			DatarowAll=getdata();
		}
		return DatarowAll;
	}
}
