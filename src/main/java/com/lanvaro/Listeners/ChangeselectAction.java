/*
 * Handles the choice of analysis mode in the start-up selection window. Each of the three commands
 * sets the Futil STAR mode (1 for QDMR, 2 for the other two) and runs the matching Init routine.
 * It then records the two example data paths that the preview dialog's example buttons later load.
 * Finally it schedules a new main window and closes the selection window together with its parent.
 * A command matching none of the three does nothing.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.MainBeans;
import com.lanvaro.frames.Fmain;
import com.lanvaro.frames.text;
import com.lanvaro.utils.Futil;
import com.lanvaro.utils.Init;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChangeselectAction implements ActionListener {
	private Object component = null;
	private String command = null;
	Init ini = new Init();

	public ChangeselectAction(Object component, String command) {
		this.component = component;
		this.command = command;
	}

	public void actionPerformed(ActionEvent e) {
		// The cast runs before any command check, so component must be a text window for every
		// command.
		final text selectFrame = (text) component;
		if (command.equals("QDMR")) {
			Futil.setSTAR(1);
			ini.initQDMR();
			MainBeans.setExampleoneurl("/data/Example_HEP_Dataset.txt");
			MainBeans.setExampletwourl("/data/Example_Rakyan_Dataset.txt");
			// The main window is built on the event thread after this handler returns, by which
			// point the selection window below is already disposed.
			java.awt.EventQueue.invokeLater(new Runnable() {
				public void run() {
					new Fmain().setVisible(true);
				}
			});
			selectFrame.getParent().dispose();
			selectFrame.setselect(true);
			selectFrame.setVisible(false);
			selectFrame.dispose();
		} else if (command.equals("QDCMR")) {
			// QDCMR and QDEG share STAR mode 2 and differ only in the Init routine and example
			// files.
			Futil.setSTAR(2);
			ini.initQDHMR();
			MainBeans.setExampleoneurl("/data/Mm8_CGI_ESC_histonemodification.txt");
			MainBeans.setExampletwourl("/data/Mm8_Cpgisland_H3K4me3.txt");
			java.awt.EventQueue.invokeLater(new Runnable() {
				public void run() {
					new Fmain().setVisible(true);
				}
			});
			selectFrame.getParent().dispose();
			selectFrame.setselect(true);
			selectFrame.setVisible(false);
			selectFrame.dispose();
		} else if (command.equals("QDEG")) {
			Futil.setSTAR(2);
			ini.initQEDM();
			MainBeans.setExampleoneurl("/data/QDEG_Gse1133_hg18_refseqgene_expression_11tissues.txt");
			MainBeans.setExampletwourl("/data/QDEG_HUC133_hg18_cancermethy_expression.txt");
			java.awt.EventQueue.invokeLater(new Runnable() {
				public void run() {
					new Fmain().setVisible(true);
				}
			});
			selectFrame.getParent().dispose();
			selectFrame.setselect(true);
			selectFrame.setVisible(false);
			selectFrame.dispose();
		}
	}
}
