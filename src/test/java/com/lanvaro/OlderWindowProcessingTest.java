package com.lanvaro;

import static com.lanvaro.Gui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.frames.Fmain;
import com.lanvaro.frames.OK_Dolage;
import com.lanvaro.main.domin.SelectPath;
import com.lanvaro.utils.Futil;
import com.lanvaro.utils.Init;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The processing tab of the data-input dialog: region file + checked read files -> OK_Dolage ->
 * processed table in the preview -> OK imports it into the main window.
 */
public class OlderWindowProcessingTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String REGIONS = "chr1\t1000\t1500\tr1\t0\t+\nchr1\t2000\t2400\tr2\t0\t+\nchr2\t500\t1000\tr3\t0\t-\n";
	// with ExpandLength 200 a "+" read counts at start + 100, a "-" read at end - 100
	private static final String A = "chr1\t1050\t1086\tx\t0\t+\nchr1\t1200\t1236\tx\t0\t-\nchr1\t2100\t2136\tx\t0\t+\nchr2\t600\t636\tx\t0\t+\n";
	private static final String B = "chr1\t1100\t1136\tx\t0\t+\nchr2\t700\t736\tx\t0\t-\nchr2\t800\t836\tx\t0\t-\n";

	@After
	public void clean() throws Exception {
		disposeAll();
		SelectPath.removeAll();
		SelectPath.setColumn(1);
		SelectPath.setStart(2);
		SelectPath.setEnd(3);
		AllTypeBean.setSampleStartColumn(5);
		deleteScratch();
	}

	/** A folder of seven read files: the tree checks them, previews page five at a time, six are processed and imported. */
	@Test
	public void folderOfReadFilesProcessesAndImports() throws Exception {
		File reads = tmp.newFolder("reads");
		for (String n : new String[] { "a", "b", "c", "d", "e", "f", "g" }) {
			write(new File(reads, n + ".bed"), n.equals("a") ? A : B);
		}
		Fmain fm = chipSeqMain();
		FDataInputPreviewNew fipn = openImport(fm);
		Container tab = processingTab(fipn);
		chooseRegionFile(tab);
		choose(find(tab, AbstractButton.class, "Browse", 1), reads);
		JTree tree = find(tab, JTree.class, null);
		JTabbedPane preview = FDataInputPreviewNew.getjTabbedPane1();

		check(tree, reads.getPath()); // the folder: all seven files
		assertEquals(7, SelectPath.getList().size());
		assertTrue(FDataInputPreviewNew.ok.isEnabled());
		assertEquals(7, preview.getTabCount()); // region, five files, next
		userClick((AbstractButton) preview.getTabComponentAt(6));
		assertEquals(4, preview.getTabCount()); // region, two files, back
		userClick((AbstractButton) preview.getTabComponentAt(3));
		assertEquals(7, preview.getTabCount());
		check(tree, "g.bed");
		assertEquals(6, SelectPath.getList().size());

		JTable t = process(fipn);
		assertEquals(3, t.getRowCount());
		assertEquals(12, t.getColumnCount()); // six region columns, six files
		assertEquals("chrom", t.getColumnName(0));
		// reads in region x BinSize (1) / region length
		assertEquals(2 / 500.0, cell(t, 0, "a"), 1e-12);
		assertEquals(1 / 400.0, cell(t, 1, "a"), 1e-12);
		assertEquals(0.0, cell(t, 1, "b"), 1e-12);
		assertEquals(2 / 500.0, cell(t, 2, "f"), 1e-12);
		assertEquals(-1, col(t, "g"));

		importAndWait(fipn);
		assertEquals(3, fm.getuserDatatable().getRowCount());
		assertEquals("r1", fm.getuserDatatable().getValueAt(0, 4));
	}

	/** Subfolders of the same name in different places each show their own files in the tree. */
	@Test
	public void sameNamedSubfoldersKeepTheirOwnFiles() throws Exception {
		File reads = tmp.newFolder("reads");
		new File(reads, "y/x").mkdirs();
		new File(reads, "x").mkdir();
		write(new File(reads, "x/a.bed"), A);
		write(new File(reads, "y/x/b.bed"), B);
		Container tab = processingTab(openImport(chipSeqMain()));
		choose(find(tab, AbstractButton.class, "Browse", 1), reads);
		TreeNode root = (TreeNode) find(tab, JTree.class, null).getModel().getRoot();
		assertEquals(1, NewerWindowTest.child(root, "x").getChildCount());
		TreeNode yx = NewerWindowTest.child(NewerWindowTest.child(root, "y"), "x");
		assertEquals(1, yx.getChildCount());
		assertEquals("b.bed", yx.getChildAt(0).toString());
	}

	/** A zip holding a folder of read files is chosen instead of a folder; its checked entries are processed. */
	@Test
	public void zipOfReadFilesProcessesLikeAFolder() throws Exception {
		File zip = new File(tmp.getRoot(), "reads.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("reads/"));
		for (String n : new String[] { "a", "b" }) {
			out.putNextEntry(new ZipEntry("reads/" + n + ".bed"));
			out.write((n.equals("a") ? A : B).getBytes("UTF-8"));
		}
		out.close();
		Fmain fm = chipSeqMain();
		FDataInputPreviewNew fipn = openImport(fm);
		Container tab = processingTab(fipn);
		chooseRegionFile(tab);
		choose(find(tab, AbstractButton.class, "Browse", 1), zip);
		JTree tree = find(tab, JTree.class, null);
		check(tree, "reads/a.bed");
		check(tree, "reads/b.bed");
		assertEquals(3, FDataInputPreviewNew.getjTabbedPane1().getTabCount());

		JTable t = process(fipn);
		assertEquals(2 / 500.0, cell(t, 0, "a"), 1e-12);
		assertEquals(2 / 500.0, cell(t, 2, "b"), 1e-12);
		importAndWait(fipn);
		assertEquals(3, fm.getuserDatatable().getRowCount());
	}

	/** Example 1 (ten bed files) and Example 2 (five gz files) of the processing tab each process and import. */
	@Test
	public void examplesProcessAndImport() throws Exception {
		Fmain fm = chipSeqMain();
		int[] rows = { 30, 25 };
		int[] files = { 10, 5 };
		for (int e = 0; e < 2; e++) {
			FDataInputPreviewNew fipn = openImport(fm);
			click(find(processingTab(fipn), AbstractButton.class, "Exemple " + (e + 1)));
			assertEquals(files[e], SelectPath.getList().size());
			JTable t = process(fipn);
			assertEquals(rows[e], t.getRowCount());
			assertEquals(4 + files[e], t.getColumnCount());
			importAndWait(fipn);
			assertEquals(rows[e], fm.getuserDatatable().getRowCount());
		}
	}

	/** An xls region file with a short row previews every cell; a damaged zip as read source lists nothing. */
	@Test
	public void xlsRegionFileAndDamagedZipPreview() throws Exception {
		File regions = new File(tmp.getRoot(), "regions.xls");
		WritableWorkbook book = Workbook.createWorkbook(regions);
		WritableSheet sheet = book.createSheet("regions", 0);
		for (int r = 0; r < 3; r++) {
			String[] cells = REGIONS.split("\n")[r].split("\t");
			for (int c = 0; c < (r == 2 ? 5 : 6); c++) {
				sheet.addCell(new Label(c, r, cells[c]));
			}
		}
		book.write();
		book.close();
		File zip = new File(tmp.getRoot(), "damaged.zip");
		write(zip, "not a zip");
		FDataInputPreviewNew fipn = openImport(chipSeqMain());
		Container tab = processingTab(fipn);
		choose(find(tab, AbstractButton.class, "Browse"), regions);
		JTable t = (JTable) ((JScrollPane) FDataInputPreviewNew.getjTabbedPane1().getComponentAt(0)).getViewport().getView();
		int r3 = 0;
		while (!"r3".equals(t.getValueAt(r3, 3))) {
			r3++;
		}
		assertEquals("", t.getValueAt(r3, 5));
		choose(find(tab, AbstractButton.class, "Browse", 1), zip);
		JTree tree = find(tab, JTree.class, null);
		assertEquals(0, tree.getModel().getChildCount(tree.getModel().getRoot()));
	}

	// ---- helpers

	private Fmain chipSeqMain() throws Exception {
		Futil.setSTAR(2);
		new Init().initQDHMR();
		return showMain();
	}

	private Container processingTab(final FDataInputPreviewNew fipn) throws Exception {
		later(new Runnable() {
			public void run() {
				fipn.getJtabinfile().setSelectedIndex(1);
			}
		});
		sync();
		return (Container) fipn.getJtabinfile().getComponentAt(1);
	}

	/** A BED-like region file (chrom, start, end in columns 0-2) through the region browse and the column combos. */
	private void chooseRegionFile(Container tab) throws Exception {
		File regions = new File(tmp.getRoot(), "regions.bed");
		write(regions, REGIONS);
		choose(find(tab, AbstractButton.class, "Browse"), regions);
		for (int c = 0; c < 3; c++) {
			final JComboBox box = find(tab, JComboBox.class, null, 2 + c); // species, start row, chrom, start, end
			final int index = c;
			later(new Runnable() {
				public void run() {
					box.setSelectedIndex(index);
				}
			});
		}
		sync();
	}

	/** Clicks the check box of the tree row with the label. */
	private void check(final JTree tree, final String label) throws Exception {
		later(new Runnable() {
			public void run() {
				for (int r = 0; r < tree.getRowCount(); r++) {
					TreePath p = tree.getPathForRow(r);
					if (p.getLastPathComponent().toString().equals(label)) {
						Rectangle b = tree.getPathBounds(p);
						tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, b.x + 2, b.y + 2, 1, false));
					}
				}
			}
		});
		sync();
	}

	/** Process: the progress dialog runs to 100 and closes; returns the processed table shown in the preview. */
	private JTable process(FDataInputPreviewNew fipn) throws Exception {
		click(FDataInputPreviewNew.ok);
		Window progress = waitFor(OK_Dolage.class);
		for (int i = 0; i < 200 && progress.isDisplayable(); i++) {
			Thread.sleep(50);
		}
		sync();
		assertFalse(progress.isDisplayable());
		assertEquals(100, OK_Dolage.getTotalBar().getValue());
		assertFalse(FDataInputPreviewNew.ok.isVisible());
		assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
		JTabbedPane preview = FDataInputPreviewNew.getjTabbedPane1();
		assertEquals("AfterProcessingDataFlie.txt", preview.getTitleAt(preview.getSelectedIndex()));
		return (JTable) ((JScrollPane) preview.getSelectedComponent()).getViewport().getView();
	}

	private static int col(JTable t, String name) {
		for (int c = 0; c < t.getColumnCount(); c++) {
			if (t.getColumnName(c).equals(name)) {
				return c;
			}
		}
		return -1;
	}

	private static double cell(JTable t, int row, String sample) {
		return Double.parseDouble(t.getValueAt(row, col(t, sample)).toString());
	}
}
