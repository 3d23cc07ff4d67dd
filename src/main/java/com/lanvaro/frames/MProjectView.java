/*
 * Internal frame for one project: a vertical split pane with data tables in tabs on top and a view
 * area below, plus a status label and a progress bar along the bottom. The constructor sets the
 * title and icon, then builds everything in initComponents. The table setters swap in new models
 * and register listeners that receive this frame. reset removes every tab and restores only the
 * methylation table tab.
 */
package com.lanvaro.frames;

import com.lanvaro.Listeners.ColumnListener;
import com.lanvaro.Listeners.JTableViewListener;
import com.lanvaro.Listeners.MMouseClickedAdapterDMRViewClicked;
import com.lanvaro.beans.MainBeans;
import com.lanvaro.beans.Project;
import com.lanvaro.utils.Futil;

import java.awt.Color;

import javax.swing.JTable;

public class MProjectView extends javax.swing.JInternalFrame {

	private javax.swing.JTable UserDataTable;
	private javax.swing.JScrollPane UserDataTablePanel;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JTabbedPane jPanelViewDMRs;// 图形结果数目查看
	/**
	 * Static, so all frames share one bar. Each new frame's initComponents replaces it, and
	 * ProgressBar on any instance drives the bar of the most recently built frame.
	 */
	private static javax.swing.JProgressBar jProgressBar;
	private javax.swing.JScrollPane jScrollPane5;
	private javax.swing.JSplitPane jSplitPane3;
	private javax.swing.JTabbedPane jTabbedPaneTestView;
	private javax.swing.JLabel jLabel1;// 项目状态
	private javax.swing.JTable jTableSpecificity;
	private Project project;// 一个project实例

	public MProjectView(String name, boolean mResizable, boolean mClosable,
			boolean mMaximizable, boolean mIconifiable) {
		super(name, mResizable, mClosable, mMaximizable, mIconifiable);
		this.setTitle(MainBeans.getItemname());
		this.setName(name);
		// The icon image is loaded as a class-path resource from the path Futil.getLogourl()
		// returns.
		this.setFrameIcon(new javax.swing.ImageIcon(Futil.getKit().getImage(
				this.getClass().getResource(Futil.getLogourl()))));
		initComponents();
	}

	/**
	 * Removing all tabs discards any result tabs; only the user data scroll pane is put back, as
	 * tab 0.
	 */
	public void reset() {
		getjTabbedPaneTestView().removeAll();
		getjTabbedPaneTestView().addTab("Methylation", UserDataTablePanel);
	}

