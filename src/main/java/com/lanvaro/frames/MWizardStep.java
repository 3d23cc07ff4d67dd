/*
 * Supplies the shared frame for each wizard step: a subclass calls this constructor, then
 * initComponents with its own input panel, input title, preview component and forward-button
 * label, and may override isOk to hold the user on the step. The forward button calls isOk, and
 * the Back button, the forward button and the window listener all report through the next and
 * close flags. A caller shows the modal dialog, then reads those flags once setVisible returns.
 */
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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * One modal step of the region-project wizard, laid out like MDataInputPreview: the import header,
 * the step's input panel, its preview, then Back and the forward button. After it hides, isNext()
 * is true when the forward button was pressed, and isClose() once the window was closed from its
 * title bar; otherwise Back was pressed.
 */
public abstract class MWizardStep extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	private boolean next = false;
	private boolean close = false;

	/**
	 * Centres the dialog roughly on the parent's preferred size, offset by 100 and 150 pixels. The
	 * parent must already be showing, because getLocationOnScreen throws otherwise. Example: a
	 * parent at (100, 50) with preferred size 800x600 puts the dialog at (100 + 400 - 100, 50 +
	 * 300 - 150) = (400, 200).
	 */
	protected MWizardStep(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		java.awt.Point xy = parent.getLocationOnScreen();
		double h = parent.getPreferredSize().getHeight();
		double w = parent.getPreferredSize().getWidth();
		this.setLocation((int) (xy.getX() + (w / 2)) - 100,
				(int) (xy.getY() + (h / 2)) - 150);
		this.setTitle(MainBeans.getImportfiletitle());
		this.setIconImage(Futil.getKit().getImage(
				this.getClass().getResource(Futil.getLogourl())));
		// The 500x600 size matches the preferred widths and the 100 + 300 + 200 preferred heights
		// used in initComponents.
		this.setSize(new java.awt.Dimension(500, 600));
		// Closing the window counts as a cancel of the whole wizard.
		this.addWindowListener(new WindowAdapter() {
			// JDialog hides on close by default, so a modal caller's setVisible returns with close
			// true and next false.
			public void windowClosing(WindowEvent evt) {
				setClose(true);
				setNext(false);
			}
		});
	}

	/**
	 * Whether the forward button may leave this step; a step that refuses shows its own warning.
	 */
	protected boolean isOk() {
		return true;
	}

	/**
	 * Must run once, after the subclass has built input and preview, because it replaces the
	 * content pane's layout and adds these components to it. inputTitle and nextText only label
	 * the input border and the forward button.
	 */
	protected void initComponents(JComponent input, String inputTitle, JComponent preview, String nextText) {
		JButton backButton = new JButton("Back");
		JButton nextButton = new JButton(nextText);
		JPanel jPanel1 = new JPanel();
		JLabel jLabel1 = new JLabel();

		input.setBorder(BorderFactory.createTitledBorder(null, inputTitle,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 204)));

		// Clearing next keeps a reused step from reporting an earlier forward press.
		backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setNext(false);
				setVisible(false);
			}
		});
		// When isOk refuses, the dialog stays visible and next is left unchanged, so the step
		// cannot be left forward with bad input.
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isOk()) {
					setNext(true);
					setVisible(false);
				}
			}
		});

		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jLabel1.setFont(new Font("Arial", 0, 20));
		jLabel1.setForeground(new java.awt.Color(0, 0, 255));
		// Throws if the resource path from MainBeans is not on the classpath, since getResource
		// then returns null.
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

		preview.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(new java.awt.Color(0, 153, 255), null),
				"Data Preview", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 255)));

		// Stacks header, input and preview at full width, with the button row on the trailing
		// (right) edge, 32 pixels in from the border.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addComponent(input, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addComponent(preview, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addComponent(backButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(nextButton).addGap(32, 32, 32)));
		// Gives both buttons the width of the wider one, so "Next" and "Finish" match "Back".
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { backButton, nextButton });
		// All three panels may grow vertically past their preferred 100, 300 and 200 pixels. The
		// buttons share a baseline, and the gap below them is at least 5 pixels.
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(input, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(preview, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(backButton).addComponent(nextButton))
				.addContainerGap(5, Short.MAX_VALUE));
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
