/*
 * Turns the user's methylation table into an entropy table shown in the main window.
 * fentropyanalysis reads region columns and a region-by-sample methylation matrix from the frame's
 * user data table, sized by the settings in AllTypeBean. If the matrix carries an error flag, it
 * warns and reopens data input. Otherwise getMax caps and scales the matrix for Entropy, and each
 * region's entropy is placed between its region columns and raw sample values before the guide and
 * DMR controls are updated.
 */
package com.lanvaro.main.control;

import com.lanvaro.Listeners.DataInputActionPerformed;
import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.Fmain;
import com.lanvaro.main.domin.Entropy;
import com.lanvaro.main.domin.UserDataToAnalysisData;
import com.lanvaro.utils.Futil;

import java.awt.event.ActionEvent;

/**
 * This class will get the entropy value through a given data table, 
 * then displays the results of the analysis in the main interface.
 * Also, it provides a number of operational buttons follow-up.
 * 
 */
public class EntropyAnalysis {
	public void fentropyanalysis(Fmain fm){
		UserDataToAnalysisData AnalysisData=new UserDataToAnalysisData(AllTypeBean.getUserDataRowNum(),AllTypeBean.getSampleNum(),AllTypeBean.getSampleStartColumn(),AllTypeBean.getMaxMethylationLevel());
		Fmain.ProgressBar(5); 
		String[][] RegionInforData=AnalysisData.getRegionInformationData(fm.getuserDatatable(), AllTypeBean.getSampleStartColumn());
		Fmain.ProgressBar(10);
		double[][] MethylationData=AnalysisData.getSampleMethylation(fm.getuserDatatable());					
		// The reader flags a bad matrix through its first cell, -1 or -2; the suggestions shown
		// point to the maximum methylation setting for -1 and to non-numeric values for -2, and
		// either way data input is run again.
		if(MethylationData[0][0]==-1){//error
			fm.setDialog("Warning Message and Suggestions", "Methylation value is beyond the prescribed range!\n"
					                                 + "1.Please try to change the max value of methylation in the advanced panel.\n"
					                                 + "2.Please refer to the data example and then adjust your data format.");
			        DataInputActionPerformed diap= new DataInputActionPerformed(fm);  
            		diap.actionPerformed(new ActionEvent(diap, 0, null));
		}else if(MethylationData[0][0]==-2){
			fm.setDialog("Warning Message and Suggestions","Methylation value is beyond the prescribed range!\n"
                                                     +"1.Please confirm whether each methylation value is numeric type.\n"
                                                     +"2.Please refer to the data example and then adjust your data format.");
                	DataInputActionPerformed diap= new DataInputActionPerformed(fm);  
                	diap.actionPerformed(new ActionEvent(diap, 0, null));
		}else{
			    Fmain.ProgressBar(15); 
			    //Calculate the entropy
			    Entropy UserDataEntropy=new Entropy(AllTypeBean.getSampleNum(),AllTypeBean.getUserDataRowNum(),AllTypeBean.getMaxMethylationLevel());
			    // Entropy comes from the capped and scaled copy returned by getMax, while the
			    // table below keeps the unscaled MethylationData.
			    double[] Entropy1=UserDataEntropy.EntropyCalculate(getMax(MethylationData));
			    //get the Entropy Table through Data information and entropy value.
				int ThisColumnNum=AllTypeBean.getColumnNum()+2;
			    Object[][] RegionandEntropy=new Object[AllTypeBean.getUserDataRowNum()][ThisColumnNum];
			    String[] EntropyColumnName=new String[ThisColumnNum];
				for(int i=0;i<AllTypeBean.getUserDataRowNum();i++){
					int CurrentColumn=0;
					for(int j=0;j<AllTypeBean.getSampleStartColumn();j++)
						RegionandEntropy[i][CurrentColumn++]=RegionInforData[i][j];
					RegionandEntropy[i][CurrentColumn++]=Futil.getVF().format(Entropy1[i]);
					for(int q=0;q<AllTypeBean.getSampleNum();q++){
						RegionandEntropy[i][CurrentColumn++]=MethylationData[i][q];
					}
				}

				//Set the Column name
                Fmain.ProgressBar(95); 
				int CurrentColumn=0;
				for(int j=0;j<AllTypeBean.getSampleStartColumn();j++)	
					EntropyColumnName[CurrentColumn++]=fm.getuserDatatable().getColumnName(j);
				EntropyColumnName[CurrentColumn++]="Entropy";
				for(int j=AllTypeBean.getSampleStartColumn();j<=AllTypeBean.getColumnNum();j++)	
					    EntropyColumnName[CurrentColumn++]=fm.getuserDatatable().getColumnName(j);
				
				//Show the result in Main tabbedpane and set the text in the Guide tabbedpane
				if(AllTypeBean.getUserDataRowNum()>0)
					fm.DataEntropyview(RegionandEntropy,EntropyColumnName);
				
				Fmain.ProgressBar(100);
				fm.getjTextAreaGuide().setText("1. The methylation difference has been quantified and shown in the entropy table.\n"
						+"2. The first few columns contain the region information.\n"
						+"3. The column named \"Entropy\" contains the entropy for each region.\n"
						+"4. The last columns are the raw methylation data for each region imported by user.\n"
						+"5. Next you can do each of the following operations:\n"
						+"\t\t1) Click a row to view the methylation level across samples and set the image properties by right click.\n"
						+"\t\t2) Double-click a row to view the region information in the UCSC Genome Browser.\n"
						+"\t\t3) Save entropy and raw data via \"File->Save Analysis Result->Entropy Table\".\n"
						+"\t\t4) Click the \"Identify DMRs\" button to identify DMRs and N-DMRs for your analysis.\n");
                fm.getjTextAreaGuide().setCaretPosition(0);
				// Only this successful path enables the DMR button and menu item.
				fm.getIdentityDMR().setEnabled(true);
				fm.getIdentifyDMRsMenuItem().setEnabled(true);
		}
	}
	
