/*
 * Redraws the DMR view panel of an Fmain window for the row picked in a DMR table, and on a double
 * click also sends that row's chromosome, start and end to UcscLink. Mouse clicks take the table
 * from the event source. Selection changes use the table given to the constructor. Each event
 * builds a fresh DmrView that draws into the frame's DMR panel and split pane.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.Fmain;
import com.lanvaro.main.domin.DmrView;
import com.lanvaro.main.domin.UcscLink;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//视图的显示
public class JTableViewListener extends MouseAdapter implements ListSelectionListener {
	/**
	 * Handles clicks and selection changes on a DMR table. component must be an Fmain; any
	 * exception, including a failed cast, is caught and dropped.
	 */
	private Object component = null;
	/**
	 * Only valueChanged uses this table, because a selection event's source is the selection
	 * model, not the table.
	 */
	private JTable table = null;

	public JTableViewListener(Object component, JTable table) {
		this.component = component;
		this.table = table;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		try {
			if (e.getClickCount() == 1) {
				Fmain fm = (Fmain) component;
				int Row = ((JTable) e.getSource()).getSelectedRow();
				DmrView dv = new DmrView();
				dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), (JTable) e.getSource(), Row);
			} else if (e.getClickCount() == 2) {
				Fmain fm = (Fmain) component;
				JTable jt = (JTable) e.getSource();
				int Row = jt.getSelectedRow();
				String SpeciesAllName = fm.getSelectedItemspecies();
				DmrView dv = new DmrView();
				// A double click first redraws the clicked row, then opens UCSC for it.
				dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), jt, Row);
				// The species entry is split on tabs. Field 0 is the species. The version is the
				// second slash-separated part of field 3 with its last character cut, so a field 3
				// of "p/qrx" yields "qr".
				String[] SpeciesFields = SpeciesAllName.split("\t");
				String Species = SpeciesFields[0];// 获取物种名
				String[] VersionParts = SpeciesFields[3].split("/");
				String Version = VersionParts[1].substring(0, VersionParts[1].length() - 1);
				UcscLink usl = new UcscLink();
				// Each stored AllTypeBean combo index is read one column further right in this
				// table.
				String ChromNUM = (String) jt.getValueAt(Row, AllTypeBean.getChromsomeColumn() + 1);
				String StartNUM = (String) jt.getValueAt(Row, AllTypeBean.getRegionStartColumn() + 1);
				String EndNUM = (String) jt.getValueAt(Row, AllTypeBean.getRegionEndColumn() + 1);
				usl.ucsclinkto(Species, Version, ChromNUM, StartNUM, EndNUM);
			}
		} catch (Exception e1) {

		}
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		try {
			// The lead index follows the most recent selection change, so it is used here instead
			// of getSelectedRow.
			int Row = ((DefaultListSelectionModel) e.getSource()).getLeadSelectionIndex();
			Fmain fm = (Fmain) component;
			DmrView dv = new DmrView();
			dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), table, Row);
		} catch (Exception e1) {

		}
	}

}
