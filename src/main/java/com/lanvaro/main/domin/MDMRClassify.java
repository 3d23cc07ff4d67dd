package com.lanvaro.main.domin;

import java.text.DecimalFormat;

import javax.swing.table.DefaultTableModel;

/**
 * Reads numeric columns of a table model whose layout (row count, start column and replicate
 * count) is given at construction. EntropySort pairs each row index with the value in the start
 * column and sorts the pairs by value. setDMRLocation takes such a sorted array and DMRThreshold
 * and finds how many leading rows fall below the threshold. Sd passes the replicate columns after
 * the start column to Qdhmr.inni.
 */
public class MDMRClassify {

	int UserDataRowNum=0;//用户输入数据的行数
	int SampleStartColumn=0;//样品数据开始的列
	int SampleNum=0;//样品重复数
	public double DMRThreshold=0;//DMR阈值
	int DMRLocation=-1;//DMR开始位置
	int DMRNum=0;//DMR个数
	int NDMRNum=0;//NDMR个数
	int IDMRNum=0;//IDMR个数
	String DMRpro=null;//DMR比例
	String NDMRpro=null;//NDMR比例
	String IDMRpro=null;//IDMR比例
	DecimalFormat VF1=new DecimalFormat("0.0");//保留一位小数
	DecimalFormat VF2=new DecimalFormat("0.00");//保留两位小数
	
	public MDMRClassify(int UserDataRowNumInput,int SampleStartColumnInput,int SampleNumInput){
		UserDataRowNum=UserDataRowNumInput;
		SampleStartColumn=SampleStartColumnInput;
		SampleNum=SampleNumInput;
	}
	/*
	 * 返回位点位移和熵值
	 * double [i][0],位点位移；double [i][1],熵值
	 */
	public double[][] EntropySort(DefaultTableModel defaultTableModel){
		
		double[][] Entropy=new double[UserDataRowNum][2];
		for(int j=0;j<UserDataRowNum;j++){  //取熵值列数据
			// The row index is stored as a double in column 0, so the original row can still be
			// found after the sort moves the pairs.
			Entropy[j][0]=j;
			// The cell text must parse as a double; otherwise Double.parseDouble throws
			// NumberFormatException.
			Entropy[j][1]=Double.parseDouble(defaultTableModel.getValueAt(j, SampleStartColumn).toString());  
		}
		
		//按熵值排序
		double[][] EntropySorted = QuickSort(Entropy);
		Entropy=null;
		return EntropySorted;
	}
	public static double[][] QuickSort(double[][] a){
		Kuaisupaixu kp=new Kuaisupaixu();
		a=kp.quickSort(a);
		return a;
	}
	
	public String[] getEntropyColumnName(DefaultTableModel defaultTableModel){
		int ColumnNum=defaultTableModel.getColumnCount();
		String[] EntropyColumnName=new String[ColumnNum];
		for(int i=0;i<ColumnNum;i++){
			EntropyColumnName[i]=defaultTableModel.getColumnName(i);			
		}
		return EntropyColumnName;
	}
	
	public void setDMRThreshold(double dts){     //将阈值赋给DMR区域的阈值
		DMRThreshold=dts;
	}
	/**
	 * Keeps the last index whose value is below DMRThreshold and adds one; for input sorted in
	 * ascending order, that is the count of values below the threshold. Example: 0.1, 0.2, 0.5
	 * with threshold 0.3 gives 2, and on a new instance, no value below gives 0.
	 */
	public void setDMRLocation(double[][] a){  //获得DMR位点位置。
		for(int i=0;i<a.length;i++){
			if(a[i][1]<DMRThreshold){   //“寡态性”小于DMR阈值
			DMRLocation=i;
			}
		}
		DMRLocation=DMRLocation+1; 
	}
	public double Sd(DefaultTableModel defaultTableModel){//返回Sd值
		
		Qdhmr qh=new Qdhmr();
		double[][] entropyqh=new double[UserDataRowNum][SampleNum];
		for (int i = 0; i < UserDataRowNum; i++) {
        	for (int y = 0; y < SampleNum; y++) {
        		// Replicate y is read from column SampleStartColumn + y + 1; with start column 2
        		// and three replicates, that means columns 3, 4 and 5.
        		entropyqh[i][y] = Double.parseDouble(defaultTableModel.getValueAt(i, SampleStartColumn + y + 1).toString());
        		}
        	}
		
				
		return qh.inni(entropyqh);
	}
}
