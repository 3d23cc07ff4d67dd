/*
 * Builds Swing tree models of a folder on disk. fileTree walks the folder breadth-first with a
 * queue. Every listed entry becomes a child node, and entries that exist as folders, or as zip
 * archives that FileGZip reports as folders, are queued and expanded in turn. getPath rebuilds a
 * disk path by joining labels from the root, whose label is the starting path itself. A missing
 * path yields an example list or null instead.
 */
package com.lanvaro.main.domin;

import java.io.File;

import com.lanvaro.frames.ChipSeqProcessingPanel;

import java.util.Enumeration;
import java.util.LinkedList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class FolderTree  {
	
	/**
     *建立文件树
     * @param path 路径
     */
	public TreeModel fileTree(String path) {	
		FileGZip file = new FileGZip(path);
		//如果地址存在，文件结构树形式
		if(file.exists()){
	        DefaultMutableTreeNode root = getfilenode(path);
	        LinkedList<DefaultMutableTreeNode> list = new LinkedList<DefaultMutableTreeNode>();
	        // file.list() runs again on every loop test and index, so each step re-reads the
	        // folder or reopens the archive.
	        for (int i = 0; i < file.list().length; i++) {
		    	String pathn = file.getPath()+File.separator+file.list()[i];
			    FileGZip fzip = new FileGZip(pathn);		   			    
		        root.add(getfilenode(file.list()[i]));
		        // Only entries that exist and report as folders are queued; plain files stay
		        // leaves.
		        if(fzip.exists()&&fzip.isDirectory()){  	
		        	list.add((DefaultMutableTreeNode) root.getLastChild());
		        }
	        }
		   System.out.println(list.isEmpty()+"==="+list.size());
		    while(list.size()>0){		    	
		    	// The folder's own node is queued, so same-named folders in different places stay apart.
		    	String str = list.getFirst().toString();	
		    	System.out.println(str);
		    	DefaultMutableTreeNode cnode = list.remove();
		    	if(cnode!=null){
				    // Labels joined from the root give a full path: root "data", then "sub", then
				    // "a" gives "data/sub/a".
				    String fpath = getPath(root,cnode);	
				    System.out.println("jin lai"+fpath);
				    FileGZip fl = new FileGZip(fpath);	   
				    // An empty folder, or an archive that cannot be opened, lists no names, so its
				    // node gets no children.
				    if(fl.exists()&&fl.list().length>0){
				    	for (int i = 0; i < fl.list().length; i++) {
				    		String pathn = fl.getPath()+File.separator+fl.list()[i];	
				    		FileGZip filzip = new FileGZip(pathn);
				    		cnode.add(getfilenode(fl.list()[i]));
				    		// Names listed from inside a zip are joined to the archive path, which
				    		// has no file on disk, so exists() is false and they stay leaves.
				    		if(filzip.exists()&&filzip.isDirectory()){		
				    			list.add((DefaultMutableTreeNode) cnode.getLastChild());
				    		}
				    	}
				    }			    
		        }
		    	
		    }
	        
	        return new DefaultTreeModel(root);
	        
		}else{//如果地址不存在，以文件列表形式展示Example
			if(ChipSeqProcessingPanel.isexample){
				DefaultMutableTreeNode root=getfilenode("Example");
				for(int i=0;i<SelectPath.getList().size();i++){
					int s=SelectPath.getList().get(i).lastIndexOf("/");
					System.out.println(s+"--------");
				    // The label is the text after the last '/'; with no '/', lastIndexOf gives -1,
				    // ++s makes it 0, and the whole string is kept.
				    String pathn=SelectPath.getList().get(i).substring(++s);//去除相对路径名称
					root.add(getfilenode(pathn));
				}
				
				return new DefaultTreeModel(root);
				  
			}else{
				// Callers must handle null here: no tree is built when the path is missing and
				// example mode is off.
				return null;
			}
		}		
	}
	
	//返回某结点
	public  DefaultMutableTreeNode getnode(String str,DefaultMutableTreeNode dmt){
		DefaultMutableTreeNode bb;
		// Breadth-first order, so the shallowest node with a matching label wins; null when none
		// matches.
		Enumeration<DefaultMutableTreeNode> en = dmt.breadthFirstEnumeration();
		while(en.hasMoreElements()){
			bb = en.nextElement();
			System.out.println(bb);
			if(bb.toString().equals(str)){
				System.out.println("zhao dao"+str);
				return bb;				
			}
		}
		return null;

	}
	
	//把文件目录对应的文件树的子叶树
    public DefaultMutableTreeNode getfilenode(String str){        
    	DefaultMutableTreeNode node = new DefaultMutableTreeNode(str);
    	return node;
    }
    //返回某结点的地址
    public String getPath(DefaultMutableTreeNode root,DefaultMutableTreeNode node){
    	// node must descend from root, or DefaultMutableTreeNode throws IllegalArgumentException;
    	// the enumeration starts at root, so root's label leads the path.
    	Enumeration<DefaultMutableTreeNode> en = node.pathFromAncestorEnumeration(root);
    	String path ="";
    	if(en.hasMoreElements()){
    		path = path + en.nextElement().toString();
    	}
    	while(en.hasMoreElements()){
    		path = path + File.separator + en.nextElement().toString();
    	}
    	return path;
    }
    
    public static void main(String[] args) {
		FolderTree ft = new FolderTree();
		DefaultMutableTreeNode d = ft.getfilenode("sss");
		DefaultMutableTreeNode root = ft.getfilenode("1");
		root.add(ft.getfilenode("2"));
		root.add(ft.getfilenode("3"));
		root.add(ft.getfilenode("4"));
		root.add(ft.getfilenode("5"));
		root.add(d);		
		// With root "1" and child "sss", this prints "1", the separator, then "sss".
		System.out.println(ft.getPath(root, d));
		ft.getnode("2", root);

	}
}
