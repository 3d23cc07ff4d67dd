/*
 * Wraps another tree cell renderer: each call lets the delegate draw the node, then returns this
 * one panel with the shared check box on the west and the delegate's component in the centre.
 */
package com.lanvaro.Listeners.action;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Draws a check box before each node's label; the box is ticked when the node or an ancestor is
 * checked in the selection model.
 */
public class CheckTreeCellRenderer extends JPanel implements TreeCellRenderer {
	private static final long serialVersionUID = 1L;
	private CheckTreeSelectionModel selectionModel;
	private TreeCellRenderer delegate;
	private JCheckBox checkBox = new JCheckBox();

	public CheckTreeCellRenderer(TreeCellRenderer delegate, CheckTreeSelectionModel selectionModel) {
		this.delegate = delegate;
		this.selectionModel = selectionModel;
		setLayout(new BorderLayout());
		setOpaque(false);
		checkBox.setOpaque(false);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		Component renderer = delegate.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		// getPathForRow gives null for a row outside the tree; the box then stays unticked.
		TreePath path = tree.getPathForRow(row);
		checkBox.setSelected(path != null && selectionModel.isPathSelected(path, true));
		// The same panel is returned for every row, so its children are cleared and re-added on
		// each call.
		removeAll();
		add(checkBox, BorderLayout.WEST);
		add(renderer, BorderLayout.CENTER);
		return this;
	}
}
