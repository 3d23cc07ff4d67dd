/*
 * Holds one region row: its name, annotation, sample values, entropy and DMR flag, with plain
 * getters and setters that check nothing.
 */
package com.tellera.beans;

/**
 * One region row of a GCT table: its name, annotation, sample values and analysis results.
 */
public class GctBean {
	private String name;
	private String annotation;
	private double[] vlue;
	private double entropy;
	private boolean DMR;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAnnotation() {
		return annotation;
	}
	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}
	public double[] getVlue() {
		return vlue;
	}
	/**
	 * Keeps the caller's array itself, so later changes to it show through getVlue.
	 */
	public void setVlue(double[] vlue) {
		this.vlue = vlue;
	}
	public double getEntropy() {
		return entropy;
	}
	public void setEntropy(double entropy) {
		this.entropy = entropy;
	}
	public boolean isDMR() {
		return DMR;
	}
	public void setDMR(boolean dMR) {
		DMR = dMR;
	}
}
