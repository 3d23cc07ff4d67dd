package com.lanvaro.utils;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.MainBeans;

/**
 * Per-service settings, run by ChangeselectAction after it has set Futil.STAR and before the main
 * window opens.
 */
public class Init {

	/**
	 * DNA methylation: values are levels from 0 to 1, and the import rejects any value above 1.
	 */
	public void initQDMR() {
		MainBeans.setImportfiletitle("Import Methylation Data");
		MainBeans.setImportfiletext("Import a methylation data file");
		MainBeans.setJtableame1("Methylation");
		MainBeans.setMainname("Region");
		AllTypeBean.setMaxMethylationLevel(1);
		Futil.setThree(false);
	}

	/**
	 * Chromatin (histone) modification: read levels; the examples are mouse (species 5).
	 */
	public void initQDHMR() {
		MainBeans.setImportfiletitle("Import Chromatin Modification Data");
		MainBeans.setImportfiletext("Import a ChIP-seq data file");
		MainBeans.setJtableame1("ChIP-seq");
		MainBeans.setMainname("Region");
		Futil.setThree(false);
	}

	/**
	 * Gene expression: the examples are human (species 1); isThree tells this service apart from
	 * the chromatin one, which shares STAR 2.
	 */
	public void initQEDM() {
		MainBeans.setImportfiletitle("Import Gene Expression Data");
		MainBeans.setImportfiletext("Import an expression data file");
		MainBeans.setJtableame1("Expression");
		MainBeans.setMainname("Gene");
		Futil.setThree(true);
	}
}
