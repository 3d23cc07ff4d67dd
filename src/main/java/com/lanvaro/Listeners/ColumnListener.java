/*
 * Sorts a JTable by the header column the user clicks, through TableDataPaixu, and marks that
 * header with an up or down arrow. The column field remembers the last clicked column and isselect
 * which arrow comes next. Clicking a new column restores every header to its plain name, marks it
 * up and loads getTableData. Clicking the same column again flips the arrow and loads
 * getUnTableData. Trace: first click on column 2 gives up and getTableData. The second gives down
 * and getUnTableData, and the third gives up with getUnTableData.
 */
package com.lanvaro.Listeners;

import com.lanvaro.main.control.TableDataPaixu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class ColumnListener extends MouseAdapter {
    /**
     * True when the next click on the current column should show the up arrow.
     */
    private boolean isselect = true;
    /**
     * -2 means no column is sorted yet, so the first click always counts as a change. A click
     * outside any column (columnAtPoint -1) is ignored.
     */
    int column = -2;
    JTable table = null;

    public ColumnListener(JTable table) {
        this.table = table;
    }

    public void mouseClicked(MouseEvent e) {
        if (((JTableHeader) e.getSource()).columnAtPoint(e.getPoint()) < 0) {
            return;// a click right of the last column sorts nothing
        }
        boolean columnChanged = (column != ((JTableHeader) e.getSource()).columnAtPoint(e.getPoint()));
        if (columnChanged) {
            isselect = true;
        }
        // columnChanged alone decides this branch, since isselect was just set true whenever it
        // holds.
        if (isselect && columnChanged) {
            column = ((JTableHeader) e.getSource()).columnAtPoint(e.getPoint());
            TableDataPaixu tdp = new TableDataPaixu();
            String strcolumn = table.getColumnName(column) + " \u25b2";
            // JTable.getColumnName returns the model's name, so this strips the arrow from every
            // header before one is added again.
            for (int i = 0; i < table.getColumnCount(); i++) {
                table.getColumnModel().getColumn(i).setHeaderValue(table.getColumnName(i));
                if (i == column) {
                    table.getColumnModel().getColumn(column).setHeaderValue(strcolumn);
                }
            }
            // The table takes the model of the table TableDataPaixu returns.
            table.setModel(tdp.getTableData(table, column).getModel());
            isselect = false;
        } else if (!columnChanged) {
            column = ((JTableHeader) e.getSource()).columnAtPoint(e.getPoint());
            String strcolumn = "";
            TableDataPaixu tdp = new TableDataPaixu();
            if (isselect) {
                strcolumn = table.getColumnName(column) + " \u25b2";
            } else {
                strcolumn = table.getColumnName(column) + " \u25bc";
            }
            table.getColumnModel().getColumn(column).setHeaderValue(strcolumn);
            table.setModel(tdp.getUnTableData(table, column).getModel());
            isselect = !isselect;
        }
    }
}