	/*
	 * Cap each sample column at its mean plus 3 standard deviations, then normalize
	 * before:M (rows:region - columns:sample) 
	 */
	public double[][] getMax(double[][] M){
		double[][] M_new=new double[M.length][M[0].length];
		double[] avg=new double[M[0].length];
		double[] std=new double[M[0].length];
		double[] maxs=new double[M[0].length];
		// max starts at M[0][0], becomes the largest per-column cap, then is lowered to the
		// largest raw value if that is smaller; min is taken over the whole matrix, not per
		// column. M needs at least one row and one column.
		double max=M[0][0];
		double maxv=M[0][0];
		double min=M[0][0];
		int Snum=3;
		
		for(int i=0;i<M.length;i++)
			for(int j=0;j<M[0].length;j++)
				avg[j]=avg[j]+M[i][j];
		for(int i=0;i<M.length;i++)
			for(int j=0;j<M[0].length;j++){
				// avg still holds column sums here, so avg[j]/M.length is the mean; std collects
				// squared deviations, later divided by the row count for a population standard
				// deviation.
				std[j]=std[j]+(M[i][j]-avg[j]/M.length)*(M[i][j]-avg[j]/M.length);
				min=min>M[i][j]?M[i][j]:min;
				maxv=maxv<M[i][j]?M[i][j]:maxv;
			}
		for(int j=0;j<M[0].length;j++){
			maxs[j]=avg[j]/M.length+Snum*Math.sqrt(std[j]/M.length);
			max=maxs[j]>max?maxs[j]:max;
		}
		max=max<maxv?max:maxv;
		
		for(int i=0;i<M.length;i++)
			for(int j=0;j<M[0].length;j++){
				M_new[i][j]=M[i][j]>maxs[j]?maxs[j]:M[i][j];    // 3 times d outlier detection
				// Example, one column 0,0,0,4: mean 1, squared deviations sum to 12, std about
				// 1.73, cap about 6.20; max drops to the raw maximum 4 and min is 0, so nothing is
				// capped and the column becomes 0,0,0,1. Division is by max, not max minus min.
				M_new[i][j]=(M_new[i][j]-min)/max;  // normalization
			}
		
		return M_new;
	}

}
