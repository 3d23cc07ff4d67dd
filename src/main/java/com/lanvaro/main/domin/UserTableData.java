/*
 * Copies a JTable into a String[][] and pulls out one column paired with each row's index, as
 * strings or doubles. It then writes rows back to a table in the order those indexes give, or
 * fully reversed. Cells that fail to read become empty strings.
 */
package com.lanvaro.main.domin;

import javax.swing.JTable;

public class UserTableData {
	private int row=0,column=0;
	private String[][] str=null;
	
	public String[][] getTableData(JTable table){
		 row=table.getRowCount();
		 column=table.getColumnCount();
		 str=new String[row][column];
		for(int i=0;i<row;i++){
			for(int j=0;j<column;j++){
				try{
					str[i][j]=table.getValueAt(i, j).toString();
				}catch(Exception e){
					str[i][j]="";
				}
			}
		}
		return str;
	}
	
	/**
	 * Column 0 keeps the source row index, so after the pairs are sorted by value each one still
	 * points to its original row.
	 */
	public String[][] getTableColumnString(int column,String[][] strs){
		String[][] string =new String[strs.length][2];
		for(int i=0;i<strs.length;i++){
			string[i][0]=i+"";
			string[i][1]=strs[i][column];
		}
		return string;
	}
	
	public double[][] getTableColumn(int column,String[][] strs){
		double[][] db=new double[strs.length][2];
		for(int i=0;i<strs.length;i++){
			db[i][0]=i;
			// parseDouble throws on the empty strings that getTableData writes for unreadable
			// cells.
			db[i][1]=Double.parseDouble(strs[i][column]);
		}
		
		return db;
	}
	
	/**
	 * Table row i receives source row strcolumn[i][0]: indexes 2, 0, 1 put source row 2 first. The
	 * width comes from str[0], so an empty array throws.
	 */
	public JTable getTable(String[][] str, String[][] strcolumn,JTable table){
		int row=str.length,column=str[0].length,ci;
		for(int i=0;i<row;i++){
			ci=Integer.parseInt(strcolumn[i][0]);
			for(int j=0;j<column;j++){
				table.setValueAt(str[ci][j], i, j);
			}
		}
		
		return table;
	}
	
	public JTable getTable(String[][] str, double [][] strcolumn,JTable table){
		int row=str.length,column=str[0].length,ci;
		for(int i=0;i<row;i++){
			ci=(int) strcolumn[i][0];
			for(int j=0;j<column;j++){
				table.setValueAt(str[ci][j], i, j);
			}
		}
		
		return table;
	}
	
	/**
	 * Writes rows last to first: table row 0 gets string[row-1].
	 */
	public JTable getUnTable(JTable table,String[][] string){
		int row=string.length,column=string[0].length;
		for(int i=0;i<row;i++){
			for(int j=0;j<column;j++){
				table.setValueAt(string[row-i-1][j], i, j);
			}
		}
		
		
		return table;
	}
	
	

}
