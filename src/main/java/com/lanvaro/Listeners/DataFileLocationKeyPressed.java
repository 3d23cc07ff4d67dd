/*
 * Loads the path typed into the file location field when Enter is pressed. It stores the text as
 * the shared input path and reloads the preview dialog. On success it applies default species and
 * column choices, enables the controls and enables OK; on failure it warns and disables OK.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.InputFilePath;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.main.control.CinputFileTable;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class DataFileLocationKeyPressed extends KeyAdapter {
    private FDataInputPreviewNew fipn = null;
    private Object component = null;

    public DataFileLocationKeyPressed(Object component) {
        this.component = component;
    }

    @Override
    public void keyPressed(KeyEvent e) {

        // Every other key is ignored, so the path is read only once the user confirms it.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // The text is stored as typed, with no trimming or check, and the load below decides
            // whether it is usable.
            InputFilePath.setInfilepath(((JTextField) e.getSource()).getText());
            fipn = (FDataInputPreviewNew) component;
            fipn.getjTabbedPane1().removeAll();
            CinputFileTable cft = new CinputFileTable();
            if (cft.inputfiletable(fipn, true)) {
                fipn.setSelectedIndexspecies(1);
                AllTypeBean.setSpeciesNum(1);
                AllTypeBean.setChromsomeColumn(1);
                AllTypeBean.setRegionEndColumn(3);
                AllTypeBean.setRegionStartColumn(2);
                fipn.setEnabledchrom(true);
                fipn.setEnabledend(true);
                fipn.setEnabledJspinner(true);
                fipn.setEnabledspecies(true);
                fipn.setEnabledstart(true);
                fipn.setEnabledjRadio(true);
                fipn.setEnabledNeedadvance(true);
                fipn.setEnabledColumnNames(true);
                fipn.setokButton(true);
            } else {
                fipn.setDialog("waning", "Please into effective data");
                fipn.setokButton(false);
            }
        }
    }
}
