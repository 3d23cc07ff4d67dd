/*
 * Modal dialog that asks for a project name before a project is created. The caller shows it and,
 * once it is hidden, reads isIsnext and getProjectName. Next sets isnext to true only for a
 * non-empty name and then hides the dialog. Exit and closing the window set isnext to false. The
 * layout stacks an info banner, the name row, a read-only guide text and the two buttons.
 */
package com.lanvaro.frames;

import com.lanvaro.beans.MainBeans;
import com.lanvaro.utils.Futil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * 创建项目时输入项目名称的对话框
 */
public class MCreateProjectStart extends JDialog {

	private static final long serialVersionUID = 1L;

	// 声明属性
	private JTextArea OperationGuide;// 操作指导说明
	private JTextField projectName;// 项目名称
	private JLabel jLabel2;// 文字框
	private JButton cancelButton;// 退出按钮
	private JLabel jLabel1;// 文字框
	private JPanel jPanel1;// 面板1
	private JScrollPane jScrollPane2;// 滚动条
	private JButton okButton;
	/**
	 * isnext starts out false, so a dialog that is hidden by other means counts as not continuing.
	 */
	private JPanel jtabinfile;// 面板2
	// 是否进入下一步
	private boolean isnext;

	/**
	 * @param parent
	 *            父窗口
	 * @param modal
	 *            false 非阻塞，true 阻塞
	 */
	public MCreateProjectStart(Frame parent, boolean modal) {
		// With modal set to true, setVisible(true) blocks the caller until Next or Exit hides the
		// dialog.
		super(parent, modal);
		// The dialog is placed about the parent's centre, 100 pixels left and 150 pixels up. For
		// example, a parent at (100, 100) with a preferred size of 800x600 puts it at (400, 250).
		Point xy = parent.getLocationOnScreen();
		double h = parent.getPreferredSize().getHeight();
		double w = parent.getPreferredSize().getWidth();
		this.setLocation(
				(int) (xy.getX() + w / 2) - 100,
				(int) (xy.getY() + h / 2) - 150);
		this.setTitle(MainBeans.getImportfiletitle());
		this.setIconImage(Futil.getKit().getImage(
				this.getClass().getResource(Futil.getLogourl())));
		this.setSize(new Dimension(500, 600));
		initComponents();
		okButton.setEnabled(true);

	}

	// 设置为示例
	public void setExample() {
		// A sample project always uses the fixed name "default", and the field is locked so the
		// name cannot be changed.
		projectName.setText("default");
		projectName.setEditable(false);
	}

	@Override
	public void setVisible(boolean bl) {
		super.setVisible(bl);
	}

