/*
 * Splits user region data into typed column arrays. Region id, chromosome, start, end and two
 * notes sit at fixed indexes 0 to 5, and sample values start at SampleStartColumn. Every loop runs
 * over the UserDataRowNum given to the constructor, not over the array length.
 * getSampleMethylation reports problems inside the cell [0][0] of its result.
 */
package com.lanvaro.main.domin;

import com.lanvaro.utils.Futil;

import javax.swing.JTable;

public class UserDataToAnalysisData {
	int SampleNum=0;
	int UserDataRowNum=0;
	int SampleStartColumn=6;
	double  MaxMethylationLevel=1;
	
	/**
	 * The row count must not exceed the rows actually present, or indexing throws; a smaller count
	 * silently drops the trailing rows.
	 */
	public UserDataToAnalysisData(int UserDataRowNumInput,int SampleNumInput,int SampleStartColumnInput,double MaxMethylationLevelInput){
		this.UserDataRowNum=UserDataRowNumInput;
		this.SampleNum=SampleNumInput;
		this.SampleStartColumn=SampleStartColumnInput;
		this.MaxMethylationLevel=MaxMethylationLevelInput;
	}
	
	public String[] getRegionID(String[][] UserData){
		String[] RegionID=new String[UserDataRowNum];
		for(int i=0;i<UserDataRowNum;i++){
			RegionID[i]=UserData[i][0];
		}
		return RegionID;
	}
	
	public String[] getChromosome(String[][] UserData){
		String[] Chromosome=new String[UserDataRowNum];
		for(int i=0;i<UserDataRowNum;i++){
			Chromosome[i]=UserData[i][1];
		}
		return Chromosome;
	}
	
	/**
	 * Integer.parseInt rejects values such as 1.5 or blanks with NumberFormatException.
	 */
	public int[] getRegionStart(String[][] UserData){
		int[] RegionStart=new int[UserDataRowNum];
		for(int i=0;i<UserDataRowNum;i++){
			RegionStart[i]=Integer.parseInt(UserData[i][2]);
		}
		return RegionStart;
	}
	
	public int[] getRegionEnd(String[][] UserData){
		int[] RegionEnd=new int[UserDataRowNum];
		for(int i=0;i<UserDataRowNum;i++){
			RegionEnd[i]=Integer.parseInt(UserData[i][3]);
		}
		return RegionEnd;
	}
	
	public String[] getNote1(String[][] UserData){
		String[] Note1=new String[UserDataRowNum];
		for(int i=0;i<UserDataRowNum;i++){
			Note1[i]=UserData[i][4];
		}
		return Note1;
	}
	
	public String[] getNote2(String[][] UserData){
		String[] Note2=new String[UserDataRowNum];
		for(int i=0;i<UserDataRowNum;i++){
			Note2[i]=UserData[i][5];
		}
		return Note2;
	}
	
	public String[] getColumnData(String[][] UserData,int Column){
		String[] ColumnValue=new String[UserDataRowNum];
		for(int i=0;i<UserDataRowNum;i++){
			ColumnValue[i]=UserData[i][Column];
		}
		return ColumnValue;
	}
	
	/**
	 * The parameter shadows the field; columns 0 through SampleStartColumn-1 are copied as
	 * strings, and a null cell throws on toString.
	 */
	public String[][] getRegionInformationData(JTable UserDataTable,int SampleStartColumn){
		String[][] RegionInformationData=new String[UserDataRowNum][SampleStartColumn];
		for(int i=0;i<UserDataRowNum;i++){
			for(int j=0;j<SampleStartColumn;j++){
				RegionInformationData[i][j]=UserDataTable.getValueAt(i, j).toString();
			}
		}
		return RegionInformationData;
	}
	
	public double[][] getSampleMethylation(JTable UserDataTable){
		double[][] SampleMethylation=new double[UserDataRowNum][SampleNum];
		for(int i=0;i<UserDataRowNum;i++){
			// Sample j comes from column SampleStartColumn+j, so start 6 with 3 samples reads
			// columns 6, 7 and 8.
			int Column = SampleStartColumn;
			for(int j=0;j<SampleNum;j++){
				try {
					SampleMethylation[i][j]=Double.parseDouble(UserDataTable.getValueAt(i, Column+j).toString());
					// The range check runs only when Futil.getSTAR() returns 1. A value such as
					// 1.2 with a maximum of 1 sets [0][0] to -1, and the loop keeps reading.
					if(1==Futil.getSTAR()){
						if(((SampleMethylation[i][j]< 0)|SampleMethylation[i][j]>MaxMethylationLevel)){
							SampleMethylation[0][0]=-1;
						}
					}
				} catch (Exception e) {
					SampleMethylation[0][0]=-2;
					return SampleMethylation;
				}
			}
		}
		return SampleMethylation;
	}
	
}
