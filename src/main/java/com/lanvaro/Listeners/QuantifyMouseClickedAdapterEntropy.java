/*
 * Runs entropy analysis on an Fmain window, then draws the DMR view for row 0 of its entropy
 * table. Mouse clicks and actions do the same work; the click path also prints marker lines to
 * standard output.
 */
package com.lanvaro.Listeners;

import com.lanvaro.frames.Fmain;
import com.lanvaro.main.control.EntropyAnalysis;
import com.lanvaro.main.domin.DmrView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 计算熵值的分析的监(抽熵的)
 *
 */
public class QuantifyMouseClickedAdapterEntropy extends MouseAdapter implements ActionListener {
	private Object component = null;

	public QuantifyMouseClickedAdapterEntropy(Object component) {
		this.component = component;

	}

	public void mouseClicked(MouseEvent evt) {
		Fmain fm = (Fmain) component;
		EntropyAnalysis ea = new EntropyAnalysis();

		// The view is drawn only after the analysis call returns, and always from the first row.
		ea.fentropyanalysis(fm);
		DmrView dv = new DmrView();
		System.out.println("--------");
		dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), fm.getEntropyDataTable(), 0);
		System.out.println("----");
	}

	public void actionPerformed(ActionEvent e) {
		Fmain fm = (Fmain) component;
		EntropyAnalysis ea = new EntropyAnalysis();

		ea.fentropyanalysis(fm);
		DmrView dv = new DmrView();
		dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), fm.getEntropyDataTable(), 0);

	}

}
