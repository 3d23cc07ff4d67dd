/*
 * Builds the main window and routes its buttons, menu items and tables to listener classes, each
 * handed this frame, which call back through the public view methods here. Data arrives through
 * setJtableModelUserData, and Init_Parameters resets the tabs and switches. DataEntropyview,
 * D_N_I_MRView and DataSpecificityview fill result tabs 1 to 4 through setResultTable, which
 * brings the tab forward and colours it red. The analysis switches follow that order: all start
 * off, DataEntropyview turns specificity and distribution off and saving on, and dmridenty(String,
 * String) turns the two back on. The static progress bar is driven through ProgressBar, and saving
 * reads jTableEntropy back into GctBean rows for OutputData.
 */
package com.lanvaro.frames;

import com.lanvaro.Listeners.ColumnListener;
import com.lanvaro.Listeners.DataInputActionPerformed;
import com.lanvaro.Listeners.IdentityDMRMouseClicked;
import com.lanvaro.Listeners.JButtonDMRDistributionActionPerformed;
import com.lanvaro.Listeners.JTableViewListener;
import com.lanvaro.Listeners.MouseClickedAdapterDMRViewClicked;
import com.lanvaro.Listeners.QuantifyMouseClickedAdapterEntropy;
import com.lanvaro.Listeners.jButtonSpecificityMouseClicked;
import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.MainBeans;
import com.tellera.Data.OutputData;
import com.tellera.beans.GctBean;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Main window of the service chosen in the chooser. Above, a split of the operation panel (data
 * input, analysis buttons, species and region columns) and, on its right side, the chart of the
 * selected row; below, the guide and the data tables (user data, then the analysis results).
 */
