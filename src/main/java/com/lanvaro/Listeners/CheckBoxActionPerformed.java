/*
 * Handles the two check boxes of the preview dialog. "needadvance" enables the region column
 * controls only when enough information columns precede the samples, and refuses the tick
 * otherwise. "ColumnNames" sets the shared coulum flag to 1 or 0 and reloads the preview with it.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.main.control.CinputFileTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CheckBoxActionPerformed implements ActionListener {
	private Object component = null;
	private String command = "";
	public CheckBoxActionPerformed(Object component, String command){
		this.component = component;
		this.command = command;
	}
	public void actionPerformed(ActionEvent e){
		FDataInputPreviewNew fipn = (FDataInputPreviewNew)component;
		if(command.equals("needadvance")){
			if(fipn.getSelectNeedadvance()){
				// Enabling needs the sample start column above 3. For example, a start of 3
				// unticks the box again and shows the warning.
				if(AllTypeBean.getSampleStartColumn() > 3){
					fipn.setSelectNeedadvance(true);
					fipn.setEnabledchrom(true);
					fipn.setEnabledend(true);
					fipn.setEnabledspecies(true);
					fipn.setEnabledstart(true);
				}else{
					fipn.setSelectNeedadvance(false);
					fipn.setDialog("Warning","No enough information columns.\nPlease try add information of region locations!!");
				}
			}else{
				// Unticking always disables the chromosome, start, end and species controls,
				// whatever the sample start is.
				fipn.setSelectNeedadvance(false);
				fipn.setEnabledchrom(false);
				fipn.setEnabledend(false);
				fipn.setEnabledspecies(false);
				fipn.setEnabledstart(false);
			}
		}else if(command.equals("ColumnNames")){
			CinputFileTable cft = new CinputFileTable();
			if(fipn.getSelectColumnNames()){
				fipn.setSelectColumnNames(true);
				// The flag is set before the reload so that inputfiletable runs with the new
				// setting.
				AllTypeBean.setCoulum(1);
				if (!cft.inputfiletable(fipn, true)) {
					fipn.setDialog("waning", "Please into effective data");
					fipn.setokButton(false);
				}
			}else if(!fipn.getSelectColumnNames()){
				AllTypeBean.setCoulum(0);
				fipn.setSelectColumnNames(false);
				if (!cft.inputfiletable(fipn, true)) {
					fipn.setDialog("waning", "Please into effective data");
					fipn.setokButton(false);
				}
			}
		}
	}
}
