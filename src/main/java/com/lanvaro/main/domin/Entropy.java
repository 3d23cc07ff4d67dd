/*
 * Scores how unevenly a row of sample values spreads around a robust centre, and how much each
 * sample changes that score. Each row score takes a Tukey biweight mean and turns the absolute
 * deviations from it into probabilities. It then takes their base-2 Shannon entropy and multiplies
 * it by the absolute base-2 log of the row's range. EntropyCalculate_withQ must run first: per row
 * it gives the score in column 0 and each sample's scaled deviation after it. DMRSpecificMeasure
 * then overwrites those columns with leave-one-out changes of the score.
 */
package com.lanvaro.main.domin;

import java.text.DecimalFormat;

public class Entropy {

	/**
	 * Number of values per row; every per-row array is sized from it, so each input row needs at
	 * least this many entries.
	 */
	int SampleNum = 0;
	public int UserDataRowNum = 0;
	/**
	 * Static, so all instances share them; each row score overwrites both with that row's maximum
	 * and minimum just before it takes the range.
	 */
	static double MaxReal = 1.00;//数据中的最大值          
    static double MinReal = 0.00;//数据中的最小值 
    /**
     * Floor for absolute values in EntropyCalculateEachrow, and added to the range so a row of
     * equal values still has a finite log: its range term becomes |log2 0.0001|, about 13.29.
     */
    double e =0.0001; //一个极小的数
    /**
     * Grows by the step passed to EntropyCalculate_withQ and the leave-one-out pass once per row;
     * DMRSpecificMeasure resets it from jinduNow.
     */
    double jindu=0;
    DecimalFormat VF = new DecimalFormat("0.000");
	//Construction Entropy
	public Entropy(int SampleNumInput,int UserDataRowNumInput,double MaxMethylationLevelInput){
		this.SampleNum = SampleNumInput;
		this.UserDataRowNum = UserDataRowNumInput;
	}
	
