/*
 * Lets the user pick a ChIP-seq data file (txt, xls, bed or gz) and preview it in a read-only
 * table inside the owning dialog. Choosing a file in iniright sets the start-row combo box, whose
 * listener reads the file again from that row through MGetInputStream and hands it to settable.
 * settable builds the preview table and fills the chrom, start and end combo boxes with the file's
 * column names. The owning dialog must be an MDataInputPreviewChIPseq, because settable casts it
 * to place the table. getJSplitPane wires these listeners, so it must be called before the browse
 * button or the start-row combo box can do anything.
 */
package com.lanvaro.frames;

import com.lanvaro.main.domin.MGetInputStream;
import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTableFilePartialException;
import com.tellera.exception.MTransitionInException;
import com.tellera.exception.MTransitionTableException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import jxl.read.biff.BiffException;

/**
 * ChIP-seq数据导入时用户选择数据文件并预览数据
 */
public class MChipSeqInputChildGroupFrame {
	/**
	 * region（区域）
	 */
	public static boolean region = false;
	/**
	 * folder（文件夹）
	 */
	public static boolean folder = false;
	/**
	 * isexample（样本）
	 */
	public static boolean isexample = false;

	/**
	 * pathright（路径）
	 */
	private String pathright = "";
	/**
	 * inputsplit0（左右分割）
	 */
	private JSplitPane inputsplit0;
	/**
	 * inputsplit1（左分割1）
	 */
	private JSplitPane inputsplit1;
	/**
	 * inputsplit2（左分割2）
	 */
	private JSplitPane inputsplit2;
	/**
	 * panelleft（左边面板）
	 */
	private Panel panelleft;
	/**
	 * panelright（右边边面板）
	 */
	private Panel panelright;
	/**
	 * inputsplitright（右分割左右）
	 */
	private JSplitPane inputsplitright;
	/**
	 * panel3（右边面板下）
	 */
	private RegionPanel panel3;
	/**
	 * panel4（确认按钮）
	 */
	private Panel_4 panel4;
	/**
	 * jtable（数据预览表）
	 */
	private JTable jtable;
	/**
	 * jd（此dialog对象）
	 */
	private JDialog jd;
	private int select = 0;

	/**
	 * @param jd
	 *            所属的预览对话框
	 */
	public MChipSeqInputChildGroupFrame(JDialog jd) {
		this.jd = jd;
		inputsplitright = new JSplitPane();
		panelleft = new Panel();
		panelright = new Panel();
		panel3 = new RegionPanel();
		panel4 = new Panel_4();
	}

