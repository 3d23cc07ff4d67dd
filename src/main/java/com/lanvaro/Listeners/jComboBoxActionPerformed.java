package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.FDataInputPreviewNew;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * str chooses which AllTypeBean setting gets the combo's selected index. Unknown names do nothing.
 * Indexes are stored as given; some readers add 1.
 */
public class jComboBoxActionPerformed implements ActionListener {
	Object jcb = null;
	String str = null;

	public jComboBoxActionPerformed(Object obj, String str) {
		jcb = obj;
		this.str = str;
	}

	public void actionPerformed(ActionEvent e) {
		if (str.equals("jComboBoxspecies")) {
			AllTypeBean.setSpeciesNum((((FDataInputPreviewNew) jcb).getSelectedIndexspecies()));

		} else if (str.equals("jComboBoxchrom")) {
			AllTypeBean.setChromsomeColumn(((FDataInputPreviewNew) jcb).getSelectedIndexchrom());
		} else if (str.equals("jComboBoxend")) {
			AllTypeBean.setRegionEndColumn(((FDataInputPreviewNew) jcb).getSelectedIndexend());
		} else if (str.equals("jComboBoxstart")) {
			AllTypeBean.setRegionStartColumn(((FDataInputPreviewNew) jcb).getSelectedIndexstart());
		}
	}
}
