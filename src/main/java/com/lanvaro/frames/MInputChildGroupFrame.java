/*
 * Builds the input part of a preview dialog: a vertical split pane with a file-picker panel on top
 * and a region-column panel below. Choosing a file stores its path and selects start row 1. The
 * start-row listener then opens an MGetInputStream on that path and row and passes it to settable.
 * settable fills a read-only JTable, gives it to the owning dialog, and loads the column names
 * into the chrom, start, end and start-column combos. The browse and start-row listeners are
 * attached in getJSplitPane, so it must be called before any file can be chosen.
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
 * 数据输入构建分组子页面
 *
 */
public class MInputChildGroupFrame {

	/**
	 * Last chosen file path; the next JFileChooser opens from here. Empty means the chooser's
	 * default folder.
	 */
	private String pathright="";
	private JSplitPane inputsplit0;//输入分割线0
	private JSplitPane inputsplit1;//输入分割线1
	private JSplitPane inputsplit2;//输入分割线2
	private Panel panelright;
	private JSplitPane inputsplitright;
	private RegionPanel panel3;
	private JTable jtable;
	private JDialog jd;
	/**
	 * Set to 0 here and only read by getSelect; nothing in this class changes it.
	 */
	private int select;
	

	public MInputChildGroupFrame(JDialog jd){
		this.select=0;
		this.jd=jd;
		inputsplitright=new JSplitPane();
		panelright=new Panel();
		panel3=new RegionPanel();
		// Placeholder items until settable replaces this model with the file's column names.
		panel3.getjComboBoxstartcolumn().setModel(new DefaultComboBoxModel<String>(new String[] {"0","1","2","3"}));
		panel3.getjComboBoxstartcolumn().setVisible(true);
		panel3.getjLablestartcolumn().setText(" Start column");
		panel3.getjLablestartcolumn().setVisible(true);
	}
	
	/**
	 * Each call adds another pair of listeners to the same components, so call it once per
	 * instance.
	 */
	public JSplitPane getJSplitPane(){
		inputsplitright.setDividerLocation(80);
		inputsplitright.setOrientation(JSplitPane.VERTICAL_SPLIT);
		inputsplitright.setOneTouchExpandable(true);
		inputsplitright.setDividerSize(0);
		//添加事件监听
		//打开文件按钮(显示文件内容预览)
		panelright.getDataFileBrowser().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				iniright();
			}
		});
		//起始行选择框事件 按所选起始行重新读取预览
		panel3.getjComboBoxstartrow().addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// The combo's index is used directly as the start row given to MGetInputStream.
				int startrow=panel3.getjComboBoxstartrow().getSelectedIndex();
				System.out.println(startrow);
				panel3.getjComboBoxstartrow().setSelectedIndex(startrow);
				MGetInputStream gin=new MGetInputStream(panelright.getDataFileLocation().getText(),startrow);
				settable(gin);
			}
			
		});
		inputsplitright.setTopComponent(panelright.getpanel());
		inputsplitright.setBottomComponent(panel3.getpanel());
		
		return inputsplitright;
		
	}
	public JTable gettable(){
		return jtable;
	}
	
	@SuppressWarnings("unchecked")
	public void iniright(){
		JFileChooser jfile=new JFileChooser(pathright);
		jfile.setFileSelectionMode( JFileChooser.FILES_ONLY );
		// Files are accepted by extension only: txt, xls, bed or gz.
		FileNameExtensionFilter filter=new FileNameExtensionFilter("gz & & txt & xls & bed","txt","xls","bed","gz");
		jfile.setFileFilter(filter);
		// Only APPROVE_OPTION changes anything; a cancel keeps the old path and preview.
		int returnVal=jfile.showOpenDialog(jfile);
		if(returnVal==JFileChooser.APPROVE_OPTION){
			pathright=jfile.getSelectedFile().getPath();
			panelright.getDataFileLocation().setText(pathright);
			panelright.getDataFileLocation().setEditable(false);
			// A newly chosen file is always previewed from start row 1: the start-row listener reads it.
			panel3.getjComboBoxstartrow().setSelectedIndex(1);
			
		}
		
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void settable(MGetInputStream gin){
		try {
			String[] columnNames=gin.getColumnName();
			String rowData[][]=gin.getportionData();
			// Closed as soon as the data is read; the finally block closes it again on both
			// success and failure.
			gin.setclose();
			DefaultTableModel table=new DefaultTableModel(rowData,columnNames){

				private static final long serialVersionUID = 1L;

				// Always false, so the preview table can't be edited.
				@Override
				public boolean isCellEditable(int row, int colum) {
					return false;
				}
				
			};
			jtable=new JTable();
			jtable.setModel(table);
			// The dialog given to the constructor must be an MDataInputPreview, or this cast
			// throws ClassCastException, which none of the catches below handle.
			MDataInputPreview mip=(MDataInputPreview)jd;
			mip.setjScrollPane1(jtable);
			// Each combo gets its own model because a DefaultComboBoxModel holds the selected
			// item; one shared model would force all four combos to the same column.
			DefaultComboBoxModel dbmc=new DefaultComboBoxModel(columnNames);
			DefaultComboBoxModel dbms=new DefaultComboBoxModel(columnNames);
			DefaultComboBoxModel dbme=new DefaultComboBoxModel(columnNames);
			DefaultComboBoxModel dbmsc=new DefaultComboBoxModel(columnNames);
			panel3.getjComboBoxchrom().setModel(dbmc);
			// The defaults are chrom=1, start=2, end=3 and start column=4. A file with fewer than
			// five columns gets its last column where one is missing.
			panel3.getjComboBoxchrom().setSelectedIndex(Math.min(1,columnNames.length-1));
			panel3.getjComboBoxend().setModel(dbme);
			// Example with 3 columns: chrom=min(1,2)=1, end=min(3,2)=2, start=min(2,2)=2, start
			// column=min(4,2)=2. With no columns the index is -1, which clears the selection.
			panel3.getjComboBoxend().setSelectedIndex(Math.min(3,columnNames.length-1));
			panel3.getjComboBoxstart().setModel(dbms);
			panel3.getjComboBoxstart().setSelectedIndex(Math.min(2,columnNames.length-1));
			panel3.getjComboBoxstartcolumn().setModel(dbmsc);
			panel3.getjComboBoxstartcolumn().setSelectedIndex(Math.min(4,columnNames.length-1));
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

	/**
	 * inputsplit0 to inputsplit2 are never assigned in this class, so these getters return null.
	 */
	public JSplitPane getInputsplit0() {
		return inputsplit0;
	}

	public JSplitPane getInputsplit1() {
		return inputsplit1;
	}

	public JSplitPane getInputsplit2() {
		return inputsplit2;
	}

	public RegionPanel getPanel3() {
		return panel3;
	}


	public int getSelect() {
		return select;
	}

	public Panel getPanelright() {
		return panelright;
	}

}
