/*
 * Assembles the import dialog from four helper panels (Panel, ExampleDataPanel, RegionPanel,
 * Panel_4) plus the ChIP-seq processing panel, and hooks each control to a listener object that is
 * handed this dialog. Those listeners act back through the public methods below, which enable,
 * fill, select or read single controls, show a loaded table with setJtableModel and close with
 * doclose. Initial selections come from AllTypeBean and are set before any listener is attached,
 * and the region and option controls start disabled. The preview pane and the Process button sit
 * in static fields, so code that reaches them through the class gets those of the dialog built
 * last.
 */
package com.lanvaro.frames;

import com.lanvaro.Listeners.ButtonActionPerformed;
import com.lanvaro.Listeners.CheckBoxActionPerformed;
import com.lanvaro.Listeners.DataFileBrowserMouseClicked;
import com.lanvaro.Listeners.DataFileLocationKeyPressed;
import com.lanvaro.Listeners.JSpinnerSampleStartStateChanged;
import com.lanvaro.Listeners.JradioButtonActionPerformed;
import com.lanvaro.Listeners.OK_ProcessData;
import com.lanvaro.Listeners.WindowCloseDialog;
import com.lanvaro.Listeners.jComboBoxActionPerformed;
import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.InputFilePath;
import com.lanvaro.beans.MainBeans;
import com.lanvaro.utils.Futil;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Modal data-input dialog of the main window. Tab 0 imports a txt or xls table (file, examples,
 * region columns, sample start, value range); tab 1 processes raw ChIP-seq reads into such a table.
 * The files are previewed in the shared lower tabbed pane; OK closes with Futil.RET_OK.
 */
