/*
 * Scores each row of a numeric matrix by a range-weighted Shannon entropy of its samples'
 * distances from a Tukey biweight centre, and a second pass measures how that score changes when
 * each sample is left out. The constructor fixes the row count, the sample count and the global
 * maximum from the matrix it receives, and every later method sizes its loops by these, so
 * matrices passed in later must be at least that large. EntropyCalculate_withQ fills a table whose
 * slot 0 holds the row score and whose slots 1..n hold the scaled deviations, and
 * DMRSpecificMeasure then rewrites slots 1..n in place from leave-one-out scores. The static
 * MaxReal and MinReal are overwritten by every row calculation and are shared by all instances.
 */
package com.lanvaro.main.domin;

import java.text.DecimalFormat;

public class MEntropy {
	/**
	 * Taken from the length of row 0, so every row must have at least this many values.
	 */
	int SampleNum=0;//表示样本数目
	int UserDataRowNum=0;//表示测试数据的行数
	double MaxMethylationLevel=1.0;
	static double MaxReal=1.0;//X的最大值
	static double MinReal=0.0;//X的最小值
	/**
	 * Floor for a distance in EntropyCalculateEachrow(double[]), and an added term that keeps the
	 * logarithm of the range ratio finite when all of a row's values are equal.
	 */
	double e=0.0001;
	/**
	 * Running counter advanced by the per-row step passed to EntropyCalculate_withQ and to the
	 * leave-one-out pass; DMRSpecificMeasure resets it to the start value it is given.
	 */
	double jindu=0.0;

	private double[][] MethylationData=null;
	DecimalFormat VF = new DecimalFormat("0.000");

	//信息熵部分属性
		public MEntropy(double[][] MethylationData)
		{
			this.MethylationData=MethylationData;
			
			SampleNum=MethylationData[0].length;
			UserDataRowNum=MethylationData.length;
			MaxMethylationLevel=getMaxMethylationLevelInput();
		}
		/**信息熵计算部分**/
		private double getMaxMethylationLevelInput()
		{
			double max=0.0;
			// The search starts at 0.0, so a matrix whose values are all 0 or below gives 0.0.
			double MaxMethylationLevel=0.0;
			for(int i=0;i<UserDataRowNum;i++)
			{
				max=getMax(MethylationData[i]);
				if(max>MaxMethylationLevel)
					MaxMethylationLevel=max;
			}
			return MaxMethylationLevel;
		}
		//计算多行数据的信息熵
		public double[] EntropyCalculate(double [][]MethylationData)
		{
			double []EntropyData=new double[UserDataRowNum];
			// One buffer is reused for every row; this works because EntropyCalculateEachrow keeps
			// no reference to it and getMedian sorts a copy.
			double []EachRowData=new double[SampleNum];
			
			for (int i=0;i<UserDataRowNum;i++)
			{
				for(int j=0;j<SampleNum;j++)
				{
					EachRowData[j]=MethylationData[i][j];
				}
				EntropyData[i]=EntropyCalculateEachrow(EachRowData);
			}
			return EntropyData;
		}
		//计算一行数据的信息熵
		public  double EntropyCalculateEachrow(double[] EachRowData)
		{
			double Sum=0.0;double H=0.0;
			double W=1.0;
			double []X_New=new double[SampleNum];//新的X
			double []P_New=new double[SampleNum];//X_new的概率密度分布

			double T=Tukey_biweight(EachRowData);
			
			for(int i=0;i<SampleNum;i++)
			{
				X_New[i]=Math.abs(EachRowData[i]-T);
				// Flooring keeps every probability above zero, so the logarithm below stays
				// finite.
				if(X_New[i]<e)
					X_New[i]=e;
				
				Sum+=X_New[i];
			}

			for (int j=0;j<SampleNum;j++)
			{
				P_New[j]=X_New[j]/Sum;
				H+=P_New[j]*(Math.log(P_New[j])/Math.log(2));
			}
			H=H*(-1);
			MaxReal=getMax(EachRowData);
			MinReal=getMin(EachRowData);
			
			// W grows as the row's spread shrinks relative to the global maximum: with a maximum
			// of 1.0, a spread of 0.5 gives a Range of 0.5001 and a W of about 1.0, while a flat
			// row gives 0.0001 and about 13.3.
			double Range=(MaxReal-MinReal)/(MaxMethylationLevel-0.0)+e;
			W=Math.abs(Math.log(Range)/Math.log(2));
			// Example: four samples equally far from T each get probability 0.25, so H is 2 bits,
			// and with a spread of 0.5 the score is about 2.0.
			T=(H)*W;
			
			return T;
		}
		
