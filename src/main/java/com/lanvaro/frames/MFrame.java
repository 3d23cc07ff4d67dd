/*
 * Builds and shows the main window: a maximized frame with a menu bar, a toolbar, a split pane
 * with a fixed project tree on the left and a desktop pane with a background image on the right,
 * and a status bar that shows heap use once a second. The static getinstance creates the frame on
 * first call, and main sets the system look and feel before calling it. A 250 ms timer sorts
 * clicks on the tree into single and double clicks. A single click on certain branch nodes either
 * opens a popup of menu components or starts a project-creation step, chosen by the node's depth
 * and label.
 */
package com.lanvaro.frames;

import com.lanvaro.Listeners.MToolBarButtonAction;
import com.lanvaro.frames.activeX.MMenutemListChipSeq;
import com.lanvaro.main.control.MCreateHandledProject;
import com.lanvaro.main.control.MCreateRegionProject;
import com.lanvaro.utils.Futil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.TimerTask;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class MFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	private JDesktopPane desktopPane;
	public JDesktopPane getDesktopPane() {
		return desktopPane;
	}

	public void setDesktopPane(JDesktopPane desktopPane) {
		this.desktopPane = desktopPane;
	}

	int count = 1;
	
	private JMenuBar mb;
	private JMenu file;
	private JMenu operate;
	private JMenu help;
	private JMenu view;
	private JMenu newProject;
	private JMenuItem openFile;
	private JMenuItem close;
	private JMenuItem saveAs;
	private JMenuItem saveAll;
	private JMenuItem newProjectEpdiff;
	private JTree jtree;

	// 单例模式
	private static MFrame instance = null;
	/**
	 * Loaded once in the constructor. If reading fails it stays null, and the desktop pane then
	 * paints no background.
	 */
	private BufferedImage backgroundImg;

	/**
	 * 主窗口 单例模式
	 */
	public MFrame() {
		super("Epidiff");// 指定窗口标题

		// MenuBarMain sets the outer menu fields as a side effect and hands back the bar it built.
		setJMenuBar(new MenuBarMain().getMb());// mb

		JToolBar toolbar = new ToolBar();
		JScrollPane area = new JScrollPane();
		JPanel statusbar = new StatusBar();

		setExtendedState(JFrame.MAXIMIZED_BOTH);

		area.setBorder(BorderFactory.createTitledBorder(null, "WorkSpace",
				javax.swing.border.TitledBorder.CENTER,
				javax.swing.border.TitledBorder.TOP, new java.awt.Font("Arial", 1, 14),
				new java.awt.Color(0, 0, 255)));

		leftpanel left = new leftpanel();// 创建左边的panel
		// The tree is kept here so other code can reach it through getJtree.
		setJtree(left.getTree());// 设置jtree
		left.setBorder(BorderFactory.createTitledBorder(null, " ",
				javax.swing.border.TitledBorder.LEFT,
				javax.swing.border.TitledBorder.TOP, new java.awt.Font("Arial", 1, 15),
				new java.awt.Color(0, 0, 255)));

		JSplitPane inputsplit1 = new JSplitPane();
		inputsplit1.setDividerLocation(180);// 默认为180,可调
		inputsplit1.setOrientation(JSplitPane.HORIZONTAL_SPLIT);// 水平
		inputsplit1.setOneTouchExpandable(true);
		inputsplit1.setDividerSize(10);// 指定分隔条的宽度
		inputsplit1.setLeftComponent(left);// 左边的树形项目面板
		inputsplit1.setRightComponent(area);// 先在主窗口加上一个固定的area，在指定显示的panel
		try {
			// Read before the desktop pane is created so that pane's painter can use it.
			backgroundImg = ImageIO
					.read(MFrame.class.getResourceAsStream("/images/background.png"));
		} catch (FileNotFoundException e1) {
			new MWarningMessage("File not found");
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		desktopPane = new JDesktopPane() {// 就是希望在空的时候仍然能够显示背景图片
			private static final long serialVersionUID = 1L;

			// The image is drawn in paintChildren, stretched to the pane's current size, so it
			// sits under any internal frames and still shows when the pane has no children.
			protected void paintChildren(Graphics g) {
				if (backgroundImg != null) {
					g.drawImage(backgroundImg, 0, 0, getWidth(), getHeight(),
							this);
				}
				super.paintChildren(g);
			}
		};// jdesktopplane是一个工作区平面+(控制管理+)
		area.setViewportView(desktopPane);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		GroupLayout.ParallelGroup pG = layout
				.createParallelGroup(GroupLayout.Alignment.LEADING);// 对齐方式
		pG.addComponent(toolbar);
		pG.addComponent(inputsplit1);
		pG.addComponent(statusbar);
		// Horizontally the toolbar, split pane and status bar share one column with a fixed 10 px
		// margin on each side. Vertically they stack in that order, with a 5 to 10 px gap under
		// the toolbar and 5 px at the bottom.
		layout.setHorizontalGroup(layout.createSequentialGroup()
				.addContainerGap(10, 10)// 不允许调整边界
				.addGroup(pG)// 并行压入控制器压入以上三个组件
				.addContainerGap(10, 10));
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(toolbar)
				.addContainerGap(5, 10)
				.addComponent(inputsplit1)
				.addComponent(statusbar)
				.addContainerGap(5, 5));
		// The frame is sized to the screen width minus 100 px by the full screen height, as Futil
		// reports them.
		setSize(Futil.getScreenWidth() - 100, Futil.getScreenHeight());
		show();
		// 定义CJFrame的关闭操作
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// This ends the whole JVM, so closing this window stops the program.
				System.exit(0);
			}
		});
	}

	private void init() {

	}

	/**
	 * 主窗口 menubar
	 */
	private class MenuBarMain {
		public MenuBarMain() {
			init();
		}

		/**
		 * Fills the outer frame's menu fields and builds File > New with ChIP-seq and ChIP-chip
		 * submenus. Operate, View and Help get no items here.
		 */
		public void init() {
			// menu
			mb = new JMenuBar();

			// 第一层
			file = new JMenu("File");
			operate = new JMenu("Operate");
			view = new JMenu("View");
			help = new JMenu("Help");

			// 第二层
			newProject = new JMenu("New");
			JMenu Projectseq = new JMenu("ChIP-seq");
			JMenu Projectchip = new JMenu("ChIP-chip");
			openFile = new JMenuItem("Open File");
			close = new JMenuItem("Close");
			saveAs = new JMenuItem("Save As");
			saveAll = new JMenuItem("Save All");
			// 第三层
			Projectseq = new MMenutemListChipSeq().adds(Projectseq);
			Projectseq.addSeparator();
			Projectchip.addSeparator();

			// 第二层
			newProject.add(Projectseq);
			newProject.add(Projectchip);
			file.addSeparator();
			file.add(newProject);
			file.add(openFile);
			file.add(close);
			file.add(saveAs);
			file.add(saveAll);
			file.addSeparator();
			// mb(第一层)
			mb.add(file);
			mb.add(operate);
			mb.add(view);
			mb.add(help);
		}

		public JMenuBar getMb() {
			return mb;
		}
	}

	/**
	 * 狀態欄
	 * 
	 */
	private class StatusBar extends JPanel{
		private static final long serialVersionUID = 1L;

		private JLabel jLabel1 = new JLabel();
		private JLabel jLabel2;
		private JLabel jLabel3;
		private JProgressBar jpb;
		
		private javax.swing.Timer timer;

		public StatusBar() {
			jLabel1.setText("dang qian yi yong nei cun:"
					+ Runtime.getRuntime().totalMemory() / (1024d * 1024d)
					+ "M 占可用内存为：");
			// The bar's range is 0 to maxMemory in MB. Its value is totalMemory in MB, the heap
			// currently reserved.
			jpb = new JProgressBar(0,
					(int) (Runtime.getRuntime().maxMemory() / (1024 * 1024)));
			jpb.paintImmediately(0, 0, jpb.getSize().width,
					jpb.getSize().height);
			jpb.setStringPainted(true);
			jpb.setForeground(new Color(49, 74, 156));
			ActionListener timeractionlistener = new ActionListener() {
				// This is the threshold for the warning colour: 85% of maxMemory in MB, with the
				// MB division done in long arithmetic first. For a 4096 MB limit, 4096 * 0.85 =
				// 3481.6 is cut to 3481, so 3482 MB or more turns the bar red.
				int maxnum = (int) (Runtime.getRuntime().maxMemory() / (1024 * 1024) * (0.85));

				@Override
				public void actionPerformed(ActionEvent e) {
					jLabel1.setText("dang qian yi yong nei cun:"
							+ Runtime.getRuntime().totalMemory() / (1024d * 1024d)
							+ "M 占可用内存为：");
					int num = (int) (Runtime.getRuntime().totalMemory() / (1024 * 1024));
					// The test is strictly greater, so at exactly maxnum the bar stays blue.
					if (num > maxnum) {
						jpb.setForeground(new Color(255, 0, 0));
					} else {
						jpb.setForeground(new Color(49, 74, 156));
					}
					jpb.setValue(num);
				}
			};
			// A Swing timer fires on the event dispatch thread every 1000 ms, so the label and bar
			// are updated there. This class starts it and never stops it.
			timer = new javax.swing.Timer(1000, timeractionlistener);
			timer.start();
			jLabel2 = new JLabel();
			jLabel3 = new JLabel();
			GroupLayout layout = new GroupLayout(this);
			setLayout(layout);
			// The stretchable leading gap of at least 400 px pushes the labels and bar to the
			// right edge. The parallel vertical group below puts all four components on one row.
			layout.setHorizontalGroup(layout
					.createSequentialGroup()
					.addContainerGap(400, Short.MAX_VALUE)
					.addComponent(jLabel2)
					.addContainerGap(0, Short.MAX_VALUE)
					.addComponent(jLabel3)
					.addComponent(jLabel1)
					.addContainerGap(5, 10)
					.addComponent(jpb)
					.addContainerGap(0, 10));
			GroupLayout.ParallelGroup pG = layout
					.createParallelGroup(GroupLayout.Alignment.LEADING);
			pG.addComponent(jLabel2);
			pG.addComponent(jLabel3);
			pG.addComponent(jLabel1);
			pG.addComponent(jpb);
			layout.setVerticalGroup(pG);
		}
	}

	/**
	 * 控制台、常用工具条 toolbar
	 */
	private class ToolBar extends JToolBar {
		private static final long serialVersionUID = 1L;
		public ToolBar() {
			setFloatable(false);
			// This button gets two listeners: the MToolBarButtonAction that getButton attaches,
			// and the one below, which fills a popup through MMenutemListChipSeq and shows it
			// against the button.
			JButton jb = getButton("Images/41.gif", "xxx");
			add(jb);	
			jb.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					JButton jbs = (JButton) e.getSource();
					java.awt.Point xy = jbs.getLocationOnScreen();
					MMenutemListChipSeq menuseq = new MMenutemListChipSeq();
					JPopupMenu jpm= new JPopupMenu();
					jpm = menuseq.adds(jpm);
					double height = jbs.getPreferredSize().getHeight();
					double width = jbs.getPreferredSize().getWidth();
					// The popup opens at the button's left edge, pushed down by the button's
					// preferred width.
					jpm.show(jbs, 0, (int)width);
					System.out.println((xy.getX())+""+xy.getY()+height+""+width);
				}
			});
			add(getButton("Images/41.gif", "QuantifyDifference"));
			add(getButton("Images/41.gif", "Identify"));
			add(getButton("Images/41.gif", "MeasureSpercity"));
		}

		/**
		 * ImageIcon(String) reads the image from a file path, not a classpath resource. The image
		 * is scaled to 18 x 18 before being set back on the icon. The command string is set on the
		 * button, which is then passed to MToolBarButtonAction.
		 */
		public JButton getButton(String filename, String command) {
			ImageIcon imageicon = new ImageIcon(filename);
			Image image = imageicon.getImage();
			image = image.getScaledInstance(18, 18, Image.SCALE_DEFAULT);
			imageicon.setImage(image);
			JButton button = new JButton(imageicon);
			button.setActionCommand(command);
			button.addActionListener(new MToolBarButtonAction(button));
			return button;
		}
	}

	/**
	 * 左面栏 leftpanel
	 */
	private class leftpanel extends JScrollPane {
		private static final long serialVersionUID = 1L;
		private DefaultMutableTreeNode root;
		private DefaultTreeModel tree;
		private JTree jt;

		/**
		 * Builds a fixed tree. Project holds ChIP-seq and ChIP-chip. ChIP-seq holds
		 * ChIP-seq_Region and ChIP-seq_Process, each with a default node that has one child.
		 * ChIP-chip holds a leaf default. Path counts matter to click(): Region and Process sit at
		 * count 3, and their default nodes at count 4.
		 */
		public leftpanel() {
			root = getNode("Project");
			tree = new DefaultTreeModel(root);
			DefaultMutableTreeNode dtmseq = getNode("ChIP-seq");
			DefaultMutableTreeNode dtmseqRegion = getNode("ChIP-seq_Region");//对于region内部的结构
			DefaultMutableTreeNode dtmdseqRdefault = getNode("default");
			dtmseqRegion.add(dtmdseqRdefault);
			DefaultMutableTreeNode dtmseqProcess = getNode("ChIP-seq_Process");//对于handled内部的结构
			DefaultMutableTreeNode dtmdseqPdefault = getNode("default");
			dtmseqProcess.add(dtmdseqPdefault);
			DefaultMutableTreeNode dtmchip = getNode("ChIP-chip");
			DefaultMutableTreeNode dtmdchip = getNode("default");
			//手动添加进两个default默认建
			dtmdseqRdefault.add(getNode("xx"));
			dtmdseqPdefault.add(getNode("xxx"));
			
			dtmseq.add(dtmseqRegion);
			dtmseq.add(dtmseqProcess);
			dtmchip.add(dtmdchip);
			root.add(dtmseq);
			root.add(dtmchip);
			jt = new JTree(tree);
			// Expands from the root down, so every branch is open at start.
			expandAll(jt, new TreePath(root), true);//这里需要全部展开
			// 需要设计监听,监听jtree的点击和双击事件。

			jt.addMouseListener(new MouseListener() {
				private boolean isTwoClick = false;// 双击操作
				private int clickNum = 0;
				private java.awt.Point point;

				@Override
				public void mouseReleased(MouseEvent e) {
				}

				@Override
				public void mousePressed(MouseEvent e) {
				}

				@Override
				public void mouseExited(MouseEvent e) {
				}

				@Override
				public void mouseEntered(MouseEvent e) {
				}

				@Override
				public void mouseClicked(MouseEvent e) {
					// clickNum counts clicks across calls. The first click schedules a 250 ms
					// check. A second click before the check runs takes the else branch, handles
					// the double click and resets clickNum to 0, so the check then sees 0 and
					// returns. If no second click came, the check sees 1 and handles a single
					// click.
					clickNum++;
					point = e.getPoint();
					if (!isTwoClick && !(clickNum == 2)) {
						// 延迟250ms后判断是单击还是双击
						java.util.Timer timer = new java.util.Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								// One check a click: the timer's thread ends after it.
								timer.cancel();
								if (clickNum == 0) {
									cancel();
									return;
								}
								if (clickNum == 1) {// 单击
									/*
									 * jtree.getLastSelectedPathComponent()返回最后被选中的
									 * 一个节点。返回为 Object类型。用户没选中时是null。另外
									 * ，tree.getSelectionPath();返回是TreePath,
									 */
									DefaultMutableTreeNode dmt = (DefaultMutableTreeNode) jt
											.getLastSelectedPathComponent();
									// Leaf nodes, or no node selected, only print. Branch nodes
									// open a popup through click().
									if (dmt == null || dmt.getChildCount() == 0) {
										System.out.println(10);
									} else if (dmt.getChildCount() > 0) {
										System.out.println(11);
										// The selected path picks the node, not the clicked point.
										// The point only places the popup.
										click(jt, point, jt.getSelectionPath());
									}
									isTwoClick = false;
									clickNum = 0;
								} else {
									isTwoClick = true;// 双击
								}
							}
						}, 250);
					} else {
						// 双击
						DefaultMutableTreeNode dmt = (DefaultMutableTreeNode) jt
								.getLastSelectedPathComponent();
						// Double clicks only print: 20 for a leaf or no selection, and a text
						// message otherwise. They never open a popup or start a project.
						if (dmt == null || dmt.getChildCount() == 0) {// 若对方没有展开的节点则表示为双击树末的子节点。
							System.out.println(20);
						} else {
							System.out.println("shuang ji le");
						}
						clickNum = 0;
						isTwoClick = false;
					}
				}

				/**
				 * 点击弹出选项
				 * 
				 * @param jt
				 * @param point
				 * @param dmt
				 *            单击是选择 分支
				 */
				public void click(JTree jt, java.awt.Point point, TreePath dmt) {
					// Depth decides the action. At count 3, the label ChIP-seq_Region or
					// ChIP-seq_Process opens a popup. At count 4, a default node starts a region
					// project or a handled project, depending on the label at index 2. Any other
					// count, such as ChIP-seq at count 2, only prints the point.
					switch (dmt.getPathCount()) {
					case 3:
						if (dmt.getLastPathComponent().toString()
								.equals("ChIP-seq_Region")) {
							// 展示所有类型
							showChIPseqRegion(jt, point, dmt);
						} else if (dmt.getLastPathComponent().toString()
								.equals("ChIP-seq_Process")) {
							showChIPseqProcess(jt, point, dmt);
						}
						break;
					case 4:
						System.out.println(dmt.getPathComponent(3).toString());
						// The & operator evaluates both sides. Index 2 holds the Region or Process
						// node above this default node.
						if (dmt.getLastPathComponent().toString()
								.equals("default")
								& dmt.getPathComponent(2).toString()
										.equals("ChIP-seq_Region")) {
							// 创建针对区域的项目
							MCreateRegionProject r = new MCreateRegionProject();
							r.start();
						} else if (dmt.getLastPathComponent().toString()
								.equals("default")
								& dmt.getPathComponent(2).toString()
										.equals("ChIP-seq_Process")) {
							MCreateHandledProject h = new MCreateHandledProject();
							h.start(true);
						}
						break;
					}//switch
					System.out.println(point.getX() + "" + point.getY());
				}

				public void showChIPseqRegion(JTree jt, java.awt.Point point,
						TreePath dmt) {
					JPopupMenu jpm = new JPopupMenu();
					MMenutemListChipSeq menuseq = new MMenutemListChipSeq();
					
					// The popup holds one component from menuseq.getRegion(), centred horizontally
					// by the two stretchable gaps. It is shown 5 px below the clicked point, in
					// tree coordinates.
					GroupLayout layout = new GroupLayout(jpm);
					jpm.setLayout(layout);
					layout.setHorizontalGroup(layout
							.createSequentialGroup()
							.addContainerGap(0,
									Short.MAX_VALUE)
							.addGroup(
									layout
											.createParallelGroup(
													GroupLayout.Alignment.LEADING)
											.addComponent(
													menuseq.getRegion())
								)
							.addContainerGap(0,
									Short.MAX_VALUE));
					layout.setVerticalGroup(layout
							.createSequentialGroup()
							.addComponent(
									menuseq.getRegion()));
					jpm.show(jt, (int)point.getX(), (int)point.getY()+5);
					
				}

				public void showChIPseqProcess(JTree jt, java.awt.Point point,
						TreePath dmt) {
					JPopupMenu jpm = new JPopupMenu();
					MMenutemListChipSeq menuseq = new MMenutemListChipSeq();
					
					// Same layout and placement as showChIPseqRegion, but with
					// menuseq.getHandled() as the single component.
					GroupLayout layout = new GroupLayout(jpm);
					jpm.setLayout(layout);
					layout.setHorizontalGroup(layout
							.createSequentialGroup()
							.addContainerGap(0,
									Short.MAX_VALUE)
							.addGroup(
									layout
											.createParallelGroup(
													GroupLayout.Alignment.LEADING)
											.addComponent(
													menuseq.getHandled())
								)
							.addContainerGap(0,
									Short.MAX_VALUE));
					layout.setVerticalGroup(layout
							.createSequentialGroup()
							.addComponent(
									menuseq.getHandled()));
					jpm.show(jt, (int)point.getX(), (int)point.getY()+5);

				}
			});

			setViewportView(jt);
		}

		public DefaultMutableTreeNode getNode(Object obj) {
			return new DefaultMutableTreeNode(obj);
		}

		public JTree getTree() {
			return jt;
		}
	}
	
	/**
	 * The first call builds and shows the frame. Later calls return that same frame.
	 */
	public static MFrame getinstance() {
		if (instance == null) {
			instance = new MFrame();
		}
		return instance;
	}

	/**
	 * 主函数
	 * 
	 * @param parameters
	 */
	public static void main(String[] parameters) {
		// The look and feel is set before getinstance so the frame's components are created under
		// it. Any failure is printed and the default look stays.
		try {
			UIManager
					.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

		getinstance();
	}

	public JTree getJtree() {
		return jtree;
	}

	public void setJtree(JTree jtree) {
		this.jtree = jtree;
	}
	/**
	 * @param tree
	 * @param parent
	 * @param expand
	 */
	public void expandAll(JTree tree, TreePath parent, boolean expand) {  
		javax.swing.tree.TreeNode node = (javax.swing.tree.TreeNode)parent.getLastPathComponent(); 
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				javax.swing.tree.TreeNode n = (javax.swing.tree.TreeNode) e.nextElement(); 
				TreePath path = parent.pathByAddingChild(n);  
				expandAll(tree, path, expand);
			}
		}
		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}

    }
}
