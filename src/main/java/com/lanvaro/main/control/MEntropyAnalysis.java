/*
 * Computes an entropy value for each row of a project's data and shows the results as a new table.
 * fentropyanalysis() converts the project's first table to a numeric matrix and passes it to
 * MEntropy. It then builds a read-only model from the view's user data table with an Entropy
 * column inserted at the first data column, and shows it in a new selected tab. The model is
 * appended to the project's tables and table names, with progress reported at 10, 15, 95 and 100.
 */
package com.lanvaro.main.control;

import com.lanvaro.Listeners.ColumnListener;
import com.lanvaro.Listeners.MMouseClickedAdapterDMRViewClicked;
import com.lanvaro.beans.Project;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.main.domin.MEntropy;
import com.lanvaro.main.domin.MUserDataToAnalysisData;
import com.tellera.exception.MDataConversionException;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class MEntropyAnalysis {
	public void fentropyanalysis(MProjectView mpv) {
		MUserDataToAnalysisData AnalysisData = new MUserDataToAnalysisData(mpv.getProject().getTable().get(0),
				mpv.getProject());
		mpv.ProgressBar(10);
		double [][] MethylationData = null;
		try {
			MethylationData = AnalysisData.getMethylationdata();
		} catch (MDataConversionException e) {
			new MWarningMessage("Methylation Data errors. Please refer to the data example and then adjust your data format.");
			e.printStackTrace();
			// On bad data the progress stays at 10 and no tab or table is added.
			return;
		}
		mpv.ProgressBar(15);
		MEntropy UserDataEntropy = new MEntropy(MethylationData);
		double [] Entropy = UserDataEntropy.EntropyCalculate(MethylationData);
		mpv.ProgressBar(95);
		JTable table = new JTable();
		JScrollPane UserDataTablePanel = new JScrollPane();
		table.setModel(getTablemodel(Entropy , mpv));
		table.getTableHeader().addMouseListener(new ColumnListener(table));  //可以按列排序
	    table.getTableHeader().setReorderingAllowed(false);                   //不能调列

	    table.addMouseListener(new MMouseClickedAdapterDMRViewClicked(mpv));
	    
		UserDataTablePanel.setViewportView(table);
		mpv.getjTabbedPaneTestView().addTab("Entropy", UserDataTablePanel);            //在用户数据表格后增加熵计算结果
		// The new tab is the last one.
		mpv.getjTabbedPaneTestView().setSelectedIndex(mpv.getjTabbedPaneTestView().getTabCount()-1);
		
		// Tables and table names are kept as parallel lists, so both are appended together.
		mpv.getProject().getTable().add((DefaultTableModel) table.getModel());              //给工程加入新的表格，也给了名字
		mpv.getProject().getTablename().add("Entropy");
		mpv.ProgressBar(100);
	}
	
	/**
	 * Entropy must hold one value per row of the view's table. For example, columns chr, start,
	 * end, s1, s2 with start data column s1 at index 3 give chr, start, end, Entropy, s1, s2. jjx
	 * tracks the source column, so the cells after the insert shift right by one.
	 */
	public DefaultTableModel getTablemodel(double [] Entropy , MProjectView mpv){
		DefaultTableModel dtm = (DefaultTableModel) mpv.getuserDatatable().getModel();
		String [][] rowdata = new String[dtm.getRowCount()][dtm.getColumnCount()+1];      //数据表中的数据
		for(int i=0 ; i<dtm.getRowCount() ; i++){
			int jjx = 0;
			for(int j=0 ; j<dtm.getColumnCount()+1 ; j++){
				if(j == getstartcolumn(dtm, mpv.getProject())){                            //找到开始的列数
					rowdata[i][j] = Entropy[i]+"";
				}else{
					rowdata[i][j] = dtm.getValueAt(i, jjx).toString();
					jjx++;
				}
			}
		}
		
		String [] columnname = new String[dtm.getColumnCount()+1];
		for(int i=0 ; i<columnname.length ; i++){
			if(i < getstartcolumn(dtm, mpv.getProject())){
				columnname[i] = dtm.getColumnName(i);                               //加含有列名的表头
			}else if(i == getstartcolumn(dtm, mpv.getProject())){
				columnname[i] = "Entropy";
			}else{
				// Names after the Entropy column come from one position earlier in the source
				// table.
				columnname[i] = dtm.getColumnName(i-1);
			}
		}
		return new DefaultTableModel(rowdata , columnname){
			private static final long serialVersionUID = 1L;
			@Override
			public boolean isCellEditable(int row , int column){
				return false;
			}
		};
	}
	
	/**
	 * Looks up the project's start data column by name, also trying it with the down or up marker
	 * that a sorted header may carry; findColumn gives -1 when no form matches.
	 */
	private int getstartcolumn(DefaultTableModel table , Project project){
		int startcolumn = 0;
		if(startcolumn == 0){
			// the header name may carry a sort marker
			if(table.findColumn(project.getStartdatacolumn()) >= 0){
				startcolumn = table.findColumn(project.getStartdatacolumn());
			}else if(table.findColumn(project.getStartdatacolumn()+" ▼") >= 0){
				startcolumn = table.findColumn(project.getStartdatacolumn()+" ▼");
			} else {
				startcolumn = table.findColumn(project.getStartdatacolumn()+" ▲");
			}
		}
		return startcolumn;
	}
}
