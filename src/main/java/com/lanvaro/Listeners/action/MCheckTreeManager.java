/*
 * Turns a JTree into a checkbox tree whose checked files are previewed as read-only tables, five
 * per page, in the tabbed pane of MDataInputPreviewChIPseqNext. A click near a row's left edge
 * toggles the path in two places: the CheckTreeSelectionModel that the renderer paints from and
 * the shared SelectPath list. addtable then redraws page m of that list. The back and next buttons
 * sit in the tab strip and call addtable with m minus or plus one before stepping m. Reading a
 * file can throw several checked exceptions, and each caller catches them separately and reports
 * each one through MWarningMessage with its own text.
 */
package com.lanvaro.Listeners.action;

import com.lanvaro.frames.ChipSeqProcessingPanel;
import com.lanvaro.frames.MDataInputPreviewChIPseqNext;
import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.main.domin.MGetInputStream;
import com.lanvaro.main.domin.SelectPath;
import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTableFilePartialException;
import com.tellera.exception.MTransitionInException;
import com.tellera.exception.MTransitionTableException;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipException;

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

import jxl.read.biff.BiffException;

public class MCheckTreeManager extends MouseAdapter implements TreeSelectionListener {
    private CheckTreeSelectionModel selectionModel = null;
    private JTree tree = null;
    /**
     * Pixel width of a default checkbox; only clicks within this distance of a row's left edge
     * change a check.
     */
    int hotspot = (new JCheckBox()).getPreferredSize().width;
    private JButton back = new JButton();
    private JButton next = new JButton();
    /**
     * Zero-based page: page m covers list entries m*5 through m*5+4.
     */
    private int m = 0;//记录当前tab的位置；

    public MCheckTreeManager(JTree tree) {
        this.tree = tree;
        // The check model wraps the tree's own model and is given to the renderer, so painting
        // reads checks from it rather than from the tree's normal selection.
        selectionModel = new CheckTreeSelectionModel(tree.getModel());
        tree.setCellRenderer(new CheckTreeCellRenderer(tree.getCellRenderer(), selectionModel));
        tree.addMouseListener(this);
        // Any change in the check model repaints the tree through valueChanged.
        selectionModel.addTreeSelectionListener(this);

        /**
         * 用于显示上一页
         */
        back.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // The target page is computed from the field before the field moves.
                    addtable(m - 1);
                } catch (ZipException e1) {
                    // Each handler builds an MWarningMessage with text matching the failure and
                    // prints the stack trace; tabs added before the throw stay in the pane.
                    new MWarningMessage("File errors");
                    e1.printStackTrace();
                } catch (FileNotFoundException e1) {
                    new MWarningMessage("File not found");
                    e1.printStackTrace();
                } catch (BiffException e1) {
                    new MWarningMessage("Input excel occur errors");
                    e1.printStackTrace();
                } catch (IOException e1) {
                    new MWarningMessage("Unknown errors");
                    e1.printStackTrace();
                } catch (MNonsupportFileTypeException e2) {
                    new MWarningMessage("Nonsupport File Type");
                    e2.printStackTrace();
                } catch (MTransitionInException e3) {
                    new MWarningMessage("Transition stream errors");
                    e3.printStackTrace();
                } catch (MTransitionTableException e4) {
                    new MWarningMessage("Transition Table errors");
                    e4.printStackTrace();
                } catch (MTableFilePartialException e5) {
                    new MWarningMessage("Table File Partial");
                    e5.printStackTrace();
                }


