package com.lanvaro.frames;

import javax.swing.JTabbedPane;

/**
 * Second step of a ChIP-seq region project: the read files, a data folder or zip shown as a
 * check-box tree, with a preview tab for each checked file.
 */
public class MDataInputPreviewChIPseqNext extends MWizardStep {

	private static final long serialVersionUID = 1L;

	/**
	 * The preview tabs, filled by MCheckTreeManager.
	 */
	private static JTabbedPane jTabbedPane1;

	public MDataInputPreviewChIPseqNext(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		jTabbedPane1 = new JTabbedPane();
		initComponents(new MChipSeqInputChildGroupFrameNext(this).getJSplitPane(), "Data Input", jTabbedPane1, "Finish");
	}

	public static JTabbedPane getjTabbedPane1() {
		return jTabbedPane1;
	}
}
