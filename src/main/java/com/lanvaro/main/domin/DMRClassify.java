package com.lanvaro.main.domin;

import com.lanvaro.main.control.EntropyAnalysis;

import java.util.Random;

import javax.swing.JTable;

/**
 * Splits the entropy table of the older window into DMRs and N-DMRs. The threshold is simulated
 * for the chosen replicate noise level (SD) in the way Qdhmr derives it.
 */
public class DMRClassify {

	int UserDataRowNum=0;//用户输入数据的行数
	int SampleStartColumn=0;//熵值所在的列，样品数据从下一列开始
	int SampleNum=0;//样品重复数
	int SDcolumn=0;//方差下标
	public double DMRThreshold=0;//DMR阈值
	public static int DMRLocation=-1;//DMR个数
	private Qdhmr_sd qs=new Qdhmr_sd();
	private Random random=new Random();

	public DMRClassify(int UserDataRowNumInput,int SampleStartColumnInput,int SampleNumInput,int SDcolumnInput){
		UserDataRowNum=UserDataRowNumInput;
		SampleStartColumn=SampleStartColumnInput;
		SampleNum=SampleNumInput;
		SDcolumn=SDcolumnInput;
	}

	/**
	 * The SD list of the DMRThreshold dialog: index i is i*0.005, so index 14 is 0.07.
	 */
	public static double getSD(int SDcolumn){
		return SDcolumn*0.005;
	}

	/*
	 * 返回位点位移和熵值，并由样品数据求出阈值
	 * double [i][0],位点位移；double [i][1],熵值
	 */
	public double[][] EntropySort(JTable EntropyDataTable){
		double[][] Entropy=new double[UserDataRowNum][2];
		double[][] MethylationData=new double[UserDataRowNum][SampleNum];
		for(int j=0;j<UserDataRowNum;j++){  //取熵值列和样品数据
			Entropy[j][0]=j;
			Entropy[j][1]=Double.parseDouble(EntropyDataTable.getValueAt(j, SampleStartColumn).toString());
			for(int y=0;y<SampleNum;y++){
				MethylationData[j][y]=Double.parseDouble(EntropyDataTable.getValueAt(j, SampleStartColumn+1+y).toString());
			}
		}
		DMRThreshold=getThreshold(MethylationData);
		return MDMRClassify.QuickSort(Entropy);
	}

	/**
	 * Entropies of M simulated profiles: a row mean drawn from the table, plus normal noise of the
	 * chosen SD on each sample. The threshold is their mean minus 1.64 standard deviations.
	 */
	private double getThreshold(double[][] MethylationData){
		int M=5000;
		double u_a=1.64;
		double[][] Normalized=new EntropyAnalysis().getMax(MethylationData);// the scale the entropy table was scored on
		double[][] r=qs.normrnd(0, getSD(SDcolumn), M, SampleNum);
		for(int ii=0;ii<M;ii++){
			double mean=qs.getAverage(Normalized[random.nextInt(UserDataRowNum)]);
			for(int jj=0;jj<SampleNum;jj++){
				r[ii][jj]=mean+r[ii][jj];
			}
		}
		Entropy et=new Entropy(SampleNum, M, 1);
		double[] H=et.EntropyCalculate(r);
		return qs.getAverage(H)-u_a*qs.getStandardDiviation(H);
	}

	/**
	 * Sets DMRLocation to one past the last row whose entropy is below the threshold, which on the
	 * ascending array from EntropySort is the number of such rows.
	 */
	public void setDMRLocation(double[][] a){  //获得DMR位点位置。
		DMRLocation=-1;
		for(int i=0;i<a.length;i++){
			if(a[i][1]<DMRThreshold){   //“寡态性”小于DMR阈值
				DMRLocation=i;
			}
		}
		DMRLocation=DMRLocation+1;
	}

	public String[] getEntropyColumnName(JTable EntropyDataTable){
		int ColumnNum=EntropyDataTable.getColumnCount();
		String[] EntropyColumnName=new String[ColumnNum];
		for(int i=0;i<ColumnNum;i++){
			EntropyColumnName[i]=EntropyDataTable.getColumnName(i);
		}
		return EntropyColumnName;
	}
}