	public void initComponents() {// GEN-BEGIN:initComponents
		jPanel2 = new javax.swing.JPanel();
		jSplitPane3 = new javax.swing.JSplitPane();
		jTabbedPaneTestView = new javax.swing.JTabbedPane();
		UserDataTablePanel = new javax.swing.JScrollPane();
		UserDataTable = new javax.swing.JTable();
		jScrollPane5 = new javax.swing.JScrollPane();
		jTableSpecificity = new javax.swing.JTable();
		jPanelViewDMRs = new javax.swing.JTabbedPane();
		jProgressBar = new javax.swing.JProgressBar();
		jLabel1 = new javax.swing.JLabel();
		jLabel1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jLabel1.setText(MainBeans.getJtablewellcometo());
		// Closing hides the frame instead of disposing it, so its tables and state stay in place
		// if it is shown again.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
		jSplitPane3.setDividerLocation(420);
		jSplitPane3.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
		jSplitPane3.setOneTouchExpandable(true);
		jTabbedPaneTestView.setBorder(javax.swing.BorderFactory
				.createTitledBorder(null, "Data Tables",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 12),
						new java.awt.Color(0, 0, 204))); // NOI18N
		jTabbedPaneTestView.setForeground(new java.awt.Color(0, 0, 255)); // NOI18N
		jTabbedPaneTestView.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		UserDataTablePanel.setBorder(javax.swing.BorderFactory
				.createEtchedBorder());
		UserDataTablePanel.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		UserDataTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		// Starts as an empty 30 by 9 grid with fixed headers, so the table has a shape before any
		// data is loaded. setJtableModelUserData replaces this model.
		UserDataTable
				.setModel(new javax.swing.table.DefaultTableModel(
						new Object[][] { new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9], new Object[9], new Object[9],
								new Object[9] },
						new String[] { "RegionID", "Chromosome",
								"RegionStart", "RegionEnd", "Me_Sample1",
								"Me_Sample2", "Me_Sample3", "Me_Sample4",
								"More..." }));
		UserDataTable.setSelectionBackground(new java.awt.Color(0, 153, 255)); // NOI18N
		// This listener stays in effect after later model swaps, because setModel keeps the same
		// table header object.
		UserDataTable.getTableHeader().addMouseListener(
				new ColumnListener(UserDataTable));
		UserDataTablePanel.setViewportView(UserDataTable);
		jTabbedPaneTestView.addTab("Methylation", UserDataTablePanel);
		jSplitPane3.setTopComponent(jTabbedPaneTestView);
		jPanelViewDMRs
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						"Data View",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", 1, 12),
						new java.awt.Color(0, 0, 255))); // NOI18N
		jSplitPane3.setBottomComponent(jPanelViewDMRs);
		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(
				jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jSplitPane3));
		// The split pane prefers 607 pixels of height and may stretch to fill the frame.
		jPanel2Layout.setVerticalGroup(jPanel2Layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(jSplitPane3,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						607, Short.MAX_VALUE));
		jProgressBar.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jProgressBar.setForeground(new java.awt.Color(0, 204, 51)); // NOI18N
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		// Bottom row: the label is fixed at 204 pixels and the bar at 250. The gap between them
		// prefers 444 pixels and absorbs any extra width, so the bar stays at the right edge.
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		jLabel1,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		204,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																		444,
																		Short.MAX_VALUE)
																.addComponent(
																		jProgressBar,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		250,
																		javax.swing.GroupLayout.PREFERRED_SIZE))
												.addComponent(
														jPanel2))
								.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				javax.swing.GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jPanel2)
						.addPreferredGap(
								javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layout.createParallelGroup(
										javax.swing.GroupLayout.Alignment.TRAILING)
										.addComponent(jLabel1)
										.addComponent(
												jProgressBar,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE))));
		// pack sizes the frame from these preferred sizes, so it must run after both layout groups
		// are set.
		pack();
	}// GEN-END:initComponents

	/**
	 * paintImmediately redraws the bar at once instead of queuing a repaint, so the new value
	 * shows even while the caller keeps the event thread busy.
	 */
	public void ProgressBar(int jindu) {
		jProgressBar.setValue(jindu);
		jProgressBar.paintImmediately(0, 0, jProgressBar.getSize().width,
				jProgressBar.getSize().height);
		jProgressBar.setStringPainted(true);
	}

	public void setJtableModelUserData(javax.swing.table.DefaultTableModel dtm) { // 设置userDatatable的model
		// After the model swap, the user table goes back into its scroll pane and tab 0 is brought
		// to the front. Column reordering is turned off so on-screen column positions keep
		// matching the model's order.
		UserDataTable.setModel(dtm);
		UserDataTablePanel.setViewportView(UserDataTable);
		jTabbedPaneTestView.setSelectedIndex(0);
		UserDataTable.getTableHeader().setReorderingAllowed(false);
		// The click adapter gets this frame as its argument, and a new one is added on every call.
		UserDataTable.addMouseListener(new MMouseClickedAdapterDMRViewClicked(
				this));
	}

	public javax.swing.JTable getuserDatatable() {// 获取用户数据的表格视图
		return UserDataTable;
	}

	public javax.swing.JSplitPane getjSplitPane3() {
		return jSplitPane3;
	}

	public void setDialog(String strname, String str)// 显示警告对话框
	{
		// A null parent makes JOptionPane use a default frame, so the warning is centered on the
		// screen rather than over this frame.
		javax.swing.JOptionPane.showMessageDialog(null, str, strname,
				javax.swing.JOptionPane.WARNING_MESSAGE);
	}

	// 数据熵视图显示
		public void DataEntropyview(Object[][] RegionandEntropy,
				String[] EntropyColumnName) {
			// Tab 1 is brought to the front. Each index from 0 to 5 is then reset to blue and the
			// selected one turned red, which needs at least six tabs, or setForegroundAt throws
			// IndexOutOfBoundsException.
			jTabbedPaneTestView.setSelectedIndex(1);
			jTabbedPaneTestView.setForegroundAt(0, Color.blue);
			jTabbedPaneTestView.setForegroundAt(1, Color.blue);
			jTabbedPaneTestView.setForegroundAt(2, Color.blue);
			jTabbedPaneTestView.setForegroundAt(3, Color.blue);
			jTabbedPaneTestView.setForegroundAt(4, Color.blue);
			jTabbedPaneTestView.setForegroundAt(5, Color.blue);
			jTabbedPaneTestView.setForegroundAt(
					jTabbedPaneTestView.getSelectedIndex(), Color.red);
		}

		// 数据特殊性视图显示
		public void DataSpecificityview(Object[][] RegionandEntropy,
				String[] EntropyColumnName) {
			// The anonymous model makes every cell read-only while still holding the given rows
			// and column names.
			jTableSpecificity
					.setModel(new javax.swing.table.DefaultTableModel(
							RegionandEntropy, EntropyColumnName) {
						private static final long serialVersionUID = 1L;

						@Override
						public boolean isCellEditable(int row, int column) {
							return false;
						}
					});
			// Row 0 is selected before the listeners below are attached, so this initial selection
			// fires no JTableViewListener event.
			jTableSpecificity.getSelectionModel().setSelectionInterval(0, 0);
			jScrollPane5.setViewportView(jTableSpecificity);
			// Brings tab 4 to the front and marks it red the same way as DataEntropyview, with the
			// same six-tab requirement.
			jTabbedPaneTestView.setSelectedIndex(4);
			jTabbedPaneTestView.setForegroundAt(0, Color.blue);
			jTabbedPaneTestView.setForegroundAt(1, Color.blue);
			jTabbedPaneTestView.setForegroundAt(2, Color.blue);
			jTabbedPaneTestView.setForegroundAt(3, Color.blue);
			jTabbedPaneTestView.setForegroundAt(4, Color.blue);
			jTabbedPaneTestView.setForegroundAt(5, Color.blue);
			jTabbedPaneTestView.setForegroundAt(
					jTabbedPaneTestView.getSelectedIndex(), Color.red);
			// 对表格进行设置
			jTableSpecificity.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTableSpecificity.getTableHeader().setReorderingAllowed(false);
			// One JTableViewListener handles mouse clicks and a second instance handles row
			// selection. Both get this frame and the table.
			jTableSpecificity.addMouseListener(new JTableViewListener(this,
					jTableSpecificity));
			// 对行选择监听
			jTableSpecificity
					.getSelectionModel()
					.addListSelectionListener(
							new JTableViewListener(this, jTableSpecificity));
		}

	public javax.swing.JTabbedPane getJPanelViewDMRs() {
		return jPanelViewDMRs;
	}

	public Project getProject() {
		return project;
	}

	/**
	 * Stores the project for this frame; inside this class it is only read back by getProject.
	 */
	public void setProject(Project project) {
		this.project = project;
	}

	public javax.swing.JTabbedPane getjTabbedPaneTestView() {
		return jTabbedPaneTestView;
	}

}
