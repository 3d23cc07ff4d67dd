/*
 * Routes a toolbar button's action command to one of three analysis steps on the project in the
 * selected internal frame of the MFrame desktop. How many tables the project already holds decides
 * which step may run. Entropy runs while the project has fewer than 2 tables, identification while
 * it has exactly 2, and specificity while it has 3 or 4. Each step shows a warning instead when no
 * frame is selected.
 */
package com.lanvaro.Listeners;

import com.lanvaro.frames.MFrame;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.main.control.MEntropyAnalysis;
import com.lanvaro.main.domin.MDmrIdentity;
import com.tellera.exception.MDataConversionException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class MToolBarButtonAction implements ActionListener {
	private JButton jb;

	public MToolBarButtonAction(JButton jb) {
		this.jb = jb;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The command is read from the stored button, not from the event; "xxx" and unknown
		// commands do nothing.
		if (!jb.getActionCommand().equals("xxx")) {
			if (jb.getActionCommand().equals("QuantifyDifference")) {
				QuantifyDifference();
			} else if (jb.getActionCommand().equals("Identify")) {
				Identify();
			} else if (jb.getActionCommand().equals("MeasureSpercity")) {
				MeasureSpercity();
			}
		}

	}

	public void QuantifyDifference() {
		MProjectView mpv = (MProjectView) MFrame.getinstance().getDesktopPane().getSelectedFrame();

		if (mpv == null) {
			new MWarningMessage("At present there is no activity of the project");
		} else if (mpv.getProject().getTable().size() < 2) {
			MEntropyAnalysis ea = new MEntropyAnalysis();

			ea.fentropyanalysis(mpv);
		}
	}

	public void Identify() {

		MProjectView mpv = (MProjectView) MFrame.getinstance().getDesktopPane().getSelectedFrame();

		if (mpv == null) {
			new MWarningMessage("At present there is no activity of the project");
		} else if (mpv.getProject().getTable().size() < 3) {
			if (mpv.getProject().getTable().size() < 2) {
				new MWarningMessage("Please set up Entropy data");
			} else {
				MDmrIdentity di = new MDmrIdentity();
				// Table index 1 is handed to identification; with 3 or more tables this step does
				// nothing.
				di.DMRIdentity(mpv.getProject().getTable().get(1), mpv);
			}
		}
	}

	public void MeasureSpercity() {
		MProjectView mpv = (MProjectView) MFrame.getinstance().getDesktopPane().getSelectedFrame();
		if (mpv == null) {
			new MWarningMessage("At present there is no activity of the project");
		} else if (mpv.getProject().getTable().size() < 5) {
			if (mpv.getProject().getTable().size() < 3) {
				new MWarningMessage("Please set up Identify data");
			} else {
				MDmrIdentity dit = new MDmrIdentity();
				try {
					// Table index 2 is handed to the specificity step; with 5 or more tables the
					// call is skipped without a message.
					dit.DMRSpecificity(mpv.getProject().getTable().get(2), mpv);
				} catch (MDataConversionException e1) {
					new MWarningMessage("Data conversion errors");
					e1.printStackTrace();
				}
			}
		}
	}
}
