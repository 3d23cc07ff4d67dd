/*
 * Estimates an entropy threshold from a matrix whose rows hold per-sample values.
 * getH_Threshold_H3K27me3 builds M simulated rows from resampled row means with random 2^r noise.
 * It scores each simulated row with Entropy and returns the mean minus 1.64 standard deviations.
 * inni repeats that ten times and averages the ten results.
 */
package com.lanvaro.main.domin;

public class Qdhmr {
	private Qdhmr_sd qs=new Qdhmr_sd();
	public double inni(double[][] db){
		// Each run draws new random numbers, so the ten values differ, and their average damps
		// that spread.
		double [] H_Threshold=new double[10];
		for(int i=0;i<10;i++){
			H_Threshold[i]=getH_Threshold_H3K27me3(db);
		}
		double H_Threshold_H3K27me3=qs.getAverage(H_Threshold);
		System.out.println("zhi wei "+H_Threshold_H3K27me3);
		 return H_Threshold_H3K27me3;
	}
	
	public double getH_Threshold_H3K27me3(double[][] db){
		int M=5000;
		double u_a=1.64;
		double std=0.1;
		Entropy et			=	null;
		//--average each row of db to get its mean value-----//--
		double[] Expression_mean=new double[db.length];
		for (int j=0;j<db.length;j++)
				Expression_mean[j]=qs.getAverage(db[j]);
		System.out.println("1");
		//-----------------------------SELECT a portion set data from the previous random experesion vector----//
		double[] random=new double[M];
		int[] rd=qs.randperm(db.length);
		
			// With more than M rows, M distinct row means come from the qs.randperm order.
			// Otherwise, including exactly 5000 rows, indexes are drawn with repeats and kept
			// below db.length by the modulo.
			if (db.length	>	M){
				for (int w=0;w<M;w++){
						random[w]=Expression_mean[rd[w]];
				}
			}else
				{
						int x=0;
						for (int w=0;w<M;w++){
								x=(int)(Math.random()*10000)%db.length;
								System.out.println(x +"--------");
								random[w]=Expression_mean[x];
								
							}
				}
				System.out.println("2");				
				double[][] Random_methy_profile=new double[M][db[0].length];
				//--scale each sampled mean by 2^r, r drawn from a normal distribution----//
				System.out.println("db[0].length"+db[0].length);
				double[][] r=qs.normrnd(0,std, M,db[0].length);
				for (int ii=0;ii<M;ii++)
					for (int jj=0;jj<db[0].length;jj++){
								
							// For r=0.1 a sampled mean of 0.5 becomes 0.5*2^0.1, about 0.536.
							Random_methy_profile[ii][jj]=Math.pow(2,r[ii][jj])*random[ii];
					}
						
				et=new Entropy( db[0].length, M,qs.MAXMIN(Random_methy_profile));
				double[] Random_methy_profile_H=et.EntropyCalculate(Random_methy_profile);
				// Example: a mean entropy of 0.8 and an sd of 0.1 give 0.8-1.64*0.1=0.636.
				double u=qs.getAverage(Random_methy_profile_H);
				double sd=qs.getStandardDiviation(Random_methy_profile_H);	
														//--给出确定的未甲基化熵阈值-----------------//
		return u-u_a*sd;
	
	}

}
