/*
 * Shows an undecorated progress dialog while the files listed by SelectPath are processed. The
 * constructor builds the widgets, resets the shared static progress state and starts a 100 ms
 * Swing timer. On each tick the timer spins the step bar, picks a stage label from the total bar's
 * value, and closes the dialog once the total reaches 100. Callers advance the total through the
 * static addzhongjindu and addjindu, which spread 32 and 30 points across the file count. The Exit
 * button shuts down both processing pools and stops the thread given to setZixiancheng.
 */
package com.lanvaro.frames;

import com.lanvaro.main.control.CreateThreadFileProcess;
import com.lanvaro.main.control.DataFileProcess;
import com.lanvaro.main.domin.SelectPath;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.Timer;

public class OK_Dolage extends JDialog {
	private static final long serialVersionUID = 1L;
	private static JProgressBar stepBar;// 进度条
	private static JProgressBar totalBar;// 进度条
	private JButton Exit;// 退出按钮
	private javax.swing.JLabel jLable0;
	private javax.swing.JLabel jLable1;
	private javax.swing.JLabel jLable2;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JSplitPane jSplitPane1;
	public javax.swing.JSplitPane jSplitPane2;
	private JDialog parent;
	private Timer timer;// 设置定时
	private int m = 0;
	/**
	 * Hold the fractional part of per-file increments below 1 until it reaches a whole percent;
	 * see addzhongjindu and addjindu.
	 */
	private static double number = 0;
	private static double num = 0;
	/**
	 * Computed again by each new dialog from the files SelectPath.getList() holds then. An empty
	 * list gives Infinity, because double division by zero does not throw. Example: 4 files give
	 * 8.0 per file.
	 */
	private static double filenumber = 32.0 / SelectPath.getList().size();// 每个文件对应的总进度增量，总长度32
	private static double filenum = 30.0 / SelectPath.getList().size();// 每个文件对应的总进度增量，总长度30
    private  Thread zixiancheng;

	public OK_Dolage(JDialog parent, boolean modal) {
		super(parent, modal);
		setParent(parent);
		// The dialog is placed 150 pixels right of and 228 pixels below the parent's top-left
		// corner.
		double x = parent.getLocation().getX();
		double y = parent.getLocation().getY();
		setLocation((int) x + 150, (int) y + 228);
		setResizable(false);// 不允许修改界面大小
		m = SelectPath.getList().size() * 8;
		// Each run takes its own file count and starts its accumulators at 0.
		filenumber = 32.0 / SelectPath.getList().size();
		filenum = 30.0 / SelectPath.getList().size();
		number = 0;
		num = 0;
		// ini must run before the two ProgressBar calls, because it creates the static bars they
		// write to.
		ini();
		setSize(500, 280);
		ProgressBar(0);// 进度条
		qProgressBar(0);// 进度条
		ActionListener timeractionlistener = new ActionListener() {
			// i counts timer ticks and drives the step bar. firstAtFour belongs to each dialog,
			// because every constructor creates a new listener.
			int i = 0;
			boolean firstAtFour=true;
			public void actionPerformed(ActionEvent e) {
				// stepBar only cycles 0 to 99 as an animation. The real progress is totalBar, which
				// addzhongjindu, addjindu and ProgressBar advance.
				if (getTotalBar().getValue() < 100) {
					// Stage text follows the total: below 4 is splitting, 4 to 89 is matching, and
					// 90 to 99 is generating.
					if(getTotalBar().getValue()<4){
						jLable2.setText("Splitting region file");
					}
					else if(getTotalBar().getValue()<90){
						jLable2.setText("Matching Chromosome");
					}
					else{
						jLable2.setText("Generating the processed file");
					}
					// The first time the total is exactly 4, i jumps to 99. The step bar shows 99
					// once and then wraps to 0. firstAtFour makes this happen only once.
					if(getTotalBar().getValue()==4){
						if(firstAtFour){
							firstAtFour=false;
							i=99;
						}
					}
					qProgressBar((i++) % 100);
					jLable1.setText("Total process"
							+ " " + getTotalBar().getValue()+"%");
				} else {
					// At 100 the timer stops itself and the dialog hides and disposes. The default
					// model clamps larger values to its maximum of 100, so an overshooting total
					// still ends the dialog.
					timer.stop();
					setVisible(false);
					dispose();
				}
			}
		};
		// javax.swing.Timer fires on the event dispatch thread, so the label and bar updates in
		// the listener run on the Swing thread.
		timer = new Timer(100, timeractionlistener);// 设置定时器，间隔100ms
		timer.start();
		// setUndecorated is allowed here only because the dialog has not been made displayable
		// yet. Calling it once the dialog is shown throws IllegalComponentStateException.
		setUndecorated(true);
		System.out.println("jinuu");
	}

