/*
 * Turns the cells of a table model, from a start column named by the project through the last
 * column, into a cached double matrix and derives its largest value. Each getter computes its
 * value on first use and caches it, with 0 or null meaning not yet computed. Setting the start
 * column before the first getMethylationdata call changes which columns are read.
 */
package com.lanvaro.main.domin;

import com.lanvaro.beans.Project;
import com.tellera.exception.MDataConversionException;

import javax.swing.table.DefaultTableModel;

public class MUserDataToAnalysisData {
	private DefaultTableModel table;
	private Project project;
	private double[][] Methylationdata=null;    //甲基化数据
	private double MaxMethylationLevel;//数据中的最大甲基化值
	private int startcolumn;

	/*用默认表格模型数据初始化
	 */
	public MUserDataToAnalysisData(DefaultTableModel table,Project pro){
		this.table=table;
		this.project=pro;
	}
	
	private  double[][] getMethylationdatax() throws MDataConversionException {
		double[][] methylation;
		double[] value;
		int start=this.getStartcolumn();
			
			DefaultTableModel dmt=this.table;
			methylation=new double[dmt.getRowCount()][];
			for(int i=0;i<dmt.getRowCount();i++){
				value=new double[dmt.getColumnCount()-start];
				for(int j=0;j<value.length;j++){
				
					try{
					// Any cell that is null or does not parse as a number aborts the whole
					// conversion with MDataConversionException.
					value[j]=Double.parseDouble(dmt.getValueAt(i, j+start).toString());
				}catch(Exception e){
					throw new MDataConversionException();
				}
				}
				methylation[i]=value;
			}
		
		return methylation;		
	}
	/**
	 * 获取数据中最大的甲基化值
	 * @return
	 * @throws MDataConversionException 
	 */
	public double getMaxMethylationLevel() throws MDataConversionException {
		// 0 marks the value as not yet computed; because the search also starts from 0, data whose
		// values are all 0 or below keeps returning 0 and is scanned again on every call.
		if(this.MaxMethylationLevel==0){
			double[][] dl=this.getMethylationdata();
			for(int i=0;i<dl.length;i++){
				double max=new Qdhmr_sd().getMax(dl[i]);
				if(this.MaxMethylationLevel<max){
					this.MaxMethylationLevel=max;
				}
			}
		}
		return MaxMethylationLevel;
	}
	/**
	 * 设置数据
	 * @param methylationdata
	 */
	public void setMethylationdata(double[][] methylationdata) {
		this.Methylationdata = methylationdata;
	}
	/**
	 * 获取数据
	 * @return
	 * @throws MDataConversionException 
	 */
	public double[][] getMethylationdata() throws MDataConversionException {
		if(this.Methylationdata==null){
			this.Methylationdata=this.getMethylationdatax();
		}
		return Methylationdata;
	}
	/**
	 * 获取数据开始的列
	 * @return
	 */
	public int getStartcolumn() {
		// 0 doubles as not computed, so a start at column 0 is never cached and the lookup runs
		// again.
		if(this.startcolumn==0){
			// Tries the plain header name, then the name with a descending-arrow suffix, taking
			// the first one found at an index above 0; otherwise it takes the ascending-arrow
			// variant's result, whatever that is. For example, a header of the name plus " ▼" at
			// column 3 gives 3.
			if(this.table.findColumn(this.project.getStartdatacolumn())>0)
					this.startcolumn=this.table.findColumn(this.project.getStartdatacolumn());
			else if(this.table.findColumn(this.project.getStartdatacolumn()+" ▼")>0)
				this.startcolumn=this.table.findColumn(this.project.getStartdatacolumn()+" ▼");
			else
				this.startcolumn=this.table.findColumn(this.project.getStartdatacolumn()+" ▲");
		}
		return startcolumn;
	}
	/**
	 * 设置数据开始的列
	 * @param startcolumn
	 */
	public void setStartcolumn(int startcolumn) {
		this.startcolumn = startcolumn;
	}
}
