/*
 * Holds the option components of a reading page: check boxes, 0-1 and 0-100 radio buttons, a
 * sample-start spinner, labels and two panels. It creates them empty and hands them out through
 * getters for other code to set up and place. It also builds a check-box tree inside a scroll pane
 * from the tree model given to setTreemodel, so setTreemodel has to run before getpanel.
 */
package com.lanvaro.frames;

import com.lanvaro.Listeners.action.MCheckTreeManager;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

public class MPanel_4 {

	/** 列名称确认 */
	private JCheckBox CheckBoxColumnNames;
	/** 是否需要启用高级选项 */
	private JCheckBox CheckBoxneedadvance;
	private JLabel jLabel6;
	/** 采样开始标识 */
	private JLabel jLabelstart1;
	/** 画布 */
	private JPanel jPanel6;
	/** 画布 */
	private JPanel jPanel7;
	/** 归一化(0-1) */
	private JRadioButton jRadioButton0to1;
	/** 归一化 (0-100) */
	private JRadioButton jRadioButton0to100;
	/** 采样开始选择 */
	private JSpinner jSpinnerSampleStart;
	/**
	 * One scroll pane is reused; each getpanel call swaps in a new tree.
	 */
	private JScrollPane scrollpane = new JScrollPane();
	/**
	 * Null until setTreemodel is called.
	 */
	private TreeModel treemodel;


	/**
	 * 初始化读取页面的条件组件
	 */
	public MPanel_4() {
		CheckBoxColumnNames = new JCheckBox();
		CheckBoxneedadvance = new JCheckBox();
		jLabel6 = new JLabel();
		jLabelstart1 = new JLabel();
		jPanel6 = new JPanel();
		jPanel7 = new JPanel();
		jRadioButton0to1 = new JRadioButton();
		jRadioButton0to100 = new JRadioButton();
		jSpinnerSampleStart = new JSpinner();
	}

	/**
	 * 用当前树模型构建带复选框的树，并放入滚动面板
	 */
	public JScrollPane getpanel() {
		// Each call builds a new JTree, so check marks made on an earlier tree are not carried
		// over.
		JTree tree=new JTree(getTreemodel());
		new MCheckTreeManager(tree);
		// Sets the tree's preferred viewport height to three rows.
		tree.setVisibleRowCount(3);
		scrollpane.setViewportView(tree);
		return scrollpane;
	}

	public JCheckBox getCheckBoxColumnNames() {
		return CheckBoxColumnNames;
	}

	public JCheckBox getCheckBoxneedadvance() {
		return CheckBoxneedadvance;
	}

	public JLabel getjLabel6() {
		return jLabel6;
	}

	public JLabel getjLabelstart1() {
		return jLabelstart1;
	}

	public JPanel getjPanel6() {
		return jPanel6;
	}

	public JPanel getjPanel7() {
		return jPanel7;
	}

	public JRadioButton getjRadioButton0to1() {
		return jRadioButton0to1;
	}

	public JRadioButton getjRadioButton0to100() {
		return jRadioButton0to100;
	}

	public JSpinner getjSpinnerSampleStart() {
		return jSpinnerSampleStart;
	}
	
	/**
	 * Wraps any object in a new node, for building the model passed to setTreemodel.
	 */
	public DefaultMutableTreeNode getNode(Object obj){
		return new DefaultMutableTreeNode(obj);
	}

	public TreeModel getTreemodel() {
		return treemodel;
	}

	public void setTreemodel(TreeModel treemodel) {
		this.treemodel = treemodel;
	}
	
	
}
