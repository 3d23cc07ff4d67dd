/*
 * Shows a dialog with one named progress bar per task and closes it when a worker thread ends. The
 * names and bars are static, so every instance shares them. The required order is setNames, then
 * setJProgressBar to create one bar per name, then ini to lay out a label-and-bar row per name.
 * Other code finds a bar through getJProgressBar(name) to update it. A one-second Swing Timer
 * started in the constructor hides and disposes the dialog once the thread passed to
 * setZixiancheng is no longer alive.
 */
package com.lanvaro.frames;

import com.lanvaro.beans.MainBeans;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

public class MInputDataProgressBar extends JDialog {

	
	private static final long serialVersionUID = 1L;
	/**
	 * Row order in ini follows this list, because the HashMap of bars has no order.
	 */
	private static List<String> names;
	private static Map<String,JProgressBar> listbar;
	private List<JLabel> jlables;
	private JLabel jLable0;
	public JSplitPane jSplitPane2;
	private Timer timer;
	/**
	 * The worker whose end closes the dialog; while it is null, each timer tick does nothing.
	 */
	private Thread zixiancheng;

	//初始化处理
	public MInputDataProgressBar(Frame parent, boolean modal) {
		super(parent, modal);
		//设置进度画面
		this.setLocation(150, 228);
		this.setSize(500, 280);
		
		//设置计时器
		ActionListener timeractionlistener=new ActionListener(){
		
			@Override
			public void actionPerformed(ActionEvent e){
				// Closes itself once the worker handed in by setZixiancheng has ended.
				if(zixiancheng!=null&&!zixiancheng.isAlive()){
					timer.stop();
					setVisible(false);
					dispose();
				}
			}
			
		};
		// The tick runs every 1000 ms from construction, so the dialog closes up to about a second
		// after the thread ends.
		timer=new Timer(1000,timeractionlistener);
		timer.start();
		// Starts hidden; the caller runs ini and then shows it.
		setVisible(false);
	}
	
