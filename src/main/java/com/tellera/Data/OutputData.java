/*
 * Writes result files for a list of GctBean rows into one folder: all rows with their entropy,
 * rows flagged by isDMR, rows not flagged, flagged rows with a caller-supplied numeric table, and
 * a short count summary. Each writer opens folder plus the file name, tries a backslash-joined
 * path if that fails, writes the caller's header as given, then the rows, and closes the file. All
 * numbers except the threshold go through one four-decimal format.
 */
package com.tellera.Data;

import com.tellera.beans.GctBean;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

public class OutputData {
	private String folder;
	private List<GctBean> list;
	/**
	 * Shared by every writer; e.g. 0.123456 formats as 0.1235.
	 */
	private DecimalFormat df=new DecimalFormat("0.0000");
	public OutputData(String folder,List<GctBean> list) {
		this.folder=folder;
		this.list=list;
	}
	/**
	 * 输出信息熵以及样本数据
	 * @param columnname
	 * @throws IOException
	 */
	public void outEntropy(String[] columnname) throws IOException{
		BufferedWriter bw = null;
		// The backslash path is tried only if the slash path cannot be opened; if both fail, the
		// slash path's error is thrown.
		try {
			bw=new BufferedWriter(new FileWriter(folder+"/"+"Entropy.txt"));
		} catch (IOException e) {
			try {
				bw=new BufferedWriter(new FileWriter(folder+"\\"+"Entropy.txt"));
			} catch (IOException e1) {
				throw e;
			}
			// Reached only after the backslash path opened, so the first error is printed and
			// writing goes on.
			e.printStackTrace();
		}
		// The header is written as given; callers must match its columns to name, annotation,
		// entropy and values, and an empty array throws here.
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t"+columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			// Each row holds the name, the annotation, the entropy, then every sample value, all
			// tab-separated.
			bw.write(list.get(i).getName()+"\t"+list.get(i).getAnnotation()+"\t"+df.format(list.get(i).getEntropy()));
			for (int j = 0; j < list.get(i).getVlue().length; j++) {
				bw.write("\t"+df.format(list.get(i).getVlue()[j]));
			}
			bw.newLine();
		}
		bw.close();
	}
	/**
	 * 输出DMRS
	 * @param columnname
	 * @throws IOException
	 */
	public void outDMRS(String[] columnname) throws IOException{
		BufferedWriter bw = null;
		// Opens the file with the same slash-then-backslash fallback as outEntropy.
		try {
			bw=new BufferedWriter(new FileWriter(folder+"/"+"DCMRS.txt"));
		} catch (IOException e) {
			try {
				bw=new BufferedWriter(new FileWriter(folder+"\\"+"DCMRS.txt"));
			} catch (IOException e1) {
				throw e;
			}
			e.printStackTrace();
		}
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t"+columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			// Only rows with isDMR true are written; the others go to N_DCMRS.txt through
			// outNDMRS.
			if (list.get(i).isDMR()) {
				bw.write(list.get(i).getName()+"\t"+list.get(i).getAnnotation()+"\t"+df.format(list.get(i).getEntropy()));
				for (int j = 0; j < list.get(i).getVlue().length; j++) {
					bw.write("\t"+df.format(list.get(i).getVlue()[j]));
				}
				bw.newLine();
			}
		}
		bw.close();
	}
	/**
	 * 输出NDMRS
	 * @param columnname
	 * @throws IOException
	 */
	public void outNDMRS(String[] columnname) throws IOException{
		BufferedWriter bw = null;
		try {
			bw=new BufferedWriter(new FileWriter(folder+"/"+"N_DCMRS.txt"));
		} catch (IOException e) {
			try {
				bw=new BufferedWriter(new FileWriter(folder+"\\"+"N_DCMRS.txt"));
			} catch (IOException e1) {
				throw e;
			}
			e.printStackTrace();
		}
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t"+columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).isDMR()) {
				bw.write(list.get(i).getName()+"\t"+list.get(i).getAnnotation()+"\t"+df.format(list.get(i).getEntropy()));
				for (int j = 0; j < list.get(i).getVlue().length; j++) {
					bw.write("\t"+df.format(list.get(i).getVlue()[j]));
				}
				bw.newLine();
			}
		}
		bw.close();
	}
	/**
	 * 输出DMRS的特异性
	 * @param columnname
	 * @throws IOException
	 */
	public void outDMRSSpecificity(String[] columnname,double[][] EntropyAndQ) throws IOException{
		BufferedWriter bw = null;
		try {
			bw=new BufferedWriter(new FileWriter(folder+"/"+"DCMRS_Specificity.txt"));
		} catch (IOException e) {
			try {
				bw=new BufferedWriter(new FileWriter(folder+"\\"+"DCMRS_Specificity.txt"));
			} catch (IOException e1) {
				throw e;
			}
			e.printStackTrace();
		}
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t"+columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isDMR()) {
				bw.write(list.get(i).getName()+"\t"+list.get(i).getAnnotation());
				// EntropyAndQ is indexed by position in list, so it needs at least list.size()
				// rows; unflagged rows are skipped but still take their index.
				for (int j = 0; j < EntropyAndQ[i].length; j++) {
					bw.write("\t"+df.format(EntropyAndQ[i][j]));
				}
				for (int j = 0; j < list.get(i).getVlue().length; j++) {
					bw.write("\t"+df.format(list.get(i).getVlue()[j]));
				}
				bw.newLine();
			}
		}
		bw.close();
	}
	/**
	 * Writes four lines: the sample count, the threshold and the two region counts, each count
	 * followed by its share of the total.
	 */
	public void outStatisitcs(int sampleNum,double threshold,int DCMR,int NDCMR) throws IOException{
		BufferedWriter bw = null;
		try {
			bw=new BufferedWriter(new FileWriter(folder+"/"+"Statisitcs.txt"));
		} catch (IOException e) {
			try {
				bw=new BufferedWriter(new FileWriter(folder+"\\"+"Statisitcs.txt"));
			} catch (IOException e1) {
				throw e;
			}
			e.printStackTrace();
		}
		bw.write("The Number of Samples is:\t"+sampleNum);
		bw.newLine();
		// The threshold is printed with plain double formatting, not the four-decimal format.
		bw.write("The Threshold for DCMR is:\t"+threshold);
		bw.newLine();
		// Shares are of DCMR+NDCMR: 30 and 70 give 30(0.3000) and 70(0.7000); when both are 0 the
		// share is NaN, which prints as the format's NaN symbol.
		bw.write("The Number of DCMRs is:\t"+DCMR+"("+df.format(DCMR*1.0/(DCMR+NDCMR))+")");
		bw.newLine();
		bw.write("The Number of N-DCMRs is:\t"+NDCMR+"("+df.format(NDCMR*1.0/(DCMR+NDCMR))+")");
		bw.newLine();
		bw.close();
	}
	
	
	
	

}