		//计算单行的Tukey_biweight
		public double Tukey_biweight(double[] EachRowData)
		{
			int c=5;//参数c,是实验得来
			double e=0.0001;
			double Median=0.0;
			double S=0.0;
			double[] MAD=new double[SampleNum];
			double[] TandU=new double[SampleNum+1];
			double[] W=new double[SampleNum];//权重
			double Sum=0.0;
			// Slot 0 accumulates the weighted sum and finally holds the estimate; slots 1..n hold
			// each value's scaled deviation u.
			TandU[0]=0.0;
			
			Median=getMedian(EachRowData);
			for(int i=0;i<SampleNum;i++)
				MAD[i]= Math.abs(EachRowData[i]-Median);
			
			S=getMedian(MAD);
			// e keeps the divisor nonzero when more than half the values equal the median; then
			// only values within 0.0001 of the median keep any weight, so the estimate is close to
			// the median.
			double Fenmu=c*S+e;
			for(int j=1;j<SampleNum+1;j++)
			{
				TandU[j]=(EachRowData[j-1]-Median)/Fenmu;
				// Points farther than c·S from the median get weight 0; at least half the points
				// lie within S of it, which gives them |u| below 0.2, so Sum is positive for any
				// non-empty row.
				if(Math.abs(TandU[j])<=1)
					W[j-1]=Math.pow(1-Math.pow(TandU[j], 2), 2);
				else
					W[j-1]=0;
				Sum+=W[j-1];
				TandU[0]+=W[j-1]*EachRowData[j-1];
			}
			TandU[0]=TandU[0]/Sum;
			return TandU[0];
		}
		
		private double getMedian(double[] inputData)
	 	{
		// Copies first because BubbleSort reorders its argument in place; even lengths average the
		// two middle values, so {4,1,3,2} gives 2.5.
		int len = inputData.length;
		double []newData = new double[len];
		for(int i = 0 ; i < len ; i++)  newData[i] = inputData[i];
		
		double[] SortedData=BubbleSort(newData);
		
		if(len % 2 != 0)
			return SortedData[len / 2];
		else
			return (SortedData[len / 2] + SortedData[len / 2 - 1]) / 2;
	 	}
		
		private double[] BubbleSort(double[] a)
		{
			double temp=0.0;
			int size = a.length;
			for(int i=size-1;i>=1;i--)
			{
				// Sorting stops after the first pass that makes no swap, since the array is then
				// in ascending order.
				boolean end=true;
				for(int j=0;j<i;j++)
				{
					if(a[j]>a[j+1])
					{
						end=false;
						temp=a[j];
						a[j]=a[j+1];
						a[j+1]=temp;
					}
				}
				if(end==true) break; 
			}
			return a;
		}
		
		public static double getMax(double[] inputData)
		{
			// Returns -1 for null or empty input, the same value returned for a row whose maximum
			// is -1.
			if(inputData == null || inputData.length == 0)
				return -1;
			int len = inputData.length;
			double max = inputData[0];
			for(int i = 0 ; i < len ; i++)
			{
				if(max < inputData[i])
				{
					max = inputData[i];
				}
			}
			return max;
		}
		public static double getMin(double[] inputData)
		{
			if(inputData == null || inputData.length == 0)
				return -1;
			int len = inputData.length;
			double min = inputData[0];
			for(int i = 0 ; i < len ; i++)
			{
				if(min > inputData[i])
				{
					min = inputData[i];
				}
			}
			
			return min;
		}
		
