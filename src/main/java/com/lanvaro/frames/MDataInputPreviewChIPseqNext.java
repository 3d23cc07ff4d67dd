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
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Modal dialog where the user picks the read files of a ChIP-seq region project: a data folder or
 * zip shown as a check-box tree, with a preview tab for each checked file. After it hides,
 * isNext() is true when Finish was pressed, and isClose() once the window was closed from its
 * title bar; otherwise Back was pressed.
 */
public class MDataInputPreviewChIPseqNext extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * The preview tabs, filled by MCheckTreeManager.
	 */
	private static JTabbedPane jTabbedPane1;

	private MChipSeqInputChildGroupFrameNext mscfn;

	private JButton backButton;
	private JButton finishButton;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JSplitPane jtabinfile;

	private boolean next = false;
	private boolean close = false;

	public MDataInputPreviewChIPseqNext(java.awt.Frame parent, boolean modal) {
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
		mscfn = new MChipSeqInputChildGroupFrameNext(this);
		jtabinfile = mscfn.getJSplitPane();
		backButton = new JButton();
		finishButton = new JButton();
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jTabbedPane1 = new JTabbedPane();

		// Closing the window counts as a cancel of the whole wizard.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				setClose(true);
				setNext(false);
			}
		});

		jtabinfile.setBorder(BorderFactory.createTitledBorder(null,
				"Data Input", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 204)));

		backButton.setText("Back");
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setNext(false);
				setVisible(false);
			}
		});

		finishButton.setText("Finish");
		finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setNext(true);
				setVisible(false);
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

		jTabbedPane1.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(new java.awt.Color(0, 153, 255), null),
				"Data Preview", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 255)));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addComponent(jtabinfile, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addComponent(backButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(finishButton).addGap(32, 32, 32)));
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { backButton, finishButton });
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jtabinfile, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(backButton).addComponent(finishButton))
				.addContainerGap(5, Short.MAX_VALUE));
	}

	public static JTabbedPane getjTabbedPane1() {
		return jTabbedPane1;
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
