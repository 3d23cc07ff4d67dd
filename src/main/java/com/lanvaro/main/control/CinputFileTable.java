/*
 * Loads the current input file into a table, choosing a text or xls reader from the file suffix
 * held in InputFilePath. It then either shows the table in a preview frame or returns it as a
 * read-only model. The preview path can reject data whose sample columns are not numeric or exceed
 * the stored maximum level.
 */
package com.lanvaro.main.control;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.InputFilePath;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.main.domin.DataInputProcess;
import com.lanvaro.utils.Futil;

import javax.swing.table.DefaultTableModel;

import jxl.Sheet;

public class CinputFileTable
{
	public boolean inputfiletable(FDataInputPreviewNew fipn,boolean bl)
	{
		String [][]rowData=null;
		String []columnNames =null;
		DataInputProcess dtp = new DataInputProcess();
		// Only the suffixes txt and xls are read; with any other suffix both arrays stay null and
		// are passed on as null.
		if(InputFilePath.getFilepostfix().equals("txt"))
		{
			String [] list = dtp.datainputproce(bl);
			columnNames = dtp.getcolumnname(list, bl);
			rowData = dtp.datainputproceing(list, bl);
		}
		else if(InputFilePath.getFilepostfix().equals("xls"))
		{
			Sheet sheet = dtp.xlsinport();
			columnNames = dtp.getxlscolumnname(sheet, bl);
			rowData = dtp.xlsfile(bl, sheet);
		}
		fipn.setJtableModel(rowData,columnNames);
		// The data check runs only when Futil.getSTAR() is 1; a failed check returns false before
		// the OK button is enabled, although the table is already filled.
		if(Futil.getSTAR()==1&&!Dataok(rowData))
		{
			return false;
		}
		fipn.setokButton(true);
		return true;
	}
	public DefaultTableModel inputfiletablemain(boolean bl)
	{
		String [][]rowData=null;
		String []columnNames =null;
		DataInputProcess dtp = new DataInputProcess();
		if(InputFilePath.getFilepostfix().equals("txt"))
		{
			String [] list = dtp.datainputproce(bl);
			columnNames = dtp.getcolumnname(list, bl);
			rowData = dtp.datainputproceing(list, bl);
		}
		else if(InputFilePath.getFilepostfix().equals("xls"))
		{
			Sheet sheet = dtp.xlsinport();
			columnNames = dtp.getxlscolumnname(sheet, bl);
			rowData = dtp.xlsfile(bl, sheet);
		}
		return new DefaultTableModel(rowData,columnNames)
		{
			private static final long serialVersionUID = 1L;
			@Override
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}	
		};
	}
	/**
	 * AllTypeBean.getSampleStartColumn() is one-based: with 3, every row is checked from index 2
	 * on. A cell that is null, not a number, or above AllTypeBean.getMaxMethylationLevel() fails
	 * the whole table, because the catch also takes the exception from parsing null.
	 */
	public boolean Dataok(String[][] str)
	{
		if(str.length==0||str[0].length<AllTypeBean.getSampleStartColumn())
		{
			return false;
		}
		for(int i =0;i <str.length;i++)
		{
			for(int j =AllTypeBean.getSampleStartColumn()-1;j <str[i].length;j++)
			{
				try 
				{
					if(Double.parseDouble(str[i][j])>AllTypeBean.getMaxMethylationLevel())
					{
						return false;
					}
				} 
				catch (Exception e) 
				{
					return false;
				}
			}
		}
		return true;
	}
}
