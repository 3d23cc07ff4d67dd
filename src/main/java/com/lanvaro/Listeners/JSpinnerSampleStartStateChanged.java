/*
 * Reacts to the sample start spinner in the preview dialog. With no input path the spinner is
 * disabled. Otherwise the value becomes the shared sample start column, and the chromosome, start
 * and end lists are rebuilt from the columns before it. Starts above 3 enable those controls and
 * OK; lower starts disable them, untick the advanced option and warn.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.InputFilePath;
import com.lanvaro.frames.FDataInputPreviewNew;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JSpinnerSampleStartStateChanged implements ChangeListener {
	private Object component;
	public JSpinnerSampleStartStateChanged(Object component){
		this.component =component;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		FDataInputPreviewNew fipn = (FDataInputPreviewNew) component;
		if (InputFilePath.getInfilepath() == null) {
			fipn.setEnabledJspinner(false);
		} else {
			fipn.setEnabledJspinner(true);
			// The spinner value is parsed through its string form, so a non-integer value would
			// throw NumberFormatException.
			AllTypeBean.setSampleStartColumn(Integer.parseInt(String.valueOf(fipn.getjSpinnerSampleStartvalue())));
			if (AllTypeBean.getSampleStartColumn() > 3) {
				fipn.removeAllItemschrom();
				fipn.removeAllItemsend();
				fipn.removeAllItemsstart();
				// Lists Column 1 up to the column just before the samples; for example, a start of
				// 5 lists Column 1 to 4.
				for (int i = 1; i < AllTypeBean.getSampleStartColumn(); i++) {
					fipn.setAddItemchrom("Column " + i);
					fipn.setAddItemend("Column " + i);
					fipn.setAddItemstart("Column " + i);
				}
				// The defaults are the three columns right before the samples. For a start of 5,
				// indices 1, 2 and 3 select Column 2, 3 and 4; for a start of 4, they select
				// Column 1, 2 and 3.
				fipn.setSelectedIndexchrom(AllTypeBean.getSampleStartColumn() - 4);
				fipn.setSelectedIndexstart(AllTypeBean.getSampleStartColumn() - 3);
				fipn.setSelectedIndexend(AllTypeBean.getSampleStartColumn() - 2);
				fipn.setEnabledchrom(true);
				fipn.setEnabledstart(true);
				fipn.setEnabledend(true);
				fipn.setEnabledspecies(true);
				fipn.setSelectNeedadvance(true);
				fipn.setokButton(true);
			} else {
				fipn.setEnabledchrom(false);
				fipn.setEnabledstart(false);
				fipn.setEnabledend(false);
				fipn.setEnabledspecies(false);
				fipn.setSelectNeedadvance(false);
				fipn.setokButton(false);
				fipn.setDialog("Warning", "No enough information columns.\nPlease try add information of region locations!!");
			}
		}
	}

}
