package com.lanvaro.frames;

import com.lanvaro.Listeners.ColumnListener;
import com.lanvaro.Listeners.DataInputActionPerformed;
import com.lanvaro.Listeners.MouseClickedAdapterDMRViewClicked;
import com.lanvaro.beans.MainBeans;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Main window of the service chosen in the chooser. Above, a split of the operation panel (data
 * input, analysis buttons, species and region columns) and, on its right side, the chart of the
 * selected row; below, the data tables.
 */
public class Fmain extends javax.swing.JFrame {

	private static final long serialVersionUID = 1L;
	private JTable UserDataTable;
	private JScrollPane UserDataTablePanel;
	private JTabbedPane jTabbedPaneTestView;// 数据表格
	private JPanel jPanelViewDMRs;// 图形视图
	private JSplitPane jSplitPane3;
	public JSplitPane jSplitPane2;
	private JPanel jPanelOperation;
	private JPanel jPanelRegion;
	private JButton jButtonDataInput;
	private JButton jButtonEntropy;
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
	private JMenuItem ExitMenuItem;
	public JMenuItem CanculateEntropyMenuItem;

	public Fmain() {
		this.setTitle(MainBeans.getJtableame1() + " Difference Analysis");
		initComponents();
		this.setLocationRelativeTo(null);
	}

	private void initComponents() {// GEN-BEGIN:initComponents
		UserDataTable = new JTable();
		UserDataTablePanel = new JScrollPane();
		jTabbedPaneTestView = new JTabbedPane();
		jPanelViewDMRs = new JPanel();
		jSplitPane3 = new JSplitPane();
		jSplitPane2 = new JSplitPane();
		jPanelOperation = new JPanel();
		jPanelRegion = new JPanel();
		jButtonDataInput = new JButton();
		jButtonEntropy = new JButton();
		jComboBoxspecies = new JComboBox(Panel_3.getSpecies());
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
		ExitMenuItem = new JMenuItem();
		CanculateEntropyMenuItem = new JMenuItem();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

		// 数据表格
		UserDataTable.setFont(new Font("Arial", 0, 12)); // NOI18N
		UserDataTable.setModel(new DefaultTableModel(new Object[20][9], new String[] { "RegionID", "Chromosome",
				"RegionStart", "RegionEnd", "Sample1", "Sample2", "Sample3", "Sample4", "More..." }));
		UserDataTable.setSelectionBackground(new java.awt.Color(0, 153, 255)); // NOI18N
		UserDataTable.getTableHeader().setReorderingAllowed(false);
		UserDataTable.getTableHeader().addMouseListener(new ColumnListener(UserDataTable));
		UserDataTable.addMouseListener(new MouseClickedAdapterDMRViewClicked(this));
		UserDataTablePanel.setFont(new Font("Arial", 0, 12)); // NOI18N
		UserDataTablePanel.setViewportView(UserDataTable);
		jTabbedPaneTestView.setBorder(BorderFactory.createTitledBorder(null, "Data Tables",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 204))); // NOI18N
		jTabbedPaneTestView.setFont(new Font("Arial", 1, 12)); // NOI18N
		jTabbedPaneTestView.addTab(MainBeans.getJtableame1(), UserDataTablePanel);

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
		jSplitPane2.setDividerLocation(360);
		jSplitPane2.setTopComponent(jSplitPane3);
		jSplitPane2.setBottomComponent(jTabbedPaneTestView);

		// 操作面板
		jPanelOperation.setBorder(BorderFactory.createTitledBorder(null, "Operation",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		jButtonDataInput.setFont(new Font("Arial", 1, 12)); // NOI18N
		jButtonDataInput.setIcon(new ImageIcon(getClass().getResource(MainBeans.getImportfileurl())));
		jButtonDataInput.setText("Data Input");
		jButtonDataInput.setToolTipText(MainBeans.getImportfiletext());
		jButtonDataInput.addActionListener(new DataInputActionPerformed(this));
		jButtonEntropy.setFont(new Font("Arial", 1, 12)); // NOI18N
		jButtonEntropy.setText("Quantify Difference");
		jButtonEntropy.setEnabled(false);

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
		jPanelOperationLayout.setHorizontalGroup(jPanelOperationLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanelOperationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jButtonDataInput, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addComponent(jButtonEntropy, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
						.addComponent(jPanelRegion, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
				.addContainerGap());
		jPanelOperationLayout.setVerticalGroup(jPanelOperationLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jButtonDataInput)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jButtonEntropy)
				.addGap(18, 18, 18)
				.addComponent(jPanelRegion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		jLabelStatus.setFont(new Font("Arial", 0, 12)); // NOI18N
		jLabelStatus.setText(MainBeans.getImportfiletitle());
		jProgressBar.setFont(new Font("Arial", 0, 12)); // NOI18N
		jProgressBar.setForeground(new java.awt.Color(0, 204, 51)); // NOI18N

		// 菜单
		FileMenu.setText("File");
		DataInputMenuItem.setText("Data Input");
		DataInputMenuItem.addActionListener(new DataInputActionPerformed(this));
		FileMenu.add(DataInputMenuItem);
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
		AnalysisMenu.add(CanculateEntropyMenuItem);
		jMenuBar1.add(AnalysisMenu);
		setJMenuBar(jMenuBar1);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jSplitPane2, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
						.addGroup(layout.createSequentialGroup()
								.addComponent(jLabelStatus, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jProgressBar, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap());
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jSplitPane2, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(jLabelStatus)
						.addComponent(jProgressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap());
		pack();
	}// GEN-END:initComponents

	/**
	 * paintImmediately repaints at once, so the new value shows even while the caller is still
	 * busy on the event thread.
	 */
	public static void ProgressBar(int jindu) {
		jProgressBar.setValue(jindu);
		jProgressBar.paintImmediately(0, 0, jProgressBar.getSize().width, jProgressBar.getSize().height);
		jProgressBar.setStringPainted(true);
	}

	/**
	 * Back to the state before any analysis: the data table shown, quantifying off until the new
	 * data is in.
	 */
	public void Init_Parameters() {
		jTabbedPaneTestView.setSelectedIndex(0);
		setEnabledEntropy(false);
		CanculateEntropyMenuItem.setEnabled(false);
	}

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

	public String getSelectedItemspecies() {
		return (String) jComboBoxspecies.getSelectedItem();
	}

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
