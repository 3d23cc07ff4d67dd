/*
 * Turns a JTree into a checkbox tree whose checked paths drive a paged preview of files in tabs. A
 * click near a row's left edge toggles the path in two places: the CheckTreeSelectionModel used
 * for painting and the shared SelectPath list. The click then updates the static folder flag and
 * the preview's ok button. addtable rebuilds the tabs for one page of five entries from that list.
 * The back and next buttons placed in the tab strip step the page index m around further addtable
 * calls.
 */
package com.lanvaro.Listeners.action;

import com.lanvaro.frames.ChipSeqProcessingPanel;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.main.domin.GetInPutStream;
import com.lanvaro.main.domin.SelectPath;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;

public class CheckTreeManager extends MouseAdapter implements TreeSelectionListener {
    private CheckTreeSelectionModel selectionModel = null;
    private JTree tree = null;
    /**
     * Pixel width of a default checkbox; only clicks within this distance of a row's left edge
     * toggle its check.
     */
    int hotspot = (new JCheckBox()).getPreferredSize().width;
    private JButton back = new JButton();
    private JButton next = new JButton();
    /**
     * Zero-based page: page m covers list entries m*5 through m*5+4.
     */
    private int m = 0;//记录当前tab的位置；

    public CheckTreeManager(JTree tree) {
        this.tree = tree;
        // The selection model wraps the tree's own model and is handed to the renderer, so painted
        // checks come from it rather than from the tree's normal selection.
        selectionModel = new CheckTreeSelectionModel(tree.getModel());
        tree.setCellRenderer(new CheckTreeCellRenderer(tree.getCellRenderer(), selectionModel));
        tree.addMouseListener(this);
        // Any change in the check model repaints the tree through valueChanged.
        selectionModel.addTreeSelectionListener(this);
        back.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The page is rebuilt with m - 1 first, then the field steps to match; the field
                // moves even if addtable throws.
                addtable(m - 1);

                m--;
            }

        });
        // getResource returns null for a missing image, and ImageIcon then throws
        // NullPointerException; the 18x15 size keeps the button small enough to sit in a tab
        // header.
        back.setIcon(new ImageIcon(getClass().getResource("/images/back.gif")));
        back.setPreferredSize(new Dimension(18, 15));

        next.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                addtable(m + 1);

                m++;
            }

        });
        next.setIcon(new ImageIcon(getClass().getResource("/images/next.gif")));
        next.setPreferredSize(new Dimension(18, 15));
    }

    public void mouseClicked(MouseEvent me) {
        // While the panel is in example mode, clicks are ignored and checks cannot change.
        if (!ChipSeqProcessingPanel.isexample) {
            TreePath path = tree.getPathForLocation(me.getX(), me.getY());
            if (path == null) {
                return;
            }

            // Clicks right of the checkbox area, such as on the label text, leave the check
            // untouched.
            if (me.getX() > tree.getPathBounds(path).x + hotspot) {
                return;
            }
            System.out.println(path);

            System.out.println(path.getPath()[0]);
            boolean selected = selectionModel.isPathSelected(path, true);
            // The listener is detached so the change below does not fire valueChanged midway;
            // finally reattaches it and repaints once, even if SelectPath throws.
            selectionModel.removeTreeSelectionListener(this);

            try {
                // SelectPath and the model change together, so the painted checks match the list
                // that addtable reads.
                if (selected) {
                    SelectPath.remove(path);
                    selectionModel.removeSelectionPath(path);
                } else {
                    SelectPath.addpath(path);
                    selectionModel.addSelectionPath(path);
                }
            } finally {
                selectionModel.addTreeSelectionListener(this);
                tree.treeDidChange();
            }
            // folder records whether any path is checked; ok is enabled only when region is also
            // set, so unchecking the last path always disables it.
            List<String> list = SelectPath.getList();
            if (list.size() > 0) {
                ChipSeqProcessingPanel.folder = true;
                if (ChipSeqProcessingPanel.region && ChipSeqProcessingPanel.folder) {
                    FDataInputPreviewNew.ok.setEnabled(true);
                } else
                    FDataInputPreviewNew.ok.setEnabled(false);
            } else {
                ChipSeqProcessingPanel.folder = false;
                FDataInputPreviewNew.ok.setEnabled(false);
            }
            // Redraws the current page; if the list shrank below page m's first entry, the else
            // branch of addtable adds no file tabs.
            addtable(m);
        }
    }

    //移除选项卡
    public void remove() {
        // The first tab is set aside and re-added as regionfile after everything is cleared;
        // getComponentAt(0) throws IndexOutOfBoundsException when the pane has no tabs.
        Component cp = FDataInputPreviewNew.getjTabbedPane1().getComponentAt(0);
        FDataInputPreviewNew.getjTabbedPane1().removeAll();
        FDataInputPreviewNew.getjTabbedPane1().addTab("regionfile", cp);
    }


    /**
     * @param m tab号
     * @return return true when there is more content to show else return false.
     */
    public boolean addtable(int m) {
        // The parameter m shadows the field, so this method never moves the current page itself.
        // With 12 checked paths, m=0 passes both tests (0<12, 5<12) and shows entries 0-4 plus a
        // next tab. m=2 fails 15<12 and shows entries 10 and 11 with only a back tab.
        GetInPutStream gin = null;
        remove();
        List<String> list = SelectPath.getList();
        // A next tab is added only when entries remain after this page; with exactly 10 entries,
        // m=1 fails 10<10 and shows entries 5-9 without one.
        if (m * 5 < list.size() && (m + 1) * 5 < list.size()) {
            for (int i = m * 5; i < (m + 1) * 5; i++) {
                gin = new GetInPutStream(list.get(i));
                String[] columnNames = gin.getcolumnname();
                String[][] rowData = gin.getData();
                // The anonymous subclass makes every cell read-only.
                DefaultTableModel table = new DefaultTableModel(rowData, columnNames) {
                    private static final long serialVersionUID = 1L;

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return false;
                    }
                };
                JScrollPane jScrollPane1 = new JScrollPane();
                jScrollPane1.setFont(new Font("Arial", Font.PLAIN, 12));
                JTable jtable = new JTable();
                jtable.setModel(table);
                jScrollPane1.setViewportView(jtable);

                FDataInputPreviewNew.getjTabbedPane1().addTab(gin.getName(), jScrollPane1);
                // setclose is called for each file after its column names and rows are read.
                gin.setclose();
            }
            // The label is the tab's content, and the back button replaces its title so the button
            // shows in the tab strip; indexOfComponent finds the tab just added.
            if (m > 0) {
                JLabel lab = new JLabel("选项卡I");
                FDataInputPreviewNew.getjTabbedPane1().addTab("i", lab);
                FDataInputPreviewNew.getjTabbedPane1().setTabComponentAt(FDataInputPreviewNew.getjTabbedPane1().indexOfComponent(lab), getBack());
            }

            JLabel lab1 = new JLabel("选项卡");
            FDataInputPreviewNew.getjTabbedPane1().addTab("i", lab1);

            FDataInputPreviewNew.getjTabbedPane1().setTabComponentAt(FDataInputPreviewNew.getjTabbedPane1().indexOfComponent(lab1), getNext());
            return true;
        } else {
            // Covers from m*5 to the end of the list; when m*5 is at or past the size, the loop
            // adds nothing.
            for (int i = m * 5; i < list.size(); i++) {
                gin = new GetInPutStream(list.get(i));
                String[] columnNames = gin.getcolumnname();
                String[][] rowData = gin.getData();
                DefaultTableModel table = new DefaultTableModel(rowData, columnNames) {
                    private static final long serialVersionUID = 1L;

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return false;
                    }
                };
                JScrollPane jScrollPane1 = new JScrollPane();
                jScrollPane1.setFont(new Font("Arial", Font.PLAIN, 12));
                JTable jtable = new JTable();
                jtable.setModel(table);
                jScrollPane1.setViewportView(jtable);

                FDataInputPreviewNew.getjTabbedPane1().addTab(gin.getName(), jScrollPane1);
                gin.setclose();
            }
            if (m > 0) {
                JLabel lab = new JLabel("选项卡I");
                FDataInputPreviewNew.getjTabbedPane1().addTab("i", lab);
                FDataInputPreviewNew.getjTabbedPane1().setTabComponentAt(FDataInputPreviewNew.getjTabbedPane1().indexOfComponent(lab), getBack());
            }


            // false tells the caller that no later page exists.
            return false;
        }
    }

    public JButton getBack() {
        return back;
    }


    public CheckTreeSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public void valueChanged(TreeSelectionEvent e) {
        // Repaints so the checkbox icons follow the model after any selection change.
        tree.treeDidChange();
    }


    public JButton getNext() {
        return next;
    }

    public void setNext(JButton next) {
        // Later addtable calls place the new button, but the constructor's listener and icon stay
        // on the old one.
        this.next = next;
    }
}
