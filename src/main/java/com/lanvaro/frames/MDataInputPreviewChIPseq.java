package com.lanvaro.frames;

import com.lanvaro.beans.MainBeans;
import com.lanvaro.utils.Futil;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Modal dialog where the user picks the region file of a ChIP-seq region project and its columns.
 * After it hides, isNext() is true when Next was pressed, and isClose() once the window was closed
 * from its title bar; otherwise Back was pressed.
 */
public class MDataInputPreviewChIPseq extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	private MChipSeqInputChildGroupFrame mscf;

	private JButton backButton;
	private JButton nextButton;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JSplitPane jtabinfile;

	private boolean next = false;
	private boolean close = false;

	public MDataInputPreviewChIPseq(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		java.awt.Point xy = parent.getLocationOnScreen();
		double h = parent.getPreferredSize().getHeight();
		double w = parent.getPreferredSize().getWidth();
		this.setLocation((int) (xy.getX() + (w / 2)) - 100,
				(int) (xy.getY() + (h / 2)) - 150);
		this.setTitle(MainBeans.getImportfiletitle());
		this.setIconImage(Futil.getKit().getImage(
				this.getClass().getResource(Futil.getLogourl())));
		this.setSize(new java.awt.Dimension(500, 600));
		this.initComponents();
	}

	private void initComponents() {
		mscf = new MChipSeqInputChildGroupFrame(this);
		jtabinfile = mscf.getJSplitPane();
		backButton = new JButton();
		nextButton = new JButton();
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();

		// Closing the window counts as a cancel of the whole wizard.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				setClose(true);
				setNext(false);
			}
		});

		jtabinfile.setBorder(BorderFactory.createTitledBorder(null,
				"Region File", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 204)));

		backButton.setText("Back");
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setNext(false);
				setVisible(false);
			}
		});

		nextButton.setText("Next");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (mscf.getPanelright().getDataFileLocation().getText().equals("")) {
					new MWarningMessage("Please input right FilePath");
				} else {
					setNext(true);
					setVisible(false);
				}
			}
		});

		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jLabel1.setFont(new Font("Arial", 0, 20));
		jLabel1.setForeground(new java.awt.Color(0, 0, 255));
		jLabel1.setIcon(new ImageIcon(this.getClass().getResource(
				MainBeans.getImportfileurl())));
		jLabel1.setText(MainBeans.getImportfiletext());
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createSequentialGroup()
				.addComponent(jLabel1).addContainerGap(212, Short.MAX_VALUE));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jLabel1,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		jScrollPane1.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(new java.awt.Color(0, 153, 255), null),
				"Data Preview", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 255)));
		jScrollPane1.setViewportView(new JTable());

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addComponent(jtabinfile, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addComponent(backButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(nextButton).addGap(32, 32, 32)));
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { backButton, nextButton });
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jtabinfile, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(backButton).addComponent(nextButton))
				.addContainerGap(5, Short.MAX_VALUE));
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

	public boolean isNext() {
		return next;
	}

	public void setNext(boolean next) {
		this.next = next;
	}

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean close) {
		this.close = close;
	}
}
