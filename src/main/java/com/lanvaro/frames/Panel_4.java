/*
 * Holds a fixed set of Swing controls that the constructor creates once and the getters hand out,
 * plus a tree model supplied from outside. getpanel turns that model into a JTree, passes the tree
 * to CheckTreeManager, and places it in the single scroll pane under a blue "Select File" title.
 * setTreemodel therefore has to be called before getpanel for the tree to show the intended nodes.
 * getNode lets callers wrap their own objects as nodes when they build that model.
 */
package com.lanvaro.frames;

import com.lanvaro.Listeners.action.CheckTreeManager;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

/**
 *输出文件类
 */
public class Panel_4 {
	private JCheckBox CheckBoxColumnNames,CheckBoxneedadvance;
	private JLabel jLabel6;	
	private JLabel jLabelstart1;
	private JPanel jPanel6, jPanel7;
	private JRadioButton jRadioButton0to1,jRadioButton0to100;
	private JSpinner jSpinnerSampleStart;
	/**
	 * One scroll pane is shared by every getpanel call: each call replaces its viewport with a
	 * freshly built tree and returns this same pane.
	 */
	private JScrollPane scrollpane = new JScrollPane();
	private TreeModel treemodel;

	public Panel_4() {
		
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
	
	public JScrollPane getpanel(){
		// The tree is built from whatever model is stored at the moment of the call; a later
		// setTreemodel does not change a tree already returned.
		JTree tree = new JTree(getTreemodel());
		        new CheckTreeManager(tree);
		        // Asks for a preferred viewport height of three rows; further rows are reached by
		        // scrolling.
		        tree.setVisibleRowCount(3);
				scrollpane.setViewportView(tree);	
				scrollpane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), "Select File", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 255)));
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
	

	public DefaultMutableTreeNode getNode(Object obj) {
		return new DefaultMutableTreeNode(obj);
	}

	public TreeModel getTreemodel() {
		return treemodel;
	}

	/**
	 * Has to run before getpanel, because getpanel reads the model only when it builds the tree.
	 */
	public void setTreemodel(TreeModel treemodel) {
		this.treemodel = treemodel;
	}

}
