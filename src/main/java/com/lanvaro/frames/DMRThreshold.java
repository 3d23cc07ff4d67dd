/*
 * Lets the user pick one of 41 noise SD values from a list and hands back the chosen list index.
 * The constructor fills the list from DMRClassify.getSD, preselects the index passed in and sizes
 * the dialog; the caller then shows it and, once it closes, reads getReturnStatus and
 * getSDcolumnselected. OK, Cancel and the window's close box all end in doClose, which records the
 * status before hiding and disposing the dialog. The caller gets back the index, not the SD value.
 */
package com.lanvaro.frames;

import com.lanvaro.main.domin.DMRClassify;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Asks for the replicate noise level (SD) the DMR threshold is simulated with. OK returns
 * RET_OK (1); Cancel or closing the window returns RET_CANCEL (0).
 */
public class DMRThreshold extends JDialog {

	private static final long serialVersionUID = 1L;
	public static final int RET_CANCEL = 0;
	public static final int RET_OK = 1;
	/**
	 * Stays RET_CANCEL unless OK calls doClose with RET_OK.
	 */
	private int returnStatus = RET_CANCEL;
	/**
	 * Index into the SD list, not an SD; it keeps the constructor's value unless OK is pressed
	 * with a row selected.
	 */
	private int SDcolumnselected;
	private JButton okButton;
	private JButton cancelButton;
	private JLabel jLabel1;
	private JList jListSD;
	private JScrollPane jScrollPane1;
	private JPanel jPanel1;

	public DMRThreshold(JFrame parent, boolean modal, int SDcolumn) {
		super(parent, modal);
		SDcolumnselected = SDcolumn;
		this.setTitle("DMR Threshold");
		initComponents();
		// Needs the list that initComponents builds, so it must come after that call. The list
		// holds indexes 0 to 40, so an index of 41 or more selects nothing and scrolls nowhere.
		jListSD.setSelectedIndex(SDcolumn);
		jListSD.ensureIndexIsVisible(SDcolumn);
		// Fixed size instead of pack; the list scrolls inside it.
		this.setSize(300, 360);
		this.setLocationRelativeTo(parent);
	}

	private void initComponents() {
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		okButton = new JButton();
		cancelButton = new JButton();
		// index i is SD i*0.005, from 0 to 0.2
		String[] sd = new String[41];
		// One label per index 0 to 40: the SD from DMRClassify.getSD with three decimals, in the
		// default locale's number format.
		for (int i = 0; i < sd.length; i++)
			sd[i] = String.format("%.3f", DMRClassify.getSD(i));
		jListSD = new JList(sd);

		// The close box ends in the same doClose as Cancel, so it also disposes the dialog and
		// reports RET_CANCEL.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				doClose(RET_CANCEL);
			}
		});

		jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(new Color(0, 153, 255), null), "Threshold", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 255)));
		jLabel1.setFont(new Font("Arial", 0, 12));
		jLabel1.setText("<html>Standard deviation (SD) of the replicate noise:</html>");
		jListSD.setFont(new Font("Arial", 0, 12));
		// Single selection keeps getSelectedIndex to the one chosen row.
		jListSD.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPane1.setViewportView(jListSD);

		okButton.setFont(new Font("Arial", 1, 12));
		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// With no row selected, getSelectedIndex gives -1; the previous index is kept and
				// OK still reports RET_OK.
				if (jListSD.getSelectedIndex() >= 0)
					SDcolumnselected = jListSD.getSelectedIndex();
				doClose(RET_OK);
			}
		});
		cancelButton.setFont(new Font("Arial", 1, 12));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				doClose(RET_CANCEL);
			}
		});

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
								.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
						.addContainerGap()));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(jLabel1)
						.addGap(6)
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
						.addContainerGap()));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The trailing group right-aligns the two 80 px buttons under the panel.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
										.addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addGap(10)
										.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(10)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(okButton)
								.addComponent(cancelButton))
						.addContainerGap()));
	}

	/**
	 * @return RET_OK (1) if the dialog was closed with OK, else RET_CANCEL (0)
	 */
	public int getReturnStatus() {
		return returnStatus;
	}

	/**
	 * Read it after the dialog has closed; passing it to DMRClassify.getSD gives the SD value it
	 * stands for.
	 */
	public int getSDcolumnselected() {
		return SDcolumnselected;
	}

	private void doClose(int retStatus) {
		// Status first: hiding a modal dialog lets the caller's setVisible(true) return, and the
		// caller reads the status right after that.
		returnStatus = retStatus;
		setVisible(false);
		dispose();
	}
}
