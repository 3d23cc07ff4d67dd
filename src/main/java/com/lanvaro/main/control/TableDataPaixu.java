/*
 * Sorts a Swing table by one column: UserTableData copies the cells, Kuaisupaixu quick-sorts that
 * column, and a table is rebuilt from the cells and the sorted column; getUnTableData rebuilds the
 * table from the cells through getUnTable.
 */
package com.lanvaro.main.control;

import com.lanvaro.main.domin.Kuaisupaixu;
import com.lanvaro.main.domin.UserTableData;

import javax.swing.JTable;

public class TableDataPaixu {
	public JTable getTableData(JTable table, int column) {
		JTable tables = null;
		UserTableData utd = new UserTableData();
		Kuaisupaixu kp = new Kuaisupaixu();
		String[][] str = utd.getTableData(table);
		try {
			double[][] db = utd.getTableColumn(column, str);
			double[][] dbs = kp.quickSort(db);
			tables = utd.getTable(str,dbs, table);
		} catch (Exception e) {
			String[][] strs = utd.getTableColumnString(column, str);
			 String[][] sortedStrs = kp.quickSort(strs);
			 tables = utd.getTable(str,sortedStrs, table);
		}
		return tables;
	}
	
	public JTable getUnTableData(JTable table ,int column){
		UserTableData utd = new UserTableData();
		String[][] str = utd.getTableData(table);
		return utd.getUnTable(table, str);
	}
	
}
