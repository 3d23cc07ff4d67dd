/*
 * Drives the older Swing window end to end through the static helpers in Gui. It picks a service,
 * shows the main window, feeds the data-input dialog a file by typed path, browse or example
 * button, then checks the main table and the chart title after import. Which service is active
 * lives in static state (Futil, Init, AllTypeBean), so each test sets it up before it shows the
 * main window. The test data files are written into a per-test temporary folder.
 */
package com.lanvaro;

import static com.lanvaro.Gui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.MainBeans;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.frames.Fmain;
import com.lanvaro.frames.text;
import com.lanvaro.utils.Futil;
import com.lanvaro.utils.Init;

import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The older window: service chooser -> main window -> data-input dialog -> main table and chart.
 */
public class OlderWindowImportTest {
	/**
	 * Gives each test its own scratch folder for the text and xls files it writes, so file names
	 * such as good.txt can repeat across tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		// JUnit runs this even after a failed assertion, so windows opened by one test are not
		// left around for the next.
		disposeAll();
	}

	/** Each service button of the chooser started as in the README opens a main window set up for it; its examples import. */
	@Test
	public void serviceButtonsOpenTheirMainWindow() throws Exception {
		// These three arrays are read in parallel by the service index s: the chooser button's
		// icon, the main window title prefix, and the species number expected after Example 2
		// loads.
		String[] icons = { "QDMR.png", "QDCMR.png", "QDEG.png" };
		String[] labels = { "Methylation", "ChIP-seq", "Expression" };
		int[] species = { 0, 5, 1 };
		for (int s = 0; s < 3; s++) {
			// text.main runs on its own thread. The test later joins it for up to 5000 ms and
			// asserts that it ended, so main must return once a service has been picked.
			Thread start = new Thread(new Runnable() {
				public void run() {
					text.main(new String[0]);
				}
			});
			start.start();
			final text chooser = (text) waitFor(text.class);
			final AbstractButton service = find(chooser, AbstractButton.class, icons[s]);
			// The click is run through later, and waitFor then picks up the Fmain window that the
			// click opens.
			later(new Runnable() {
				public void run() {
					service.doClick();
				}
			});
			Fmain fm = (Fmain) waitFor(Fmain.class);
			start.join(5000);
			assertFalse(start.isAlive());
			assertTrue(chooser.getselect());
			assertFalse(chooser.getParent().isDisplayable());
			assertTrue(fm.getTitle().startsWith(labels[s]));
			// Methylation expects STAR 1, while ChIP-seq and Expression expect 2. isThree is true
			// only for Expression, where s is 2.
			assertEquals(s == 0 ? 1 : 2, Futil.getSTAR());
			assertEquals(s == 2, Futil.isThree());
			if (s == 0) {
				// Only the methylation service is checked for a maximum methylation level of 1.0.
				assertEquals(1.0, AllTypeBean.getMaxMethylationLevel(), 0);
			}
			// both examples load; the second is imported
			FDataInputPreviewNew fipn = openImport(fm);
			// "Exemple" is spelled as on the dialog's buttons. Each example must enable OK on its
			// own, and only the species number after the second one is checked.
			click(find(fipn, AbstractButton.class, "Exemple 1"));
			assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
			click(find(fipn, AbstractButton.class, "Exemple 2"));
			assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
			assertEquals(species[s], AllTypeBean.getSpeciesNum());
			importAndWait(fipn);
			assertEquals(30, fm.getuserDatatable().getRowCount());
			// The chart title, up to its first colon, is the main name plus "_1", which is what
			// the first row's chart is expected to show.
			assertEquals(MainBeans.getMainname() + "_1", chartTitle(fm).split(":")[0]);
			// The window is disposed so that the next pass's waitFor finds the fresh Fmain opened
			// by that pass's chooser.
			fm.dispose();
		}
	}

	/** Typed path + Enter, then OK: table, combos and row 0's chart; a row click redraws; browse loads the preview. */
	@Test
	public void importByTypedPathAndBrowse() throws Exception {
		methylationService();
		// good.txt has 12 rows, and row 7 carries 0.25 in S2. That stays within the methylation
		// maximum, so no warning is expected.
		File data = table("good.txt", "0.25");
		final Fmain fm = showMain();
		FDataInputPreviewNew fipn = openImport(fm);
		typePath(fipn, data);
		assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
		assertEquals("good.txt", FDataInputPreviewNew.getjTabbedPane1().getTitleAt(0));
		importAndWait(fipn);
		JTable t = fm.getuserDatatable();
		// Column 5 holds S1, which is the fifth input column. One column, RegionID, comes before
		// the input's ID to End columns.
		assertEquals(12, t.getRowCount());
		assertEquals("RegionID", t.getColumnName(0));
		assertEquals("S1", t.getColumnName(5));
		// Chart titles number the rows from 1, so row 0 gives "Region_1:" and the click on row 3
		// below gives "Region_4:".
		assertEquals("Region_1:", chartTitle(fm).split(" ")[0]);
		assertEquals(0, t.getSelectedRow());
		// The second JComboBox in the main window (index 1) is read through call, not directly
		// from the test thread.
		assertEquals("Column 3", call(new Callable<Object>() {
			public Object call() {
				return find(fm, JComboBox.class, null, 1).getSelectedItem();
			}
		}));
		// a click on row 3 redraws the chart for that row
		rowClick(t, 3, 1);
		assertEquals("Region_4:", chartTitle(fm).split(" ")[0]);

		// browse
		FDataInputPreviewNew again = openImport(fm);
		// The Browse button sits in the first tab of the dialog's input pane. The file it picks
		// replaces the preview, whose tab then takes that file's name.
		choose(find(again.getJtabinfile().getComponentAt(0), AbstractButton.class, "Browse"), table("other.txt", "0.75"));
		assertEquals("other.txt", FDataInputPreviewNew.getjTabbedPane1().getTitleAt(0));
		assertTrue(find(again, AbstractButton.class, "OK").isEnabled());
		click(find(again, AbstractButton.class, "Cancel"));
		assertEquals(Futil.RET_CANCEL, again.getReturnStatus());
	}

