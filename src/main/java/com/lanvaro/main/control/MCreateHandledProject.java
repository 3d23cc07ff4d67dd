/*
 * Creates a methylation project through two dialogs and shows it in the main frame. start moves
 * between the project-start dialog and the data input preview, reads the chosen file into a
 * read-only table model and reports read failures as warnings. A built model becomes a Project via
 * getproject and goes to insertusertable, which adds a tree node and opens a project view; example
 * mode replaces the first project node and reuses an open default view.
 */
package com.lanvaro.main.control;

import com.lanvaro.beans.Project;
import com.lanvaro.frames.MCreateProjectStart;
import com.lanvaro.frames.MDataInputPreview;
import com.lanvaro.frames.MFrame;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.main.domin.MDataInput;
import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTableFilePartialException;
import com.tellera.exception.MTransitionInException;
import com.tellera.exception.MTransitionTableException;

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

import jxl.read.biff.BiffException;

public class MCreateHandledProject {
	
	/**
	 * Both dialogs live only for one run of start and are set to null when it ends.
	 */
	private MCreateProjectStart mps;
	private MDataInputPreview mp ;

	public void start(boolean isExample){  // if the run example
		boolean next=true;
		mps=new MCreateProjectStart(MFrame.getinstance(),true);
		mp=new MDataInputPreview (MFrame.getinstance(),true);
		if (isExample){
			mps.setExample();
			mp.setExample();
		}
		// Each pass shows the start dialog; next there leads to the preview, and leaving the
		// preview without next and without closing hides it and loops back, letting the user step
		// back. Every other outcome disposes both dialogs and ends the loop.
		while (next) {
			mps.setVisible(true);
			if (mps.isIsnext()) {
				mp.setVisible(true);
				if (mp.isNext()) {
					MDataInput mi;
					DefaultTableModel table=null;
					// The file path comes from the preview's file location field and the start row
					// from the start row combo box's selected index.
					mi = new MDataInput(mp.getMInputChildGroupFrame().getPanelright().getDataFileLocation().getText(), mp.getMInputChildGroupFrame().getPanel3().getjComboBoxstartrow().getSelectedIndex());
					try {
						// On any of these failures a warning is shown and table stays null, so no
						// project is built.
						table = gettable(mi.getDatarowAll(), mi.getColumnNames());
					} catch (ZipException e) {
						new MWarningMessage("File errors");
						e.printStackTrace();
					} catch(FileNotFoundException e){
						new MWarningMessage("File not found");
						e.printStackTrace();
					}catch (BiffException e) {
						new MWarningMessage("Input excel occur errors");
						e.printStackTrace();
					} catch (IOException e) {
						new MWarningMessage("Unknown errors");
						e.printStackTrace();
					} catch (MNonsupportFileTypeException e) {
						new MWarningMessage("Nonsupport File Type");
						e.printStackTrace();
					} catch (MTransitionInException e) {
						new MWarningMessage("Transition stream errors");
						e.printStackTrace();
					} catch (MTransitionTableException e) {
						new MWarningMessage("Transition Table errors");
						e.printStackTrace();
					} catch (MTableFilePartialException e) {
						new MWarningMessage("Table File Partial");
						e.printStackTrace();
					}
					if (table!=null) {
						insertusertable(table ,getproject(mp, mps.getProjectName().getText(), table, "methylation"), isExample);
					}
					// The loop ends after this attempt whether or not a table was built, so a read
					// failure returns to the caller, not to the dialogs.
					next = false;
					mp.dispose();
					mps.dispose();
					mp =null;
					mps =null;
				} else {
					if (mp.isClose()) {
						next =false;
						mp.dispose();
						mps.dispose();
						mp =null;
						mps =null;
					} else {
						mp.setVisible(false);
					}
				}
			} else {
				mps.dispose();
				mps =null;
				mp =null;
				next=false;
			}
			
		}

	}
    /**
     * build the project from the settings chosen in the data input preview.
     * @param mp         the data input preview dialog
     * @param name       the project name
     * @param dm         the table model of the input data
     * @param tablename  the name of the table
     * @return           the created project
     */
	private Project  getproject(MDataInputPreview mp, String name, DefaultTableModel dm, String tablename){
		Project pro=new Project();
		pro.setName(name);
		pro.setSpecies(mp.getMInputChildGroupFrame().getPanel3().getjComboBoxspecies().getSelectedItem().toString());
		pro.setRegionchromcolumn(mp.getMInputChildGroupFrame().getPanel3().getjComboBoxchrom().getSelectedItem().toString());
		pro.setRegionstartcolumn(mp.getMInputChildGroupFrame().getPanel3().getjComboBoxstart().getSelectedItem().toString());
		pro.setRegionendcolumn(mp.getMInputChildGroupFrame().getPanel3().getjComboBoxend().getSelectedItem().toString());
		pro.setStartdatacolumn(mp.getMInputChildGroupFrame().getPanel3().getjComboBoxstartcolumn().getSelectedItem().toString());
		// The table name and table lists are filled only when the new project has none, each with
		// the single given entry.
		if (pro.getTablename()==null) {
			List<String> listname=new ArrayList<String>();
			listname.add(tablename);
			pro.setTablename(listname);
		}
		if (pro.getTable() == null) {
			List<DefaultTableModel> list=new ArrayList<DefaultTableModel> ();
			list.add(dm);
			pro.setTable(list);
		}
		return pro;
	}
	