	/**
	 * 返回一个JSplitPane
	 * 
	 * @return 一个JSplitPane对象
	 */
	public JSplitPane getJSplitPane() {
		// Divider fixed 80 pixels from the top; a divider size of 0 leaves no visible handle to
		// drag.
		inputsplitright.setDividerLocation(80);
		inputsplitright.setOrientation(JSplitPane.VERTICAL_SPLIT);
		inputsplitright.setOneTouchExpandable(true);
		inputsplitright.setDividerSize(0);
		// 浏览打开数据文件的位置
		panelright.getDataFileBrowser().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				iniright();
			}
		});
		// Each change of start row reopens the file named in the location field and rebuilds the
		// whole preview. For example, choosing index 3 reads the file with the preview beginning
		// at row 3.
		panel3.getjComboBoxstartrow().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int startrow = panel3.getjComboBoxstartrow().getSelectedIndex();
				panel3.getjComboBoxstartrow().setSelectedIndex(startrow);
				MGetInputStream gin = new MGetInputStream(panelright
						.getDataFileLocation().getText(), startrow);
				settable(gin);
			}
		});
		inputsplitright.setTopComponent(panelright.getpanel());
		inputsplitright.setBottomComponent(panel3.getpanel());
		return inputsplitright;
	}

	public JTable gettable() {
		return jtable;
	}

	/**
	 * 让用户选择数据文件，并显示其预览
	 */
	public void iniright() {
		// The chooser opens at the last chosen path, which starts as an empty string before any
		// choice.
		JFileChooser jfile = new JFileChooser(pathright);
		jfile.setFileSelectionMode(JFileChooser.FILES_ONLY);
		FileNameExtensionFilter filter = new FileNameExtensionFilter(
				"gz & & txt & xls & bed", "txt", "xls", "bed", "gz");
		jfile.setFileFilter(filter);
		int returnVal = jfile.showOpenDialog(jfile);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			// Remembered so that the next browse starts from the same place.
			pathright = jfile.getSelectedFile().getPath();
			panelright.getDataFileLocation().setText(pathright);
			// Previewed from start row 1: the start-row listener reads the file.
			panel3.getjComboBoxstartrow().setSelectedIndex(1);
		}
	}

	/**
	 * Explain （设置预览框的显示和其他）.
	 * 
	 * @param gin
	 *            数据输入流
	 */
	private void settable(MGetInputStream gin) {
		try {
			// Column names and preview rows are both read before the stream is closed, since the
			// table model needs both.
			String[] columnNames = gin.getColumnName();
			String[][] rowData = gin.getportionData();
			gin.setclose();
			// 不能修改
			DefaultTableModel table = new DefaultTableModel(rowData,
					columnNames) {
				private static final long serialVersionUID = 1L;

				@Override
				public boolean isCellEditable(int row, int column) {
					return false;// 不允许编辑
				}
			};
			jtable = new JTable();
			jtable.setModel(table);
			// The owning dialog must be an MDataInputPreviewChIPseq; any other JDialog throws
			// ClassCastException here, which the catch blocks below do not handle.
			MDataInputPreviewChIPseq mip = (MDataInputPreviewChIPseq) jd;
			mip.setjScrollPane1(jtable);
			// Each combo box gets its own model because a shared model would share one selection,
			// and the three boxes must select different columns.
			DefaultComboBoxModel dbmc = new DefaultComboBoxModel(columnNames);
			DefaultComboBoxModel dbms = new DefaultComboBoxModel(columnNames);
			DefaultComboBoxModel dbme = new DefaultComboBoxModel(columnNames);

			panel3.getjComboBoxchrom().setModel(dbmc);
			// The defaults pick chrom = column 1, start = column 2 and end = column 3, skipping
			// column 0. A file with fewer columns gets its last column where one is missing.
			panel3.getjComboBoxchrom().setSelectedIndex(Math.min(1, columnNames.length - 1));
			panel3.getjComboBoxend().setModel(dbme);
			panel3.getjComboBoxend().setSelectedIndex(Math.min(3, columnNames.length - 1));
			panel3.getjComboBoxstart().setModel(dbms);
			panel3.getjComboBoxstart().setSelectedIndex(Math.min(2, columnNames.length - 1));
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
		} catch (MNonsupportFileTypeException e) {
			new MWarningMessage("Nonsupport File Type");
			e.printStackTrace();
		} catch (MTransitionInException e) {
			new MWarningMessage("Transition stream errors");
			e.printStackTrace();
		} catch (MTransitionTableException e) {
			new MWarningMessage("Transition Table errors");
			e.printStackTrace();
		} catch (MTableFilePartialException e) {
			new MWarningMessage("Table File Partial lose");
			e.printStackTrace();
		} finally {
			// A failed read still closes the stream.
			try {
				gin.setclose();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public JSplitPane getInputsplit0() {
		return inputsplit0;
	}

	public JSplitPane getInputsplit1() {
		return inputsplit1;
	}

	public JSplitPane getInputsplit2() {
		return inputsplit2;
	}

	public Panel getpanelleft() {
		return panelleft;
	}

	public RegionPanel getPanel3() {
		return panel3;
	}

	public Panel_4 getPanel4() {
		return panel4;
	}

	public int getSelect() {
		return select;
	}

	public Panel getPanelright() {
		return panelright;
	}

}
