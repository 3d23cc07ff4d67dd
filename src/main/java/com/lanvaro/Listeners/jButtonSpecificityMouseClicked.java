/*
 * Runs the DMR specificity step on an Fmain window's DMR table after resetting the progress bar to
 * 0. The mouse handler and the action handler do the same work.
 */
package com.lanvaro.Listeners;

import com.lanvaro.frames.Fmain;
import com.lanvaro.main.domin.DmrIdentity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Identity
内
的specificy按钮的监听器
 *
 */
public class jButtonSpecificityMouseClicked extends MouseAdapter implements ActionListener {
	private Object component = null;

	public jButtonSpecificityMouseClicked(Object component) {
		this.component = component;
	}

	public void mouseClicked(MouseEvent evt) {

		Fmain fm = (Fmain) component;
		DmrIdentity dit = new DmrIdentity();
		// ProgressBar is called on the Fmain class, not on fm.
		Fmain.ProgressBar(0);
		dit.DMRSpecificity(fm.getjTableDMR(), fm);
	}

	public void actionPerformed(ActionEvent e) {
		Fmain fm = (Fmain) component;
		DmrIdentity dit = new DmrIdentity();
		Fmain.ProgressBar(0);
		dit.DMRSpecificity(fm.getjTableDMR(), fm);
	}

}
