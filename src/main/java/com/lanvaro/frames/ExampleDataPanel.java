/*
 * Builds a titled box holding two bold buttons and a check box, for picking example input. The
 * constructor only creates the panel and hides the check box. getpanel then applies the border,
 * fonts, texts and a GroupLayout, and returns the panel. The buttons get no listeners here, so
 * callers reach them through the getters to attach actions.
 */
package com.lanvaro.frames;

public class ExampleDataPanel {
	
	private javax.swing.JButton ExempleData1 = new javax.swing.JButton();
	private javax.swing.JButton ExempleData2 = new javax.swing.JButton();
	/**
	 * Hidden from the start. GroupLayout honors visibility by default, so it takes no space in the
	 * column until something makes it visible.
	 */
	private javax.swing.JCheckBox fileorroot = new javax.swing.JCheckBox();
	private javax.swing.JPanel jPanel5;
	
	public ExampleDataPanel(){
		fileorroot.setVisible(false);
		jPanel5 = new javax.swing.JPanel();
	}
	
	/**
	 * Each call sets the border and layout afresh on the one panel made in the constructor, and
	 * returns that same instance every time.
	 */
	public javax.swing.JPanel getpanel() {
		jPanel5
		.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null, "Example Data",
				javax.swing.border.TitledBorder.LEFT,
				javax.swing.border.TitledBorder.TOP, new java.awt.Font(
						"Arial", 1, 12), new java.awt.Color(0, 0,
						255))); // NOI18N
		jPanel5.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jPanel5.setName("Data File"); // NOI18N
		jPanel5.setOpaque(false);
		ExempleData1.setFont(new java.awt.Font("Arial", 1, 10)); // NOI18N
		ExempleData1.setText("Exemple 1");
		ExempleData1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		ExempleData2.setFont(new java.awt.Font("Arial", 1, 10)); // NOI18N
		ExempleData2.setText("Exemple 2");
		ExempleData2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		fileorroot.setFont(new java.awt.Font("Arial", 1, 10)); // NOI18N
		fileorroot.setText("Input Data 3");
		javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(
				jPanel5);
		jPanel5.setLayout(jPanel5Layout);
		// A gap that starts at 11 pixels and may grow without limit sits before the column, so
		// extra width pushes the trailing-aligned components to the right edge.
		jPanel5Layout
				.setHorizontalGroup(jPanel5Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel5Layout
										.createSequentialGroup()
										.addContainerGap(
												11,
												Short.MAX_VALUE)
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																ExempleData1,
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																ExempleData2,
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																fileorroot,
																javax.swing.GroupLayout.Alignment.TRAILING))
										.addContainerGap()));
		// The three components stack top to bottom in this order, separated by the platform's
		// related spacing.
		jPanel5Layout
				.setVerticalGroup(jPanel5Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel5Layout
										.createSequentialGroup()
										.addComponent(
												ExempleData1)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												ExempleData2)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												fileorroot)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)));
		return jPanel5;
	}

	public javax.swing.JButton getExempleData1() {
		return ExempleData1;
	}

	public javax.swing.JButton getExempleData2() {
		return ExempleData2;
	}

	public javax.swing.JPanel getjPanel5() {
		return jPanel5;
	}

	public javax.swing.JCheckBox getFileorroot() {
		return fileorroot;
	}
}
