/*
 * Draws the DMR view of a project view for the row picked in a table, and on a double click also
 * opens that row's region in UCSC. MUserDataToAnalysisData is built from the table model and
 * project to supply the first data column and maximum methylation level that MDmrView.oneView
 * needs. The resulting panel replaces the first tab of the DMR tab pane, or becomes a new "view"
 * tab if the pane is empty. Region columns are found by the header names stored in the Project, so
 * the lookups still match after a header gains a sort arrow.
 */
package com.lanvaro.Listeners;

import com.lanvaro.beans.Project;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.main.domin.MDmrView;
import com.lanvaro.main.domin.MUserDataToAnalysisData;
import com.lanvaro.main.domin.UcscLink;
import com.tellera.exception.MDataConversionException;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Listener for project view tables. A single click draws the DMR view. A double click also opens
 * the region in UCSC. A row selection in the user data table draws the DMR view too.
 */
public class MMouseClickedAdapterDMRViewClicked extends MouseAdapter implements ListSelectionListener {
	private MProjectView projectView;

	public MMouseClickedAdapterDMRViewClicked(MProjectView projectView) {
		this.projectView = projectView;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 1) {// 单击显示差异视图
			// 取当前选中行
			JTable table = ((JTable) e.getSource());
			// getSelectedRow gives -1 when no row is selected.
			int Row = table.getSelectedRow();
			// 单一视图
			MDmrView dv = new MDmrView();

			// mudta表示用户录入数据
			MUserDataToAnalysisData mudta = new MUserDataToAnalysisData((DefaultTableModel) table.getModel(),
					projectView.getProject());
			try {
				// Reusing tab 0 keeps a single view tab; a tab is only added on the first draw
				// into an empty pane.
				if (projectView.getJPanelViewDMRs().getComponentCount() > 0) {
					projectView.getJPanelViewDMRs().setComponentAt(0,
							dv.oneView((DefaultTableModel) table.getModel(), Row, mudta.getStartcolumn(), mudta.getMaxMethylationLevel()));
				} else {
					projectView.getJPanelViewDMRs().addTab("view", dv.oneView((DefaultTableModel) table.getModel(), Row,
							mudta.getStartcolumn(), mudta.getMaxMethylationLevel()));
				}
			} catch (MDataConversionException e1) {
				// A conversion failure shows a warning, and the previous view stays in place.
				new MWarningMessage("Drawing failure");
				e1.printStackTrace();
			}
		} else if (e.getClickCount() == 2) {// 双击连接UCSC
			JTable table = ((JTable) e.getSource());
			int Row = table.getSelectedRow();// 取当前选中行

			String SpeciesAllName = projectView.getProject().getSpecies();
			MDmrView dv = new MDmrView();
			// mudta表示用户录入数据
			MUserDataToAnalysisData mudta = new MUserDataToAnalysisData((DefaultTableModel) table.getModel(),
					projectView.getProject());
			try {
				// Here the drawn panel is not placed into the tab pane; only a failure is reported
				// before the UCSC link is built.
				dv.oneView((DefaultTableModel) table.getModel(), Row, mudta.getStartcolumn(), mudta.getMaxMethylationLevel());
			} catch (MDataConversionException e1) {
				new MWarningMessage("Drawing failure");
				e1.printStackTrace();
			}
			// Field 0 of the tab split names the species; the second slash part of field 3,
			// without its last character, is the version.
			String[] SpeciesFields = SpeciesAllName.split("\t");
			String Species = SpeciesFields[0];// 获取物种名
			String[] VersionParts = SpeciesFields[3].split("/");
			String Version = VersionParts[1].substring(0, VersionParts[1].length() - 1);
			UcscLink usl = new UcscLink();
			// Unlike the Fmain listeners, these columns come from header names rather than stored
			// combo indexes.
			String ChromNUM = (String) table.getValueAt(Row,
					getChromsomeColumn((DefaultTableModel) table.getModel(), projectView.getProject()));
			String StartNUM = (String) table.getValueAt(Row,
					getRegionStartColumn((DefaultTableModel) table.getModel(), projectView.getProject()));
			String EndNUM = (String) table.getValueAt(Row,
					getRegionEndColumn((DefaultTableModel) table.getModel(), projectView.getProject()));
			usl.ucsclinkto(Species, Version, ChromNUM, StartNUM, EndNUM);
		}

	}

	/**
	 * A sorted header carries " ▼" or " ▲". Tries the plain name, then " ▼", then " ▲". findColumn
	 * gives -1 when absent. The " ▲" result is returned as is.
	 */
	private int getRegionStartColumn(DefaultTableModel table, Project project) {
		int startcolumn = 0;

		if (startcolumn == 0) {

			if (table.findColumn(project.getRegionstartcolumn()) >= 0) {
				startcolumn = table.findColumn(project.getRegionstartcolumn());
				return startcolumn;
			}
			if (table.findColumn(project.getRegionstartcolumn() + " ▼") >= 0) {
				startcolumn = table.findColumn(project.getRegionstartcolumn() + " ▼");
				return startcolumn;
			}
			startcolumn = table.findColumn(project.getRegionstartcolumn() + " ▲");
			return startcolumn;
		}
		return startcolumn;
	}

	/**
	 * Uses the same plain, then " ▼", then " ▲" header lookup as the start column, but with the
	 * project's region end name; the result is -1 if none of the three matches.
	 */
	private int getRegionEndColumn(DefaultTableModel table, Project project) {
		int endcolumn = 0;

		if (endcolumn == 0) {

			if (table.findColumn(project.getRegionendcolumn()) >= 0) {
				endcolumn = table.findColumn(project.getRegionendcolumn());
				return endcolumn;
			}
			if (table.findColumn(project.getRegionendcolumn() + " ▼") >= 0) {
				endcolumn = table.findColumn(project.getRegionendcolumn() + " ▼");
				return endcolumn;
			}
			endcolumn = table.findColumn(project.getRegionendcolumn() + " ▲");
			return endcolumn;
		}
		return endcolumn;
	}

	/**
	 * Uses the same three-step header lookup, for the project's chromosome column name.
	 */
	private int getChromsomeColumn(DefaultTableModel table, Project project) {
		int chromcolumn = 0;

		if (chromcolumn == 0) {

			if (table.findColumn(project.getRegionchromcolumn()) >= 0) {
				chromcolumn = table.findColumn(project.getRegionchromcolumn());
				return chromcolumn;
			}
			if (table.findColumn(project.getRegionchromcolumn() + " ▼") >= 0) {
				chromcolumn = table.findColumn(project.getRegionchromcolumn() + " ▼");
				return chromcolumn;
			}
			chromcolumn = table.findColumn(project.getRegionchromcolumn() + " ▲");
			return chromcolumn;
		}
		return chromcolumn;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {

		try {
			// The source is the selection model, not the table: the project's user data table is used.
			JTable table = projectView.getuserDatatable();// 解析当前 JTable
			int Row = table.getSelectedRow();// 取当前选中行

			// A new MUserDataToAnalysisData is built for each selection change, so its column and
			// level values follow the current model.
			MDmrView dv = new MDmrView();
			MUserDataToAnalysisData mudta = new MUserDataToAnalysisData((DefaultTableModel) table.getModel(),
					projectView.getProject());
			// Any exception from oneView or from placing the panel is caught below and dropped,
			// which leaves the previous view shown.
			JPanel view = dv.oneView((DefaultTableModel) table.getModel(), Row, mudta.getStartcolumn(), mudta.getMaxMethylationLevel());
			// Shown in the "view" tab as a click shows it.
			if (projectView.getJPanelViewDMRs().getComponentCount() > 0) {
				projectView.getJPanelViewDMRs().setComponentAt(0, view);
			} else {
				projectView.getJPanelViewDMRs().addTab("view", view);
			}
		} catch (Exception e1) {

		}

	}

}
