/*
 * Reads and writes tab-separated sample tables as lists of GctBean rows. getGctData parses a GCT
 * 1.2 file: a version line, a line with the row and sample counts, a header line, then name,
 * description and values on each row. getData parses a plain table whose first six columns are
 * name and annotation and whose remaining columns are samples. outGctData writes rows back in GCT
 * 1.2 form. Both readers also fill MethylationData and columnname, which the getters expose
 * afterwards.
 */
package com.tellera.Data;

import com.tellera.beans.GctBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InputData {
	/**
	 * One row per data line and one column per sample; each row is the same array that is passed
	 * to that row's bean through setVlue.
	 */
	private double[][] MethylationData;
	/**
	 * getGctData reads both counts from the file, but getData relies on them having been set
	 * through the setters first.
	 */
	private int UserDataRowNum;
	private int SampleNum;
	private String[] columnname;
	/**
	 * 存储样本名
	 */
	private String[] sampleName;
	public String[] getSampleName() {
		return sampleName;
	}
	public void setSampleName(String[] sampleName) {
		this.sampleName = sampleName;
	}
	public void setUserDataRowNum(int userDataRowNum) {
		this.UserDataRowNum = userDataRowNum;
	}
	public void setSampleNum(int sampleNum) {
		this.SampleNum = sampleNum;
	}
	
	/**
	 * 输出数据为GCT格式文件
	 * @throws IOException 
	 */
	public void outGctData(List<GctBean> list,String path) throws IOException{
		// FileWriter replaces any existing file at path.
		BufferedWriter bw=new BufferedWriter(new FileWriter(path));
		bw.write("#1.2");
		bw.newLine();
		// The value count comes from the first bean, so an empty list makes list.get(0) throw.
		bw.write(list.size()+"\t"+list.get(0).getVlue().length);
		bw.newLine();
		bw.write("RegionID");
		bw.write("\tDiscripation");
		// sampleName must already be set, by getData or setSampleName, before this header is
		// written.
		for (int j = 0; j < this.getSampleName().length; j++) {
			bw.write("\t"+this.getSampleName()[j]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			bw.write(list.get(i).getName());
			bw.write("\t"+list.get(i).getAnnotation());
			for (int j = 0; j < list.get(i).getVlue().length; j++) {
				bw.write("\t"+list.get(i).getVlue()[j]);
			}
			bw.newLine();
		}
		bw.close();
	}
	/**
	 * 获取GCT格式数据
	 * @param path
	 * @return
	 * @throws IOException 
	 */
	public List<GctBean> getGctData(String path) throws IOException{
		BufferedReader br=new BufferedReader(new FileReader(path));
		List<GctBean> list=new ArrayList<GctBean>();
		String str=br.readLine();
		// Any other first line returns an empty list and leaves the counts and matrix untouched.
		if (str.trim().equals("#1.2")) {
			str=br.readLine();
			String[] strs=str.split("\t");
			UserDataRowNum=Integer.parseInt(strs[0]);
			SampleNum=Integer.parseInt(strs[1]);
			// The header is kept whole as columnname, name and description columns included;
			// sampleName is not set here.
			this.setColumnname(br.readLine().split("\t"));
			str=br.readLine();
			// The matrix is sized from the declared counts, so more data lines than the declared
			// row count throw ArrayIndexOutOfBoundsException.
			MethylationData=new double[UserDataRowNum][SampleNum];
			int j = 0;
			while (str!=null) {
				strs=str.split("\t");
				GctBean gctBean=new GctBean();
				gctBean.setName(strs[0]);
				gctBean.setAnnotation(strs[1]);
				double[] Samplevlue=new double[SampleNum];
				// Values start at column 2: with SampleNum 3, the line r1, desc, 0.1, 0.2, 0.3
				// gives {0.1, 0.2, 0.3}; missing trailing values stay 0.0.
				for (int i = 2; i < strs.length; i++) {
					Samplevlue[i-2]=Double.parseDouble(strs[i]);
				}
				MethylationData[j++]=Samplevlue;
				gctBean.setVlue(Samplevlue);
				list.add(gctBean);
				str=br.readLine();
			}
			br.close();
			return list;
		}else{
			return list;
		}
	}
	/**
	 * 读取数据：前六列为名称和注释，其后为样本数值
	 * @param path
	 * @return
	 * @throws IOException 
	 */
	public List<GctBean> getData(String path) throws IOException{
		BufferedReader br=new BufferedReader(new FileReader(path));
		List<GctBean> list=new ArrayList<GctBean>();
		String str=br.readLine();
		// Header columns 0-5 are name and annotation; columns from 6 onward are sample names.
		String[] strs=str.split("\t");
		this.setColumnname(strs);
		// Sized from SampleNum, which must be set first; with SampleNum 2 and an 8-column header,
		// columns 6 and 7 fill slots 0 and 1.
		sampleName=new String[SampleNum];
		for (int i = 6; i < strs.length; i++) {
			sampleName[i-6]=strs[i];
		}
		str=br.readLine();
		MethylationData=new double[UserDataRowNum][SampleNum];
		int j = 0;
		while (str!=null) {
			strs=str.split("\t");
			GctBean gctBean=new GctBean();
			gctBean.setName(strs[0]);
			// Columns 1-5 are joined back with tabs into one annotation string, so writers that
			// print the annotation emit them again as five columns.
			gctBean.setAnnotation(strs[1]+"\t"+strs[2]+"\t"+strs[3]+"\t"+strs[4]+"\t"+strs[5]);
			double[] Samplevlue=new double[SampleNum];
			for (int i = 6; i < strs.length; i++) {
				Samplevlue[i-6]=Double.parseDouble(strs[i]);
			}
			MethylationData[j++]=Samplevlue;
			gctBean.setVlue(Samplevlue);
			list.add(gctBean);
			str=br.readLine();
		}
		br.close();
		return list;
	}
	public int getUserDataRowNum() {
		return UserDataRowNum;
	}
	
	public int getSampleNum() {
		return SampleNum;
	}
	public double[][] getMethylationData() {
		return MethylationData;
	}
	public String[] getColumnname() {
		return columnname;
	}
	public void setColumnname(String[] columnname) {
		this.columnname = columnname;
	}

}