	public double[] EntropyCalculate(double[][] MethylationData){
		// One buffer is reused for every row, and only the first SampleNum columns of each input
		// row are read.
		double[] EntropyData = new double[UserDataRowNum];
		double[] EachRowData = new double[SampleNum];		
		for(int i=0;i<UserDataRowNum;i++){
			for(int j=0;j<SampleNum;j++){
				EachRowData[j] = MethylationData[i][j];
			}
			EntropyData[i] = EntropyCalculateEachrow(EachRowData);
		}
		return EntropyData;
		
	}
	public double EntropyCalculateEachrow(double[] EachRowData){
		double Sum = 0;
		double H = 0;
		double W = 1;
		double[] X_New = new double[SampleNum];		
		double[] P_New = new double[SampleNum];
		double[] T_New = new double[SampleNum];	
		for(int i=0;i<SampleNum;i++){		
			// The biweight centre comes from absolute values floored at e, while the deviations
			// below use the raw values; for non-negative rows the floor only lifts zeros to
			// 0.0001.
			T_New[i] = Math.abs(EachRowData[i]);
			if(T_New[i]<e){
				T_New[i]=e;				
			}
		}	
		double T = Tukey_biweight(T_New);	
		for(int i=0;i<SampleNum;i++){
			X_New[i] = Math.abs(EachRowData[i] - T);	
			// The 0.01 floor keeps every probability positive so the log stays finite; a value on
			// the centre still counts as 0.01.
			if(X_New[i]<0.01){
				X_New[i] =0.01;
				}			
			Sum = Sum +X_New[i];			
		}		
		for(int j=0;j<SampleNum;j++){
			P_New[j] = X_New[j]/Sum;
			// Dividing by log 2 gives base-2 logs, so H is in bits; n equal shares give H = log2
			// n.
			H = H+P_New[j]*(Math.log(P_New[j])/Math.log(2));						
		}	
	  //the entropy and weight
		H = -H;
		MaxReal=getMax(EachRowData);
		MinReal=getMin(EachRowData);
		double Range = MaxReal-MinReal+e;
		// For the row {2, 2, 2}: centre 2, every deviation floors to 0.01, each share is 1/3, H =
		// log2 3 ≈ 1.585, range 0.0001, weight ≈ 13.29, result ≈ 21.06. A range near 1 drives the
		// weight near 0.
		W = Math.abs(Math.log(Range)/Math.log(2));
		T = H*W;			
		return T;		
	}
	//The Standard Deviation
	public double getVar(double[] EachRowData){
		double sum = 0;
		double avg = 0;
		double var = 0;		
		for (int i=0; i < EachRowData.length ; i++){
			sum=sum+EachRowData[i];
		}
		avg = sum/EachRowData.length;		
		sum = 0;		
		for (int i=0; i <  EachRowData.length	 ;i++){
			sum  = sum + (EachRowData[i]-avg)*(EachRowData[i]-avg); 					
		}
		// Divides by n, not n-1, so this is the population standard deviation; an empty array
		// gives NaN.
		var  = Math.sqrt(sum/EachRowData.length);
		return var;
	}
	//Weighted average value, Tukey biweight(Reference Tukey)
	public double Tukey_biweight(double[] EachRowData){
		// c = 5 sets the cutoff at five median absolute deviations; values farther from the median
		// get weight 0.
		int c=5;
		double e=0.0001;
		double Median=0;
		double S=0;
		double[] MAD = new double[SampleNum];
		double[] TandU = new double[SampleNum+1];
		double[] W = new double[SampleNum];
		double Sum = 0;
		TandU[0] = 0;	
		Median = getMedian(EachRowData);	
		for(int i=0;i<SampleNum;i++){
			MAD[i]=Math.abs(EachRowData[i] - Median);
		}	
		S = getMedian(MAD); 			   		
		// Adding e keeps the divisor positive when MAD is 0, as for a row of equal values; those
		// values then get u = 0 and weight 1.
		double Fenmu=c*S+e;	
		for(int j=1;j<SampleNum+1;j++){
			TandU[j] = (EachRowData[j-1]-Median)/Fenmu;
			if(Math.abs(TandU[j]) <=1 ){
				// The weight is (1 - u²)²: u = 0.5 gives 0.5625 and u = 1 gives 0.
				W[j-1] = Math.pow((1-Math.pow(TandU[j], 2)), 2);				
			}else{
				W[j-1] = 0;
			}			
			Sum = Sum + W[j-1];
			TandU[0] = TandU[0] + W[j-1]*EachRowData[j-1];
		}
		// At least half the values lie within S of the median and the divisor exceeds S, so their
		// weights are positive and Sum is above 0 for any non-empty row.
		TandU[0] = TandU[0]/Sum;
		return TandU[0];
	}
	//Median
	private double getMedian(double[] inputData){
		int len = inputData.length;
		// Sorting a copy keeps the caller's array in its original order, which the biweight loops
		// need to pair each value with its own weight.
		double[] newData = new double[len];
		for(int i=0; i<len ; i++){
			newData[i]=inputData[i];			
		}
		double[] SortedData =BubbleSort(newData);		
		if (len % 2 != 0) { 
			return SortedData[len / 2];
		}else{
			// An even length averages the two middle values: {1, 3, 4, 8} gives (3 + 4) / 2 = 3.5.
			return (SortedData[len / 2] + SortedData[(len / 2) - 1]) / 2;
			}
	}
	//Sort a group of digital
	private double[] BubbleSort(double[] a){ 
		double temp =0;
		int size=a.length;
		// Each pass moves the largest remaining value to position i, so the bound shrinks by one
		// per pass; a pass without a swap ends the sort early.
		for (int i = size - 1; i >= 1; i--) {
			boolean end = true;         // 本轮无交换则已有序
			for (int j = 0; j < i; j++) {
				if (a[j] > a[j + 1]) {
					temp = a[j];
					a[j] = a[j + 1];
					a[j + 1] = temp;
					end = false;			
				}	
			}
			if (end) return a;
		}	
		return a;	
	}
	//Maximum value of a group of real numbers
    public static double getMax(double[] inputData){
    	// Null or empty input returns -1 instead of throwing.
    	if(inputData == null || inputData.length == 0){
    		return -1;
    	}
    	int len = inputData.length;
    	double max = inputData[0];
        for(int i=0 ; i<len ; i++){
            if(max < inputData[i]){
                max = inputData[i];
            }
        }
        return max;
    }   
    //Minimum value of a group of real numbers
    public static double getMin(double[] inputData)
    {
    	if(inputData == null || inputData.length == 0){
    		return -1;
    	}
    	int len = inputData.length;
    	double min = inputData[0];
        for(int i=0 ; i<len ; i++){
            if(min > inputData[i]){
                min = inputData[i];
            }
        }   
        return min;
    }

////////////////////////////////////////////For methylation Quantification Difference Calculation
	//Return to Entropy and Quantification Difference, in turn
	public double[][] EntropyCalculate_withQ(double[][] MethylationData,double danweijindu){
		// Row layout: column 0 is the score, and columns 1 to SampleNum are each sample's
		// deviation from the median divided by 5·MAD + e, in sample order.
		double[][] EntropyData = new double[UserDataRowNum][SampleNum+1];
		double[] EachRowData = new double[SampleNum];		
		for(int i=0;i<UserDataRowNum;i++){
			for(int j=0;j<SampleNum;j++){
				EachRowData[j] = MethylationData[i][j];
			}
			double[] EntropyRow =  EntropyCalculateEachrow_withQ(EachRowData);
			for(int s=0;s<(SampleNum+1);s++){
				EntropyData[i][s] = EntropyRow[s]; 
			}
			// After n rows, jindu has risen by n·danweijindu.
			jindu+= danweijindu;
		}
		return EntropyData;
		
	}
	//Using Tukey_biweight algorithm for weighted average, calculate the information entropy of a group of data; returns the entropy in [0] and the scaled deviations in [1...n].
	public double[] EntropyCalculateEachrow_withQ(double[] EachRowData){
		double Sum = 0;
		double H = 0;
		double W = 1;
		double[] X_New = new double[SampleNum];		
		double[] P_New = new double[SampleNum];
		//TAndQ[0] = weighted average, TAndQ[1...n] = deviations from the median, scaled by c*MAD+e
		double[] TAndQ = Tukey_biweight_withQ(EachRowData);	
		for(int i=0;i<SampleNum;i++){
			// Unlike EntropyCalculateEachrow, the centre here comes from the raw values rather
			// than floored absolute values, so rows with negative entries can score differently.
			X_New[i] = Math.abs(EachRowData[i] - TAndQ[0]);	
			if(X_New[i]<0.01){
				X_New[i] =0.01;
				}
			Sum = Sum +X_New[i];			
		}		
		for(int j=0;j<SampleNum;j++){
			P_New[j] = X_New[j]/Sum;
			H = H+P_New[j]*(Math.log(P_New[j])/Math.log(2));						
		}
	  //  entropy and weight	
		H = -H;
		MaxReal=getMax(EachRowData);
		MinReal=getMin(EachRowData);
		double Range = MaxReal-MinReal+e;
		W = Math.abs(Math.log(Range)/Math.log(2));
		// Only slot 0 is replaced; the scaled deviations stay in place for DMRSpecificMeasure,
		// which reads their signs.
		TAndQ[0] = H*W;//the Entropy			
		return TAndQ;		
	}
	//Calculate the Tukey biweight
	public double[] Tukey_biweight_withQ(double[] EachRowData){
		int c=5;
		double e=0.0001;
		double Median=0;
		double S=0;
		double[] MAD = new double[SampleNum];
		double[] TandU = new double[SampleNum+1];
		double[] W = new double[SampleNum];
		double Sum = 0;
		TandU[0] = 0;	
		Median = getMedian(EachRowData);	
		for(int i=0;i<SampleNum;i++){
			MAD[i]=Math.abs(EachRowData[i] - Median);
		}	
		S = getMedian(MAD); 			   		
		double Fenmu=c*S+e;	
		for(int j=1;j<SampleNum+1;j++){
			TandU[j] = (EachRowData[j-1]-Median)/Fenmu;
			if(Math.abs(TandU[j]) <=1 ){
				W[j-1] = Math.pow((1-Math.pow(TandU[j], 2)), 2);				
			}else{
				W[j-1] = 0;
			}			
			Sum = Sum + W[j-1];
			TandU[0] = TandU[0] + W[j-1]*EachRowData[j-1];
		}
		TandU[0] = TandU[0]/Sum;
		return TandU;
	}

