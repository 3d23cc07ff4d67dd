/*
 * Runs a three-dialog wizard for creating a region project, then loads the chosen data on a worker
 * thread. start() shows the modal dialogs in turn: Next moves forward, a plain dismissal steps
 * back, and Close ends the wizard. The final Next calls startdata(), which reads the file path and
 * column choices from the second dialog and builds a table and a Project on the worker. It then
 * hands both to insertusertable() on the event thread, which adds a tree node under the projects
 * folder and opens an MProjectView on the desktop.
 */
package com.lanvaro.main.control;

import com.lanvaro.beans.Project;
import com.lanvaro.frames.MCreateProjectStart;
import com.lanvaro.frames.MDataInputPreviewChIPseq;
import com.lanvaro.frames.MDataInputPreviewChIPseqNext;
import com.lanvaro.frames.MFrame;
import com.lanvaro.frames.MInputDataProgressBar;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.main.domin.SelectPath;
import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTransitionInException;

import java.awt.EventQueue;
import java.beans.PropertyVetoException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipException;

import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class MCreateRegionProject {
	private MCreateProjectStart mps;
	private MDataInputPreviewChIPseq mpcp;
	private MDataInputPreviewChIPseqNext mpcpn;
	
	public void start(){        //step through the wizard dialogs until the user finishes or closes
		// All three dialogs are modal to the main frame, so each setVisible(true) below blocks
		// until that dialog is hidden; its isNext/isClose flags are read afterwards.
		mps = new MCreateProjectStart(MFrame.getinstance(), true);
		mpcp = new MDataInputPreviewChIPseq(MFrame.getinstance(),true);
		mpcpn = new MDataInputPreviewChIPseqNext(MFrame.getinstance(),true);
		boolean startnext = true;
		while(startnext){
			mps.setVisible(true);
			if(mps.isIsnext()){
				boolean next = true;
				// The second dialog is shown again when the third is dismissed without Next or
				// Close, which gives a Back step; leaving this loop with next false returns to the
				// first dialog.
				while(next){
					mpcp.setVisible(true);
					if(mpcp.isNext()){
						mpcpn.setVisible(true);
						if(mpcpn.isNext()){
							try {
								startdata();//开始做
							} catch (ZipException e) {
								e.printStackTrace();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (MNonsupportFileTypeException e) {
								e.printStackTrace();
							} catch (MTransitionInException e) {
								e.printStackTrace();
							}
							// Whatever startdata() did, the wizard ends here: both loops stop, and
							// the dialogs are disposed and dropped so the next start() builds
							// fresh ones.
							startnext = false;
							next = false;
							mpcpn.dispose();
							mpcp.dispose();
							mps.dispose();
							mpcp = null;
							mps = null;
							mpcpn = null;
						} else if(mpcpn.isClose()){
							startnext = false;
							next = false;
							mpcpn.dispose();
							mpcp.dispose();
							mps.dispose();
							mpcp = null;
							mps = null;
							mpcpn = null;
						} else {
							mpcpn.setVisible(false);    
						}
					} else if(mpcp.isClose()){
						startnext = false;
						next = false;
						mpcpn.dispose();
						mpcp.dispose();
						mps.dispose();
						mpcp = null;
						mps = null;
						mpcpn = null;
					}else {
						// Neither Next nor Close on the second dialog, so hide it and let the
						// outer loop show the first dialog again.
						next = false;
						mpcp.setVisible(false);    
					}
				}
			} else {
				// Anything but Next on the first dialog ends the wizard.
				startnext = false;
				mpcpn.dispose();
				mpcp.dispose();
				mps.dispose();
				mpcp = null;
				mps = null;
				mpcpn = null;
			}
		}
	}
	/**
	 * Runs after the third dialog's Next while the dialogs still exist, and returns only once the
	 * modal progress dialog is closed.
	 */
	private void startdata() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException {
		
		List<String> list = SelectPath.getlistNames();
		// The progress dialog is primed through static setters with the selected data names before
		// it is built.
		MInputDataProgressBar.setNames(list);
		MInputDataProgressBar.setJProgressBar();
		MInputDataProgressBar mpb = new MInputDataProgressBar(MFrame.getinstance(), true);
		mpb.ini();
		// The worker reads mpcp and mps through these locals: start() sets the fields to null once
		// this method returns, which closing the progress dialog makes happen while it still runs.
		final MDataInputPreviewChIPseq mpcp = this.mpcp;
		final MCreateProjectStart mps = this.mps;
		Thread therd = new Thread(new Runnable(){
			@Override
			public void run(){
				String regionPath = mpcp.getMscf().getPanelright().getDataFileLocation().getText();
				// The slicer gets the region file path, the selected indexes of the start, end,
				// chromosome and start-row combo boxes, and the selected path list.
				MnewFileDataSlicer nfds = new MnewFileDataSlicer(regionPath ,mpcp.getMscf().getPanel3().getjComboBoxstart().getSelectedIndex() ,mpcp.getMscf().getPanel3().getjComboBoxend().getSelectedIndex() ,mpcp.getMscf().getPanel3().getjComboBoxchrom().getSelectedIndex() ,mpcp.getMscf().getPanel3().getjComboBoxstartrow().getSelectedIndex() , SelectPath.getList());
				try {
					MCreateHandledProject mhp = new MCreateHandledProject();
					DefaultTableModel dtm = mhp.gettable(nfds.getFileInputData(), nfds.getFileInputDataName());
					// The single table built here is stored under the name methylation.
					Project pro = getproject(mpcp , mps.getProjectName().getText(), dtm , "methylation");
					// The tree and the desktop are changed on the event thread.
					EventQueue.invokeLater(new Runnable(){
						@Override
						public void run(){
							insertusertable(dtm , pro , false);
						}
					});
				} catch (ZipException e) {
					// Each failure shows a warning and ends the worker without touching the tree
					// or the desktop.
					new MWarningMessage("File errors");
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					new MWarningMessage("File not found");
					e.printStackTrace();
				} catch (IOException e) {
					new MWarningMessage("Unknown errors");
					e.printStackTrace();
				}catch (MNonsupportFileTypeException e) {
					new MWarningMessage("Nonsupport File Type");
					e.printStackTrace();
				} catch (MTransitionInException e) {
					new MWarningMessage("Transition stream errors");
					e.printStackTrace();
				}
			}
		});
		// NORM_PRIORITY + 3, that is 5 + 3 = 8.
		therd.setPriority(Thread.NORM_PRIORITY+3);
		// The progress dialog is given the worker before the worker starts.
		mpb.setZixiancheng(therd);
		therd.start();
		// Modal, so this blocks until the dialog is closed, while the worker keeps running on its
		// own.
		mpb.setVisible(true);
		
	}
	
	/**
	 * Takes the species and the chromosome, start and end column names from the second dialog's
	 * combo box selections. The start data column is the first selected data name, so that list
	 * must not be empty. The table and its name are set as one-element lists only when the Project
	 * has none yet.
	 */
	private Project getproject(MDataInputPreviewChIPseq mpc , String name , DefaultTableModel dm , String tablename){
		Project pro = new Project();
		pro.setName(name);
		pro.setSpecies(mpc.getMscf().getPanel3().getjComboBoxspecies().getSelectedItem().toString());
		pro.setRegionchromcolumn(mpc.getMscf().getPanel3().getjComboBoxchrom().getSelectedItem().toString());
		pro.setRegionstartcolumn(mpc.getMscf().getPanel3().getjComboBoxstart().getSelectedItem().toString());
		pro.setRegionendcolumn(mpc.getMscf().getPanel3().getjComboBoxend().getSelectedItem().toString());
		pro.setStartdatacolumn(SelectPath.getlistNames().get(0));   
		if(pro.getTablename() == null){
			List<String> listname = new ArrayList<String>();
			listname.add(tablename);
			pro.setTablename(listname);
		}
		if(pro.getTable() == null){
			List<DefaultTableModel> list = new ArrayList<DefaultTableModel>();
			list.add(dm);
			pro.setTable(list);
		}
		return pro;
	}
	
	/**
	 * Must run on the event thread. The new project node, named after the project and holding a
	 * single methylation child, goes under the first child of the root's first child.
	 */
	public void insertusertable(DefaultTableModel table , Project pro , boolean isExample){
		 JTree jt = MFrame.getinstance().getJtree();
		 DefaultTreeModel jtm = ((DefaultTreeModel)jt.getModel());
		 DefaultMutableTreeNode dmt = (DefaultMutableTreeNode)jtm.getRoot();
		 DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(pro.getName()); 
		 dmtn.add(new DefaultMutableTreeNode("methylation"));
		 DefaultMutableTreeNode dmtc = (DefaultMutableTreeNode)(dmt.getChildAt(0)).getChildAt(0);

		 // Setting the same root again makes the model announce a full structure change, and the
		 // tree is then expanded from the root.
		 jtm.setRoot(dmt);
		 jt.setModel(jtm);
		 MFrame.getinstance().setJtree(jt);
		 MFrame.getinstance().expandAll(MFrame.getinstance().getJtree(), new TreePath(dmt), true);

		 if(isExample){      //如果是默认给出的例子，就只放入表
			 // An example replaces the first project node, so dmtc must already have a child. It
			 // reuses a view on the desktop named with the root text followed by default, if one
			 // exists. Otherwise the view built here, titled with the root text plus the project
			 // name, is added.
			 MProjectView cop = new MProjectView(dmt.toString() + pro.getName(), true, true, true, true);
			 dmtc.remove(0);
			 dmtc.insert(dmtn, 0);
			 jtm.nodeStructureChanged(dmtc);
			 for(int i=0 ; i<MFrame.getinstance().getDesktopPane().getAllFrames().length ; i++){
			     if(MFrame.getinstance().getDesktopPane().getAllFrames()[i].getName().equals(dmt.toString() + "default")){
				     cop = (MProjectView)MFrame.getinstance().getDesktopPane().getAllFrames()[i];
				     cop.setProject(pro);
				     cop.setLocation(0, 0);
				     cop.setJtableModelUserData(table);
					 cop.setVisible(true);
					 try {
						cop.setSelected(true);
					}catch(PropertyVetoException ex){
						new MWarningMessage("Exception while selecting");
					}
					return;
			     }
			 }
			 cop.setProject(pro);
		     cop.setLocation(0, 0);
		     cop.setJtableModelUserData(table);
			 cop.setVisible(true);
			 MFrame.getinstance().getDesktopPane().add(cop);
			 try {
				cop.setSelected(true);
			 }catch(PropertyVetoException ex){
				new MWarningMessage("Exception while selecting");
			}
		 } else {
			 // A user project is appended as the last child and always gets a new view titled with
			 // the project name.
			 MProjectView cop = new MProjectView(pro.getName(), true, true, true, true);
			 dmtc.add(dmtn);
			 jtm.nodeStructureChanged(dmtc);
			 cop.setProject(pro);
		     cop.setLocation(0, 0);
		     cop.setJtableModelUserData(table);
			 cop.setVisible(true);
			 MFrame.getinstance().getDesktopPane().add(cop);
			 try {
				cop.setSelected(true);
			 }catch(PropertyVetoException ex){
				new MWarningMessage("Exception while selecting");
			}
		 }
	 }
}
