/*
 * Closing the window closes the FDataInputPreviewNew that raised the event, through doclose with
 * Futil's cancel return code.
 */
package com.lanvaro.Listeners;

import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.utils.Futil;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloseDialog extends WindowAdapter {

	public void windowClosing(WindowEvent evt) {
		((FDataInputPreviewNew)evt.getSource()).doclose(Futil.RET_CANCEL);
	}
}
