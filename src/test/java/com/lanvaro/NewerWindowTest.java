package com.lanvaro;

import static com.lanvaro.Gui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvaro.frames.MCreateProjectStart;
import com.lanvaro.frames.MDataInputPreview;
import com.lanvaro.frames.MDataInputPreviewChIPseq;
import com.lanvaro.frames.MDataInputPreviewChIPseqNext;
import com.lanvaro.frames.MFrame;
import com.lanvaro.frames.MInputDataProgressBar;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.main.domin.SelectPath;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.jfree.chart.ChartPanel;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The newer window (one MFrame for the class): start, Handled and example projects, region
 * project, and the project view's row, header and double clicks.
 */
public class NewerWindowTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static MFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		run(new Runnable() {
			public void run() {
				MFrame.main(new String[0]);
			}
		});
		frame = MFrame.getinstance();
	}

	/** The chosen read files are a static list, which the command line also fills. */
	@AfterClass
	public static void clearReadFiles() {
		SelectPath.removeAll();
	}

	/** Start: tree, toolbar, menus, status bar; a branch click opens its popup. */
	@Test
	public void windowStartsWithTreeToolbarMenusAndPopups() throws Exception {
		assertTrue(frame.isShowing());
		final JTree tree = frame.getJtree();
		assertEquals("Project", tree.getModel().getRoot().toString());
		assertEquals(4, find(frame, JToolBar.class, null).getComponentCount());
		// the status bar's memory bar shows the reserved share of the maximum heap (set each second)
		Thread.sleep(1100);
		double share = (double) Runtime.getRuntime().totalMemory() / Runtime.getRuntime().maxMemory();
		assertEquals(share, find(frame.getContentPane().getComponent(2), JProgressBar.class, null).getPercentComplete(), share / 4);
		JMenu seq = (JMenu) ((JMenu) frame.getJMenuBar().getMenu(0).getMenuComponent(1)).getMenuComponent(0);
		assertEquals("ChIP-seq", seq.getText());
		assertEquals("Handled", ((AbstractButton) seq.getMenuComponent(0)).getText());
		assertEquals("region", ((AbstractButton) seq.getMenuComponent(1)).getText());
		click((AbstractButton) find(frame, JToolBar.class, null).getComponent(0));
		assertEquals("region", popupItem(1));
		int timers = timerThreads();
		clickTree("ChIP-seq", "ChIP-seq_Region");
		assertEquals("region", popupItem(0));
		for (int i = 0; i < 20 && timerThreads() > timers; i++) {
			Thread.sleep(50);
		}
		assertTrue(timerThreads() <= timers); // the click's timer ends with it
		// a click on no node, with none selected, leaves the next click a single click
		later(new Runnable() {
			public void run() {
				tree.clearSelection();
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, 5, tree.getRowCount() * tree.getRowHeight() + 5, 1, false));
			}
		});
		Thread.sleep(400);
		clickTree("ChIP-seq", "ChIP-seq_Region");
		assertEquals("region", popupItem(0));
	}

	private static int timerThreads() {
		int n = 0;
		for (Thread th : Thread.getAllStackTraces().keySet()) {
			n += th.getName().startsWith("Timer-") ? 1 : 0;
		}
		return n;
	}

	/** Text of an item of the popup now open; the popup is closed after. */
	private static String popupItem(int i) throws Exception {
		for (int k = 0; k < 100; k++) {
			for (Window w : Window.getWindows()) {
				final JPopupMenu p = find(w, JPopupMenu.class, null);
				if (p != null && p.isShowing()) {
					String text = ((AbstractButton) p.getComponent(i)).getText();
					run(new Runnable() {
						public void run() {
							p.setVisible(false);
						}
					});
					return text;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no popup");
	}

	/** Handled project from a made table with its header on line 2 (empty name and a non-numeric column warn), its views, then the example. */
	@Test
	public void handledAndExampleProjectsWithViews() throws Exception {
		File table = tmp.newFile("mine.txt");
		String s = "Study\tcells\tdate\tsite\tbatch\nID\tChromosome\tStart\tEnd\tS1\tS2\tS3\n";
		for (int i = 0; i < 12; i++) {
			s += "r" + i + "\tchr1\t" + (1000 * (12 - i)) + "\t" + (1000 * (12 - i) + 500) + "\t0." + i + "\t0.5\t0.9\n";
		}
		write(table, s);
		menuItem(0);
		MCreateProjectStart mps = (MCreateProjectStart) waitFor(MCreateProjectStart.class);
		click(find(mps, AbstractButton.class, "Next"));
		assertEquals("Project name can't for empty", dismissWarning("Warning"));
		setText(mps.getProjectName(), "mine");
		click(find(mps, AbstractButton.class, "Next"));
		MDataInputPreview mp = (MDataInputPreview) waitFor(MDataInputPreview.class);
		// a three-column bed file previews with every column box set
		File bed = tmp.newFile("three.bed");
		write(bed, "chr1\t100\t200\nchr1\t300\t400\n");
		choose(find(mp, AbstractButton.class, "Browse"), bed);
		assertEquals(3, mp.getMInputChildGroupFrame().gettable().getColumnCount());
		assertEquals(3, mp.getMInputChildGroupFrame().getPanel3().getjComboBoxstartcolumn().getItemCount());
		choose(find(mp, AbstractButton.class, "Browse"), table);
		JComboBox startrow = mp.getMInputChildGroupFrame().getPanel3().getjComboBoxstartrow();
		select(startrow, 2);
		assertEquals(2, startrow.getSelectedIndex());
		JComboBox startcolumn = mp.getMInputChildGroupFrame().getPanel3().getjComboBoxstartcolumn();
		assertEquals("S1", startcolumn.getSelectedItem());
		select(startcolumn, 1);
		click(find(mp, AbstractButton.class, "Finish"));
		assertEquals("Please choose the appropriate parameters in Advance Start column", dismissWarning("Warning"));
		select(startcolumn, 4);
		click(find(mp, AbstractButton.class, "Finish"));
		MProjectView view = view("mine");
		assertTrue(shown("ChIP-seq", "ChIP-seq_Process", "mine"));
		final JTable t = view.getuserDatatable();
		assertEquals(12, t.getRowCount());
		assertEquals("r0", t.getValueAt(0, 0));

		// row click: chart of that row in the "view" tab
		rowClick(t, 3, 1);
		assertEquals("view", view.getJPanelViewDMRs().getTitleAt(0));
		ChartPanel chart = (ChartPanel) view.getJPanelViewDMRs().getComponentAt(0);
		assertTrue(chart.getChart().getTitle().getText().startsWith("r3:"));
		// header click on Start sorts ascending
		headerClick(t, 2);
		assertEquals("Start \u25b2", t.getColumnModel().getColumn(2).getHeaderValue());
		assertEquals("r11", t.getValueAt(0, 0));
		assertEquals("1000", t.getValueAt(0, 2));
		// double-click: the region in the UCSC browser (stand-in), species of the project
		doubleClickOpens(t, 0, "chr1:1000-1500");

		// example: "default" under ChIP-seq_Process opens the shipped table as project "default"
		clickTree("ChIP-seq", "ChIP-seq_Process", "default");
		mps = (MCreateProjectStart) waitFor(MCreateProjectStart.class);
		assertEquals("default", mps.getProjectName().getText());
		assertFalse(mps.getProjectName().isEditable());
		click(find(mps, AbstractButton.class, "Next"));
		mp = (MDataInputPreview) waitFor(MDataInputPreview.class);
		assertTrue(mp.getMInputChildGroupFrame().getPanelright().getDataFileLocation().getText()
				.endsWith(File.separator + "data" + File.separator + "Example_HEP_Dataset.txt"));
		click(find(mp, AbstractButton.class, "Finish"));
		view = view("Projectdefault");
		assertEquals(30, view.getuserDatatable().getRowCount());
		assertEquals("CD4", view.getuserDatatable().getColumnName(4));
		assertEquals("default", view.getProject().getName());
	}

	/** Handled project from an xls table: every row is data, and QuantifyDifference adds the Entropy tab. */
	@Test
	public void xlsHandledProjectQuantifies() throws Exception {
		File table = tmp.newFile("mine.xls");
		WritableWorkbook book = Workbook.createWorkbook(table);
		WritableSheet sheet = book.createSheet("data", 0);
		String[] head = { "ID", "Chromosome", "Start", "End", "S1", "S2", "S3" };
		for (int c = 0; c < head.length; c++) {
			sheet.addCell(new Label(c, 0, head[c]));
		}
		for (int r = 1; r <= 8; r++) {
			sheet.addCell(new Label(0, r, "x" + r));
			sheet.addCell(new Label(1, r, "chr2"));
			double[] v = { 1000 * r, 1000 * r + 500, 0.1 * r, 0.5, 0.9 };
			for (int c = 0; c < v.length; c++) {
				sheet.addCell(new jxl.write.Number(2 + c, r, v[c]));
			}
		}
		book.write();
		book.close();
		menuItem(0);
		MCreateProjectStart mps = (MCreateProjectStart) waitFor(MCreateProjectStart.class);
		setText(mps.getProjectName(), "xls");
		click(find(mps, AbstractButton.class, "Next"));
		MDataInputPreview mp = (MDataInputPreview) waitFor(MDataInputPreview.class);
		choose(find(mp, AbstractButton.class, "Browse"), table);
		click(find(mp, AbstractButton.class, "Finish"));
		MProjectView view = view("xls");
		JTable t = view.getuserDatatable();
		assertEquals(8, t.getRowCount());
		assertEquals("x1", t.getValueAt(0, 0));
		NewerWindowAnalysisTest.click("QuantifyDifference");
		assertEquals("Entropy", view.getjTabbedPaneTestView().getTitleAt(1));
	}

	/** Region project: header-less region file (start row 0) + folder of read files (previewed five a page) -> one value column per read file. */
	@Test
	public void regionProjectCountsReadsPerRegion() throws Exception {
		File reads = tmp.newFolder("reads");
		write(new File(reads, "a.bed"), READS_A);
		write(new File(reads, "b.bed"), READS_B);
		for (String n : new String[] { "c", "d", "e", "f", "g" }) { // five reads each, none in a region
			write(new File(reads, n + ".bed"), "chr3\t10\t20\nchr3\t10\t20\nchr3\t10\t20\nchr3\t10\t20\nchr3\t10\t20\n");
		}
		JTable t = regionProject("reg", reads, 7);
		doubleClickOpens(t, 0, "chr1:1000-2000"); // chromosome in column 0
	}

	/** The read files may also lie at the root of a zip. */
	@Test
	public void regionProjectReadsAZip() throws Exception {
		File zip = new File(tmp.getRoot(), "reads.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("a.bed"));
		out.write(READS_A.getBytes("UTF-8"));
		out.putNextEntry(new ZipEntry("b.bed"));
		out.write(READS_B.getBytes("UTF-8"));
		out.close();
		regionProject("zipped", zip, 2);
	}

	private static final String READS_A = "chr1\t1100\t1200\nchr1\t1500\t1600\nchr1\t5100\t5200\nchr2\t200\t300\n";
	// on chr3 one read before R4, then eleven in it, 100 to 200, the last at its end
	private static final String READS_B = "chr1\t1900\t1950\nchr2\t500\t600\nchr2\t700\t800\nchr3\t10\t20\nchr1\t9000\t9100\nchr1\t3000\t3100\n"
			+ "chr3\t100\t100\nchr3\t110\t110\nchr3\t120\t120\nchr3\t130\t130\nchr3\t140\t140\nchr3\t150\t150\nchr3\t160\t160\n"
			+ "chr3\t170\t170\nchr3\t180\t180\nchr3\t190\t190\nchr3\t200\t200\n";

	/** Through the region wizard (four regions) with all files of the read source checked; checks the values and returns the project's table. */
	private JTable regionProject(String name, File reads, int files) throws Exception {
		Window progress = regionWizard(name, "chr1\t1000\t2000\tR1\t0\t+\nchr1\t5000\t5500\tR2\t0\t+\nchr2\t100\t1100\tR3\t0\t+\nchr3\t100\t200\tR4\t0\t+\n", reads, files);
		MProjectView view = view(name);
		for (int i = 0; i < 100 && progress.isShowing(); i++) {
			Thread.sleep(50);
		}
		assertFalse(progress.isShowing()); // closes itself once the worker has ended
		assertTrue(shown("ChIP-seq", "ChIP-seq_Region", name));
		JTable t = view.getuserDatatable();
		assertEquals(4, t.getRowCount());
		assertEquals(6 + files, t.getColumnCount());
		int a = t.getColumn("a.bed").getModelIndex(), b = t.getColumn("b.bed").getModelIndex();
		// value = reads in region x reads in file / (region length x mean reads per file); a holds 4, b 17, any other 5
		double mean = (4 + 17 + 5 * (files - 2)) / (double) files;
		double[][] counts = { { 4 * 2, 17 * 1 }, { 4 * 1, 0 }, { 4 * 1, 17 * 2 }, { 0, 17 * 11 } };
		int[] length = { 1000, 500, 1000, 100 };
		for (int r = 0; r < 4; r++) {
			double[] expected = { counts[r][0] / (length[r] * mean), counts[r][1] / (length[r] * mean) };
			assertEquals("R" + (r + 1), t.getValueAt(r, 3));
			assertEquals(expected[0], Double.parseDouble((String) t.getModel().getValueAt(r, a)), 1e-12);
			assertEquals(expected[1], Double.parseDouble((String) t.getModel().getValueAt(r, b)), 1e-12);
		}
		return t;
	}

	/** The region wizard from the menu to Finish: header-less region lines (start row 0), all files of the read source checked; returns the progress dialog. */
	private Window regionWizard(String name, String regionLines, File reads, int files) throws Exception {
		File regions = tmp.newFile("regions.bed");
		write(regions, regionLines);
		menuItem(1);
		MCreateProjectStart mps = (MCreateProjectStart) waitFor(MCreateProjectStart.class);
		setText(mps.getProjectName(), name);
		click(find(mps, AbstractButton.class, "Next"));
		MDataInputPreviewChIPseq mpcp = (MDataInputPreviewChIPseq) waitFor(MDataInputPreviewChIPseq.class);
		// a three-column bed file previews with every column box set
		File bed = tmp.newFile("three.bed");
		write(bed, "chr1\t100\t200\nchr1\t300\t400\n");
		choose(find(mpcp, AbstractButton.class, "Browse"), bed);
		assertEquals(3, mpcp.getMscf().gettable().getColumnCount());
		assertEquals(3, mpcp.getMscf().getPanel3().getjComboBoxstart().getItemCount());
		choose(find(mpcp, AbstractButton.class, "Browse"), regions);
		JComboBox startrow = mpcp.getMscf().getPanel3().getjComboBoxstartrow();
		assertEquals(1, startrow.getSelectedIndex());
		select(startrow, 0);
		assertEquals(0, startrow.getSelectedIndex());
		assertEquals(regionLines.split("\n").length, find(mpcp, JTable.class, null).getRowCount()); // no header: every line previews
		select(mpcp.getMscf().getPanel3().getjComboBoxchrom(), 0);
		select(mpcp.getMscf().getPanel3().getjComboBoxstart(), 1);
		select(mpcp.getMscf().getPanel3().getjComboBoxend(), 2);
		click(find(mpcp, AbstractButton.class, "Next"));
		MDataInputPreviewChIPseqNext mpcpn = (MDataInputPreviewChIPseqNext) waitFor(MDataInputPreviewChIPseqNext.class);
		choose(find(mpcpn, AbstractButton.class, "Browse"), reads);
		final JTree tree = find(mpcpn, JTree.class, null);
		later(new Runnable() {
			public void run() {
				Rectangle r = tree.getPathBounds(tree.getPathForRow(0));
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 3, r.y + 3, 1, false));
			}
		});
		sync();
		assertEquals(files, SelectPath.getList().size());
		JTabbedPane preview = MDataInputPreviewChIPseqNext.getjTabbedPane1();
		assertEquals(files > 5 ? 6 : files, preview.getTabCount()); // five files a page, then next
		if (files > 5) {
			userClick((AbstractButton) preview.getTabComponentAt(5));
			assertEquals(files - 5 + 1, preview.getTabCount()); // the rest, back
			userClick((AbstractButton) preview.getTabComponentAt(files - 5));
			assertEquals(6, preview.getTabCount());
		}
		click(find(mpcpn, AbstractButton.class, "Finish"));
		return waitFor(MInputDataProgressBar.class);
	}

	/** The chosen table is gone by Finish: the warning, and no project. */
	@Test
	public void handledProjectFromAMissingFileWarnsAndAddsNone() throws Exception {
		File table = tmp.newFile("gone.txt");
		write(table, "ID\tChromosome\tStart\tEnd\tS1\tS2\nr1\tchr1\t100\t200\t0.1\t0.2\n");
		menuItem(0);
		MCreateProjectStart mps = (MCreateProjectStart) waitFor(MCreateProjectStart.class);
		setText(mps.getProjectName(), "gone");
		click(find(mps, AbstractButton.class, "Next"));
		MDataInputPreview mp = (MDataInputPreview) waitFor(MDataInputPreview.class);
		choose(find(mp, AbstractButton.class, "Browse"), table);
		assertTrue(table.delete());
		click(find(mp, AbstractButton.class, "Finish"));
		assertEquals("File not found", dismissWarning("Warning"));
		sync();
		assertNull(node("ChIP-seq", "ChIP-seq_Process", "gone"));
		assertFalse(mp.isDisplayable());
	}

	/** A million reads in one region: closing the progress dialog while they load still makes the project, and the value does not overflow. */
	@Test
	public void regionProjectFromALargeReadFile() throws Exception {
		File reads = tmp.newFolder("big");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 1000000; i++) {
			sb.append("chr1\t1500\t1501\n");
		}
		write(new File(reads, "big.bed"), sb.toString());
		final Window progress = regionWizard("big", "chr1\t1000\t2000\tR1\t0\t+\n", reads, 1);
		run(new Runnable() {
			public void run() {
				progress.dispatchEvent(new WindowEvent(progress, WindowEvent.WINDOW_CLOSING));
			}
		});
		MProjectView view = view("big");
		assertTrue(shown("ChIP-seq", "ChIP-seq_Region", "big"));
		// reads in the region x reads in the file / (region length x mean reads per file)
		assertEquals(1000000 / 1000.0, Double.parseDouble((String) view.getuserDatatable().getModel().getValueAt(0, 6)), 1e-9);
	}

	// ---- helpers

	/** Double-clicks the row; the stand-in browser logs the UCSC link of its region (human hg18). */
	private static void doubleClickOpens(JTable t, int row, String position) throws Exception {
		String log = System.getenv("URL_LOG");
		long since = log != null && new File(log).exists() ? new File(log).length() : 0;
		rowClick(t, row, 2);
		if (log != null) {
			String url = "http://genome.ucsc.edu/cgi-bin/hgTracks?&org=Human&db=hg18&position=" + position;
			for (int i = 0; i < 100 && new File(log).length() <= since; i++) {
				Thread.sleep(50);
			}
			assertTrue(new String(Files.readAllBytes(Paths.get(log)), "UTF-8").substring((int) since).contains(url));
		}
	}

	/** File > New > ChIP-seq > item, clicked on the event thread (the wizard then runs there). */
	private void menuItem(int index) throws Exception {
		JMenu seq = (JMenu) ((JMenu) frame.getJMenuBar().getMenu(0).getMenuComponent(1)).getMenuComponent(0);
		final AbstractButton item = (AbstractButton) seq.getMenuComponent(index);
		later(new Runnable() {
			public void run() {
				item.doClick();
			}
		});
	}

	static DefaultMutableTreeNode child(TreeNode parent, String name) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i).toString().equals(name)) {
				return (DefaultMutableTreeNode) parent.getChildAt(i);
			}
		}
		return null;
	}

	private DefaultMutableTreeNode node(String... names) {
		DefaultMutableTreeNode n = (DefaultMutableTreeNode) frame.getJtree().getModel().getRoot();
		for (String s : names) {
			n = child(n, s);
		}
		return n;
	}

	/** The project node is in the tree and shown as a row. */
	private boolean shown(String... names) {
		return node(names) != null && frame.getJtree().getRowForPath(new TreePath(node(names).getPath())) >= 0;
	}

	/** Selects the node and clicks it once (the tree tells single from double clicks after 250 ms). */
	private void clickTree(String... names) throws Exception {
		final JTree tree = frame.getJtree();
		final TreePath path = new TreePath(node(names).getPath());
		later(new Runnable() {
			public void run() {
				tree.setSelectionPath(path);
				Rectangle r = tree.getPathBounds(path);
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 5, r.y + 3, 1, false));
			}
		});
		Thread.sleep(400);
	}

	private MProjectView view(String name) throws Exception {
		for (int k = 0; k < 200; k++) {
			for (JInternalFrame f : frame.getDesktopPane().getAllFrames()) {
				if (name.equals(f.getName()) && f.isVisible()) {
					sync();
					return (MProjectView) f;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no project view " + name);
	}
}
