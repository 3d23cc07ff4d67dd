package com.lanvaro.Listeners.action;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The checked paths of a check-box tree. A checked node stands for its whole subtree: checking a
 * node drops its checked descendants, and checking the last unchecked child checks the parent
 * instead; unchecking a node under a checked ancestor checks the ancestor's other children.
 */
public class CheckTreeSelectionModel extends DefaultTreeSelectionModel {
	private static final long serialVersionUID = 1L;
	private TreeModel model;

	public CheckTreeSelectionModel(TreeModel model) {
		this.model = model;
		setSelectionMode(DISCONTIGUOUS_TREE_SELECTION);
	}

	/**
	 * True when path is checked, or, with dig, when one of its ancestors is.
	 */
	public boolean isPathSelected(TreePath path, boolean dig) {
		if (!dig) {
			return super.isPathSelected(path);
		}
		while (path != null && !super.isPathSelected(path)) {
			path = path.getParentPath();
		}
		return path != null;
	}

	public void addSelectionPaths(TreePath[] paths) {
		for (int i = 0; i < paths.length; i++) {
			// a checked node covers its descendants
			TreePath[] selected = getSelectionPaths();
			if (selected != null) {
				List<TreePath> below = new ArrayList<TreePath>();
				for (int j = 0; j < selected.length; j++) {
					if (paths[i].isDescendant(selected[j])) {
						below.add(selected[j]);
					}
				}
				super.removeSelectionPaths(below.toArray(new TreePath[below.size()]));
			}
			TreePath path = paths[i];
			// when every sibling is checked, the parent is checked instead
			while (path.getParentPath() != null && siblingsSelected(path)) {
				TreePath parent = path.getParentPath();
				Object node = parent.getLastPathComponent();
				for (int k = 0; k < model.getChildCount(node); k++) {
					super.removeSelectionPaths(new TreePath[] { parent.pathByAddingChild(model.getChild(node, k)) });
				}
				path = parent;
			}
			super.addSelectionPaths(new TreePath[] { path });
		}
	}

	public void removeSelectionPaths(TreePath[] paths) {
		for (int i = 0; i < paths.length; i++) {
			TreePath path = paths[i];
			if (path.getPathCount() == 1 || super.isPathSelected(path)) {
				super.removeSelectionPaths(new TreePath[] { path });
			} else {
				uncheckUnderAncestor(path);
			}
		}
	}

	private boolean siblingsSelected(TreePath path) {
		TreePath parent = path.getParentPath();
		Object node = parent.getLastPathComponent();
		for (int k = 0; k < model.getChildCount(node); k++) {
			Object child = model.getChild(node, k);
			if (child != path.getLastPathComponent() && !super.isPathSelected(parent.pathByAddingChild(child))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The checked ancestor is unchecked and every node beside the path, down to it, is checked.
	 */
	private void uncheckUnderAncestor(TreePath path) {
		List<TreePath> chain = new ArrayList<TreePath>();
		TreePath p = path;
		while (p != null && !super.isPathSelected(p)) {
			chain.add(p);
			p = p.getParentPath();
		}
		if (p == null) {
			return;
		}
		super.removeSelectionPaths(new TreePath[] { p });
		for (int c = chain.size() - 1; c >= 0; c--) {
			TreePath step = chain.get(c);
			TreePath parent = step.getParentPath();
			Object node = parent.getLastPathComponent();
			for (int k = 0; k < model.getChildCount(node); k++) {
				Object child = model.getChild(node, k);
				if (child != step.getLastPathComponent()) {
					super.addSelectionPaths(new TreePath[] { parent.pathByAddingChild(child) });
				}
			}
		}
	}
}