	/**
	 * get the table Model from the two Parameters
	 * @param str       the contents String Array from the input file
	 * @param columnNames    the table header String Array from the methylation table input file
	 * @return          the table Model get from the two Parameters
	 */
	public DefaultTableModel gettable(String[][] str,String[] columnNames) {
		return new DefaultTableModel(str, columnNames) {
				private static final long serialVersionUID = 1L;
				//cells of the table are read-only.
				@Override
				public boolean isCellEditable(int row, int column) {
					return false;
				}
		};
	}
	/**
	 * insert the methylation table 
	 * @param table   the insert entities
	 * @param pro     the project to show
	 * @param isExample   if the "run example" is selected"
	 */
	
	public void  insertusertable(DefaultTableModel table, Project pro,boolean isExample){
		JTree jt=MFrame.getinstance().getJtree();
		DefaultTreeModel jtm=(DefaultTreeModel) jt.getModel();
		DefaultMutableTreeNode dmt = (DefaultMutableTreeNode) jtm.getRoot();
		DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(pro.getName());
		dmtn.add(new DefaultMutableTreeNode("methylation"));
		// The project nodes sit under the second child of the root's first child; the tree must
		// already have that shape or getChildAt fails.
		DefaultMutableTreeNode dmtc=(DefaultMutableTreeNode) dmt.getChildAt(0).getChildAt(1);
		
		// The same root, model and tree are set back, then every node below the root is expanded.
		jtm.setRoot(dmt);
		jt.setModel(jtm);
		MFrame.getinstance().setJtree(jt);
		MFrame.getinstance().expandAll(MFrame.getinstance().getJtree(),new TreePath(dmt), true);
		if (isExample){  
			MProjectView cop =new MProjectView(dmt.toString()+pro.getName(), true, true, true, true);
			// Example mode replaces the container's first node rather than adding one, so that
			// node must already exist.
			dmtc.remove(0);
			dmtc.insert(dmtn, 0);
			jtm.nodeStructureChanged(dmtc);
			// An open internal frame named with the root text plus "default" is reset, given the
			// new project and table, selected, and the method returns; only when none matches is
			// the view built above added.
			for (int i=0;i<MFrame.getinstance().getDesktopPane().getAllFrames().length;i++) {
				if (MFrame.getinstance().getDesktopPane().getAllFrames()[i].getName().equals(dmt.toString()+"default")) {
					cop=(MProjectView) MFrame.getinstance().getDesktopPane().getAllFrames()[i];
					cop.reset();
					cop.setProject(pro);
					cop.setLocation(0, 0);
					cop.setJtableModelUserData(table);
					cop.setVisible(true);
					try {
						cop.setSelected(true);
					} catch (PropertyVetoException ex){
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
			} catch (PropertyVetoException ex){
				new MWarningMessage("Exception while selecting");
			}
		}
		else{
			// Outside example mode the node is appended and a new view titled with the project
			// name is always added.
			MProjectView cop =new MProjectView(pro.getName(), true, true, true, true);
			dmtc.add(dmtn);
			jtm.nodeStructureChanged(dmtc);
			cop.setProject(pro);
			cop.setLocation(0, 0);
			cop.setJtableModelUserData(table);
			cop.setVisible(true);
			MFrame.getinstance().getDesktopPane().add(cop);
			try {
				cop.setSelected(true);
			} catch (PropertyVetoException ex){
				new MWarningMessage("Exception while selecting");
			}
		}
	}
}
