/*
 * Shows DMR classification and DMR specificity results in the main frame. DMRIdentity sorts the
 * rows of the entropy table, takes the first DMRLocation sorted rows as DMRs and the rest as
 * non-DMRs, and sends both tables and their percentages to Fmain. DMRSpecificity computes entropy
 * and per-sample measures for the DMR table's rows and builds a combined table with column names.
 * Both read sizes from AllTypeBean, which must already hold the counts set while loading data, and
 * they update the progress bar as they go.
 */
package com.lanvaro.main.domin;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.Fmain;
import com.lanvaro.main.control.EntropyAnalysis;
import com.lanvaro.utils.Futil;

import javax.swing.JTable;

public class DmrIdentity  {
    /**
     * Reset at the start of DMRIdentity. DMRSpecificity overwrites DMRNum with the DMR table's row
     * count.
     */
    int DMRNum = 0;
   int NDMRNum = 0;
	  public void DMRIdentity(JTable EntropyDataTable, Fmain fm){
		    Fmain.ProgressBar(5);
		    DMRClassify DMRClassification = new DMRClassify(AllTypeBean.getUserDataRowNum(),AllTypeBean.getSampleStartColumn(),AllTypeBean.getSampleNum(),AllTypeBean.getSDcolumn());
			double[][] EntropySorted = DMRClassification.EntropySort(EntropyDataTable);
			Fmain.ProgressBar(20);
			DMRClassification.setDMRLocation(EntropySorted);
			String[] EntropyColumnName = DMRClassification.getEntropyColumnName(EntropyDataTable);
			Fmain.ProgressBar(80);
			// Read from the static field that setDMRLocation has just set, so that call must come
			// first.
			int DMRLocation = DMRClassify.DMRLocation;
			int TableColumnNum = EntropyDataTable.getColumnCount();
			DMRNum = 0;NDMRNum = 0;int Row = 0;
			Object[][] DMR = new Object[DMRLocation][TableColumnNum];
			for(int i=0;i<DMRLocation;i++){
				// Column 0 of each sorted entry holds a row index into EntropyDataTable.
				Row = (int)EntropySorted[i][0];
				for(int j=0;j<TableColumnNum;j++){
					DMR[i][j] = EntropyDataTable.getValueAt(Row, j);
				}
				DMRNum++;
			}
			// For example, 25 DMRs out of 200 rows gives 12.5, formatted by getVF1.
			String DMRpro=Futil.getVF1().format(DMRNum*100.0/AllTypeBean.getUserDataRowNum());
			Fmain.ProgressBar(85);
			Object[][] NDMR = new Object[AllTypeBean.getUserDataRowNum()-DMRLocation][TableColumnNum];
			// Walks from the last sorted index down to DMRLocation, so NDMR holds the rows in
			// reverse sorted order.
			for(int i=AllTypeBean.getUserDataRowNum()-1;i>=DMRLocation;i--){
				Row = (int)EntropySorted[i][0];
				for(int j=0;j<TableColumnNum;j++){
					NDMR[NDMRNum][j] = EntropyDataTable.getValueAt(Row, j);
				}
				NDMRNum++;
			}
		    String NDMRpro=Futil.getVF1().format(NDMRNum*100.0/AllTypeBean.getUserDataRowNum());
		    Fmain.ProgressBar(90);
		    Fmain.ProgressBar(95);
			fm.D_N_I_MRView(DMR, NDMR, EntropyColumnName);
			fm.dmridenty(DMRpro, NDMRpro);
	}
	  
