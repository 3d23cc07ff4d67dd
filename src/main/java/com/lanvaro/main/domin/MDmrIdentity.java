/*
 * Splits the rows of a methylation table into two groups, DCMRs and N-DCMRs, and then measures how
 * specific each DCMR is. DMRIdentity sorts rows by entropy through MDMRClassify, sets the cut
 * point from the standard deviation, and copies rows on each side of it. It hands the two row sets
 * to D_N_I_MRView, which adds them as tabs and appends their models to the project's table list.
 * DMRSpecificity later computes entropy and Q values for the DCMR rows, and setDCMRsSpecificity
 * shows them in a new tab, reading the DCMR table back from that list at index 2.
 */
package com.lanvaro.main.domin;

import com.lanvaro.Listeners.ColumnListener;
import com.lanvaro.Listeners.MMouseClickedAdapterDMRViewClicked;
import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.Project;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.utils.Futil;
import com.tellera.exception.MDataConversionException;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class MDmrIdentity {
	
	
	/**
	 * Row counts of the last split, shared between methods; DMRSpecificity overwrites DMRNum with
	 * the row count of the table it is given.
	 */
	int DMRNum =0;
	int NDMRNum =0;
	
	/**
	 * Finds the header of the project's first data column, trying the bare name and then the name
	 * with a " ▼" or " ▲" suffix; findColumn gives -1 when a name is absent, and a match at index
	 * 0 is treated as not found.
	 */
	private int getstartcolumn(DefaultTableModel table,Project project){
		int startcolumn = 0;
		if(startcolumn==0){
			if(table.findColumn(project.getStartdatacolumn())>0){
				startcolumn = table.findColumn(project.getStartdatacolumn());
			}else{
				if(table.findColumn(project.getStartdatacolumn()+" ▼")>0){
					   startcolumn = table.findColumn(project.getStartdatacolumn()+" ▼");
					}else{
					   startcolumn = table.findColumn(project.getStartdatacolumn()+" ▲");
					}
			}
		}
		return startcolumn;
	}
	public void  DMRIdentity(DefaultTableModel defaultTableModel,MProjectView mpv){
		mpv.ProgressBar(5);
		// The classifier gets the row count, the index just before the start column, and the
		// number of columns after it; for 8 columns with start at 3, that is (rows, 2, 5).
		MDMRClassify DMRClassification = new MDMRClassify(defaultTableModel.getRowCount(),getstartcolumn(defaultTableModel,mpv.getProject())-1,defaultTableModel.getColumnCount()-getstartcolumn(defaultTableModel,mpv.getProject()));
		double EntropySorted[][] = DMRClassification.EntropySort(defaultTableModel);
		mpv.ProgressBar(20);
        double sd = DMRClassification.Sd(defaultTableModel);

        mpv.ProgressBar(30);
        // The standard deviation becomes the threshold that setDMRLocation uses to pick the cut
        // point in the sorted rows.
        DMRClassification.setDMRThreshold(sd);
	        new MWarningMessage("Threshold："+sd);

        DMRClassification.setDMRLocation(EntropySorted);
 
        String EntropyColumnName[] = DMRClassification.getEntropyColumnName(defaultTableModel);
        mpv.ProgressBar(80);
        
        
        // Sorted entries 0 to DMRLocation-1 are DCMRs and the rest are N-DCMRs; with 10 rows and
        // DMRLocation 3, that gives 3 and 7 rows.
        int DMRLocation = DMRClassification.DMRLocation;
        int TableColumnNum = defaultTableModel.getColumnCount();
        DMRNum =0;
        NDMRNum =0;
        int Row =0;
        Object DMR[][] = new Object[DMRLocation][TableColumnNum];
        for(int i=0;i<DMRLocation;i++){
        	  // Column 0 of each sorted entry holds the index of a row in the source model, so
        	  // rows are copied in sorted order.
        	  Row=(int)EntropySorted[i][0];
            for(int j = 0;j<TableColumnNum;j++){        
            	DMR[i][j] = defaultTableModel.getValueAt(Row, j);
            }
            DMRNum++;           
        }
        Futil.getVF1().format(DMRNum*100.0/AllTypeBean.getUserDataRowNum() );
        mpv.ProgressBar(85);
        
     
       Object NDMR[][] = new Object[defaultTableModel.getRowCount()-DMRLocation][TableColumnNum];
       // N-DCMRs are filled from the last sorted entry backwards, so they come out in reverse
       // sorted order: entries 9, 8, …, 3 in the example above.
       for(int i=defaultTableModel.getRowCount()-1;i>=DMRLocation;i--){  	  
         	  Row=(int)EntropySorted[i][0]; 
             for(int j = 0;j<TableColumnNum;j++){
             	NDMR[NDMRNum][j] = defaultTableModel.getValueAt(Row, j);              	
             }
             NDMRNum++; 
        }
       
        Futil.getVF1().format(NDMRNum*100.0/AllTypeBean.getUserDataRowNum() );
 
        mpv.ProgressBar(90);
        
        mpv.ProgressBar(95);
        D_N_I_MRView(DMR,NDMR,EntropyColumnName,mpv);
        mpv.ProgressBar(100);
        
	}
	
	/**
	 * Builds one read-only table per group, both using the entropy column names as headers. It
	 * registers the two models on the project in the same order as their names.
	 */
	private void D_N_I_MRView(Object DMR[][],Object NDMR[][],String EntropyColumnName[],MProjectView mpv){

    	JTable jTableDMR = new JTable();
        JScrollPane jScrollPane1 = new JScrollPane();        
        JTable jTableNDMR = new JTable();
        JScrollPane jScrollPane4 = new JScrollPane();
        // An empty group keeps JTable's default empty model, which is a DefaultTableModel, so the
        // casts further down still succeed.
        if(DMR.length>0){
        jTableDMR.setModel(new DefaultTableModel(
            		DMR,
        			EntropyColumnName
                ) {
        	private static final long serialVersionUID = 1L;
        	 @Override
    		public boolean isCellEditable(int row, int column) {
        		return false;
        	}
                });

                jScrollPane1.setViewportView(jTableDMR);
                jTableDMR.getTableHeader().setReorderingAllowed(false);
     }

        if(NDMR.length>0){
            jTableNDMR.setModel(new DefaultTableModel(
            		NDMR,
            		EntropyColumnName
                    ) {
            	private static final long serialVersionUID = 1L;
           	 @Override
       		public boolean isCellEditable(int row, int column) {
           		return false;
           	}

                    });
            jTableNDMR.getSelectionModel().setSelectionInterval(0, 0);

            jScrollPane4.setViewportView(jTableNDMR);
            jTableNDMR.getTableHeader().setReorderingAllowed(false);
         }
            
        jScrollPane1.setViewportView(jTableDMR);
        jScrollPane4.setViewportView(jTableNDMR);
        
    	jTableDMR.getTableHeader().addMouseListener(new ColumnListener(jTableDMR));
    	jTableNDMR.getTableHeader().addMouseListener(new ColumnListener(jTableNDMR));
    	 
    	jTableDMR.getTableHeader().setReorderingAllowed(false); 
    	jTableDMR.addMouseListener(new MMouseClickedAdapterDMRViewClicked(mpv)); 
    	jTableNDMR.getTableHeader().setReorderingAllowed(false);  
    	jTableNDMR.addMouseListener(new MMouseClickedAdapterDMRViewClicked(mpv)); 
	    mpv.getjTabbedPaneTestView().addTab("DCMRs",jScrollPane1);
	    mpv.getjTabbedPaneTestView().addTab("N-DCMRs",jScrollPane4);
	    // Index 2 is the new DCMRs tab only when the pane held exactly two tabs before these were
	    // added.
	    mpv.getjTabbedPaneTestView().setSelectedIndex(2);
	    // The DCMR model's position in this list is what setDCMRsSpecificity later reads with
	    // get(2).
	    mpv.getProject().getTable().add((DefaultTableModel)jTableDMR.getModel());
	    mpv.getProject().getTable().add((DefaultTableModel)jTableNDMR.getModel());
	    mpv.getProject().getTablename().add("DCMRs");
	    mpv.getProject().getTablename().add("N-DCMRs");
	
   }
	
	/**
	 * Throws MDataConversionException; progress moves forward across the entropy and specificity
	 * steps before the table is shown.
	 */
	public void DMRSpecificity(DefaultTableModel DMRTable,MProjectView mpv) throws MDataConversionException{
		DMRNum = DMRTable.getRowCount();
		mpv.ProgressBar(1);

		double jindu = 0;
        // Progress step per row and column pass: 100 / ((sample columns + 1) × rows); with 5
        // sample columns and 10 rows, that is 100/60 ≈ 1.67.
        double danweijindu =(100-jindu)/((DMRTable.getColumnCount()-getstartcolumn(DMRTable,mpv.getProject())+1)*DMRNum);
  
        MUserDataToAnalysisData AnalysisData = new MUserDataToAnalysisData(DMRTable,mpv.getProject());
         double MethylationData[][] = AnalysisData.getMethylationdata();
         Entropy UserDataEntropy = new Entropy(DMRTable.getColumnCount()-getstartcolumn(DMRTable,mpv.getProject()),DMRNum,AnalysisData.getMaxMethylationLevel());
                double EntropyAndQ[][] = UserDataEntropy.EntropyCalculate_withQ(MethylationData,danweijindu);
                // Integer division: 100/6 gives 16, so the first stage reports 16 percent rather
                // than 16.67.
                mpv.ProgressBar(100/(DMRTable.getColumnCount()-getstartcolumn(DMRTable,mpv.getProject())+1));
		            jindu =100/(DMRTable.getColumnCount()-getstartcolumn(DMRTable,mpv.getProject())+1);
                 EntropyAndQ = UserDataEntropy.DMRSpecificMeasure( MethylationData,EntropyAndQ,jindu,danweijindu);

      	  
            mpv.ProgressBar(95);
        	// With no rows, EntropyAndQ has no row 0, and setDCMRsSpecificity would fail when it
        	// reads EntropyAndQ[0].
        	if(DMRNum>0){
        		setDCMRsSpecificity(EntropyAndQ,mpv);
        	}
        mpv.ProgressBar(100);
        
	}
	
	/**
	 * Rebuilds the DCMR table with the column just before the start column replaced by one row of
	 * EntropyAndQ values. Every other cell is copied as text.
	 */
	private void setDCMRsSpecificity(double EntropyAndQ[][],MProjectView mpv){
		DefaultTableModel table = mpv.getProject().getTable().get(2);
		int start = getstartcolumn(table,mpv.getProject());
		String[][] data = new String[table.getRowCount()][EntropyAndQ[0].length+table.getColumnCount()-1];
		int m = 0;
		  for(int i=0;i<table.getRowCount();i++){
			  m = 0;
			  for(int j=0;j<table.getColumnCount();j++){
				  // With 8 columns, start 3 and 6 values per row: output columns 0–1 come from
				  // source 0–1, columns 2–7 hold the values, and columns 8–12 come from source
				  // 3–7.
				  if(j==start-1){
					  for(int jj=0;jj<EntropyAndQ[0].length;jj++){
						  data[i][m] = EntropyAndQ[i][jj]+"";
						  m++;
					  }
				  }else{
					  data[i][m] = table.getValueAt(i,j).toString();
					  m++;
				  }
			  }
		  }
		  
		  String[] datacolumn = new String[EntropyAndQ[0].length+table.getColumnCount()-1];
		  for(int i=0;i<datacolumn.length;i++){
			  // Headers for the same example: positions 0–2 take source names 0–2, positions 3–7
			  // take "CS_" plus source names 3–7, and positions 8–12 repeat source names 3–7 for
			  // the copied raw columns.
			  if(i<start){
				  datacolumn[i] = table.getColumnName(i);
			  }else if(i<table.getColumnCount()){
				  datacolumn[i] = "CS_"+table.getColumnName(i);
			  }else{
				  datacolumn[i] = table.getColumnName(start+i-table.getColumnCount());
			  }
		  }
		  JTable jTable = new JTable();
	      JScrollPane jScrollPane1 = new JScrollPane();
	      if(data.length>0){
	          jTable.setModel(new DefaultTableModel(
	              data,
	              datacolumn
	                      ) {
	              private static final long serialVersionUID = 1L;
	        		@Override
					public boolean isCellEditable(int row, int column) {
	              		return false;
	              	}
	                          });
	                  jTable.getSelectionModel().setSelectionInterval(0, 0);
	                  jScrollPane1.setViewportView(jTable);
	                  jTable.getTableHeader().setReorderingAllowed(false);
	                  jTable.addMouseListener(new MMouseClickedAdapterDMRViewClicked(mpv)); 
	                  jTable.getTableHeader().addMouseListener(new ColumnListener(jTable));
	                  
	           jScrollPane1.setViewportView(jTable);
	           mpv.getjTabbedPaneTestView().addTab("DCMRs Specificity",jScrollPane1);
	           mpv.getjTabbedPaneTestView().setSelectedIndex(4);
	            // Appended after the existing tables, so this model follows the DCMR and N-DCMR
	            // entries in the project list.
	            mpv.getProject().getTable().add((DefaultTableModel)jTable.getModel());
	 	    mpv.getProject().getTablename().add("DCMRs Specificity");
	      }
	}

}
