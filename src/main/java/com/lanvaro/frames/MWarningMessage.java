/*
 * Constructing one shows a modal warning box with the given text, centered over
 * MFrame.getinstance().
 */
package com.lanvaro.frames;

public class MWarningMessage {

	public static void main(String[] args) {
		new MWarningMessage("xxx");
	}

	public MWarningMessage(String message) {
		javax.swing.JOptionPane.showMessageDialog(MFrame.getinstance(),
				message, "Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
	}
}
