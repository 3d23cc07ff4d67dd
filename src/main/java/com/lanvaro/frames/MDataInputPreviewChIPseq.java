package com.lanvaro.frames;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * First step of a ChIP-seq region project: the region file, its columns and its preview. Next
 * needs a region file path.
 */
public class MDataInputPreviewChIPseq extends MWizardStep {

	private static final long serialVersionUID = 1L;

	private MChipSeqInputChildGroupFrame mscf;
	private JScrollPane jScrollPane1 = new JScrollPane(new JTable());

	public MDataInputPreviewChIPseq(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		mscf = new MChipSeqInputChildGroupFrame(this);
		initComponents(mscf.getJSplitPane(), "Region File", jScrollPane1, "Next");
	}

	protected boolean isOk() {
		if (mscf.getPanelright().getDataFileLocation().getText().equals("")) {
			new MWarningMessage("Please input right FilePath");
			return false;
		}
		return true;
	}

	public MChipSeqInputChildGroupFrame getMscf() {
		return mscf;
	}

	/**
	 * Shows the preview of the chosen region file.
	 */
	public void setjScrollPane1(JTable jtable) {
		jScrollPane1.setViewportView(jtable);
	}
}
