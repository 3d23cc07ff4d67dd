/*
 * Copies a combo box's selected index from the input preview dialog into the shared static
 * settings of AllTypeBean, which the table listeners later read as species and column indexes.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.FDataInputPreviewNew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * command chooses which AllTypeBean setting gets the combo's selected index. Unknown names do
 * nothing. Indexes are stored as given; some readers add 1.
 */
public class jComboBoxActionPerformed implements ActionListener {
	Object component = null;
	String command = null;

	public jComboBoxActionPerformed(Object component, String command) {
		this.component = component;
		this.command = command;
	}

	/**
	 * The combo that is read is chosen by command, not by the event source, so e is never used.
	 */
	public void actionPerformed(ActionEvent e) {
		if (command.equals("jComboBoxspecies")) {
			AllTypeBean.setSpeciesNum(((FDataInputPreviewNew) component).getSelectedIndexspecies());

		} else if (command.equals("jComboBoxchrom")) {
			AllTypeBean.setChromsomeColumn(((FDataInputPreviewNew) component).getSelectedIndexchrom());
		} else if (command.equals("jComboBoxend")) {
			AllTypeBean.setRegionEndColumn(((FDataInputPreviewNew) component).getSelectedIndexend());
		} else if (command.equals("jComboBoxstart")) {
			AllTypeBean.setRegionStartColumn(((FDataInputPreviewNew) component).getSelectedIndexstart());
		}
	}
}
