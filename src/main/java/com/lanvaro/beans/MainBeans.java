/*
 * Keeps process-wide strings in private static fields behind static getters, so every reader sees
 * the latest value. Only some fields have setters; importfileurl, importfileAreaGuide,
 * example1url, example2url, itemname and jtablewellcometo have none here and keep their initial
 * values.
 */
package com.lanvaro.beans;

/**
 * Labels, images and example paths of the running service. All static: Init sets them for the
 * chosen service, and the defaults serve the windows that start without Init.
 */
public class MainBeans {
	private static String importfiletitle = "Import Data";
	private static String importfileurl = "/images/importfile.png";
	private static String importfiletext = "Import a data file";
	private static String importfileAreaGuide = "Choose a data file (txt, xls, bed or gz), then the row and the columns to import.";
	/**
	 * exampleoneurl and exampletwourl each name a single text file, not a folder like the two
	 * fields below.
	 */
	private static String exampleoneurl = "/data/Example_HEP_Dataset.txt";
	private static String exampletwourl = "/data/Example_Rakyan_Dataset.txt";
	/**
	 * example1url and example2url name the example data folders that ChipSeqProcessingPanel turns
	 * into the file tree. example1 resolves example1url as a class resource, which yields null
	 * when it is missing, while example2 passes example2url on as a plain path.
	 */
	private static String example1url = "/data/exampleone";
	private static String example2url = "/data/exampletwo";
	private static String jtableame1 = "ChIP-seq";
	private static String mainname = "Region";
	private static String itemname = "Project";
	private static String jtablewellcometo = "Project data";

	public static String getImportfiletitle() {
		return importfiletitle;
	}
	/**
	 * No check is made, so null or any string replaces the default for every later caller.
	 */
	public static void setImportfiletitle(String importfiletitle) {
		MainBeans.importfiletitle = importfiletitle;
	}
	public static String getImportfileurl() {
		return importfileurl;
	}
	public static String getImportfiletext() {
		return importfiletext;
	}
	public static void setImportfiletext(String importfiletext) {
		MainBeans.importfiletext = importfiletext;
	}
	public static String getImportfileAreaGuide() {
		return importfileAreaGuide;
	}
	public static String getExampleoneurl() {
		return exampleoneurl;
	}
	public static void setExampleoneurl(String exampleoneurl) {
		MainBeans.exampleoneurl = exampleoneurl;
	}
	public static String getExampletwourl() {
		return exampletwourl;
	}
	public static void setExampletwourl(String exampletwourl) {
		MainBeans.exampletwourl = exampletwourl;
	}
	public static String getExample1url() {
		return example1url;
	}
	public static String getExample2url() {
		return example2url;
	}
	public static String getJtableame1() {
		return jtableame1;
	}
	public static void setJtableame1(String jtableame1) {
		MainBeans.jtableame1 = jtableame1;
	}
	public static String getMainname() {
		return mainname;
	}
	public static void setMainname(String mainname) {
		MainBeans.mainname = mainname;
	}
	public static String getItemname() {
		return itemname;
	}
	public static String getJtablewellcometo() {
		return jtablewellcometo;
	}
}