public class FDataInputPreviewNew extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Static, so the processing tab's helpers reach the pane of the dialog built last.
	 */
	private static JTabbedPane jTabbedPane1;// 预览
	/**
	 * The processing tab's OK: enabled once a region file and data files are chosen, hidden after
	 * the processed file is loaded.
	 */
	public static JButton ok;
	/**
	 * Upper tab pane: index 0 is the data-file tab and index 1 the ChIP-seq processing tab, in the
	 * order the addTab calls run in initComponents.
	 */
	private JTabbedPane jtabinfile;// 输入方式
	private JPanel jPanelDataFile;
	private JPanel jPanelProcess;
	private JScrollPane jScrollPanePreview;
	private JTable jTablePreview;
	private JButton okButton;
	private JButton cancelButton;
	private Panel panel;
	private ExampleDataPanel panel2;
	private RegionPanel panel3;
	private Panel_4 panel4;
	/**
	 * Stays RET_CANCEL unless doclose is called with another value.
	 */
	private int returnStatus = Futil.RET_CANCEL;

	public FDataInputPreviewNew(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		this.setTitle(MainBeans.getImportfiletitle());
		initComponents();
		// Runs after the pack in initComponents, so the centring uses the dialog's final size.
		this.setLocationRelativeTo(parent);
	}

	private void initComponents() {// GEN-BEGIN:initComponents
		jtabinfile = new JTabbedPane();
		// Replaces the static pane on every construction; from here on getjTabbedPane1 returns
		// this dialog's pane, also to code that runs while the processing panel is built further
		// down.
		jTabbedPane1 = new JTabbedPane();
		jPanelDataFile = new JPanel();
		jScrollPanePreview = new JScrollPane();
		jTablePreview = new JTable();
		okButton = new JButton();
		cancelButton = new JButton();
		ok = new JButton();
		panel = new Panel();
		panel2 = new ExampleDataPanel();
		panel3 = new RegionPanel();
		panel4 = new Panel_4();

		// Closing from the title bar goes to WindowCloseDialog; nothing in this class changes
		// returnStatus on that path, so it keeps RET_CANCEL unless that listener calls doclose.
		addWindowListener(new WindowCloseDialog());

		// data file: location field (Enter loads) and browse button
		panel.getDataFileLocation().addKeyListener(new DataFileLocationKeyPressed(this));
		// Each listener gets this dialog so it can call back into the methods below; the two
		// example buttons get separate instances that differ only in the name string.
		panel.getDataFileBrowser().addMouseListener(new DataFileBrowserMouseClicked(this));
		panel2.getExempleData1().addActionListener(new ButtonActionPerformed(this, "ExempleData1"));
		panel2.getExempleData2().addActionListener(new ButtonActionPerformed(this, "ExempleData2"));

		// region columns: Column 1 up to the column before the samples
		panel3.getjComboBoxstartrow().setVisible(false);
		panel3.getjLablestartrow().setVisible(false);
		// With a sample start column of 5, i runs 1 to 4 and each of the three combos gets Column
		// 1 to Column 4 at indexes 0 to 3; with 1 the combos stay empty. Adding the first item to
		// an empty combo selects it, but no action listener is attached yet, so filling them runs
		// no listener code.
		for (int i = 1; i < AllTypeBean.getSampleStartColumn(); i++) {
			setAddItemchrom("Column " + i);
			setAddItemstart("Column " + i);
			setAddItemend("Column " + i);
		}
		// The stored species number must be a valid index into RegionPanel's species list.
		panel3.getjComboBoxspecies().setSelectedIndex(AllTypeBean.getSpeciesNum());
		// setSelectedIndex throws IllegalArgumentException for an index below -1 or not less than
		// the item count, so the stored chromosome, start and end columns must each be below the
		// sample start column minus one, or -1 for no selection.
		panel3.getjComboBoxchrom().setSelectedIndex(AllTypeBean.getChromsomeColumn());
		panel3.getjComboBoxstart().setSelectedIndex(AllTypeBean.getRegionStartColumn());
		panel3.getjComboBoxend().setSelectedIndex(AllTypeBean.getRegionEndColumn());
		// Listeners are attached only after the preset selections, because setSelectedIndex
		// notifies a combo's action listeners; attached earlier, they would run during
		// construction.
		panel3.getjComboBoxspecies().addActionListener(new jComboBoxActionPerformed(this, "jComboBoxspecies"));
		panel3.getjComboBoxchrom().addActionListener(new jComboBoxActionPerformed(this, "jComboBoxchrom"));
		panel3.getjComboBoxstart().addActionListener(new jComboBoxActionPerformed(this, "jComboBoxstart"));
		panel3.getjComboBoxend().addActionListener(new jComboBoxActionPerformed(this, "jComboBoxend"));

		// advanced options
		panel4.getjPanel6().setBorder(BorderFactory.createTitledBorder(null, "Advanced",
				TitledBorder.LEFT, TitledBorder.TOP, new Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		panel4.getjPanel6().setOpaque(false);
		panel4.getCheckBoxColumnNames().setFont(new Font("Arial", 0, 12)); // NOI18N
		panel4.getCheckBoxColumnNames().setText("First row holds the column names");
		// A stored value above zero means the first row holds the header.
		panel4.getCheckBoxColumnNames().setSelected(AllTypeBean.getCoulum() > 0);
		panel4.getCheckBoxColumnNames().addActionListener(new CheckBoxActionPerformed(this, "ColumnNames"));
		panel4.getCheckBoxneedadvance().setFont(new Font("Arial", 0, 12)); // NOI18N
		panel4.getCheckBoxneedadvance().setText("Set the region columns");
		panel4.getCheckBoxneedadvance().setSelected(true);
		panel4.getCheckBoxneedadvance().addActionListener(new CheckBoxActionPerformed(this, "needadvance"));
		panel4.getjLabelstart1().setFont(new Font("Arial", 0, 12)); // NOI18N
		panel4.getjLabelstart1().setText("Sample start column");
		// SpinnerNumberModel throws IllegalArgumentException unless the stored start column lies
		// in 1 to 100; the int constructor makes every value an Integer.
		panel4.getjSpinnerSampleStart().setModel(new SpinnerNumberModel(AllTypeBean.getSampleStartColumn(), 1, 100, 1));
		// Added after setModel, so installing the model triggers no change handling.
		panel4.getjSpinnerSampleStart().addChangeListener(new JSpinnerSampleStartStateChanged(this));
		panel4.getjPanel7().setBorder(BorderFactory.createTitledBorder(null, "Value range",
				TitledBorder.LEFT, TitledBorder.TOP, new Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		panel4.getjPanel7().setOpaque(false);
		panel4.getjLabel6().setFont(new Font("Arial", 0, 12)); // NOI18N
		panel4.getjLabel6().setText("Methylation level");
		panel4.getjRadioButton0to1().setFont(new Font("Arial", 0, 12)); // NOI18N
		panel4.getjRadioButton0to1().setText("0-1");
		// Complementary tests, so exactly one of the two buttons starts selected: a stored maximum
		// of 100 picks 0-100, any other value picks 0-1.
		panel4.getjRadioButton0to1().setSelected(AllTypeBean.getMaxMethylationLevel() != 100);
		// The number given to each listener follows getjRadioButton and setjRadioButton, where 1
		// means the 0-1 button and any other value the 0-100 button.
		panel4.getjRadioButton0to1().addActionListener(new JradioButtonActionPerformed(1, this));
		panel4.getjRadioButton0to100().setFont(new Font("Arial", 0, 12)); // NOI18N
		panel4.getjRadioButton0to100().setText("0-100");
		panel4.getjRadioButton0to100().setSelected(AllTypeBean.getMaxMethylationLevel() == 100);
		panel4.getjRadioButton0to100().addActionListener(new JradioButtonActionPerformed(100, this));
		// the options wait for a loaded file
		setEnabledspecies(false);
		setEnabledchrom(false);
		setEnabledstart(false);
		setEnabledend(false);
		setEnabledJspinner(false);
		setEnabledjRadio(false);
		setEnabledNeedadvance(false);
		setEnabledColumnNames(false);

		GroupLayout jPanel6Layout = new GroupLayout(panel4.getjPanel6());
		panel4.getjPanel6().setLayout(jPanel6Layout);
		// The spinner is held at 60 px wide; the trailing gap takes any extra width.
		jPanel6Layout.setHorizontalGroup(jPanel6Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(panel4.getCheckBoxColumnNames())
						.addComponent(panel4.getCheckBoxneedadvance())
						.addGroup(jPanel6Layout.createSequentialGroup()
								.addComponent(panel4.getjLabelstart1())
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(panel4.getjSpinnerSampleStart(), GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		jPanel6Layout.setVerticalGroup(jPanel6Layout.createSequentialGroup()
				.addComponent(panel4.getCheckBoxColumnNames())
				.addComponent(panel4.getCheckBoxneedadvance())
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(panel4.getjLabelstart1())
						.addComponent(panel4.getjSpinnerSampleStart(), GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		GroupLayout jPanel7Layout = new GroupLayout(panel4.getjPanel7());
		panel4.getjPanel7().setLayout(jPanel7Layout);
		jPanel7Layout.setHorizontalGroup(jPanel7Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(panel4.getjLabel6())
						.addComponent(panel4.getjRadioButton0to1())
						.addComponent(panel4.getjRadioButton0to100()))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		jPanel7Layout.setVerticalGroup(jPanel7Layout.createSequentialGroup()
				.addComponent(panel4.getjLabel6())
				.addComponent(panel4.getjRadioButton0to1())
				.addComponent(panel4.getjRadioButton0to100())
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// tab 0: data file
		GroupLayout jPanelDataFileLayout = new GroupLayout(jPanelDataFile);
		jPanelDataFile.setLayout(jPanelDataFileLayout);
		// Top row: the file panel (preferred 500 px, grows) beside the example buttons. Bottom
		// row: the region panel fixed at 430 px, then the two option panels sharing what is left.
		jPanelDataFileLayout.setHorizontalGroup(jPanelDataFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanelDataFileLayout.createSequentialGroup()
						.addComponent(panel.getpanel(), GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
						.addComponent(panel2.getpanel()))
				.addGroup(jPanelDataFileLayout.createSequentialGroup()
						.addComponent(panel3.getpanel(), 430, 430, 430)
						.addComponent(panel4.getjPanel6(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(panel4.getjPanel7(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		jPanelDataFileLayout.setVerticalGroup(jPanelDataFileLayout.createSequentialGroup()
				.addGroup(jPanelDataFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(panel.getpanel(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(panel2.getpanel()))
				.addGroup(jPanelDataFileLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(panel3.getpanel())
						.addComponent(panel4.getjPanel6(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(panel4.getjPanel7(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		jtabinfile.setFont(new Font("Arial", 1, 12)); // NOI18N
		jtabinfile.addTab("Data File", jPanelDataFile);

		// preview: tab 0 stays the region file of the processing tab
		jTabbedPane1.setBorder(BorderFactory.createTitledBorder(null, "Data Preview",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		jTabbedPane1.setFont(new Font("Arial", 0, 12)); // NOI18N
		jTabbedPane1.addTab("regionfile", new JScrollPane());
		jTablePreview.setFont(new Font("Arial", 0, 12)); // NOI18N
		jScrollPanePreview.setFont(new Font("Arial", 0, 12)); // NOI18N
		// The preview scroll pane is not put into jTabbedPane1 here; setJtableModel adds it on the
		// first load.
		jScrollPanePreview.setViewportView(jTablePreview);

		// tab 1: ChIP-seq raw-read processing
		ok.setFont(new Font("Arial", 1, 12)); // NOI18N
		ok.setText("Process");
		ok.setEnabled(false);
		ok.addActionListener(new OK_ProcessData(this, "Process"));
		jPanelProcess = new JPanel();
		// Only the panel is kept; the ChipSeqProcessingPanel object, which is given this dialog,
		// is not stored in a field.
		JPanel jPanelTop = new ChipSeqProcessingPanel(this).getpanel();
		GroupLayout jPanelProcessLayout = new GroupLayout(jPanelProcess);
		jPanelProcess.setLayout(jPanelProcessLayout);
		// The trailing parallel group puts the Process button at the right edge under the
		// processing panel.
		jPanelProcessLayout.setHorizontalGroup(jPanelProcessLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addComponent(jPanelTop, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(jPanelProcessLayout.createSequentialGroup()
						.addComponent(ok)
						.addContainerGap()));
		jPanelProcessLayout.setVerticalGroup(jPanelProcessLayout.createSequentialGroup()
				.addComponent(jPanelTop)
				.addComponent(ok)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		jtabinfile.addTab("ChIP-seq Processing", jPanelProcess);

		okButton.setFont(new Font("Arial", 1, 12)); // NOI18N
		okButton.setText("OK");
		// Starts disabled; setokButton is the only method here that switches it.
		okButton.setEnabled(false);
		okButton.addActionListener(new ButtonActionPerformed(this, "ok"));
		cancelButton.setFont(new Font("Arial", 1, 12)); // NOI18N
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ButtonActionPerformed(this, "cancel"));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(jtabinfile, GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
								.addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
										.addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton)))
						.addContainerGap()));
		// The input tabs are fixed at their preferred height, so any extra dialog height goes to
		// the preview pane, which prefers 260 px.
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(jtabinfile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(okButton)
						.addComponent(cancelButton))
				.addContainerGap());
		pack();
	}// GEN-END:initComponents

	/**
	 * @return Futil.RET_OK if closed with OK, otherwise Futil.RET_CANCEL
	 */
	public int getReturnStatus() {
		return returnStatus;
	}

	/**
	 * Public so the listeners can close the dialog. The status is stored before hiding because
	 * hiding a modal dialog lets the caller's setVisible(true) return, after which it reads
	 * getReturnStatus; dispose then frees the window.
	 */
	public void doclose(int retStatus) {
		returnStatus = retStatus;
		setVisible(false);
		dispose();
	}

	public static JTabbedPane getjTabbedPane1() {
		return jTabbedPane1;
	}

	public JTabbedPane getJtabinfile() {
		return jtabinfile;
	}

	/**
	 * Shows the loaded file in its preview tab, added after the others when it is not there yet.
	 */
	public void setJtableModel(String[][] rowData, String[] columnNames) {
		// A new read-only model per load replaces the previous table contents; each row of rowData
		// lines up with columnNames as DefaultTableModel expects.
		jTablePreview.setModel(new DefaultTableModel(rowData, columnNames) {
			private static final long serialVersionUID = 1L;

			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		// indexOfComponent gives -1 until the first load, which appends the tab (at index 1 when
		// only regionfile is there); later loads only retitle that tab, so the data file never
		// gets a second preview tab.
		if (jTabbedPane1.indexOfComponent(jScrollPanePreview) < 0) {
			jTabbedPane1.addTab(InputFilePath.getFilename(), jScrollPanePreview);
		} else {
			jTabbedPane1.setTitleAt(jTabbedPane1.indexOfComponent(jScrollPanePreview), InputFilePath.getFilename());
		}
		jTabbedPane1.setSelectedComponent(jScrollPanePreview);
	}

	public void setokButton(boolean bl) {
		okButton.setEnabled(bl);
	}

	/**
	 * Modal and centred on this dialog; the call blocks until the warning is dismissed.
	 */
	public void setDialog(String title, String message) {// 显示警告对话框
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
	}

	// 物种与区域列
	public void setEnabledspecies(boolean bl) {
		// These thin wrappers let the listeners reach panel3's combos without holding the panel
		// itself.
		panel3.getjComboBoxspecies().setEnabled(bl);
	}

	public void setEnabledchrom(boolean bl) {
		panel3.getjComboBoxchrom().setEnabled(bl);
	}

	public void setEnabledstart(boolean bl) {
		panel3.getjComboBoxstart().setEnabled(bl);
	}

	public void setEnabledend(boolean bl) {
		panel3.getjComboBoxend().setEnabled(bl);
	}

	public void setSelectedIndexspecies(int i) {
		// setSelectedIndex notifies the combo's action listeners, so jComboBoxActionPerformed also
		// runs for changes made through these setters; the index limits from construction still
		// apply.
		panel3.getjComboBoxspecies().setSelectedIndex(i);
	}

	public void setSelectedIndexchrom(int i) {
		panel3.getjComboBoxchrom().setSelectedIndex(i);
	}

	public void setSelectedIndexstart(int i) {
		panel3.getjComboBoxstart().setSelectedIndex(i);
	}

	public void setSelectedIndexend(int i) {
		panel3.getjComboBoxend().setSelectedIndex(i);
	}

	public int getSelectedIndexspecies() {
		// Returns -1 when the combo is empty or nothing is selected.
		return panel3.getjComboBoxspecies().getSelectedIndex();
	}

	public int getSelectedIndexchrom() {
		return panel3.getjComboBoxchrom().getSelectedIndex();
	}

	public int getSelectedIndexstart() {
		return panel3.getjComboBoxstart().getSelectedIndex();
	}

	public int getSelectedIndexend() {
		return panel3.getjComboBoxend().getSelectedIndex();
	}

	public void removeAllItemschrom() {
	}

	public void removeAllItemsstart() {
		// Emptying clears the selection, which can notify the combo's action listener.
		panel3.getjComboBoxstart().removeAllItems();
	}

	public void removeAllItemsend() {
		panel3.getjComboBoxend().removeAllItems();
	}

	public void setAddItemchrom(String item) {
		// An item added to an empty combo becomes the selected one.
		panel3.getjComboBoxchrom().addItem(item);
	}

	public void setAddItemstart(String item) {
		panel3.getjComboBoxstart().addItem(item);
	}

	public void setAddItemend(String item) {
		panel3.getjComboBoxend().addItem(item);
	}

	// 样品起始列
	public void setEnabledJspinner(boolean bl) {
		panel4.getjSpinnerSampleStart().setEnabled(bl);
	}

	public Object getjSpinnerSampleStartvalue() {
		// An Integer, because the model was built from int values in initComponents.
		return panel4.getjSpinnerSampleStart().getValue();
	}

	// 数值范围 0-1 / 0-100
	public void setEnabledjRadio(boolean bl) {
		panel4.getjRadioButton0to1().setEnabled(bl);
		panel4.getjRadioButton0to100().setEnabled(bl);
	}

	public boolean getjRadioButton(int i) {
		// i == 1 reads the 0-1 button; any other value, such as 100 or 0, reads the 0-100 button.
		return i == 1 ? panel4.getjRadioButton0to1().isSelected() : panel4.getjRadioButton0to100().isSelected();
	}

	public void setjRadioButton(int i, boolean bl) {
		// Sets only one button and leaves the other as it is, so keeping exactly one selected
		// takes a call for each.
		if (i == 1) {
			panel4.getjRadioButton0to1().setSelected(bl);
		} else {
			panel4.getjRadioButton0to100().setSelected(bl);
		}
	}

	// 高级选项与表头
	public void setEnabledNeedadvance(boolean bl) {
		panel4.getCheckBoxneedadvance().setEnabled(bl);
	}

	public void setSelectNeedadvance(boolean bl) {
		panel4.getCheckBoxneedadvance().setSelected(bl);
	}

	public boolean getSelectNeedadvance() {
		return panel4.getCheckBoxneedadvance().isSelected();
	}

	public void setEnabledColumnNames(boolean bl) {
		panel4.getCheckBoxColumnNames().setEnabled(bl);
	}

	public void setSelectColumnNames(boolean bl) {
		panel4.getCheckBoxColumnNames().setSelected(bl);
	}

	public boolean getSelectColumnNames() {
		return panel4.getCheckBoxColumnNames().isSelected();
	}
}