	/**
	 * Needs names and listbar set, and a bar for every name. A missing bar passes null to
	 * GroupLayout.addComponent, which throws IllegalArgumentException.
	 */
	public void ini(){
		JPanel jprogresspanel=new JPanel();
		JPanel jPanel1=new JPanel();
		jLable0=new JLabel();
		jLable0.setFont(new Font("Arial",Font.BOLD,12));
		jLable0.setForeground(new Color(0,0,255));
		jLable0.setHorizontalAlignment(SwingConstants.CENTER);
		jLable0.setText("gu ji chu li shi jian wei:");
		JLabel jLabel1=new JLabel();
		JScrollPane jspjprogresspanel = new JScrollPane();
		jspjprogresspanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(new Color(0,153,255), null),"Data Manage Schedule",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new java.awt.Font("Arial",Font.BOLD,12),new Color(0,0,255)));
		jspjprogresspanel.setFont(new java.awt.Font("Arial",0,12));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setFont(new java.awt.Font("Arial",0,12));
		jLabel1.setFont(new java.awt.Font("Arial",0,20));
		jLabel1.setForeground(new java.awt.Color(0,0,255));
		// The icon path and header text come from MainBeans; the path is resolved by getResource
		// relative to this class.
		jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource(MainBeans.getImportfileurl())));
		jLabel1.setText(MainBeans.getImportfiletext());
		GroupLayout jPanel1xLayout=new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1xLayout);
		jPanel1xLayout.setHorizontalGroup(jPanel1xLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1xLayout.createSequentialGroup().addComponent(jLabel1,GroupLayout.PREFERRED_SIZE,505,GroupLayout.PREFERRED_SIZE).addContainerGap(212,Short.MAX_VALUE)));
		jPanel1xLayout.setVerticalGroup(jPanel1xLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel1,GroupLayout.Alignment.TRAILING,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE));
		GroupLayout jPanel1Layout = new GroupLayout(jprogresspanel);
		jprogresspanel.setLayout(jPanel1Layout);
		GroupLayout.ParallelGroup PGx=jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		//添加名称
		jlables=new ArrayList<JLabel>();
		for(int i=0;i<names.size();i++){
			JLabel jlable=new JLabel();
			jlable.setHorizontalAlignment(SwingConstants.CENTER);
			jlable.setText(names.get(i));
			jlables.add(jlable);
			// One row per name: gap of at least 5, label preferred 80 wide, bar preferred 300
			// wide, gap of at least 5; the label and bar can both grow.
			PGx.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap(5,Short.MAX_VALUE).addComponent(jlable,0,80,Short.MAX_VALUE).addComponent(listbar.get(names.get(i)),0,300,Short.MAX_VALUE).addContainerGap(5,Short.MAX_VALUE));
		}
		jPanel1Layout.setHorizontalGroup(PGx);
		GroupLayout.SequentialGroup PGy=jPanel1Layout.createSequentialGroup();
		PGy.addContainerGap(5,Short.MAX_VALUE);
		for(int i=0;i<names.size();i++){
			// Bar height is min 10, preferred 25, max 25, so rows don't stretch vertically when
			// the dialog grows.
			PGy.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jlables.get(i)).addComponent(listbar.get(names.get(i)),10,25,25)).addContainerGap(5,Short.MAX_VALUE);
		}
		jPanel1Layout.setVerticalGroup(PGy);
		jspjprogresspanel.setViewportView(jprogresspanel);
		GroupLayout layout=new GroupLayout(getContentPane());
		this.getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap(2,Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jPanel1,0,498,Short.MAX_VALUE).addComponent(jLable0,0,500,Short.MAX_VALUE).addComponent(jspjprogresspanel,0,498,Short.MAX_VALUE)).addContainerGap(2,Short.MAX_VALUE));
		// Top to bottom: header panel (80 to 130 high), time label, then the scrolling list of
		// bars.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jPanel1,80,130,Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLable0).addComponent(jspjprogresspanel,0,400,Short.MAX_VALUE).addContainerGap(5,Short.MAX_VALUE)));
	}
	
	/**
	 * Throws NullPointerException if setJProgressBar or setListbar has not run yet; an unknown
	 * name gives null.
	 */
	public static JProgressBar getJProgressBar(String name){
		if(listbar.get(name)!=null){
			return listbar.get(name);
		}else{
			return null;
		}
	}

	/**
	 * Replaces any earlier bars with a new map. Duplicate names collapse to one bar, because put
	 * overwrites the earlier entry.
	 */
	public static void setJProgressBar() {
		Map<String,JProgressBar> jpbmap=new HashMap<String,JProgressBar>();
		for(int i=0;i<names.size();i++){
			JProgressBar jpr=new JProgressBar();
			jpr.setName(names.get(i));
			jpr.setValue(0);
			jpr.setStringPainted(true);
			jpbmap.put(names.get(i), jpr);
		}
		setListbar(jpbmap);
	}
	
	public static void ProgressBar(int jindu){
		
	}
	
	public Thread getZixiancheng() {
		return zixiancheng;
	}

	/**
	 * The timer checks isAlive, and a thread that hasn't been started is not alive, so passing an
	 * unstarted thread closes the dialog on the next tick.
	 */
	public void setZixiancheng(Thread th) {
		this.zixiancheng = th;
	}

	public static List<String> getNames() {
		return names;
	}

	public static void setNames(List<String> name) {
		names = name;
	}

	/**
	 * An instance getter for the static map, so every instance returns the same bars.
	 */
	public Map<String, JProgressBar> getListbar() {
		return listbar;
	}

	public static void setListbar(Map<String, JProgressBar> listbar) {
		MInputDataProgressBar.listbar = listbar;
	}

	/**
	 * Opens the dialog with no parent and without calling ini, so it shows no rows.
	 */
	public static void main(String[] args){
		MInputDataProgressBar mpb=new MInputDataProgressBar(null,false);
		mpb.setVisible(true);
	}
	 
}
