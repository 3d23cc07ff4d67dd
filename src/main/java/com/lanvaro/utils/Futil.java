/*
 * Holds the program's global settings as plain static fields with static getters and setters: the
 * thread mode flag, thread count, expansion length, window length, window weights, several flags
 * and the logo resource path. It also captures the screen size once and hands out number formats.
 * Every caller reads and writes the same values, so a setter call changes the setting for the
 * whole program.
 */
package com.lanvaro.utils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.DecimalFormat;

public class Futil {
	/*
	 *开启线程模式标志
	 */
	public static int STAR=1;
	public static int getSTAR() {
		
		return Futil.STAR;
	}

	public static void setSTAR(int sTAR) {
		Futil.STAR = sTAR;
	}

	/*
	 *设置线程数量
	 */
	public static int threadnum=5;
	/*
	 * 设置上下游扩展长度
	 */
	private static int ExpandLength=200;
	/**
	 * Read through isWeight; false until setWeight is called.
	 */
	private static boolean weight;
	//窗口长度
	private static int windowLength=1;
	//指示region是否从1开始
	private static boolean regionStartRow=false;
	//记录增加的第几列数据
	private static int strandcolumn=5;
	/*
	 * 设置滑动窗口和整体窗口的权重
	 */
	private static double x=0;
	private static double y=0;
	/*
	 * 设置是否多位点
	 */
	private static boolean three=false;
	/**
	 * 设置logo位置
	 */
	private static String logourl="/images/logo2.png";
	/**
	 * 常量设置
	 */
	public static final int RET_CANCEL=0;
	public static final int RET_OK=1;
	public static final String Separator="\t";
	/**
	 * Toolkit and screen size are read once when the class loads, so getScreenWidth and
	 * getScreenHeight report that size even after a display change; in a headless JVM
	 * getScreenSize throws, which makes loading Futil fail.
	 */
	private static Toolkit kit=Toolkit.getDefaultToolkit();;
	private static Dimension screenSize=Futil.kit.getScreenSize();;
	private static DecimalFormat VF=null;
	private static DecimalFormat VF1=null;
	/**
	 * Each call builds a new three-decimal format, so every caller gets its own instance; e.g.
	 * 0.12345 formats as 0.123.
	 */
	public static DecimalFormat getVF(){
		VF=new DecimalFormat("0.000");
		return VF;
	}
	/**
	 * One decimal place; e.g. 2.46 formats as 2.5.
	 */
	public static DecimalFormat getVF1(){
		VF1=new DecimalFormat("0.0");
		return VF1;
	}
	public static int getScreenWidth(){
		return Futil.screenSize.width;
	}
	public static int getScreenHeight(){
		return Futil.screenSize.height;
	}
	public static int getThreadnum() {
		return Futil.threadnum;
	}
	/**
	 * Stored as given, with no range check.
	 */
	public static void setThreadnum(int threadnum) {
		Futil.threadnum = threadnum;
	}
	public static double getX() {
		return Futil.x;
	}
	public static void setX(double x) {
		Futil.x = x;
	}
	public static double getY() {
		return Futil.y;
	}
	public static void setY(double y) {
		Futil.y = y;
	}
	public static boolean isThree() {
		return Futil.three;
	}

	public static void setThree(boolean three) {
		Futil.three = three;
	}
	public static String getLogourl() {
		return Futil.logourl;
	}
    public static void setLogourl(String logourl) {
		Futil.logourl = logourl;
	}
	public static Toolkit getKit() {
		return Futil.kit;
	}
	public static boolean isWeight() {
		return Futil.weight;
	}
	public static void setWeight(boolean weight) {
		Futil.weight = weight;
	}
	
	public static int getExpandLength() {
		return Futil.ExpandLength;
	}

	public static void setExpandLength(int length) {
		Futil.ExpandLength = length;
	}
	public static int getWindowLength() {
		return Futil.windowLength;
	}

	public static void setWindowLength(int windowLength) {
		Futil.windowLength = windowLength;
	}
	public static int getStrandcolumn() {
		return Futil.strandcolumn;
	}

	public static void setStrandcolumn(int strandcolumn) {
		Futil.strandcolumn = strandcolumn;
	}
	public static boolean isRegionStartRow() {
		return Futil.regionStartRow;
	}

	public static void setRegionStartRow(boolean regionStartRow) {
		Futil.regionStartRow = regionStartRow;
	}
	
	
	
}
