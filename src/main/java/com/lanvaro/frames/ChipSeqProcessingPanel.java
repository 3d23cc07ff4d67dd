/*
 * Builds the input step for ChIP-seq processing: a top panel that combines a data-folder picker, a
 * region-file picker, an example-data chooser, a region-column panel and a folder-tree panel.
 * Choosing a folder fills the tree and resets the SelectPath list; choosing a region file previews
 * it in the first tab of FDataInputPreviewNew and loads its first row into the three column
 * combos; each example button does both at once from fixed paths and presets the column choices.
 * Selections are handed on through static state in SelectPath, AllTypeBean and this class's own
 * flags, not through return values. getpanel must run before any loader, because it creates
 * jpanelTop, which every loader lays out again.
 */
package com.lanvaro.frames;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.MainBeans;
import com.lanvaro.main.domin.FolderTree;
import com.lanvaro.main.domin.GetInPutStream;
import com.lanvaro.main.domin.SelectPath;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeModel;

public class ChipSeqProcessingPanel {
	/**
	 * Set to true in iniLeft once a region file has been loaded; combined with folder, it decides
	 * whether the ok button is enabled there. It is static, so it is shared by every instance.
	 */
	public static boolean region = false;
	/**
	 * Only read in this class, at the ok-button check in iniLeft.
	 */
	public static boolean folder = false;
	/**
	 * True after either example is loaded. ini resets it to false on every call, before the
	 * chooser opens, so a cancelled folder dialog still clears it.
	 */
	public static boolean isexample = false;
	
	/**
	 * path holds the last data folder or zip (or the example location), and pathLeft holds the
	 * last region file. Both start empty, and each chooser reopens at its own path.
	 */
	private String path,pathLeft;
	private Panel panelleft;
	private Panel panelright;
	private RegionPanel panel3;
	private Panel_4 panel4;
	private ExampleDataPanel panel2;
	private JDialog jd;
	private JPanel jpanelTop;
	/**
	 * Returned by getSelect; nothing in this class changes it from 0.
	 */
	private int select;
	
	/**
	 * Only creates the sub-panels; their listeners and the layout are added later, in getpanel.
	 */
	public ChipSeqProcessingPanel(JDialog jd) {
		path="";
		pathLeft="";
		select=0;
		this.jd = jd;
		panelleft = new Panel();
		panelright = new Panel();
		panel3 = new RegionPanel();
		panel4 = new Panel_4();
		panel2 = new ExampleDataPanel();
		
	}

