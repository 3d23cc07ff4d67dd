/*
 * Lets the user pick a zip file or a folder and shows its contents as a tree in the lower panel.
 * Clicking the browse control on the top panel runs ini, which clears SelectPath, builds a
 * TreeModel with FolderTree and gives it to the MPanel_4 panel. Afterwards the chosen path is
 * written into the location field. The chosen path is kept between clicks, so each new chooser
 * opens where the last one ended.
 */
package com.lanvaro.frames;

import com.lanvaro.main.domin.FolderTree;
import com.lanvaro.main.domin.SelectPath;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JSplitPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.TreeModel;

public class MChipSeqInputChildGroupFrameNext {
	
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
	 * path（路径）
	 */
	private String path = "";
	/**
	 * panelleft（左边面板）
	 */
	private Panel panelleft;
	/**
	 * panelright（右边边面板）
	 */
	private Panel  panelright;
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
	private MPanel_4 panel4;
	
	/**
	 * jd（此dialog对象）
	 */
	private JDialog jd;
	private int select = 0;
	
	/**
	 * @param jd
	 *            所属的对话框
	 */
	public MChipSeqInputChildGroupFrameNext(JDialog jd) {
		this.jd = jd;
		inputsplitright = new JSplitPane();
		panelleft = new Panel();
		panel4 = new MPanel_4();
	}

	/**
	 * 返回一个JSplitPane
	 * 
	 * @return 一个JSplitPane对象
	 */
	public JSplitPane getJSplitPane() {
		
		// 浏览打开数据文件的位置
		panelleft.getDataFileBrowser().addMouseListener(new MouseAdapter (){
			 // ini runs first, so the field shows the new path. If the chooser is cancelled, path
			 // keeps its previous value and the field is refilled with it.
			 @Override
			 public void mouseClicked(MouseEvent e) {
					ini();
					panelleft.getDataFileLocation().setText(path);
			 }
		});
		inputsplitright.setDividerLocation(80);
		inputsplitright.setOrientation(JSplitPane.VERTICAL_SPLIT);
		inputsplitright.setOneTouchExpandable(true);
		inputsplitright.setDividerSize(0);
		inputsplitright.setTopComponent(panelleft.getpanel());
		inputsplitright.setBottomComponent(panel4.getpanel());
		return inputsplitright;
	}

	/**
	 * 让用户选择zip文件或文件夹，并显示其文件树
	 */
	public void ini() {
		FolderTree ft = null;
		JFileChooser jfile=new JFileChooser(path);
		// Directories can be chosen as well as files; the filter only limits which files are
		// listed.
		jfile.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		FileNameExtensionFilter filter = new FileNameExtensionFilter( "zip & folder", "zip");
		jfile.setFileFilter(filter);
		int returnVal = jfile.showOpenDialog(jfile);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			ft=new FolderTree();
			path=jfile.getSelectedFile().getPath();
			// The previous selection in SelectPath is cleared before the new tree is built.
			SelectPath.removeAll();
			TreeModel treemodel = ft.fileTree(path);
			panel4.setTreemodel(treemodel);
			// The bottom component is set again so the split pane shows panel4's panel after its
			// tree model has changed.
			inputsplitright.setBottomComponent(panel4.getpanel());
		
		}
	}

	public Panel getpanelleft() {
		return panelleft;
	}

	public RegionPanel getPanel3() {
		return panel3;
	}

	public MPanel_4 getPanel4() {
		return panel4;
	}

	public int getSelect() {
		return select;
	}

	public Panel getPanelright() {
		return panelright;
	}

}
