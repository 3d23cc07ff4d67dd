/*
 * Opens the data input preview dialog from the main window and, once it closes with a positive
 * status, loads the chosen data into the main window. All work runs later on the event thread.
 * When the sample start column is above 3 it reloads the table and refreshes the region column
 * lists. In STAR mode 2 it also recomputes the maximum methylation level from the sample columns.
 * It then draws the first view, selects row 0 and enables the entropy actions, advancing the
 * progress bar between steps.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.frames.Fmain;
import com.lanvaro.main.control.CinputFileTable;
import com.lanvaro.main.domin.DmrView;
import com.lanvaro.main.domin.Qdhmr_sd;
import com.lanvaro.main.domin.SelectPath;
import com.lanvaro.main.domin.UserDataToAnalysisData;
import com.lanvaro.utils.Futil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.table.DefaultTableModel;

public class DataInputActionPerformed implements ActionListener {

    private Object component = null;

    public DataInputActionPerformed(Object component) {
        this.component = component;
    }

    public void actionPerformed(ActionEvent e) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {

                Fmain fm = (Fmain) component;
                // The shared path is reset before the dialog opens.
                SelectPath.setPath(null);
                FDataInputPreviewNew fipn = new FDataInputPreviewNew(fm, true);
                fipn.setVisible(true);
                // The status is read right after setVisible returns; zero or below skips all
                // loading.
                if (fipn.getReturnStatus() > 0) {
                    fm.ProgressBar(0);
                    CinputFileTable cft = new CinputFileTable();
                    // With 3 or fewer information columns the table is not reloaded and the view
                    // below uses whatever the main window already holds.
                    if (AllTypeBean.getSampleStartColumn() > 3) {
                        fm.Init_Parameters();
                        fm.ProgressBar(10);
                        DefaultTableModel dtm = cft.inputfiletablemain(false);
                        fm.ProgressBar(15);
                        fm.setJtableModelUserData(dtm);
                        // The name is looked up at the sample start index of the reloaded model.
                        AllTypeBean.setSampleStartColumnname(dtm.getColumnName(AllTypeBean.getSampleStartColumn()));
                        if (Futil.getSTAR() == 2) {
                            UserDataToAnalysisData AnalysisData = new UserDataToAnalysisData(AllTypeBean.getUserDataRowNum(),
                                    AllTypeBean.getSampleNum(), AllTypeBean.getSampleStartColumn(),
                                    AllTypeBean.getMaxMethylationLevel());
                            double[][] MethylationData = AnalysisData.getSampleMethylation(fm.getuserDatatable());
                            Qdhmr_sd qs = new Qdhmr_sd();
                            AllTypeBean.setMaxMethylationLevel(qs.MAXMIN(MethylationData));
                        }
                        fm.removeAllItemschrom();
                        fm.removeAllItemsend();
                        fm.removeAllItemsstart();
                        fm.setSelectedIndexspecies(fipn.getSelectedIndexspecies());
                        fm.ProgressBar(20);

                        // The range includes the sample start column itself; for example, a start
                        // of 4 lists Column 1 to Column 4.
                        for (int i = 1; i < AllTypeBean.getSampleStartColumn() + 1; i++) {
                            fm.setAddItemchrom("Column " + i);
                            fm.setAddItemend("Column " + i);
                            fm.setAddItemstart("Column " + i);
                        }

                        fm.ProgressBar(50);
                        // Each index is the stored column plus one; for example, chromosome column
                        // 1 selects index 2.
                        fm.setSelectedIndexchrom(AllTypeBean.getChromsomeColumn() + 1);
                        fm.setSelectedIndexstart(AllTypeBean.getRegionStartColumn() + 1);
                        fm.setSelectedIndexend(AllTypeBean.getRegionEndColumn() + 1);
                    }
                    DmrView dv = new DmrView();
                    fm.ProgressBar(70);
                    dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), fm.getuserDatatable(), 0);
                    // Selecting row 0 needs at least one row; on an empty table JTable throws
                    // IllegalArgumentException.
                    fm.getuserDatatable().setRowSelectionInterval(0, 0);
                    fm.setEnabledEntropy(true);
                    fm.CanculateEntropyMenuItem.setEnabled(true);
                    fm.ProgressBar(100);
                }
            }
        });
    }
}