	public void ini() {// GEN-BEGIN:initComponents
		jSplitPane1 = new javax.swing.JSplitPane();
		jPanel1 = new text_jpanel(210, 500, null);
		stepBar = new JProgressBar();
		jLable0 = new javax.swing.JLabel();// 说明文件
		jLable1 = new javax.swing.JLabel();
		jLable2 = new javax.swing.JLabel();
		totalBar = new JProgressBar();
		Exit = new javax.swing.JButton();
		jSplitPane2 = new javax.swing.JSplitPane();
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		jSplitPane1.setDividerSize(10);

		jPanel1.setFont(new java.awt.Font("Arial", 0, 12));// NOI18N
		jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(
				javax.swing.BorderFactory.createEtchedBorder(
						new java.awt.Color(0, 153, 255), null),
				"Processing raw ChIP-Seq data. Please Wait!",
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N

		stepBar.setFont(new java.awt.Font("Arial", 1, 12));

		jLable0.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		jLable0.setForeground(new java.awt.Color(0, 0, 255)); // NOI18N
		jLable0.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLable0.setIcon(new ImageIcon("images\\23.gif"));
		jLable0.setText("<html>In this procession, the reads in each ChIP-Seq file are mapped for each region submitted by user, which is relatively time-consuming. Please be patient while the software runs.</html>");

		jLable1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jLable1.setForeground(new java.awt.Color(0, 0, 255)); // NOI18N
		jLable1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLable1.setText("Total process");
		jLable2.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jLable2.setForeground(new java.awt.Color(0, 0, 255)); // NOI18N
		jLable2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLable2.setText("Splitting region file");
		
		totalBar.setFont(new java.awt.Font("Arial", 1, 12));

		Exit.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		Exit.setText("Exit");
		Exit.setEnabled(true);
		// Shutdown order: both executors, then the worker thread, then the timer and the dialog.
		// Each step is tried once in try and again in finally. If the retry also throws, the
		// exception leaves the listener and the later steps are skipped.
		Exit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				try {
					DataFileProcess.getExc().shutdownNow();
				} catch (Exception e2) {
					System.out.println("尝试线程池失败---将再次尝试");
				} finally {
					DataFileProcess.getExc().shutdownNow();
				}
				try {
					CreateThreadFileProcess.getExc().shutdownNow();
				} catch (Exception e2) {
					System.out.println("尝试线程池失败---将再次尝试");
				} finally {
					CreateThreadFileProcess.getExc().shutdownNow();
				}
				try {
					getZixiancheng().stop();
				} catch (Exception e1) {
					System.out.println("尝试线程池失败---将再次尝试");
				} finally {
					getZixiancheng().stop();
				}
				timer.stop();
				dispose();
			}
		});
		setContentPane(jPanel1);
		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(
				jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(Exit,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												145, Short.MAX_VALUE)
										.addContainerGap())
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																totalBar,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																145,
																Short.MAX_VALUE)
														.addComponent(
																jLable0,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																145,
																Short.MAX_VALUE)
														.addComponent(
																stepBar,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																145,
																Short.MAX_VALUE)
														.addComponent(
																jLable1,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																145,
																Short.MAX_VALUE)
														.addComponent(
																jLable2,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																145,
																Short.MAX_VALUE))
										.addContainerGap()));
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addComponent(
												jLable0,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												120,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(12)
										.addComponent(jLable2)
										.addComponent(stepBar)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGap(12)
										.addComponent(jLable1)
										.addComponent(totalBar)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGap(10)
										.addComponent(Exit)
										));

	}// GEN-END:initComponents

	/**
	 * Flag kept for callers through setselect and getselect; this class never reads it.
	 */
	private boolean selsct = false;

	public void setselect(boolean bl) {
		selsct = bl;
	}

	public boolean getselect() {
		return selsct;
	}

	public JDialog getParent() {
		return parent;
	}

	public void setParent(JDialog parent) {
		this.parent = parent;
	}
	/**
	 * Static, so this acts on the bars of the most recently built dialog. Before any dialog
	 * exists, totalBar is null.
	 */
	public static void ProgressBar(int jindu) {
		totalBar.setValue(jindu);
		totalBar.paintImmediately(0, 0, totalBar.getSize().width,
				totalBar.getSize().height);
		totalBar.setStringPainted(true);
	}
	/**
	 * Same immediate repaint as ProgressBar, applied to the step bar.
	 */
	public static void qProgressBar(int jindu) {
		stepBar.setValue(jindu);
		stepBar.paintImmediately(0, 0, stepBar.getSize().width,
				stepBar.getSize().height);
		stepBar.setStringPainted(true);
	}

	public static JProgressBar getTotalBar() {
		return totalBar;
	}

	/**
	 * Synchronized on the class, so calls to this and addjindu never interleave, and number, num
	 * and the read-then-set update of the bar stay consistent between them. With 50 files the step
	 * is 0.64: the first call only stores 0.64, and the second reaches 1.28, adds 1 and keeps
	 * 0.28. With 3 files the step is 10.67: each call adds 10 and the fraction is not carried, so
	 * three calls add 30.
	 */
	public synchronized static void addzhongjindu( ) {
		if (filenumber < 1) {
			// 小于1的增量先累积，满1再加到进度条上
			number += filenumber;
			if (number >= 1) {
				getTotalBar().setValue(getTotalBar().getValue() + (int) (number));
				number -= (int) number;
			}
		}

		else {
			getTotalBar().setValue(
					getTotalBar().getValue() + (int) filenumber);
		}
	}
	/**
	 * Same scheme, with 30 points in all. With 40 files the step is 0.75: four calls leave num at
	 * 0.75, 0.5, 0.25 and 0 and add 0, 1, 1 and 1, so 3 in total.
	 */
	public synchronized static void addjindu( ) {
		if (filenum < 1) {
			num += filenum;
			if (num >= 1) {
				getTotalBar().setValue(getTotalBar().getValue() + (int) (num));
				num -= (int) num;
			}
		}

		else {
			getTotalBar().setValue(getTotalBar().getValue() + (int) filenum);
		}
	}

	public Thread getZixiancheng() {
		return zixiancheng;
	}

	/**
	 * The thread stored here is the one the Exit button stops.
	 */
	public void setZixiancheng(Thread zixiancheng) {
		this.zixiancheng = zixiancheng;
	}
}
