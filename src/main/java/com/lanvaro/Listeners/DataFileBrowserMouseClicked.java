/*
 * Lets the user pick an input file with a file chooser when the browse button is clicked, and
 * loads it into the preview dialog. On a successful load it writes the default species and columns
 * (species 1, chromosome 1, start 2, end 3) into AllTypeBean and enables the dialog's controls. On
 * failure it warns and disables OK.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.InputFilePath;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.main.control.CinputFileTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class DataFileBrowserMouseClicked extends MouseAdapter {
    private Object component = null;
    private FDataInputPreviewNew fipn = null;

    public DataFileBrowserMouseClicked(Object component) {
        this.component = component;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        JFileChooser chooser = new JFileChooser();
        // The filter is offered in the chooser's list; it only narrows what is shown, not what can
        // be typed in.
        FileFilter filter1 = new FileNameExtensionFilter("txt or xls files", "txt", "xls");
        chooser.addChoosableFileFilter(filter1);
        // Only an approved choice goes on; cancelling leaves the dialog and the shared path
        // unchanged.
        if (chooser.showOpenDialog((JButton) e.getSource()) == JFileChooser.APPROVE_OPTION) {
            fipn = (FDataInputPreviewNew) component;
            fipn.getjTabbedPane1().removeAll();
            File Inputfile = chooser.getSelectedFile();
            InputFilePath.setInfilepath(Inputfile.getAbsolutePath());
            CinputFileTable cft = new CinputFileTable();
            // The success path does not touch the OK button, unlike the typed-path handler.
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
            } else {
                fipn.setDialog("waning", "Please into effective data");
                fipn.setokButton(false);
            }
        }
    }
}
