/*
 * Asks for the SD column through the DMRThreshold dialog, from either a mouse click or an action
 * event, and then identifies DMRs. The dialog opens with the current shared SD column. Only a
 * return of RET_OK stores the new choice and runs DmrIdentity on the main window's entropy table.
 * Both handlers do exactly the same steps.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.DMRThreshold;
import com.lanvaro.frames.Fmain;
import com.lanvaro.main.domin.DmrIdentity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

public class IdentityDMRMouseClicked extends MouseAdapter implements ActionListener {
    private Object component;

    public IdentityDMRMouseClicked(Object component) {
        this.component = component;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        // A throwaway JFrame owns the dialog, and the owner's dispose afterwards releases both.
        DMRThreshold dialog = new DMRThreshold(new JFrame(), true, AllTypeBean.getSDcolumn());
        dialog.setVisible(true);
        dialog.getOwner().dispose();// the hidden owner frame goes, and the dialog with it
        if (dialog.getReturnStatus() == DMRThreshold.RET_OK) {
            AllTypeBean.setSDcolumn(dialog.getSDcolumnselected());
            DmrIdentity di = new DmrIdentity();
            Fmain fm = (Fmain) component;
            // component must be the main window, since the cast only happens on the confirmed
            // path.
            di.DMRIdentity(fm.getEntropyDataTable(), fm);
        }
    }

    public void actionPerformed(ActionEvent e) {
        DMRThreshold dialog = new DMRThreshold(new JFrame(), true, AllTypeBean.getSDcolumn());
        dialog.setVisible(true);
        dialog.getOwner().dispose();// the hidden owner frame goes, and the dialog with it
        if (dialog.getReturnStatus() == DMRThreshold.RET_OK) {
            AllTypeBean.setSDcolumn(dialog.getSDcolumnselected());
            DmrIdentity di = new DmrIdentity();
            Fmain fm = (Fmain) component;
            di.DMRIdentity(fm.getEntropyDataTable(), fm);
        }
    }
}
