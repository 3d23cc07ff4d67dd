/*
 * Builds one titled panel with a stretchable path field and a fixed-width Browse button, and
 * exposes both so other code can read the path and wire the browse action. setTop must be called
 * before getpanel, because the border title is only read when getpanel runs.
 */
package com.lanvaro.frames;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Builds the "Data File" panel: a file location field and a browse button. Callers attach their
 * own listeners through the getters.
 */
public class Panel {

	private JTextField DataFileLocation = new JTextField();
	private JButton DataFileBrowser = new JButton();
	private JPanel jPanel2 = new JPanel();
	/**
	 * Default border title, used when setTop is never called.
	 */
	private String top = "Data File";

	/**
	 * Sets the title of the panel's border.
	 */
	public void setTop(String top) {
		this.top = top;
	}

	/**
	 * Reconfigures and returns the same JPanel on every call, so calling it again rebuilds the
	 * border and layout on that one instance rather than making a new panel.
	 */
	public JPanel getpanel() {
		jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, top,
				javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.TOP,
				new java.awt.Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		jPanel2.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jPanel2.setOpaque(false);
		DataFileLocation.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		DataFileBrowser.setFont(new java.awt.Font("Arial", 1, 10)); // NOI18N
		DataFileBrowser.setText("Browse");
		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		// The field prefers 250 pixels and takes any extra width, while the button keeps its
		// natural size 6 pixels to its right.
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(DataFileLocation, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
				.addGap(6, 6, 6)
				.addComponent(DataFileBrowser)
				.addContainerGap());
		// Keeps the row at its preferred height, with leftover vertical space going below it.
		jPanel2Layout.setVerticalGroup(jPanel2Layout.createSequentialGroup()
				.addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(DataFileLocation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(DataFileBrowser))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		return jPanel2;
	}

	public JTextField getDataFileLocation() {
		return DataFileLocation;
	}

	public JButton getDataFileBrowser() {
		return DataFileBrowser;
	}
}