		//计算多行数据的信息熵及Q
		public double[][] EntropyCalculate_withQ(double [][]MethylationData,double danweijindu)
		{
			// Each output row is the array from EntropyCalculateEachrow_withQ: slot 0 holds the
			// score and slots 1..SampleNum hold the signed scaled deviations.
			double [][]EntropyData=new double[UserDataRowNum][SampleNum+1];
			double []EachRowData=new double[SampleNum];
			
			for (int i=0;i<UserDataRowNum;i++)
			{
				for(int j=0;j<SampleNum;j++)
				{
					EachRowData[j]=MethylationData[i][j];
				}
				double[] EntropyRow=EntropyCalculateEachrow_withQ(EachRowData);
				for(int s=0;s<SampleNum+1;s++)
					EntropyData[i][s]=EntropyRow[s];
				jindu=jindu+danweijindu;
			}
			return EntropyData;
		}
		
		//计算一行数据的信息熵及Q
		public double[] EntropyCalculateEachrow_withQ(double[] EachRowData)
		{
			double Sum=0.0;double H=0.0;
			double W=1.0;
			double []X_New=new double[SampleNum];//新的X
			double []P_New=new double[SampleNum];//X_new的概率密度分布
			double[] TAndQ=Tukey_biweight_withQ(EachRowData);
			
			for(int i=0;i<SampleNum;i++)
			{
				X_New[i]=Math.abs(EachRowData[i]-TAndQ[0]);
				// Here the floor is 0.01 instead of e, so distances below 0.01 count as 0.01.
				if(X_New[i]<0.01)
					X_New[i]=0.01;
				Sum+=X_New[i];
			}

			for (int j=0;j<SampleNum;j++)
			{
				P_New[j]=X_New[j]/Sum;
				H+=P_New[j]*(Math.log(P_New[j])/Math.log(2));
			}
			H=H*(-1);
			MaxReal=getMax(EachRowData);
			MinReal=getMin(EachRowData);

			double Range=(MaxReal-MinReal)/(MaxMethylationLevel-0.0)+e;
			W=Math.abs(Math.log(Range)/Math.log(2));
			// Overwrites the Tukey estimate in slot 0 with the score, while slots 1..n keep the u
			// values.
			TAndQ[0]=(H)*W;		

			return TAndQ;
		}
		
		//计算单行的Tukey_biweight及Q
		public double[] Tukey_biweight_withQ(double[] EachRowData)
		{
			int c=5;//参数c,是实验得来
			double e=0.0001;
			double Median=0.0;
			double S=0.0;
			double[] MAD=new double[SampleNum];
			double[] TandU=new double[SampleNum+1];
			double[] W=new double[SampleNum];//权重
			double Sum=0.0;
			TandU[0]=0.0;
			
			Median=getMedian(EachRowData);
			for(int i=0;i<SampleNum;i++)
				MAD[i]= Math.abs(EachRowData[i]-Median);
			
			S=getMedian(MAD);
			double Fenmu=c*S+e;
			for(int j=1;j<SampleNum+1;j++)
			{
				TandU[j]=(EachRowData[j-1]-Median)/Fenmu;
				if(Math.abs(TandU[j])<=1)
					W[j-1]=Math.pow(1-Math.pow(TandU[j], 2), 2);
				else
					W[j-1]=0;
				Sum+=W[j-1];
				TandU[0]+=W[j-1]*EachRowData[j-1];
			}
			TandU[0]=TandU[0]/Sum;
			return TandU;
		}
		//计算出undefined值得部分
		//未完全信息熵及Q
		public double[][] DMRSpecificMeasure(double[][] MethylationData,double[][] EntropyAndQ,double jinduNow,double danweijindu)
		{
			jindu=jinduNow;
			// EntropyAndQ must be the table SampleNum+1 wide built by EntropyCalculate_withQ, and
			// it is modified in place; jindu grows by danweijindu once per row in each column
			// pass.
			for(int col=0;col<SampleNum;col++)
			{
				EntropyAndQ=EntropyCalculate(MethylationData,EntropyAndQ,col,danweijindu);
			}
			return EntropyAndQ;
		}
		