	  public void DMRSpecificity(JTable DMRTable, Fmain fm) {

		  DMRNum = DMRTable.getRowCount();
		  Fmain.ProgressBar(1);
		  double jindu=0;   //进度条
		  // Spreads 100 over (samples+1)×rows steps. With 4 samples and 50 DMR rows, each step is
		  // 0.4. With no rows the double division gives Infinity and does not throw.
		  double danweijindu=(100-jindu)/((AllTypeBean.getSampleNum()+1)*DMRNum);   //进度单位
	
			UserDataToAnalysisData AnalysisData = new UserDataToAnalysisData(DMRNum,AllTypeBean.getSampleNum(),AllTypeBean.getSampleStartColumn()+1,AllTypeBean.getMaxMethylationLevel());
			String[][] RegionInforData = AnalysisData.getRegionInformationData(DMRTable, AllTypeBean.getSampleStartColumn());
			double[][] MethylationData =AnalysisData.getSampleMethylation(DMRTable);
			//获取mr的甲基化值
			EntropyAnalysis eaAnalysis = new EntropyAnalysis(); 
		
			Entropy UserDataEntropy=new Entropy(AllTypeBean.getSampleNum(),DMRNum,AllTypeBean.getMaxMethylationLevel());
			double[][] EntropyAndQ = UserDataEntropy.EntropyCalculate_withQ(eaAnalysis.getMax(MethylationData),danweijindu);  //此处获取mr的熵值

			
			// EntropyAndQ [i][0]: DMR i's Entropy in all sample cs[0] [1]-[5]: DMRi's diff
			// mehtylation level comparing include normal [1] For normal[2]-each cs sample   
	      Fmain.ProgressBar(100/(AllTypeBean.getSampleNum()+1)); 
	      // Integer division: 4 samples gives 20 and 6 samples gives 14.
	      jindu=100/(AllTypeBean.getSampleNum()+1); 
		  System.out.println("qudesuju");
			EntropyAndQ = UserDataEntropy.DMRSpecificMeasure(eaAnalysis.getMax(MethylationData), EntropyAndQ,jindu,danweijindu);
			Fmain.ProgressBar(95);
			//显示DMR数据分特异性结果//
			
			int ThisColumnNum =AllTypeBean.getColumnNum()+1+AllTypeBean.getSampleNum()+1;

			// With ColumnNum 7, 4 samples and a start column of 4, this is 13 columns. That
			// matches the 4 region, 5 entropy and 4 methylation values written per row.
			Object[][] RegionandEntropyandQ = new Object[DMRNum][ThisColumnNum];//每次都重新建立，覆盖！！！
					
			String[] EntropyandQColumnName = new String[ThisColumnNum];
					
			for(int i=0;i<DMRNum;i++){
						int CurrentColumn = 0;
						for(int j=0;j<AllTypeBean.getSampleStartColumn();j++){
							RegionandEntropyandQ[i][CurrentColumn++] = RegionInforData[i][j] ;
						}
						for(int s=0;s<AllTypeBean.getSampleNum()+1;s++){
							// Column 0 of EntropyAndQ is the entropy, and columns 1 to SampleNum
							// are the per-sample values. Both are formatted with getVF, while
							// methylation values stay raw.
							RegionandEntropyandQ[i][CurrentColumn++] = Futil.getVF().format(EntropyAndQ[i][s]);
						}
						for(int q=0;q<AllTypeBean.getSampleNum();q++){
							RegionandEntropyandQ[i][CurrentColumn++] =MethylationData[i][q];
						}
					}
					int CurrentColumn = 0;
					for(int j=0;j<AllTypeBean.getSampleStartColumn();j++){
						EntropyandQColumnName[CurrentColumn++] = fm.getEntropyDataTable().getColumnName(j);
					}
					EntropyandQColumnName[CurrentColumn++] = "Entropy";
					for(int s=0;s<AllTypeBean.getSampleNum();s++){
						EntropyandQColumnName[CurrentColumn++] = "CS_"+fm.getuserDatatable().getColumnName(s+AllTypeBean.getSampleStartColumn());
					}
					// The range is inclusive, so with start column 4 and ColumnNum 7, four sample
					// names are copied.
					for(int j=AllTypeBean.getSampleStartColumn();j<=AllTypeBean.getColumnNum();j++){
						EntropyandQColumnName[CurrentColumn++] = fm.getuserDatatable().getColumnName(j);
					}
			// The view is updated only when there are DMR rows. dmridenty() is called either way.
			if(DMRNum>0){
				fm.DataSpecificityview(RegionandEntropyandQ, EntropyandQColumnName);
				
			}
		
			Fmain.ProgressBar(100);
			
			fm.dmridenty() ;
	}

}