                // The step sits after the try, so it runs both when addtable returns and when a
                // caught exception ends it.
                m--;
            }

        });
        // getResource returns null for a missing image, and ImageIcon then throws
        // NullPointerException; the 18x15 size lets the button fit in a tab header.
        back.setIcon(new ImageIcon(getClass().getResource("/images/back.gif")));
        back.setPreferredSize(new Dimension(18, 15));

        next.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // Same catch chain as the back handler, again with the IOException subclasses
                    // ahead of IOException.
                    addtable(m + 1);
                } catch (ZipException e1) {
                    new MWarningMessage("File errors");
                    e1.printStackTrace();
                } catch (FileNotFoundException e1) {
                    new MWarningMessage("File not found");
                    e1.printStackTrace();
                } catch (BiffException e1) {
                    new MWarningMessage("Input excel occur errors");
                    e1.printStackTrace();
                } catch (IOException e1) {
                    new MWarningMessage("Unknown errors");
                    e1.printStackTrace();
                } catch (MNonsupportFileTypeException e2) {
                    new MWarningMessage("Nonsupport File Type");
                    e2.printStackTrace();
                } catch (MTransitionInException e3) {
                    new MWarningMessage("Transition stream errors");
                    e3.printStackTrace();
                } catch (MTransitionTableException e4) {
                    new MWarningMessage("Transition Table errors");
                    e4.printStackTrace();
                } catch (MTableFilePartialException e5) {
                    new MWarningMessage("Table File Partial");
                    e5.printStackTrace();
                }


                // As in the back handler, m moves whether or not the page loaded.
                m++;
            }

        });
        next.setIcon(new ImageIcon(getClass().getResource("/images/next.gif")));
        next.setPreferredSize(new Dimension(18, 15));
    }

    public void mouseClicked(MouseEvent me) {
        // While the panel is in example mode, clicks are ignored and no check changes.
        if (!ChipSeqProcessingPanel.isexample) {
            TreePath path = tree.getPathForLocation(me.getX(), me.getY());
            if (path == null) {
                return;
            }

            // Clicks right of the checkbox area, such as on the node text, leave the check as it
            // is.
            if (me.getX() > tree.getPathBounds(path).x + hotspot) {
                return;
            }
            System.out.println(path.getPath()[0]);
            // The current check state decides whether this click removes or adds the path.
            boolean selected = selectionModel.isPathSelected(path, true);
            // The listener is detached so the change below does not fire valueChanged midway;
            // finally reattaches it and repaints once, even if SelectPath throws.
            selectionModel.removeTreeSelectionListener(this);

            try {
                // SelectPath and the model change together, so the painted checks match the list
                // that addtable pages through.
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
            // The click only redraws the current page; no flag or button state changes here.
            try {
                // If unchecking shrank the list below page m's first entry, the else branch adds
                // no file tabs, only a back tab when m is above zero.
                addtable(m);
            } catch (ZipException e) {
                new MWarningMessage("File errors");
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                new MWarningMessage("File not found");
                e.printStackTrace();
            } catch (BiffException e) {
                new MWarningMessage("Input excel occur errors");
                e.printStackTrace();
            } catch (IOException e) {
                new MWarningMessage("Unknown errors");
                e.printStackTrace();
            } catch (MNonsupportFileTypeException e2) {
                new MWarningMessage("Nonsupport File Type");
                e2.printStackTrace();
            } catch (MTransitionInException e3) {
                new MWarningMessage("Transition stream errors");
                e3.printStackTrace();
            } catch (MTransitionTableException e4) {
                new MWarningMessage("Transition Table errors");
                e4.printStackTrace();
            } catch (MTableFilePartialException e5) {
                new MWarningMessage("Table File Partial");
                e5.printStackTrace();

            }
        }
    }


    //移除选项卡
    public void remove() {
        // Clears every tab, so each addtable call starts from an empty pane.
        MDataInputPreviewChIPseqNext.getjTabbedPane1().removeAll();
    }

    /**
     * @param m 页号，每页显示5个文件
     * @return if have more content return true else return false.
     * @throws MTableFilePartialException 数据集不完整
     * @throws MNonsupportFileTypeException 不支持的类型
     * @throws MTransitionInException 文件转换异常
     * @throws MTransitionTableException 数据表转换出现了异常
     */
    public boolean addtable(int m) throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException, MTableFilePartialException {
        // The parameter m shadows the field, so this method never moves the current page; the
        // button handlers and mouseClicked own that. With 12 checked paths, m=0 passes both tests
        // (0<12, 5<12) and shows entries 0-4 plus a next tab. m=2 fails 15<12 and shows entries 10
        // and 11 with only a back tab.
        MGetInputStream gin = null;
        remove();
        List<String> list = SelectPath.getList();
        // A next tab is added only when entries remain after this page; with exactly 10 entries,
        // m=1 fails 10<10 and shows entries 5-9 without one.
        if (m * 5 < list.size() && (m + 1) * 5 < list.size()) {
            for (int i = m * 5; i < (m + 1) * 5; i++) {
                // Any failure while opening or reading a file propagates out of addtable, leaving
                // the tabs for earlier files on this page in place.
                gin = new MGetInputStream(list.get(i), 0);
                String[] columnNames = gin.getColumnName();
                String[][] rowData = gin.getportionData();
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
                // Column reordering by dragging headers is turned off for full-page tables; the
                // last-page branch below keeps the JTable default.
                jtable.getTableHeader().setReorderingAllowed(false);
                jScrollPane1.setViewportView(jtable);
                MDataInputPreviewChIPseqNext.getjTabbedPane1().addTab(gin.getname(), jScrollPane1);
                // setclose is called for each file after its column names and rows are read.
                gin.setclose();
            }
            // The label is the tab's content, and the back button replaces its title so the button
            // shows in the tab strip; indexOfComponent finds the tab just added.
            if (m > 0) {
                JLabel lab = new JLabel("next");
                MDataInputPreviewChIPseqNext.getjTabbedPane1().addTab("i", lab);
                MDataInputPreviewChIPseqNext.getjTabbedPane1().setTabComponentAt(MDataInputPreviewChIPseqNext.getjTabbedPane1().indexOfComponent(lab), getBack());
            }

            // This branch always adds the next button tab, since entries remain beyond this page.
            JLabel lab1 = new JLabel("back");
            MDataInputPreviewChIPseqNext.getjTabbedPane1().addTab("i", lab1);
            MDataInputPreviewChIPseqNext.getjTabbedPane1().setTabComponentAt(MDataInputPreviewChIPseqNext.getjTabbedPane1().indexOfComponent(lab1), getNext());
            // true tells the caller that a later page exists.
            return true;
        } else {
            // Covers from m*5 to the end of the list; when m*5 is at or past the size, the loop
            // adds nothing.
            for (int i = m * 5; i < list.size(); i++) {
                gin = new MGetInputStream(list.get(i), 0);
                String[] columnNames = gin.getColumnName();
                String[][] rowData = gin.getportionData();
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
                MDataInputPreviewChIPseqNext.getjTabbedPane1().addTab(gin.getname(), jScrollPane1);
                gin.setclose();
            }
            // A back tab appears on any page after the first, so the user can return even from an
            // empty page.
            if (m > 0) {
                JLabel lab = new JLabel("选项卡I");
                MDataInputPreviewChIPseqNext.getjTabbedPane1().addTab("i", lab);
                MDataInputPreviewChIPseqNext.getjTabbedPane1().setTabComponentAt(MDataInputPreviewChIPseqNext.getjTabbedPane1().indexOfComponent(lab), getBack());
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