	private void initComponents() {
		okButton = new JButton();
		cancelButton = new JButton();
		jtabinfile = new JPanel();
		projectName = new JTextField();
		jLabel2 = new JLabel();
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jScrollPane2 = new JScrollPane();
		OperationGuide = new JTextArea();
		// 关闭事件
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				// Closing through the title bar is treated the same as Exit.
				setIsnext(false);
			}
		});
		// 控件初始化
		jLabel2.setFont(new Font("Arial", 1, 12));
		jLabel2.setText("Project Name");
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jtabinfile.setBorder(BorderFactory.createTitledBorder(null,
				"Enter project name", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION,
				new Font("Arial", 1, 12), // 字体
				new Color(0, 0, 204)));
		// 标题颜色
		jtabinfile.setForeground(new Color(0, 0, 255));
		jtabinfile.setFont(new Font("Arial", 1, 12));// 设置字体

		GroupLayout jPanel2Layout = new GroupLayout(jtabinfile);
		jtabinfile.setLayout(jPanel2Layout);
		// Label and field sit in one row, each separated by container gaps with a preferred size
		// of 3 and a maximum of 10.
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createSequentialGroup()
						.addContainerGap(3, 10)
						.addComponent(jLabel2)
						.addContainerGap(3, 10)
						.addComponent(projectName)
						.addContainerGap(3, 10));
		// Equal stretchable gaps above and below keep the label and field row vertically centred.
		jPanel2Layout
				.setVerticalGroup(jPanel2Layout
						.createSequentialGroup()
						.addContainerGap(0, Short.MAX_VALUE)
						.addGroup(
								jPanel2Layout
										.createParallelGroup(
												GroupLayout.Alignment.LEADING)
										.addComponent(jLabel2, 10, 25, 30)
										.addComponent(projectName, 10, 25, 30))
						.addContainerGap(0, Short.MAX_VALUE));
		okButton.setText("Next");
		// 下一步监听事件
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only the empty string is rejected. A name of spaces passes the check, so "  " is
				// accepted. On rejection the dialog stays open.
				if (projectName.getText() != null
						&& !projectName.getText().equals("")) {
					setIsnext(true);
					// Hiding the modal dialog returns control to the code that called
					// setVisible(true).
					setVisible(false);
				} else {
					new MWarningMessage("Project name can't for empty");
					setIsnext(false);
				}
			}
		});

		cancelButton.setText("Exit");

		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// isnext is set before hiding, so the caller sees false once setVisible returns.
				setIsnext(false);
				setVisible(false);

			}
		});

		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		// 文本
		jPanel1.setFont(new Font("Arial", 0, 12));
		jLabel1.setFont(new Font("Arial", 0, 20));
		jLabel1.setForeground(new Color(0, 0, 255));
		jLabel1.setIcon(new ImageIcon(this.getClass().getResource(
				MainBeans.getImportfileurl())));
		jLabel1.setText(MainBeans.getImportfiletext());

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// The banner label has a fixed width of 505, followed by a stretchable gap with a
		// preferred size of 212.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				jPanel1Layout
						.createSequentialGroup()
						.addComponent(jLabel1, GroupLayout.PREFERRED_SIZE,
								505, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(212, Short.MAX_VALUE)));
		// The banner label fills the panel's height and is aligned to the bottom.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jLabel1,
				GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE,
				GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		jScrollPane2.setBorder(BorderFactory.createTitledBorder(null,
				"Operation Guide", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12),
				new Color(0, 0, 204)));

		OperationGuide.setColumns(20);
		OperationGuide.setEditable(false);
		OperationGuide.setFont(new Font("Arial", 0, 12)); // NOI18N

		OperationGuide.setLineWrap(true);
		OperationGuide.setRows(5);
		OperationGuide.setTabSize(2);
		OperationGuide.setText(MainBeans.getImportfileAreaGuide());
		// Placing the caret at 0 makes the scroll pane start at the top of the guide text.
		OperationGuide.setCaretPosition(0);
		jScrollPane2.setViewportView(OperationGuide);

		jPanel1.setSize(new Dimension(500, 200));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Banner, name row and guide all stretch horizontally from 0 with a preferred width of
		// 500. The buttons are right-aligned, with 32 pixels after Exit.
		layout.setHorizontalGroup(layout
				.createSequentialGroup()
				.addContainerGap(5, Short.MAX_VALUE)
				.addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.TRAILING)
								.addComponent(jPanel1, 0,
										500, Short.MAX_VALUE)
								.addComponent(jtabinfile, 0,
										500, Short.MAX_VALUE)
								.addGroup(
										layout.createSequentialGroup()
												.addComponent(jScrollPane2, 0,
														500,
														Short.MAX_VALUE))
								.addGroup(
										GroupLayout.Alignment.TRAILING,
										layout.createSequentialGroup()
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.UNRELATED)
												.addComponent(okButton)
												.addPreferredGap(
														LayoutStyle.ComponentPlacement.UNRELATED)
												.addComponent(cancelButton)
												.addGap(32, 32, 32)))
				.addContainerGap(3, Short.MAX_VALUE));

		// Both buttons get the same width.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { cancelButton, okButton });

		// Top to bottom: a banner fixed at 100 pixels, the name row (preferred 100), an 8-pixel
		// gap, the guide (preferred 340) and then the buttons aligned on their text baseline.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(jPanel1,
										100,
										100,
										100)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jtabinfile, 0,
										100, Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGap(8, 8, 8)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jScrollPane2, 0,
										340, Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(okButton)
												.addComponent(cancelButton))
								.addContainerGap(5, Short.MAX_VALUE)));
	}

	// 设置确认按钮状态
	public void setokButton(boolean bl) {
		this.okButton.setEnabled(bl);
	}

	/**
	 * 设置弹出对话框
	 * 
	 * @param strname
	 *            标题信息
	 * @param str
	 *            提示信息
	 */
	public void setDialog(String strname, String str) {
		// With a null parent, JOptionPane centres the warning on the screen instead of over this
		// dialog.
		JOptionPane.showMessageDialog(null, str, strname,
				JOptionPane.WARNING_MESSAGE);// 弹出对话

	}

	public boolean isIsnext() {
		return isnext;
	}

	public JTextField getProjectName() {
		return projectName;
	}

	public void setProjectName(JTextField projectName) {
		this.projectName = projectName;
	}

	public void setIsnext(boolean isnext) {

		this.isnext = isnext;

	}

	/**
	 * Shows the dialog on the event dispatch thread with a new Frame as its parent.
	 */
	public static void main(String args[]) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				MCreateProjectStart fipn = new MCreateProjectStart(
						new Frame(), true);
				fipn.setVisible(true);
			}
		});
	}

}
