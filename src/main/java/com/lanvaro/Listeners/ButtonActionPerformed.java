/*
 * Handles the buttons of the data input preview dialog, choosing the action from the command
 * string fixed at construction. "ok" and "cancel" close the dialog with a return code. The two
 * example commands load a bundled example file into the preview. On success they enable the
 * dialog's controls and write default species and column choices into the shared AllTypeBean
 * state. A command matching none of the four strings does nothing.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.InputFilePath;
import com.lanvaro.beans.MainBeans;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.main.control.CinputFileTable;
import com.lanvaro.utils.Futil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonActionPerformed implements ActionListener {
	private Object component = null;
	private  String command =null;
    public ButtonActionPerformed(Object component, String command) {
		this.component  =component;
		this.command = command;
	}
    
	public void actionPerformed(ActionEvent e) {
		if (command.equals("ok")) {
			FDataInputPreviewNew fipn = (FDataInputPreviewNew) component;
			fipn.doclose(Futil.RET_OK);
		} else if (command.equals("cancel")) {
			FDataInputPreviewNew fipn = (FDataInputPreviewNew) component;
			fipn.doclose(Futil.RET_CANCEL);
		} 
		// load the first example data set
		else if (command.equals("ExempleData1")) {
			FDataInputPreviewNew fipn = (FDataInputPreviewNew) component;
			// Clear the previous preview's tabs before loading, so no earlier file stays visible
			// beside the new one.
			fipn.getjTabbedPane1().removeAll();
			// inputfiletable is given no path of its own, so the shared path must be set before
			// the load runs.
			InputFilePath.setInfilepath(MainBeans.getExampleoneurl());
			CinputFileTable cft = new CinputFileTable();
			if (cft.inputfiletable(fipn, true)) {
				fipn.setEnabledchrom(true);
				fipn.setEnabledend(true);
				fipn.setEnabledJspinner(true);
				fipn.setEnabledspecies(true);
				fipn.setEnabledstart(true);
				fipn.setEnabledjRadio(true);
				fipn.setEnabledNeedadvance(true);
				fipn.setEnabledColumnNames(true);
				// Only the species differs between branches; the chromosome, start and end columns
				// are always 1, 2 and 3. For example, STAR 2 with isThree false selects species 5,
				// and every other case selects 1.
				if(Futil.getSTAR()==2&&!Futil.isThree()){
					fipn.setSelectedIndexspecies(5);
					AllTypeBean.setSpeciesNum(5);
					AllTypeBean.setChromsomeColumn(1);
					AllTypeBean.setRegionEndColumn(3);
					AllTypeBean.setRegionStartColumn(2);
				}else if(Futil.getSTAR()==2&&Futil.isThree()){
					fipn.setSelectedIndexspecies(1);
					AllTypeBean.setSpeciesNum(1);
					AllTypeBean.setChromsomeColumn(1);
					AllTypeBean.setRegionEndColumn(3);
					AllTypeBean.setRegionStartColumn(2);
				}else{
					fipn.setSelectedIndexspecies(1);
					AllTypeBean.setSpeciesNum(1);
					AllTypeBean.setChromsomeColumn(1);
					AllTypeBean.setRegionEndColumn(3);
					AllTypeBean.setRegionStartColumn(2);
				}
				fipn.setokButton(true);
			} else {
				// OK stays disabled, so the dialog cannot be confirmed while the loaded data is
				// rejected.
				fipn.setDialog("Waning", "Please into the correct data");
				fipn.setokButton(false);
			}
		}
		// load the second example data set
		else if (command.equals("ExempleData2")) {
			FDataInputPreviewNew fipn = (FDataInputPreviewNew) component;
			fipn.getjTabbedPane1().removeAll();
			InputFilePath.setInfilepath(MainBeans.getExampletwourl());
			CinputFileTable cft = new CinputFileTable();
			if (cft.inputfiletable(fipn, true)) {
				fipn.setEnabledchrom(true);
				fipn.setEnabledend(true);
				fipn.setEnabledJspinner(true);
				fipn.setEnabledspecies(true);
				fipn.setEnabledstart(true);
				fipn.setEnabledjRadio(true);
				fipn.setEnabledNeedadvance(true);
				fipn.setEnabledColumnNames(true);
				// Same choice as the first example, except the final branch selects species 0 here
				// rather than 1.
				if(Futil.getSTAR()==2&&!Futil.isThree()){
					fipn.setSelectedIndexspecies(5);
					AllTypeBean.setSpeciesNum(5);
					AllTypeBean.setChromsomeColumn(1);
					AllTypeBean.setRegionEndColumn(3);
					AllTypeBean.setRegionStartColumn(2);
				}else if(Futil.getSTAR()==2&&Futil.isThree()){
					fipn.setSelectedIndexspecies(1);
					AllTypeBean.setSpeciesNum(1);
					AllTypeBean.setChromsomeColumn(1);
					AllTypeBean.setRegionEndColumn(3);
					AllTypeBean.setRegionStartColumn(2);
				}else{
					fipn.setSelectedIndexspecies(0);
					AllTypeBean.setSpeciesNum(0);
					AllTypeBean.setChromsomeColumn(1);
					AllTypeBean.setRegionEndColumn(3);
					AllTypeBean.setRegionStartColumn(2);
				}
				fipn.setokButton(true);
			} else {
				fipn.setDialog("Waning", "Please into the correct data");
				fipn.setokButton(false);
			}
		}
	}

}