	/**
	 * Wires every listener and builds the layout, then returns the panel. Call it once per
	 * instance: each call registers all listeners again, so a single click would then run its
	 * loader more than once.
	 */
	public JPanel getpanel() {   		
		panelright.setTop("input region file");
		panelleft.setTop("input data folder");

		//example
		panel2.getExempleData1().addActionListener(new ActionListener() {
			// Loads the first bundled example in one step, replacing whatever folder or region
			// file was chosen before.
			public void actionPerformed(ActionEvent e) {		
					example1();
				
			}
		});

		
		panel2.getExempleData2().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
					example2();
			}
		});

		// the region columns chosen here are the ones the processing slices by
		ActionListener regionColumns = new ActionListener() {
			// One listener is shared by all three combos, so a change to any one of them copies
			// all three indexes. That keeps SelectPath holding a matching chromosome, start and
			// end triple.
			public void actionPerformed(ActionEvent e) {
				SelectPath.setColumn(panel3.getjComboBoxchrom().getSelectedIndex());
				SelectPath.setStart(panel3.getjComboBoxstart().getSelectedIndex());
				SelectPath.setEnd(panel3.getjComboBoxend().getSelectedIndex());
			}
		};
		panel3.getjComboBoxchrom().addActionListener(regionColumns);
		panel3.getjComboBoxstart().addActionListener(regionColumns);
		panel3.getjComboBoxend().addActionListener(regionColumns);

		//left
		panelleft.getDataFileBrowser().addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e){
				// The text is set even when the dialog is cancelled, so the field then shows the
				// previous path, or stays empty the first time.
				ini();
				panelleft.getDataFileLocation().setText(path);
			}
		});
		
		//right
		panelright.getDataFileBrowser().addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e){
				// This right-hand browser opens the region-file chooser (iniLeft), and pathLeft is
				// shown here; the naming crosses sides.
				iniLeft();
				panelright.getDataFileLocation().setText(pathLeft);
			}
		});
		
		//TOP
		jpanelTop=new JPanel();
		// The same two-row arrangement is built again after each load in ini, iniLeft, example1
		// and example2.
		GroupLayout layout=new GroupLayout(jpanelTop);
		jpanelTop.setLayout(layout);
		// Top row: region picker, example chooser, then data picker. Second row: the region panel
		// pinned at 430 pixels (minimum, preferred and maximum are all 430), a gap of at most 5,
		// then the folder tree.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(panelright.getpanel())
						.addComponent(panel2.getpanel())
						.addComponent(panelleft.getpanel())
						)
				.addGroup(layout.createSequentialGroup()
					     .addComponent(panel3.getpanel(),430,430,430)
					     .addContainerGap(0, 5)
						 .addComponent(panel4.getpanel())
						 )
				);
		
		// Vertically, the row of pickers sits above the row with the region and tree panels.
		layout.setVerticalGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(panelright.getpanel())
							.addComponent(panelleft.getpanel())
							.addComponent(panel2.getpanel()))
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(panel3.getpanel())
							.addComponent(panel4.getpanel()))
		);
		return jpanelTop;
		
	}
		
	/**
	 * Lets the user pick a data folder or zip file and shows its contents as a tree in panel4. If
	 * the dialog is cancelled, path, SelectPath and the tree all stay as they were.
	 */
	public void ini(){
		isexample = false;
		FolderTree ft=null;
		JFileChooser jfile = new JFileChooser(path);
		jfile.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);      // 设置为可选择文件和目录

		// FileNameExtensionFilter also accepts directories, so folders stay visible next to .zip
		// files.
		FileNameExtensionFilter filter = new FileNameExtensionFilter("zip & folder", "zip");
		jfile.setFileFilter(filter);
		  
		 int returnVal = jfile.showOpenDialog(jfile);
		    if(returnVal == JFileChooser.APPROVE_OPTION) {
		    	ft = new FolderTree();
		        path=jfile.getSelectedFile().getPath();
		        // The data-path list is cleared before the tree is built, so entries left from an
		        // earlier folder or an example do not carry over.
		        SelectPath.removeAll();
		        TreeModel treemodel=ft.fileTree(path);
		        panel4.setTreemodel(treemodel);
		        
		        // Rebuilds the layout so jpanelTop lays out panel4 again with its new tree model.
		        GroupLayout layout=new GroupLayout(jpanelTop);
				jpanelTop.setLayout(layout);
				layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addComponent(panelright.getpanel())
								.addComponent(panel2.getpanel())
								.addComponent(panelleft.getpanel())
								)
						.addGroup(layout.createSequentialGroup()
							     .addComponent(panel3.getpanel(),430,430,430)
							     .addContainerGap(0, 5)
								 .addComponent(panel4.getpanel())
								 )
				);
				
				layout.setVerticalGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(panelright.getpanel())
									.addComponent(panelleft.getpanel())
									.addComponent(panel2.getpanel()))
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(panel3.getpanel())
									.addComponent(panel4.getpanel()))
				);     
		    }
		
	}
	
	
	/**
	 * Loads a single region file: it previews the file in tab 0, fills the three column combos
	 * from its first row, and sets the region flag.
	 */
	public void iniLeft(){
		JFileChooser jfile = new JFileChooser(pathLeft);
		jfile.setFileSelectionMode(JFileChooser.FILES_ONLY );      // 设置为可选择文件类型(默认可选文件和目录两种)
		FileNameExtensionFilter filter = new FileNameExtensionFilter("gz & zip & txt & xls & bed", "zip","txt","xls", "bed", "gz");
		jfile.setFileFilter(filter);
		 int returnVal = jfile.showOpenDialog(jfile);
		    if(returnVal == JFileChooser.APPROVE_OPTION) {
		        pathLeft=jfile.getSelectedFile().getPath();
		        // The chosen file becomes the region path in SelectPath before the file is read.
		        SelectPath.setPath(pathLeft);
		        GetInPutStream gin=new GetInPutStream(pathLeft);
		        String[] columnNames=gin.getcolumnname();
		        String[][] rowData=gin.getData();
		        String[][] row=null;
		        // When the start-row combo is at index 1, the first row is used as the header. For
		        // example, with 5 rows read, the table gets the 4 rows after it, and rowData[0]
		        // supplies the column names. The file must have at least one row.
		        if(panel3.getjComboBoxstartrow().getSelectedIndex()==1){
		        	 row=new String[rowData.length-1][columnNames.length];
		        	 for(int i=1;i<rowData.length;i++){
		        		 row[i-1]=rowData[i];
		        	 }		        	 
		        	 columnNames=rowData[0];
		        }else{
		        	row=rowData;
		        }
		        // The stream is closed once the header and rows are held in memory; everything
		        // after this point works only on the arrays.
		        gin.setclose();
		        
		        // The preview is read-only; every cell refuses edits.
		        DefaultTableModel table=new DefaultTableModel(row, columnNames){		        	
					private static final long serialVersionUID = 1L;
					public boolean isCellEditable(int row, int column) {  
					  return false;   
			        }  	
		        };
		                
				JScrollPane jScrollPane1 = new JScrollPane();
				jScrollPane1.setFont(new Font("Arial", 0, 12));		
				JTable jtable=new JTable();
				jtable.setModel(table);
				jScrollPane1.setViewportView(jtable);			
				// Only tab 0 is replaced, so any data tabs added by an example remain.
				FDataInputPreviewNew.getjTabbedPane1().setComponentAt(0, jScrollPane1);
			
				// The combos always list the values of the first row, whichever start-row option
				// is chosen. Each combo gets its own model because a DefaultComboBoxModel keeps
				// its own selected item.
				DefaultComboBoxModel dbmc=new DefaultComboBoxModel<>(rowData[0]);
				DefaultComboBoxModel dbms=new DefaultComboBoxModel<>(rowData[0]);
				DefaultComboBoxModel dbme=new DefaultComboBoxModel<>(rowData[0]);
				panel3.setComboBoxModelc(dbmc);
				panel3.setComboBoxModele(dbms);
				panel3.setComboBoxModels(dbme);
				
				 GroupLayout layout=new GroupLayout(jpanelTop);
					jpanelTop.setLayout(layout);
					layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
									.addComponent(panelright.getpanel())
									.addComponent(panel2.getpanel())
									.addComponent(panelleft.getpanel())
									)
							.addGroup(layout.createSequentialGroup()
								     .addComponent(panel3.getpanel(),430,430,430)
								     .addContainerGap(0, 5)
									 .addComponent(panel4.getpanel())
									 )
					);
					
					layout.setVerticalGroup(layout.createSequentialGroup()
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(panelright.getpanel())
										.addComponent(panelleft.getpanel())
										.addComponent(panel2.getpanel()))
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(panel3.getpanel())
										.addComponent(panel4.getpanel()))
					);
					// ok is enabled here only when both region and folder are true.
					region = true;
				if(region && folder){
					FDataInputPreviewNew.ok.setEnabled(true);
				}
		    }
	}

	/**
	 * Loads the first example: ten data files plus a region file, each shown in its own preview
	 * tab. The column choices are preset and ok is enabled directly, without the region or folder
	 * flags.
	 */
	public void example1(){
		FolderTree ft=null;
		isexample = true;
		// Tab 0 is saved, every tab is removed, and tab 0 is added back as "regionfile". This
		// drops the data tabs from an earlier load while keeping the slot that the region preview
		// replaces later.
		Component cp = FDataInputPreviewNew.getjTabbedPane1().getComponentAt(0);
		FDataInputPreviewNew.getjTabbedPane1().removeAll();
		FDataInputPreviewNew.getjTabbedPane1().addTab("regionfile", cp);
		
		ft=new FolderTree();
		// The folder tree is built from the string form of the classpath resource URL. The
		// resource must exist, because getResource returns null when it is missing.
		path=this.getClass().getResource(MainBeans.getExample1url()).toString();
		System.out.println(path);
		// The list is reset and then filled with the fixed example paths; the preview loop below
		// reads them back in this same order.
		SelectPath.removeAll();
		SelectPath.addpath("/data/exampleone/H3K27me1.bed");
		SelectPath.addpath("/data/exampleone/H3K27me2.bed");
		SelectPath.addpath("/data/exampleone/H3K27me3.bed");
		SelectPath.addpath("/data/exampleone/H3K36me1.bed");
		SelectPath.addpath("/data/exampleone/H3K36me3.bed");
		SelectPath.addpath("/data/exampleone/H3K4me1.bed");
		SelectPath.addpath("/data/exampleone/H3K4me2.bed");
		SelectPath.addpath("/data/exampleone/H3K4me3.bed");
		SelectPath.addpath("/data/exampleone/H3K9me3.bed");
		SelectPath.addpath("/data/exampleone/H4K20me1.bed");
		TreeModel treemodel=ft.fileTree(path);
		panel4.setTreemodel(treemodel);
 
		GroupLayout layout=new GroupLayout(jpanelTop);
		jpanelTop.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(panelright.getpanel())
						.addComponent(panel2.getpanel())
						.addComponent(panelleft.getpanel())
						)
				.addGroup(layout.createSequentialGroup()
					     .addComponent(panel3.getpanel(),430,430,430)
					     .addContainerGap(0, 5)
						 .addComponent(panel4.getpanel())
						 )
		);
		
		layout.setVerticalGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(panelright.getpanel())
							.addComponent(panelleft.getpanel())
							.addComponent(panel2.getpanel()))
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(panel3.getpanel())
							.addComponent(panel4.getpanel()))
		);
		
		GetInPutStream gin=null;
		// Each listed file gets its own read-only tab, titled with the name its stream reports,
		// and is closed before the next file is opened.
		for(int i=0;i<SelectPath.getList().size();i++){
			gin=new GetInPutStream(SelectPath.getList().get(i));
			String[] columnNames=gin.getcolumnname();
			String[][] rowData=gin.getData();
			DefaultTableModel table=new DefaultTableModel(rowData, columnNames){			
				private static final long serialVersionUID = 1L;
				public boolean isCellEditable(int row, int column) {  
				  return false;   
		        }  			 
		    };

			JScrollPane jScrollPane1 = new JScrollPane();
			jScrollPane1.setFont(new Font("Arial", 0, 12));
			JTable jtable=new JTable();
			jtable.setModel(table);
			jScrollPane1.setViewportView(jtable);
			
			FDataInputPreviewNew.getjTabbedPane1().addTab(gin.getName() , jScrollPane1);
			//关闭文件
			gin.setclose();
		}
						
        //region
        String pathright="/data/QDCMR_Example1_Human_hg18_CGIs.txt";
        SelectPath.setPath(pathright);
        GetInPutStream gins=new GetInPutStream(pathright);
        String[] columnNamess=gins.getcolumnname();
        String[][] rowDatas=gins.getData();
        // The first row of the example region file is always treated as the header. For example,
        // 101 rows read give 100 data rows, and the start-row combo is not consulted.
        String[][] row=new String[rowDatas.length-1][columnNamess.length];
        for(int i=1;i<rowDatas.length;i++){
        	 row[i-1]=rowDatas[i];
        }
        gins.setclose();
        
        // The table header is taken from rowDatas[0], the same row that was skipped above, not
        // from getcolumnname.
        DefaultTableModel tables=new DefaultTableModel(row, rowDatas[0]){	        	
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {  
			  return false;   
	        }  	
        };
                
		JScrollPane jScrollPane1s = new JScrollPane();
		jScrollPane1s.setFont(new Font("Arial", 0, 12));		
		JTable jtables=new JTable();
		jtables.setModel(tables);
		jScrollPane1s.setViewportView(jtables);			
		FDataInputPreviewNew.getjTabbedPane1().setComponentAt(0, jScrollPane1s);
	
		// The same first row feeds the three column combos, as in iniLeft, with one separate model
		// for each combo.
		DefaultComboBoxModel dbmc=new DefaultComboBoxModel<>(rowDatas[0]);
		DefaultComboBoxModel dbms=new DefaultComboBoxModel<>(rowDatas[0]);
		DefaultComboBoxModel dbme=new DefaultComboBoxModel<>(rowDatas[0]);
		
		panel3.setComboBoxModelc(dbmc);
		panel3.setComboBoxModele(dbms);
		panel3.setComboBoxModels(dbme);
		
		 GroupLayout layoutt=new GroupLayout(jpanelTop);
			jpanelTop.setLayout(layoutt);
			layoutt.setHorizontalGroup(layoutt.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layoutt.createSequentialGroup()
							.addComponent(panelright.getpanel())
							.addComponent(panel2.getpanel())
							.addComponent(panelleft.getpanel())
							)
					.addGroup(layoutt.createSequentialGroup()
						     .addComponent(panel3.getpanel(),430,430,430)
						     .addContainerGap(0, 5)
							 .addComponent(panel4.getpanel())
							 )
			);
			
			layoutt.setVerticalGroup(layoutt.createSequentialGroup()
						.addGroup(layoutt.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(panelright.getpanel())
								.addComponent(panelleft.getpanel())
								.addComponent(panel2.getpanel()))
						.addGroup(layoutt.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(panel3.getpanel())
								.addComponent(panel4.getpanel()))
			);
	
			// Each combo selection is mirrored into AllTypeBean, so the bean and the visible
			// choice agree without waiting for user input.
			panel3.getjComboBoxspecies().setSelectedIndex(1);
			AllTypeBean.setSpeciesNum(1);
			
			// Indexes 1, 2 and 3 point into the header row loaded above. Index 1 is its second
			// column, so chromosome, start and end are taken from the second, third and fourth
			// columns.
			panel3.getjComboBoxchrom().setSelectedIndex(1);  // chromomse
			AllTypeBean.setChromsomeColumn(1);
			
			panel3.getjComboBoxstart().setSelectedIndex(2);  // start
			AllTypeBean.setRegionStartColumn(2);
			
			panel3.getjComboBoxend().setSelectedIndex(3);  // end
			AllTypeBean.setRegionEndColumn(3);
			
			// Enabled without any check, because this method has just supplied both the data list
			// and the region file itself.
			FDataInputPreviewNew.ok.setEnabled(true);
	}

	/**
	 * Follows the same steps as example1 with five compressed data files, its own region file and
	 * a different species index.
	 */
	public void example2(){
		FolderTree ft=null;
		isexample = true;
		Component cp = FDataInputPreviewNew.getjTabbedPane1().getComponentAt(0);
		FDataInputPreviewNew.getjTabbedPane1().removeAll();
		FDataInputPreviewNew.getjTabbedPane1().addTab("regionfile", cp);
		
		ft=new FolderTree();
		// Unlike example1, the configured location is used as given and is not resolved through
		// getResource.
		path=MainBeans.getExample2url();
		SelectPath.removeAll();
		SelectPath.addpath("/data/exampletwo/GSM279934_MCV6.H3K4me3.aligned.txt.gz");
		SelectPath.addpath("/data/exampletwo/GSM279936_MEF.H3K4me3.aligned.txt.gz");
		SelectPath.addpath("/data/exampletwo/GSM279938_MCV8.H3K4me3.aligned.txt.gz");
		SelectPath.addpath("/data/exampletwo/GSM279940_BIV1.H3K4me3.aligned.txt.gz");
		SelectPath.addpath("/data/exampletwo/GSM279942_MCV81.H3K4me3.aligned.txt.gz");
		TreeModel treemodel=ft.fileTree(path);
		panel4.setTreemodel(treemodel);
 
		GroupLayout layout=new GroupLayout(jpanelTop);
		jpanelTop.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(panelright.getpanel())
						.addComponent(panel2.getpanel())
						.addComponent(panelleft.getpanel())
						)
				.addGroup(layout.createSequentialGroup()
					     .addComponent(panel3.getpanel(),430,430,430)
					     .addContainerGap(0, 5)
						 .addComponent(panel4.getpanel())
						 )
		);
		
		layout.setVerticalGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(panelright.getpanel())
							.addComponent(panelleft.getpanel())
							.addComponent(panel2.getpanel()))
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(panel3.getpanel())
							.addComponent(panel4.getpanel()))
		);
		
		GetInPutStream gin=null;
		for(int i=0;i<SelectPath.getList().size();i++){
			gin=new GetInPutStream(SelectPath.getList().get(i));
			String[] columnNames=gin.getcolumnname();
			String[][] rowData=gin.getData();
			DefaultTableModel table=new DefaultTableModel(rowData, columnNames){			
				private static final long serialVersionUID = 1L;
				public boolean isCellEditable(int row, int column) {  
				  return false;   
		        }  			 
		    };

			JScrollPane jScrollPane1 = new JScrollPane();
			jScrollPane1.setFont(new Font("Arial", 0, 12));
			JTable jtable=new JTable();
			jtable.setModel(table);
			jScrollPane1.setViewportView(jtable);
			
			FDataInputPreviewNew.getjTabbedPane1().addTab(gin.getName() , jScrollPane1);
			//关闭文件
			gin.setclose();
		}
						
        //region
        String pathright="/data/Example2_mm8_CpGisland.txt";
        // The region path is set before reading, as in iniLeft, so later steps see this file as
        // the region input.
        SelectPath.setPath(pathright);
        GetInPutStream gins=new GetInPutStream(pathright);
        String[] columnNamess=gins.getcolumnname();
        String[][] rowDatas=gins.getData();
        // As in example1, row 0 is taken as the header and the remaining rows become the table
        // body; the file must have at least one row.
        String[][] row=new String[rowDatas.length-1][columnNamess.length];
        for(int i=1;i<rowDatas.length;i++){
        	 row[i-1]=rowDatas[i];
        }
        gins.setclose();
        
        DefaultTableModel tables=new DefaultTableModel(row, rowDatas[0]){	        	
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {  
			  return false;   
	        }  	
        };
                
		JScrollPane jScrollPane1s = new JScrollPane();
		jScrollPane1s.setFont(new Font("Arial", 0, 12));		
		JTable jtables=new JTable();
		jtables.setModel(tables);
		jScrollPane1s.setViewportView(jtables);			
		FDataInputPreviewNew.getjTabbedPane1().setComponentAt(0, jScrollPane1s);
	
		DefaultComboBoxModel dbmc=new DefaultComboBoxModel<>(rowDatas[0]);
		DefaultComboBoxModel dbms=new DefaultComboBoxModel<>(rowDatas[0]);
		DefaultComboBoxModel dbme=new DefaultComboBoxModel<>(rowDatas[0]);
		
		panel3.setComboBoxModelc(dbmc);
		panel3.setComboBoxModele(dbms);
		panel3.setComboBoxModels(dbme);
		
		 GroupLayout layoutt=new GroupLayout(jpanelTop);
			jpanelTop.setLayout(layoutt);
			layoutt.setHorizontalGroup(layoutt.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layoutt.createSequentialGroup()
							.addComponent(panelright.getpanel())
							.addComponent(panel2.getpanel())
							.addComponent(panelleft.getpanel())
							)
					.addGroup(layoutt.createSequentialGroup()
						     .addComponent(panel3.getpanel(),430,430,430)
						     .addContainerGap(0, 5)
							 .addComponent(panel4.getpanel())
							 )
			);
			
			layoutt.setVerticalGroup(layoutt.createSequentialGroup()
						.addGroup(layoutt.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(panelright.getpanel())
								.addComponent(panelleft.getpanel())
								.addComponent(panel2.getpanel()))
						.addGroup(layoutt.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(panel3.getpanel())
								.addComponent(panel4.getpanel()))
			);
	
			// Species index 5 is written to both the combo and AllTypeBean, so the two agree.
			panel3.getjComboBoxspecies().setSelectedIndex(5);
			AllTypeBean.setSpeciesNum(5);
			
			panel3.getjComboBoxchrom().setSelectedIndex(1);  // chromomse
			AllTypeBean.setChromsomeColumn(1);
			
			panel3.getjComboBoxstart().setSelectedIndex(2);  // start
			AllTypeBean.setRegionStartColumn(2);
			
			panel3.getjComboBoxend().setSelectedIndex(3);  // end
			AllTypeBean.setRegionEndColumn(3);
			
			// As in example1, ok is enabled without checking the region or folder flags.
			FDataInputPreviewNew.ok.setEnabled(true);
	}
	
	/**
	 * The getters return the live sub-panels, not copies, so callers can read the current
	 * selections from them directly.
	 */
	public Panel getpanelleft(){
		return panelleft;
	}

	public RegionPanel getPanel3(){
		return this.panel3;
	}
	
	
	public Panel_4 getPanel4(){
		return this.panel4;
	}

	/**
	 * Always 0 in this class, since nothing here assigns select after the constructor.
	 */
	public int getSelect(){
		return this.select;
	}
	
	public Panel getPanelright() {
		return panelright;
	}

}
