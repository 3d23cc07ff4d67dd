/*
 * Builds the input-data section: a vertical split pane whose top holds a column chooser and a row
 * of two buttons, and whose bottom holds a progress bar. The constructor only creates the
 * components, while getpanel lays them out and returns the split pane. The getters expose the
 * buttons and the top panel so other code can attach behaviour. The progress bar is static, so the
 * static ProgressBar method updates the bar made by the most recent constructor call, and calling
 * it before any Panel_5 exists fails with a NullPointerException.
 */
package com.lanvaro.frames;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

/**
 *输入文件
 */
public class Panel_5 {

	private JButton 		  ExempleData1,
	                          ExempleData2;
	/**
	 * Static, so all instances share this slot, and each constructor replaces the bar that earlier
	 * instances put into their own split panes.
	 */
	private static JProgressBar jProgressBar;
	private JComboBox jComboBoxchrom;
	private JLabel jLabelchrom;
	private JPanel jPanel5,jPanel1;				             	
	private JSplitPane inputsplit;

	public Panel_5() {
		ExempleData1 = new JButton();
		ExempleData2 = new JButton();
		jProgressBar = new JProgressBar();
		jComboBoxchrom = new JComboBox();
		jLabelchrom = new JLabel();		
		inputsplit = new JSplitPane();
		jPanel5 = new JPanel();
		jPanel1 = new JPanel();
	}

	public JSplitPane getpanel(){
				 // Resets the bar to 0 and turns on its percentage text before the bar is placed
				 // in the split.
				 ProgressBar(0); 			
				inputsplit.setDividerLocation(95);
				inputsplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
				inputsplit.setOneTouchExpandable(true);
				inputsplit.setDividerSize(12);
		        inputsplit.setOneTouchExpandable(false);
		        inputsplit.setBorder(BorderFactory.createTitledBorder(null, "input Data", TitledBorder.LEFT, TitledBorder.TOP, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 255)));	    			        
				jPanel5.setFont(new Font("Arial", Font.PLAIN, 12));
				jPanel5.setName("Data File"); // NOI18N
				jPanel5.setOpaque(false);
				
				//Chrom设置
				jLabelchrom.setFont(new Font("Arial", Font.PLAIN, 12));
				jLabelchrom.setText("Column                       ");
				jComboBoxchrom.setFont(new Font("Arial", Font.PLAIN, 12));
				jComboBoxchrom.setModel(new DefaultComboBoxModel(new String[] { "Column 1", "Column 2","Column 3" ,"Column 4" }));
				// Index 1 preselects "Column 2" from the four entries.
				jComboBoxchrom.setSelectedIndex(1);
				ExempleData1.setFont(new java.awt.Font("Arial", 1, 10));
			    ExempleData1.setText("ok");
			    ExempleData1.setIcon(new ImageIcon(""));
					
								    
				ExempleData2.setFont(new java.awt.Font("Arial", 1, 10));
			    ExempleData2.setText("cance");
			    // jPanel1 puts the two buttons side by side horizontally and aligns them on a
			    // shared text baseline vertically.
			    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
				jPanel1.setLayout(jPanel1Layout);
				jPanel1Layout.setHorizontalGroup(
					jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)				
					.addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
					    .addComponent(ExempleData1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ExempleData2))
				);
				jPanel1Layout.setVerticalGroup(
					jPanel1Layout.createSequentialGroup()
					.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					    .addComponent(ExempleData1)					
					    .addComponent(ExempleData2))
					);
				 
				jComboBoxchrom.setPreferredSize(new Dimension(50, 5));
				GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
				jPanel5.setLayout(jPanel5Layout);
				// The label, the combo box and the button row share one column, each aligned to
				// its trailing edge, with a container gap after them.
				jPanel5Layout.setHorizontalGroup(
					jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(jPanel5Layout.createSequentialGroup()
						.addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						    .addComponent(jLabelchrom, GroupLayout.Alignment.TRAILING)						   
						    .addComponent(jComboBoxchrom, GroupLayout.Alignment.TRAILING)
						    .addComponent(jPanel1, GroupLayout.Alignment.TRAILING))
						    .addContainerGap())
					
				);
				// Stacks the label, the combo box and the button row from top to bottom, with the
				// standard related spacing between them.
				jPanel5Layout.setVerticalGroup(
					jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(jPanel5Layout.createSequentialGroup()
					    .addComponent(jLabelchrom)
					    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					    .addComponent(jComboBoxchrom)
					    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					    .addComponent(jPanel1)
					    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
				);
				jPanel5.setPreferredSize(new Dimension(10, 90));
				// With the divider set 95 pixels down earlier, the top panel gets about that
				// height and the progress bar fills the rest.
				inputsplit.setTopComponent(jPanel5);
				inputsplit.setBottomComponent(jProgressBar);
				inputsplit.setPreferredSize(new java.awt.Dimension(10, 100));				
		return inputsplit;              		
		
	}
	/**
	 * Sets the shared bar to jindu and repaints it at once with paintImmediately instead of
	 * waiting for a queued repaint, so progress shows even while the caller keeps the event thread
	 * busy. Values outside the bar's range, 0 to 100 by default, are clamped by its model; for
	 * example, 140 shows as 100.
	 */
	public static void ProgressBar(int jindu){			
		jProgressBar.setValue(jindu);
		jProgressBar.paintImmediately(
				0,0,
				jProgressBar.getSize().width,jProgressBar.getSize().height
                );
		// Shows the value as a percentage; with the default range, 40 reads "40%".
		jProgressBar.setStringPainted(true);
           }

	public JButton getExempleData1() {
		return ExempleData1;
	}

	public JButton getExempleData2() {
		return ExempleData2;
	}

	public JPanel getjPanel5() {
		return jPanel5;
	}
}
