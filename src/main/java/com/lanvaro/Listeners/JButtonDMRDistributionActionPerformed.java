/*
 * Draws the chromosome distribution of DMRs from the main window's current settings. It reads the
 * selected species name, the chromosome, start and end combo indices and the plot orientation, and
 * passes them with the DMR table to a new ChromDMRView. It then moves the split pane divider fully
 * to its end.
 */
package com.lanvaro.Listeners;

import com.lanvaro.frames.Fmain;
import com.lanvaro.main.domin.ChromDMRView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class JButtonDMRDistributionActionPerformed implements ActionListener {
	private Object component = null;

	public JButtonDMRDistributionActionPerformed(Object component) {
		this.component = component;
	}

	public void actionPerformed(ActionEvent e) {
		Fmain fm = (Fmain) component;
		fm.ProgressBar(0);
		String Species = fm.getSelectedItemspecies();
		// Raw combo indices are passed; the data input handler fills these combos with the stored
		// column plus one.
		int ChromColumn = fm.getSelectedIndexchrom();
		int StartColumn = fm.getSelectedIndexstart();
		int EndColumn = fm.getSelectedIndexend();
		int PlotOrien = fm.getSelectedIndexplot();
		new ChromDMRView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), fm.getjTableDMR(), Species, ChromColumn, StartColumn, EndColumn,
				PlotOrien);
		fm.ProgressBar(100);
		// A proportional location of 1.0 gives all the space to the pane's first component.
		fm.jSplitPane2.setDividerLocation(1.0);
	}
}
