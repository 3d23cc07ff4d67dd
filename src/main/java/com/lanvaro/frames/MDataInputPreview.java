/*
 * A modal Swing dialog that stacks a banner, a data-input split pane, a table preview of loaded
 * rows, a read-only guide and Back/Finish buttons, and records through two flags how it was left.
 * The embedded MInputChildGroupFrame supplies the split pane, plus the path field and combo boxes
 * that setExample fills and the Finish check reads. Finish validates the preview model against the
 * selected combo box indexes before hiding with next set true. Back hides with next false, and
 * window closing sets close true and next false; the outcome is read through isNext and isClose.
 */
package com.lanvaro.frames;

import com.lanvaro.beans.MainBeans;
import com.lanvaro.main.domin.MGetInputStream;
import com.lanvaro.utils.Futil;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class MDataInputPreview extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Created in initComponents with this dialog as its owner; its right panel's path field and
	 * the combo boxes of getPanel3 drive both setExample and the Finish validation.
	 */
	private MInputChildGroupFrame msigf;

	/**
	 * The model is replaced by setJtableModel, but the Finish check reads whatever table currently
	 * sits in jScrollPane1's viewport, which setjScrollPane1 can swap for another table.
	 */
	private JTable DataInputPreviewPanle;
	private JTextArea OperationGuide;
	private JButton finishButton;
	private JLabel jLabel1;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JButton backButton;
	private JSplitPane jtabinfile;

	/**
	 * True only after Finish passes validation; Back, window closing and a failed check all set it
	 * false.
	 */
	private boolean next = false;
	/**
	 * Set true by window closing and never reset anywhere in this class.
	 */
	private boolean close = false;

	public MDataInputPreview(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		// The parent must already be showing, because getLocationOnScreen throws
		// IllegalComponentStateException otherwise.
		java.awt.Point xy = parent.getLocationOnScreen();
		double h = parent.getPreferredSize().getHeight();
		double w = parent.getPreferredSize().getWidth();
		// Places the dialog's top-left corner at the parent's preferred-size centre, moved 100
		// left and 150 up; a parent at (200, 100) with preferred size 800x600 gives (500, 250).
		this.setLocation((int) (xy.getX() + (w / 2)) - 100,
				(int) (xy.getY() + (h / 2)) - 150);
		this.setTitle(MainBeans.getImportfiletitle());
		this.setIconImage(Futil.getKit().getImage(
				this.getClass().getResource(Futil.getLogourl())));
		this.setSize(new java.awt.Dimension(500, 600));
		// Must come before the next line, since backButton is only created inside initComponents
		// and would be null before it.
		this.initComponents();
		this.backButton.setEnabled(true);
	}

	/**
	 * Points the path field at data/Example_HEP_Dataset.txt under the working directory, for
	 * example /home/u/data/Example_HEP_Dataset.txt, locks the field, the browse button and panel3,
	 * then loads that path and hands the stream to msigf.settable. If getCanonicalPath fails, url
	 * stays empty and the path begins with the separator.
	 */
	public void setExample() {
		File directory = new File(".");
		String url = "";
		try {
			url = directory.getCanonicalPath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println(url);
		msigf.getPanelright().getDataFileLocation()
				.setText(url + File.separator + "data" + File.separator + "Example_HEP_Dataset.txt");
		msigf.getPanelright().getDataFileLocation().setEditable(false);
		msigf.getPanelright().getDataFileBrowser().setEnabled(false);
		msigf.getPanel3().setEnabled(false);
		MGetInputStream gin = new MGetInputStream(msigf.getPanelright()
				.getDataFileLocation().getText(), 1);
		msigf.settable(gin);
	}

	private void initComponents() {
		backButton = new JButton();
		// Has to be built before the next line reads its split pane.
		msigf = new MInputChildGroupFrame(this);
		jtabinfile = msigf.getJSplitPane();
		finishButton = new JButton();
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		DataInputPreviewPanle = new JTable();
		jScrollPane2 = new JScrollPane();
		OperationGuide = new JTextArea();
		JLabel jLabelright = new JLabel();
		JLabel jLabelleft = new JLabel();

		// JDialog hides on close by default, so this only records the outcome for later reads of
		// isClose and isNext.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				setClose(true);
				setNext(false);
			}
		});

		jtabinfile.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"Data Input", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 204)));
		jtabinfile.setForeground(new java.awt.Color(0, 0, 255));
		jtabinfile.setFont(new Font("Arial", 1, 12));

		backButton.setText("Back");
		backButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Hides without any validation and leaves the close flag unchanged.
				setNext(false);
				setVisible(false);

			}

		});

		finishButton.setText("Finish");
		finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// On failure the dialog stays visible so the user can correct the path or the
				// column choices.
				if (isOk()) {
					setNext(true);
					setVisible(false);
				} else {
					setNext(false);
					setVisible(true);
				}
			}

			// A null or empty path warns and fails at once. Otherwise every row must parse as a
			// double in the three columns given by the selected indexes of the start, end and
			// start-column combo boxes. Any exception counts as failure with that column's
			// warning: a null cell, text such as "chr1", or an index of -1 or beyond the columns.
			// A cell of "1500" passes, and a model with zero rows passes.
			public boolean isOk() {
				if (msigf.getPanelright().getDataFileLocation().getText() == null
						|| msigf.getPanelright().getDataFileLocation().getText()
								.equals("")) {
					new MWarningMessage("Please input right FilePath");
					return false;
				} else {
					// Takes the viewport's first child as a JTable and its model as a
					// DefaultTableModel; a cast failure here is outside the try blocks and is not
					// caught.
					JTable table = (JTable) jScrollPane1.getViewport().getComponent(
							0);
					DefaultTableModel dtm = (DefaultTableModel) table.getModel();
					for (int i = 0; i < dtm.getRowCount(); i++) {

						try {
							Double.parseDouble(dtm.getValueAt(
									i,
									msigf.getPanel3().getjComboBoxstart()
											.getSelectedIndex()).toString());
						} catch (Exception e) {
							new MWarningMessage(
									"Please choose the appropriate parameters in Advance Start column");
							return false;
						}
						try {
							Double.parseDouble(dtm.getValueAt(
									i,
									msigf.getPanel3().getjComboBoxend()
											.getSelectedIndex()).toString());
						} catch (Exception e) {
							new MWarningMessage(
									"Please choose the appropriate parameters in Advance End column");
							return false;
						}
						try {
							Double.parseDouble(dtm.getValueAt(
									i,
									msigf.getPanel3().getjComboBoxstartcolumn()
											.getSelectedIndex()).toString());
						} catch (Exception e) {
							new MWarningMessage(
									"Please choose the appropriate parameters in Advance Start column");
							return false;
						}
					}
					return true;
				}
			}

		});

		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setFont(new java.awt.Font("Arial", 0, 12));

		jLabel1.setFont(new java.awt.Font("Arial", 0, 20));
		jLabel1.setForeground(new java.awt.Color(0, 0, 255));
		jLabel1.setIcon(new ImageIcon(this.getClass().getResource(
				MainBeans.getImportfileurl())));
		jLabel1.setText(MainBeans.getImportfiletext());

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				jPanel1Layout.createSequentialGroup()
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 505,
								GroupLayout.PREFERRED_SIZE)
						.addContainerGap(212, Short.MAX_VALUE)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jLabel1,
				GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,
				GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		jScrollPane1.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(new java.awt.Color(0, 153, 255), null),
				"Data Preview", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 255)));
		jScrollPane1.setFont(new java.awt.Font("Arial", 0, 12));

		DataInputPreviewPanle.setFont(new java.awt.Font("Arial", 0, 12));
		// Placeholder of six empty rows under eight headers; validating it with a path set fails
		// on the first null cell.
		DataInputPreviewPanle.setModel(new DefaultTableModel(new Object[][] {
				new Object[8], new Object[8], new Object[8], new Object[8],
				new Object[8], new Object[8] }, new String[] { "RegionID",
				"Chromosome", "RegionStart", "RegionEnd", "Sample1", "Sample2",
				"Sample3", "More..." }));
		// Column dragging is disabled, so the displayed columns keep the model's order.
		DataInputPreviewPanle.getTableHeader().setReorderingAllowed(false);
		jScrollPane1.setViewportView(DataInputPreviewPanle);

		jScrollPane2.setBorder(BorderFactory.createTitledBorder(null,
				"Operation Guide", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 12),
				new java.awt.Color(0, 0, 204)));

		OperationGuide.setColumns(20);
		OperationGuide.setEditable(false);
		OperationGuide.setFont(new java.awt.Font("Arial", 0, 12));
		OperationGuide.setLineWrap(true);
		OperationGuide.setRows(5);
		OperationGuide.setTabSize(2);
		OperationGuide.setText(MainBeans.getImportfileAreaGuide());
		OperationGuide.setCaretPosition(0);
		jScrollPane2.setViewportView(OperationGuide);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.TRAILING).addComponent(jPanel1,
				GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE).addComponent(
				jtabinfile, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE).addGroup(
				layout.createSequentialGroup()
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE,
								500, Short.MAX_VALUE)).addGroup(
				layout.createSequentialGroup()
						.addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE,
								500, Short.MAX_VALUE)).addGroup(
				GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup()
						.addPreferredGap(
								LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(backButton)
						.addPreferredGap(
								LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(finishButton).addGap(32, 32, 32)));
		// Forces Back and Finish to the same width.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {
				finishButton, backButton });
		// Top to bottom: banner, split pane, preview, guide, buttons, with preferred heights 130,
		// 300, 200 and 130.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(jPanel1,
										GroupLayout.DEFAULT_SIZE, 130,
										Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jtabinfile,
										GroupLayout.DEFAULT_SIZE, 300,
										Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGap(4, 4, 4)
								.addComponent(jScrollPane1,
										GroupLayout.DEFAULT_SIZE, 200,
										Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jScrollPane2,
										GroupLayout.DEFAULT_SIZE, 130,
										Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(backButton)
												.addComponent(finishButton))
								.addContainerGap(5, Short.MAX_VALUE)));
	}

	public JSplitPane getJtabinfile() {
		return jtabinfile;
	}

	/**
	 * Enables or disables the Back button only; Finish is untouched.
	 */
	public void setokButton(boolean bl) {
		backButton.setEnabled(bl);
	}

	/**
	 * Shows a warning box with no parent component; the dialog's own fields are not used.
	 */
	public void setDialog(String title, String message) {
		JOptionPane.showMessageDialog(null, message, title,
				JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Each call builds a fresh model whose cells are all editable, replacing the old one and any
	 * edits made in it.
	 */
	public void setJtableModel(Object[][] rowData, Object[] columnNames) {
		System.out.println("转换表开始");
		DataInputPreviewPanle.setModel(new DefaultTableModel(rowData, columnNames) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return true;
			}
		});
		// Puts the preview table back in the viewport, undoing any table installed by
		// setjScrollPane1.
		jScrollPane1.setViewportView(DataInputPreviewPanle);
		// Auto-resize is off so wide data keeps its column widths and scrolls horizontally.
		DataInputPreviewPanle.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		DataInputPreviewPanle.getTableHeader().setReorderingAllowed(false);
		System.out.println("转换表成功");
	}

	public TableModel getJtableModel() {
		return DataInputPreviewPanle.getModel();
	}

	public MInputChildGroupFrame getMInputChildGroupFrame() {
		return msigf;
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

	/**
	 * Replaces the preview table in the viewport; the Finish check then validates this table,
	 * whose model must be a DefaultTableModel.
	 */
	public void setjScrollPane1(JTable jtable) {
		jScrollPane1.setViewportView(jtable);
	}

	/**
	 * Standalone launch that builds the dialog on the event dispatch thread, as Swing components
	 * require.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The parent is shown first, at the screen's centre, since the constructor places
				// the dialog from its location on screen.
				java.awt.Frame parent = new java.awt.Frame();
				parent.setLocationRelativeTo(null);
				parent.setVisible(true);
				// Modal, so setVisible(true) blocks until the dialog is hidden.
				MDataInputPreview fipn = new MDataInputPreview(parent, true);
				fipn.setVisible(true);
			}
		});
	}

}