public class Fmain extends javax.swing.JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the imported data; until setJtableModelUserData swaps the model it shows an empty 20
	 * by 9 placeholder.
	 */
	private JTable UserDataTable;
	private JScrollPane UserDataTablePanel;
	private JTabbedPane jTabbedPaneTestView;// 数据表格
	private JTable jTableEntropy;
	private JScrollPane jScrollPaneEntropy;
	private JTable jTableDMR;
	private JScrollPane jScrollPaneDMR;
	private JTable jTableNDMR;
	private JScrollPane jScrollPaneNDMR;
	private JTable jTableSpecificity;
	private JScrollPane jScrollPaneSpecificity;
	private JTabbedPane jTabbedPaneGuide;// 操作指南
	private JTextArea jTextAreaGuide;
	private JScrollPane jScrollPaneGuide;
	private JSplitPane jSplitPane1;
	private JPanel jPanelViewDMRs;// 图形视图
	private JSplitPane jSplitPane3;
	public JSplitPane jSplitPane2;
	private JPanel jPanelOperation;
	private JPanel jPanelRegion;
	private JButton jButtonDataInput;
	private JButton jButtonEntropy;
	private JButton jButtonIdentityDMR;
	private JButton jButtonSpecificity;
	private JButton jButtonDMRDistribution;
	private JComboBox jComboBoxplot;
	private JLabel jLabelplot;
	private JComboBox jComboBoxspecies;
	private JComboBox jComboBoxchrom;
	private JComboBox jComboBoxstart;
	private JComboBox jComboBoxend;
	private JLabel jLabelspecies;
	private JLabel jLabelchrom;
	private JLabel jLabelstart;
	private JLabel jLabelend;
	private JLabel jLabelStatus;
	/**
	 * Static, so ProgressBar drives the bar of the window built last.
	 */
	private static JProgressBar jProgressBar;
	private JMenuBar jMenuBar1;
	private JMenu FileMenu;
	private JMenu AnalysisMenu;
	private JMenuItem DataInputMenuItem;
	private JMenu SaveMenu;
	private JMenuItem SaveEntropyMenuItem;
	private JMenuItem ExitMenuItem;
	/**
	 * Public because setEnabledEntropy switches only the button; the menu item is switched through
	 * this field, and Init_Parameters turns both off.
	 */
	public JMenuItem CanculateEntropyMenuItem;
	private JMenuItem IdentifyDMRsMenuItem;
	private JMenuItem SpecificityMenuItem;
	private JMenuItem DMRDistributionMenuItem;

	public Fmain() {
		this.setTitle(MainBeans.getJtableame1() + " Difference Analysis");
		initComponents();
		this.setLocationRelativeTo(null);
	}

	private void initComponents() {// GEN-BEGIN:initComponents
		UserDataTable = new JTable();
		UserDataTablePanel = new JScrollPane();
		jTabbedPaneTestView = new JTabbedPane();
		jTableEntropy = new JTable();
		jScrollPaneEntropy = new JScrollPane();
		jTableDMR = new JTable();
		jScrollPaneDMR = new JScrollPane();
		jTableNDMR = new JTable();
		jScrollPaneNDMR = new JScrollPane();
		jTableSpecificity = new JTable();
		jScrollPaneSpecificity = new JScrollPane();
		jTabbedPaneGuide = new JTabbedPane();
		jTextAreaGuide = new JTextArea();
		jScrollPaneGuide = new JScrollPane();
		jSplitPane1 = new JSplitPane();
		jPanelViewDMRs = new JPanel();
		jSplitPane3 = new JSplitPane();
		jSplitPane2 = new JSplitPane();
		jPanelOperation = new JPanel();
		jPanelRegion = new JPanel();
		jButtonDataInput = new JButton();
		jButtonEntropy = new JButton();
		jButtonIdentityDMR = new JButton();
		jButtonSpecificity = new JButton();
		jButtonDMRDistribution = new JButton();
		// Index 0 is Vertical and 1 Horizontal, as getSelectedIndexplot returns them.
		jComboBoxplot = new JComboBox(new String[] { "Vertical", "Horizontal" });
		jLabelplot = new JLabel();
		jComboBoxspecies = new JComboBox(RegionPanel.getSpecies());
		// The chromosome, start and end combos start empty and are filled only through the
		// setAddItem methods; no action listener is attached to them here, so filling or clearing
		// them runs no handler of this class.
		jComboBoxchrom = new JComboBox();
		jComboBoxstart = new JComboBox();
		jComboBoxend = new JComboBox();
		jLabelspecies = new JLabel();
		jLabelchrom = new JLabel();
		jLabelstart = new JLabel();
		jLabelend = new JLabel();
		jLabelStatus = new JLabel();
		jProgressBar = new JProgressBar();
		jMenuBar1 = new JMenuBar();
		FileMenu = new JMenu();
		AnalysisMenu = new JMenu();
		DataInputMenuItem = new JMenuItem();
		SaveMenu = new JMenu();
		SaveEntropyMenuItem = new JMenuItem();
		ExitMenuItem = new JMenuItem();
		CanculateEntropyMenuItem = new JMenuItem();
		IdentifyDMRsMenuItem = new JMenuItem();
		SpecificityMenuItem = new JMenuItem();
		DMRDistributionMenuItem = new JMenuItem();

		// Closing the window ends the whole program, the same as File->Exit.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

		// 数据表格
		UserDataTable.setFont(new Font("Arial", 0, 12)); // NOI18N
		// Placeholder of 20 empty rows under nine headers; it is a plain, editable
		// DefaultTableModel and is replaced when data is loaded.
		UserDataTable.setModel(new DefaultTableModel(new Object[20][9], new String[] { "RegionID", "Chromosome",
				"RegionStart", "RegionEnd", "Sample1", "Sample2", "Sample3", "Sample4", "More..." }));
		UserDataTable.setSelectionBackground(new java.awt.Color(0, 153, 255)); // NOI18N
		// With reordering off, view column j stays model column j, so indexes read from the view,
		// as SaveEntropyTable does, match the model's columns.
		UserDataTable.getTableHeader().setReorderingAllowed(false);
		UserDataTable.getTableHeader().addMouseListener(new ColumnListener(UserDataTable));
		// Two separate instances: one hears mouse clicks, the other selection changes, so rows
		// picked with the keyboard reach the listener too.
		UserDataTable.addMouseListener(new MouseClickedAdapterDMRViewClicked(this));
		UserDataTable.getSelectionModel().addListSelectionListener(new MouseClickedAdapterDMRViewClicked(this));
		UserDataTablePanel.setFont(new Font("Arial", 0, 12)); // NOI18N
		UserDataTablePanel.setViewportView(UserDataTable);
		jTabbedPaneTestView.setBorder(BorderFactory.createTitledBorder(null, "Data Tables",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 204))); // NOI18N
		jTabbedPaneTestView.setFont(new Font("Arial", 1, 12)); // NOI18N
		jTabbedPaneTestView.addTab(MainBeans.getJtableame1(), UserDataTablePanel);
		// 分析结果表格: 单击、选择画图, 双击连接UCSC, 点表头排序
		JTable[] results = { jTableEntropy, jTableDMR, jTableNDMR, jTableSpecificity };
		JScrollPane[] panes = { jScrollPaneEntropy, jScrollPaneDMR, jScrollPaneNDMR, jScrollPaneSpecificity };
		String[] titles = { "Entropy", "DMRs", "N-DMRs", "DMR Specificity" };
		for (int i = 0; i < results.length; i++) {
			results[i].setFont(new Font("Arial", 0, 12)); // NOI18N
			results[i].setModel(new DefaultTableModel());
			results[i].setSelectionBackground(new java.awt.Color(0, 153, 255)); // NOI18N
			// Columns keep their own widths, and the scroll pane scrolls sideways for wide result
			// tables.
			results[i].setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			results[i].getTableHeader().setReorderingAllowed(false);
			results[i].getTableHeader().addMouseListener(new ColumnListener(results[i]));
			results[i].addMouseListener(new JTableViewListener(this, results[i]));
			results[i].getSelectionModel().addListSelectionListener(new JTableViewListener(this, results[i]));
			panes[i].setViewportView(results[i]);
			jTabbedPaneTestView.addTab(titles[i], panes[i]);
		}

		// 操作指南
		jTextAreaGuide.setFont(new Font("Arial", 0, 12)); // NOI18N
		jTextAreaGuide.setEditable(false);
		// Wrapping at word boundaries spares the guide any horizontal scrolling.
		jTextAreaGuide.setLineWrap(true);
		jTextAreaGuide.setWrapStyleWord(true);
		jTextAreaGuide.setText("1. Click \"Data Input\" to import your data or an example.\n"
				+ "2. Click \"Quantify Difference\" to quantify the difference of each region across the samples.");
		jScrollPaneGuide.setViewportView(jTextAreaGuide);
		jTabbedPaneGuide.setFont(new Font("Arial", 1, 12)); // NOI18N
		jTabbedPaneGuide.addTab("Guide", jScrollPaneGuide);
		// The guide gets the first 250 px on the left; the data tables take the rest.
		jSplitPane1.setDividerLocation(250);
		jSplitPane1.setLeftComponent(jTabbedPaneGuide);
		jSplitPane1.setRightComponent(jTabbedPaneTestView);

		// 图形视图
		jPanelViewDMRs.setBorder(BorderFactory.createTitledBorder(null, "Data View",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		jSplitPane3.setDividerLocation(250);
		jSplitPane3.setLeftComponent(jPanelOperation);
		jSplitPane3.setRightComponent(jPanelViewDMRs);
		// 图形在上, 表格在下
		jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane2.setOneTouchExpandable(true);
		// 465 px from the top go to the operation panel and the chart; the one-touch arrows can
		// collapse either side.
		jSplitPane2.setDividerLocation(465);
		jSplitPane2.setTopComponent(jSplitPane3);
		jSplitPane2.setBottomComponent(jSplitPane1);

		// 操作面板
		jPanelOperation.setBorder(BorderFactory.createTitledBorder(null, "Operation",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		jButtonDataInput.setFont(new Font("Arial", 1, 12)); // NOI18N
		// getResource returns null when the path from MainBeans is not on the classpath, and
		// building the ImageIcon then fails, so the icon file must ship with the classes.
		jButtonDataInput.setIcon(new ImageIcon(getClass().getResource(MainBeans.getImportfileurl())));
		jButtonDataInput.setText("Data Input");
		jButtonDataInput.setToolTipText(MainBeans.getImportfiletext());
		jButtonDataInput.addActionListener(new DataInputActionPerformed(this));
		jButtonEntropy.setFont(new Font("Arial", 1, 12)); // NOI18N
		jButtonEntropy.setText("Quantify Difference");
		// All four analysis buttons start disabled; here they are switched by setEnabledEntropy,
		// setEnabledDMRs and, for Identify DMRs, by whoever takes the button through
		// getIdentityDMR.
		jButtonEntropy.setEnabled(false);
		jButtonEntropy.addActionListener(new QuantifyMouseClickedAdapterEntropy(this));
		jButtonIdentityDMR.setFont(new Font("Arial", 1, 12)); // NOI18N
		jButtonIdentityDMR.setText("Identify DMRs");
		jButtonIdentityDMR.setEnabled(false);
		jButtonIdentityDMR.addActionListener(new IdentityDMRMouseClicked(this));
		jButtonSpecificity.setFont(new Font("Arial", 1, 12)); // NOI18N
		jButtonSpecificity.setText("DMR Specificity");
		jButtonSpecificity.setEnabled(false);
		jButtonSpecificity.addActionListener(new jButtonSpecificityMouseClicked(this));
		jButtonDMRDistribution.setFont(new Font("Arial", 1, 12)); // NOI18N
		jButtonDMRDistribution.setText("DMR Distribution");
		jButtonDMRDistribution.setEnabled(false);
		jButtonDMRDistribution.addActionListener(new JButtonDMRDistributionActionPerformed(this));
		jComboBoxplot.setFont(new Font("Arial", 0, 12)); // NOI18N
		jLabelplot.setFont(new Font("Arial", 0, 12)); // NOI18N
		jLabelplot.setText("Plot");

		jPanelRegion.setBorder(BorderFactory.createTitledBorder(null, "Region",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		jLabelspecies.setFont(new Font("Arial", 0, 12)); // NOI18N
		jLabelspecies.setText("Species");
		jLabelchrom.setFont(new Font("Arial", 0, 12)); // NOI18N
		jLabelchrom.setText("Chromosome");
		jLabelstart.setFont(new Font("Arial", 0, 12)); // NOI18N
		jLabelstart.setText("Region start");
		jLabelend.setFont(new Font("Arial", 0, 12)); // NOI18N
		jLabelend.setText("Region end");
		jComboBoxspecies.setFont(new Font("Arial", 0, 12)); // NOI18N
		// Index 1 needs at least two entries in RegionPanel's species list, else setSelectedIndex
		// throws IllegalArgumentException.
		jComboBoxspecies.setSelectedIndex(1);
		jComboBoxchrom.setFont(new Font("Arial", 0, 12)); // NOI18N
		jComboBoxstart.setFont(new Font("Arial", 0, 12)); // NOI18N
		jComboBoxend.setFont(new Font("Arial", 0, 12)); // NOI18N
		GroupLayout jPanelRegionLayout = new GroupLayout(jPanelRegion);
		jPanelRegion.setLayout(jPanelRegionLayout);
		jPanelRegionLayout.setHorizontalGroup(jPanelRegionLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanelRegionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jLabelspecies)
						.addComponent(jComboBoxspecies, 0, 200, Short.MAX_VALUE)
						.addComponent(jLabelchrom)
						.addComponent(jComboBoxchrom, 0, 200, Short.MAX_VALUE)
						.addComponent(jLabelstart)
						.addComponent(jComboBoxstart, 0, 200, Short.MAX_VALUE)
						.addComponent(jLabelend)
						.addComponent(jComboBoxend, 0, 200, Short.MAX_VALUE))
				.addContainerGap());
		jPanelRegionLayout.setVerticalGroup(jPanelRegionLayout.createSequentialGroup()
				.addComponent(jLabelspecies)
				.addComponent(jComboBoxspecies, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jLabelchrom)
				.addComponent(jComboBoxchrom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jLabelstart)
				.addComponent(jComboBoxstart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jLabelend)
				.addComponent(jComboBoxend, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap());

		GroupLayout jPanelOperationLayout = new GroupLayout(jPanelOperation);
		jPanelOperation.setLayout(jPanelOperationLayout);
		// Every button and the region panel share one column, preferring 220 px and stretching
		// with the panel.
		jPanelOperationLayout.setHorizontalGroup(jPanelOperationLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanelOperationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jButtonDataInput, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addComponent(jButtonEntropy, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addComponent(jButtonIdentityDMR, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addComponent(jButtonSpecificity, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addComponent(jButtonDMRDistribution, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addComponent(jPanelRegion, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addGroup(jPanelOperationLayout.createSequentialGroup()
								.addComponent(jLabelplot)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jComboBoxplot, 0, 180, Short.MAX_VALUE)))
				.addContainerGap());
		// The final open-ended gap takes the spare height and keeps the controls packed at the
		// top.
		jPanelOperationLayout.setVerticalGroup(jPanelOperationLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jButtonDataInput)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jButtonEntropy)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jButtonIdentityDMR)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jButtonSpecificity)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jButtonDMRDistribution)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanelOperationLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(jLabelplot)
						.addComponent(jComboBoxplot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jPanelRegion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		jLabelStatus.setFont(new Font("Arial", 0, 12)); // NOI18N
		// Starts as the import title; nothing in this class changes it afterwards.
		jLabelStatus.setText(MainBeans.getImportfiletitle());
		jProgressBar.setFont(new Font("Arial", 0, 12)); // NOI18N
		jProgressBar.setForeground(new java.awt.Color(0, 204, 51)); // NOI18N

		// 菜单
		FileMenu.setText("File");
		DataInputMenuItem.setText("Data Input");
		DataInputMenuItem.addActionListener(new DataInputActionPerformed(this));
		FileMenu.add(DataInputMenuItem);
		SaveMenu.setText("Save Analysis Result");
		SaveEntropyMenuItem.setText("Entropy Table");
		// Off until DataEntropyview has filled the entropy table that SaveEntropyTable reads.
		SaveEntropyMenuItem.setEnabled(false);
		SaveEntropyMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaveEntropyTable();
			}
		});
		SaveMenu.add(SaveEntropyMenuItem);
		FileMenu.add(SaveMenu);
		FileMenu.addSeparator();
		ExitMenuItem.setText("Exit");
		ExitMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				System.exit(0);
			}
		});
		FileMenu.add(ExitMenuItem);
		jMenuBar1.add(FileMenu);
		AnalysisMenu.setText("Analysis");
		CanculateEntropyMenuItem.setText("Quantify Difference");
		CanculateEntropyMenuItem.setEnabled(false);
		// Menu items and their buttons each get their own instance of the same listener class.
		CanculateEntropyMenuItem.addActionListener(new QuantifyMouseClickedAdapterEntropy(this));
		AnalysisMenu.add(CanculateEntropyMenuItem);
		IdentifyDMRsMenuItem.setText("Identify DMRs");
		IdentifyDMRsMenuItem.setEnabled(false);
		IdentifyDMRsMenuItem.addActionListener(new IdentityDMRMouseClicked(this));
		AnalysisMenu.add(IdentifyDMRsMenuItem);
		SpecificityMenuItem.setText("DMR Specificity");
		SpecificityMenuItem.setEnabled(false);
		SpecificityMenuItem.addActionListener(new jButtonSpecificityMouseClicked(this));
		AnalysisMenu.add(SpecificityMenuItem);
		DMRDistributionMenuItem.setText("DMR Distribution");
		DMRDistributionMenuItem.setEnabled(false);
		DMRDistributionMenuItem.addActionListener(new JButtonDMRDistributionActionPerformed(this));
		AnalysisMenu.add(DMRDistributionMenuItem);
		jMenuBar1.add(AnalysisMenu);
		setJMenuBar(jMenuBar1);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The split pane takes all the width; the status label shares the bottom row with a 250 px
		// progress bar.
		layout.setHorizontalGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jSplitPane2, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
						.addGroup(layout.createSequentialGroup()
								.addComponent(jLabelStatus, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jProgressBar, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap());
		// The split pane prefers 690 px and takes any extra height; the status row stays at its
		// natural height.
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jSplitPane2, GroupLayout.DEFAULT_SIZE, 690, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(jLabelStatus)
						.addComponent(jProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap());
		// pack sizes the frame to these preferred sizes before the constructor centres it on the
		// screen.
		pack();
	}// GEN-END:initComponents

	/**
	 * paintImmediately repaints at once, so the new value shows even while the caller is still
	 * busy on the event thread.
	 */
	public static void ProgressBar(int jindu) {
		// The bar keeps its default 0 to 100 range, so jindu is a percentage; the model clamps
		// anything outside it, so 150 shows as 100 and -5 as 0.
		jProgressBar.setValue(jindu);
		jProgressBar.paintImmediately(0, 0, jProgressBar.getSize().width, jProgressBar.getSize().height);
		// From the first call on, the bar also shows its percentage as text.
		jProgressBar.setStringPainted(true);
	}

	/**
	 * Back to the state before any analysis: the data table shown, the result tables emptied, the
	 * analysis steps and saving off until the new data is in.
	 */
	public void Init_Parameters() {
		// Tab 0 is the user data; selecting it first keeps the emptied result tabs out of view.
		jTabbedPaneTestView.setSelectedIndex(0);
		// setEnabledEntropy touches only the button, so the menu item is switched off on its own;
		// Identify DMRs is likewise switched as button and menu item separately.
		setEnabledEntropy(false);
		CanculateEntropyMenuItem.setEnabled(false);
		setEnabledDMRs(false);
		jButtonIdentityDMR.setEnabled(false);
		IdentifyDMRsMenuItem.setEnabled(false);
		SaveEntropyMenuItem.setEnabled(false);
		// Empty models drop the old results; the tab titles keep their last colours.
		jTableEntropy.setModel(new DefaultTableModel());
		jTableDMR.setModel(new DefaultTableModel());
		jTableNDMR.setModel(new DefaultTableModel());
		jTableSpecificity.setModel(new DefaultTableModel());
	}

	/**
	 * Switches specificity and distribution together with their menu items, so through this method
	 * a button and its menu item never differ.
	 */
	private void setEnabledDMRs(boolean bl) {
		jButtonSpecificity.setEnabled(bl);
		SpecificityMenuItem.setEnabled(bl);
		jButtonDMRDistribution.setEnabled(bl);
		DMRDistributionMenuItem.setEnabled(bl);
	}

	/**
	 * Read-only model of the rows and column names, shown in tab index (1 Entropy, 2 DMRs, 3
	 * N-DMRs, 4 DMR Specificity) with that tab's title in red.
	 */
	private void setResultTable(JTable table, Object[][] rows, String[] names, int index) {
		// A new model per call, so rows from an earlier run are not kept; no cell can be edited.
		table.setModel(new DefaultTableModel(rows, names) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		jTabbedPaneTestView.setSelectedIndex(index);
		// For index 2, tab 2 turns red and tabs 0, 1, 3 and 4 blue, the data tab included.
		for (int i = 0; i < jTabbedPaneTestView.getTabCount(); i++) {
			jTabbedPaneTestView.setForegroundAt(i, i == index ? Color.red : Color.blue);
		}
	}

	// 数据熵视图显示
	public void DataEntropyview(Object[][] RegionandEntropy, String[] EntropyColumnName) {
		setResultTable(jTableEntropy, RegionandEntropy, EntropyColumnName, 1);
		// A new entropy table turns specificity and distribution off until dmridenty(String,
		// String) turns them on again; the DMR tables already shown stay in place.
		setEnabledDMRs(false);
		SaveEntropyMenuItem.setEnabled(true);
	}

	// DMR与N-DMR视图显示
	public void D_N_I_MRView(Object[][] DMR, Object[][] NDMR, String[] EntropyColumnName) {
		// N-DMRs go in first so that the DMRs call after it leaves tab 2 selected and red; both
		// tables use the same column names.
		setResultTable(jTableNDMR, NDMR, EntropyColumnName, 3);
		setResultTable(jTableDMR, DMR, EntropyColumnName, 2);
		// Emptied, so the specificity tab holds only what a later DataSpecificityview puts there.
		jTableSpecificity.setModel(new DefaultTableModel());
	}

	// 数据特殊性视图显示
	public void DataSpecificityview(Object[][] RegionandEntropy, String[] EntropyColumnName) {
		setResultTable(jTableSpecificity, RegionandEntropy, EntropyColumnName, 4);
		// Selects the first row, so the table's selection listener fires without a click.
		jTableSpecificity.getSelectionModel().setSelectionInterval(0, 0);
	}

	/**
	 * After identifying: the shares of DMRs and N-DMRs (percent of all regions) in the guide, and
	 * the steps that need the DMR table turned on.
	 */
	public void dmridenty(String DMRpro, String NDMRpro) {
		// DMRpro and NDMRpro go in as given, followed by a percent sign: "12.5" reads as 12.5% of
		// the regions.
		jTextAreaGuide.setText("1. " + DMRpro + "% of the regions are DMRs, shown in the DMRs table, and " + NDMRpro
				+ "% are N-DMRs, shown in the N-DMRs table.\n"
				+ "2. Click a row to view its values across samples; double-click it to view the region in the UCSC Genome Browser.\n"
				+ "3. Click \"DMR Specificity\" to measure in which samples each DMR differs.\n"
				+ "4. Click \"DMR Distribution\" to plot the DMRs on the chromosomes of the chosen species.\n");
		// Caret back to 0, so the guide is scrolled to its first line after the text changes.
		jTextAreaGuide.setCaretPosition(0);
		setEnabledDMRs(true);
	}

	/**
	 * After measuring the specificity: what its table holds.
	 */
	public void dmridenty() {
		jTextAreaGuide.setText("1. The specificity of each DMR is shown in the DMR Specificity table.\n"
				+ "2. The column named \"Entropy\" contains the entropy of each DMR across all samples.\n"
				+ "3. Each column named \"CS_\" plus a sample contains the entropy measured against that sample; "
				+ "the lower it is, the more the DMR is specific to that sample.\n"
				+ "4. The last columns are the raw data of each DMR.\n");
		jTextAreaGuide.setCaretPosition(0);
	}

	/**
	 * File->Save Analysis Result->Entropy Table: Entropy.txt in the chosen folder. Each row gives
	 * the region ID, the other region columns (before the Entropy column) joined by tabs, the
	 * entropy and the sample values; the header is the table's column names.
	 */
	private void SaveEntropyTable() {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle("Save Entropy Table");
		// Cancelling or closing the chooser returns without writing anything.
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		JTable t = jTableEntropy;
		// The entropy sits at the sample start column's index. With a start column of 4, column 0
		// is the ID, columns 1 to 3 the annotation, column 4 the entropy and columns 5 onward the
		// values.
		int EntropyColumn = AllTypeBean.getSampleStartColumn();
		List<GctBean> list = new ArrayList<GctBean>();
		for (int i = 0; i < t.getRowCount(); i++) {
			GctBean gb = new GctBean();
			// Each row needs a non-null ID, and its entropy and value cells must read as numbers,
			// else parseDouble throws NumberFormatException.
			gb.setName(t.getValueAt(i, 0).toString());
			StringBuilder annotation = new StringBuilder();
			for (int j = 1; j < EntropyColumn; j++) {
				// No tab before the first field, so columns 1 to 3 holding chr1, 100 and 200 give
				// those three separated by two tabs.
				annotation.append(j > 1 ? "\t" : "").append(t.getValueAt(i, j));
			}
			gb.setAnnotation(annotation.toString());
			gb.setEntropy(Double.parseDouble(t.getValueAt(i, EntropyColumn).toString()));
			// The values are the columns after the entropy: a 10-column table with the entropy at
			// 4 gives 10 - 4 - 1 = 5 values.
			double[] vlue = new double[t.getColumnCount() - EntropyColumn - 1];
			for (int j = 0; j < vlue.length; j++) {
				vlue[j] = Double.parseDouble(t.getValueAt(i, EntropyColumn + 1 + j).toString());
			}
			gb.setVlue(vlue);
			list.add(gb);
		}
		// The header names come from the view, in the same column order as the values.
		String[] columnname = new String[t.getColumnCount()];
		for (int j = 0; j < columnname.length; j++) {
			columnname[j] = t.getColumnName(j);
		}
		try {
			// The chosen directory's path goes to OutputData along with the rows; an empty table
			// still passes an empty list and the header names.
			new OutputData(chooser.getSelectedFile().getPath(), list).outEntropy(columnname);
		} catch (IOException e) {
			// A write error becomes a warning dialog instead of propagating.
			setDialog("Warning", "The entropy table could not be saved:\n" + e.getMessage());
		}
	}

	/**
	 * Parent is null, so the modal warning centres on the screen. strname is the title and str is
	 * the message.
	 */
	public void setDialog(String strname, String str) {// 显示警告对话框
		JOptionPane.showMessageDialog(null, str, strname, JOptionPane.WARNING_MESSAGE);
	}

	public JTable getEntropyDataTable() {
		return jTableEntropy;
	}

	public JTable getjTableDMR() {
		return jTableDMR;
	}

	public JTextArea getjTextAreaGuide() {
		return jTextAreaGuide;
	}

	public JButton getIdentityDMR() {
		return jButtonIdentityDMR;
	}

	public JMenuItem getIdentifyDMRsMenuItem() {
		return IdentifyDMRsMenuItem;
	}

	/**
	 * 0 for Vertical, 1 for Horizontal.
	 */
	public int getSelectedIndexplot() {
		return jComboBoxplot.getSelectedIndex();
	}

	/**
	 * -1 while the combo is empty.
	 */
	public int getSelectedIndexchrom() {
		return jComboBoxchrom.getSelectedIndex();
	}

	public int getSelectedIndexstart() {
		return jComboBoxstart.getSelectedIndex();
	}

	public int getSelectedIndexend() {
		return jComboBoxend.getSelectedIndex();
	}

	/**
	 * The given model is used as it is; selecting tab 0 leaves the tab colours that setResultTable
	 * set.
	 */
	public void setJtableModelUserData(DefaultTableModel dtm) { // 设置userDatatable的model
		UserDataTable.setModel(dtm);
		jTabbedPaneTestView.setSelectedIndex(0);
	}

	public JTable getuserDatatable() {// 获取用户数据的表格视图
		return UserDataTable;
	}

	public JPanel getjPanelViewDMRs() {
		return jPanelViewDMRs;
	}

	public JSplitPane getjSplitPane3() {
		return jSplitPane3;
	}

	public void setEnabledEntropy(boolean bl) {
		jButtonEntropy.setEnabled(bl);
	}

	/**
	 * null when nothing is selected.
	 */
	public String getSelectedItemspecies() {
		return (String) jComboBoxspecies.getSelectedItem();
	}

	/**
	 * setSelectedIndex throws IllegalArgumentException for an index below -1 or not less than the
	 * item count; -1 clears the selection.
	 */
	public void setSelectedIndexspecies(int i) {
		jComboBoxspecies.setSelectedIndex(i);
	}

	public void setSelectedIndexchrom(int i) {
		jComboBoxchrom.setSelectedIndex(i);
	}

	public void setSelectedIndexstart(int i) {
		jComboBoxstart.setSelectedIndex(i);
	}

	public void setSelectedIndexend(int i) {
		jComboBoxend.setSelectedIndex(i);
	}

	public void removeAllItemschrom() {
		jComboBoxchrom.removeAllItems();
	}

	public void removeAllItemsstart() {
		jComboBoxstart.removeAllItems();
	}

	public void removeAllItemsend() {
		jComboBoxend.removeAllItems();
	}

	/**
	 * The first item added to an empty combo becomes the selected one.
	 */
	public void setAddItemchrom(String item) {
		jComboBoxchrom.addItem(item);
	}

	public void setAddItemstart(String item) {
		jComboBoxstart.addItem(item);
	}

	public void setAddItemend(String item) {
		jComboBoxend.addItem(item);
	}
}