	/**
	 * EntropyAndQ must be the output of EntropyCalculate_withQ; it is updated in place one sample
	 * column at a time, and the same array is returned.
	 */
	public double[][] DMRSpecificMeasure(double[][] MethylationData,double[][] EntropyAndQ,double jinduNow,double danweijindu){
		jindu=jinduNow;
		for(int col=0;col<SampleNum;col++){
			EntropyAndQ = EntropyCalculate(MethylationData,EntropyAndQ,col,danweijindu);
		}
		return EntropyAndQ;		
	}
	public double[][] EntropyCalculate(double[][] MethylationData,double[][] EntropyAndQ,int colum,double danwei){
		double EntropyData = 0;
		// Holds the row minus one sample, so SampleNum must be at least 2 for the median to have
		// input.
		double[] EachRowData = new double[SampleNum-1];	
		int colnum = 0;
		double difference = 0;
		for(int i=0;i<UserDataRowNum;i++){
			jindu+=danwei;
			colnum=0;
			for(int j=0;j<SampleNum;j++){
				// Copies every column except colum, in order, giving SampleNum-1 values.
				if(colum!=j){
					EachRowData[colnum++] = MethylationData[i][j];
				}
				
			}
			EntropyData = EntropyCalculateEachrow(EachRowData,SampleNum-1);
			//计算两个熵值的差异大小
			difference=(EntropyData-EntropyAndQ[i][0])/EntropyData;
			if(difference>0){
				EntropyAndQ[i][colum+1] = Math.signum(EntropyAndQ[i][colum+1])*difference;
			}else{
				EntropyAndQ[i][colum+1] = 0;
			}
			
		}
		return EntropyAndQ;	
	}		
	