		//未完全信息熵计算
		public double[][] EntropyCalculate(double [][]MethylationData,double[][] EntropyAndQ,int colum,double danwei)
		{
			double EntropyData=0.0;
			double []EachRowData=new double[SampleNum-1];
			int colnum=0;
			double difference=0.0;
			for (int i=0;i<UserDataRowNum;i++)
			{
				jindu=jindu+danwei;
				colnum=0;
				for(int j=0;j<SampleNum;j++)
				{
					if(colum!=j)
						EachRowData[colnum++]=MethylationData[i][j];
				}
				EntropyData=EntropyCalculateEachrow(EachRowData,SampleNum-1);
				// The relative rise in score when sample colum is left out, carrying the sign of
				// that sample's u. Example: a full score of 2.0, a reduced score of 2.5 and a u of
				// -0.3 give -0.2. A reduced score of 0 yields NaN or negative infinity, both fail
				// the test, and the slot becomes 0.
				difference=(EntropyData-EntropyAndQ[i][0])/EntropyData;
				if(difference>0)
					EntropyAndQ[i][colum+1]=Math.signum(EntropyAndQ[i][colum+1])*difference;
				else
				{
					EntropyAndQ[i][colum+1]=0.0;
				}
					
			}
			return EntropyAndQ;
		}
		
		//计算一行数据的信息熵,用于未完全信息熵
		public  double EntropyCalculateEachrow(double[] EachRowData,int NewSampleNum)
		{
			double Sum=0.0;double H=0.0;
			double W=1.0;
			double []X_New=new double[NewSampleNum];//新的X
			double []P_New=new double[NewSampleNum];//X_new的概率密度分布

			// Uses SampleNum-1 as the count, which equals NewSampleNum for the call in
			// EntropyCalculate.
			double T=Tukey_biweight(EachRowData,SampleNum-1);
			
			for(int i=0;i<NewSampleNum;i++)
			{
				X_New[i]=Math.abs(EachRowData[i]-T);
				if(X_New[i]<0.01)
					X_New[i]=0.01;
				
				Sum+=X_New[i];
			}

			for (int j=0;j<NewSampleNum;j++)
			{
				P_New[j]=X_New[j]/Sum;
				H+=P_New[j]*(Math.log(P_New[j])/Math.log(2));
			}
			H=H*(-1);
			MaxReal=getMax(EachRowData);
			MinReal=getMin(EachRowData);
			
			double Range=(MaxReal-MinReal)/(MaxMethylationLevel-0.0)+e;
			W=Math.abs(Math.log(Range)/Math.log(2));
			T=(H)*W;
			
			return T;
		}
		
		//计算单行的Tukey_biweight
		public double Tukey_biweight(double[] EachRowData,int NewSampleNum)
		{
			int c=5;//参数c,是实验得来
			double e=0.0001;
			double Median=0.0;
			double S=0.0;
			double[] MAD=new double[NewSampleNum];
			double[] TandU=new double[NewSampleNum+1];
			double[] W=new double[NewSampleNum];//权重
			double Sum=0.0;
			TandU[0]=0.0;
			
			// The median covers the whole array while the loops cover only the first NewSampleNum
			// entries, so the array length must equal NewSampleNum.
			Median=getMedian(EachRowData);
			for(int i=0;i<NewSampleNum;i++)
				MAD[i]= Math.abs(EachRowData[i]-Median);
			
			S=getMedian(MAD);
			double Fenmu=c*S+e;
			for(int j=1;j<NewSampleNum+1;j++)
			{
				TandU[j]=(EachRowData[j-1]-Median)/Fenmu;
				if(Math.abs(TandU[j])<=1)
					W[j-1]=Math.pow(1-Math.pow(TandU[j], 2), 2);
				else
					W[j-1]=0;
				Sum+=W[j-1];
				TandU[0]+=W[j-1]*EachRowData[j-1];
			}
			TandU[0]=TandU[0]/Sum;
			return TandU[0];
		}
		
}
