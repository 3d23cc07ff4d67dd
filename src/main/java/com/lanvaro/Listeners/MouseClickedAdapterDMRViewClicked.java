/*
 * Listens on a table of an Fmain window and redraws the DMR view for the picked row. The frame's
 * user data table is always the drawing source, whichever table raised the event. A double click
 * also opens UCSC for the row, reading chromosome, start and end from the clicked table at each
 * stored AllTypeBean index plus one. Selection changes redraw using the lead selection index.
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

public class MouseClickedAdapterDMRViewClicked extends MouseAdapter implements ListSelectionListener {
	private Object component;

	public MouseClickedAdapterDMRViewClicked(Object component) {
		this.component = component;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Mouse handling has no catch, so a failed cast or a parse error leaves this method as an
		// exception.
		if (e.getClickCount() == 1) {// 单击显示差异视图
			int Row = ((JTable) e.getSource()).getSelectedRow();// 取当前选中行
			Fmain fm = (Fmain) component;
			DmrView dv = new DmrView();
			dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), fm.getuserDatatable(), Row);
		} else if (e.getClickCount() == 2) {// 双击连接UCSC
			Fmain fm = (Fmain) component;
			JTable jt = ((JTable) e.getSource());
			int Row = jt.getSelectedRow();// 取当前选中行
			String SpeciesAllName = fm.getSelectedItemspecies();
			DmrView dv = new DmrView();
			dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), fm.getuserDatatable(), Row);
			// Field 0 of the tab split is the species; the second slash part of field 3, without
			// its last character, is the version.
			String[] SpeciesFields = SpeciesAllName.split("\t");
			String Species = SpeciesFields[0];// 获取物种名
			String[] VersionParts = SpeciesFields[3].split("/");
			String Version = VersionParts[1].substring(0, VersionParts[1].length() - 1);
			UcscLink usl = new UcscLink();
			String ChromNUM = (String) jt.getValueAt(Row, AllTypeBean.getChromsomeColumn() + 1);
			String StartNUM = (String) jt.getValueAt(Row, AllTypeBean.getRegionStartColumn() + 1);
			String EndNUM = (String) jt.getValueAt(Row, AllTypeBean.getRegionEndColumn() + 1);
			usl.ucsclinkto(Species, Version, ChromNUM, StartNUM, EndNUM);
		}

	}

	@Override
	public void valueChanged(ListSelectionEvent e) {

		try {
			int Row = ((DefaultListSelectionModel) e.getSource()).getLeadSelectionIndex();
			Fmain fm = (Fmain) component;
			DmrView dv = new DmrView();
			dv.oneView(fm.getjPanelViewDMRs(), fm.getjSplitPane3(), fm.getuserDatatable(), Row);

		} catch (Exception e1) {

		}

	}

}