	/** The import's own checks: a value above the methylation maximum, and too few region columns. */
	@Test
	public void importChecksWarnOnBadInput() throws Exception {
		methylationService();
		Fmain fm = showMain();
		FDataInputPreviewNew fipn = openImport(fm);
		// Row 7's 1.5 is above the maximum of 1.0 set by methylationService. The warning dialog's
		// title and text are matched exactly as the code spells them.
		typePath(fipn, table("high.txt", "1.5"));
		assertEquals("Please into effective data", dismissWarning("waning"));
		assertFalse(find(fipn, AbstractButton.class, "OK").isEnabled());

		// A valid file re-enables OK, so an earlier rejection does not lock the dialog.
		typePath(fipn, table("good.txt", "0.5"));
		assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
		// Setting this spinner to 3 is what brings up the too-few-columns warning and turns OK off
		// again.
		final JSpinner spinner = find(fipn.getJtabinfile().getComponentAt(0), JSpinner.class, null);
		later(new Runnable() {
			public void run() {
				spinner.setValue(3);
			}
		});
		assertTrue(dismissWarning("Warning").startsWith("No enough information columns"));
		assertFalse(find(fipn, AbstractButton.class, "OK").isEnabled());
		click(find(fipn, AbstractButton.class, "Cancel"));
	}

	/** An xls whose last row lacks its last sample cell previews and imports (ChIP-seq values are not range-checked). */
	@Test
	public void xlsWithAShortRowImports() throws Exception {
		methylationService();
		// STAR is switched to 2 after the methylation setup, so the sample start column and column
		// set by methylationService stay in force.
		Futil.setSTAR(2);
		File f = new File(tmp.getRoot(), "short.xls");
		WritableWorkbook book = Workbook.createWorkbook(f);
		WritableSheet sheet = book.createSheet("data", 0);
		String[] head = { "ID", "Chromosome", "Start", "End", "S1", "S2", "S3" };
		for (int c = 0; c < head.length; c++) {
			sheet.addCell(new Label(c, 0, head[c]));
		}
		for (int r = 1; r <= 4; r++) {
			sheet.addCell(new Label(0, r, "r" + r));
			sheet.addCell(new Label(1, r, "chr1"));
			// Each row holds start, end and three samples, written to sheet columns 2 to 6. Row 4
			// writes only four of them, which leaves its S3 cell out.
			double[] v = { 1000 * r, 1000 * r + 500, 0.1, 0.2, 0.3 };
			for (int c = 0; c < (r == 4 ? 4 : 5); c++) {
				sheet.addCell(new jxl.write.Number(2 + c, r, v[c]));
			}
		}
		// The xls is complete on disk only after both write and close, so the dialog must not read
		// it before this point.
		book.write();
		book.close();
		Fmain fm = showMain();
		FDataInputPreviewNew fipn = openImport(fm);
		typePath(fipn, f);
		assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
		importAndWait(fipn);
		JTable t = fm.getuserDatatable();
		assertEquals(4, t.getRowCount());
		// Table column 6 is S2 of sheet row 4, shifted by one for the leading table column. Column
		// 7 is its missing S3, shown as an empty string.
		assertEquals("0.2", t.getValueAt(3, 6));
		assertEquals("", t.getValueAt(3, 7));
	}

	// ---- helpers

	private void methylationService() {
		// STAR 1 and initQDMR select the methylation service. The sample start column of 5 and
		// column 1 are the values the import tests expect.
		Futil.setSTAR(1);
		new Init().initQDMR();
		AllTypeBean.setSampleStartColumn(5);
		AllTypeBean.setCoulum(1);
	}

	/** ID, chromosome, start, end, then 3 samples; row 7 carries the given value. */
	private File table(String name, String value) throws Exception {
		File f = new File(tmp.getRoot(), name);
		String s = "ID\tChromosome\tStart\tEnd\tS1\tS2\tS3\n";
		// For example, i = 7 gives "r7, chr1, 7000, 7500, 0.1, value, 0.3" separated by tabs.
		// Every other row has 0.2 in S2.
		for (int i = 0; i < 12; i++) {
			s += "r" + i + "\tchr1\t" + (1000 * i) + "\t" + (1000 * i + 500) + "\t0.1\t" + (i == 7 ? value : "0.2") + "\t0.3\n";
		}
		write(f, s);
		return f;
	}
}