	public double EntropyCalculateEachrow(double[] EachRowData,int NewSampleNum){
		double Sum = 0;
		double H = 0;
		double W = 1;
		double[] X_New = new double[NewSampleNum];		
		double[] P_New = new double[NewSampleNum];	
		// The biweight runs on the raw reduced row, without the absolute-value floor of the
		// single-argument row score.
		double T = Tukey_biweight(EachRowData,SampleNum-1);	
		for(int i=0;i<NewSampleNum;i++){
			X_New[i] = Math.abs(EachRowData[i] - T);	
			if(X_New[i]<0.01){
				X_New[i] =0.01;				
			}			
			Sum = Sum +X_New[i];			
		}		
		for(int j=0;j<NewSampleNum;j++){
			P_New[j] = X_New[j]/Sum;
			H = H+P_New[j]*(Math.log(P_New[j])/Math.log(2));						
		}
     //the entropy and weight
		H = -H;		
		MaxReal=getMax(EachRowData);
		MinReal=getMin(EachRowData);
		double Range = MaxReal-MinReal+e;
		W = Math.abs(Math.log(Range)/Math.log(2)); 
		T = H*W;	
		return T;
	}	
	public double Tukey_biweight(double[] EachRowData,int NewSampleNum){
		int c=5;
		double e=0.0001;
		double Median=0;
		double S=0;
		double[] MAD = new double[NewSampleNum];
		double[] TandU = new double[NewSampleNum+1];
		double[] W = new double[NewSampleNum];
		double Sum = 0;
		TandU[0] = 0;	
		Median = getMedian(EachRowData);	
		for(int i=0;i<NewSampleNum;i++){
			MAD[i]=Math.abs(EachRowData[i] - Median);
		}	
		S = getMedian(MAD); 			   		
		double Fenmu=c*S+e;	
		for(int j=1;j<NewSampleNum+1;j++){
			TandU[j] = (EachRowData[j-1]-Median)/Fenmu;
			if(Math.abs(TandU[j]) <=1 ){
				W[j-1] = Math.pow((1-Math.pow(TandU[j], 2)), 2);				
			}else{
				W[j-1] = 0;
			}			
			Sum = Sum + W[j-1];
			TandU[0] = TandU[0] + W[j-1]*EachRowData[j-1];
		}
		TandU[0] = TandU[0]/Sum;
	    return TandU[0];
	}
	
}
