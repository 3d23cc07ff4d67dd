/*
 * Drives the older main window through the statically imported Gui helpers: each test first calls
 * importTable, which writes a 40-region table, opens a fresh window and imports the table, and
 * then presses analysis buttons and checks tables, charts, the guide text and saved files.
 * Analysis settings live in static AllTypeBean fields, which importTable resets before each
 * import, so tests do not depend on their order. Work on Swing components goes through later or
 * run and is followed by sync or waitFor before any assertion reads the result.
 */
package com.lanvaro;

import static com.lanvaro.Gui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.DMRThreshold;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.frames.Fmain;
import com.lanvaro.utils.Futil;
import com.lanvaro.utils.Init;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.junit.After;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The older window's analysis: quantify, identify, specificity, distribution, table views, save.
 * Data: 40 regions (ID, chromosome, start, end, 4 samples); every third one differs in sample 4.
 */
public class OlderWindowAnalysisTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Set by importTable, which every test calls first; until then it is null.
	 */
	private Fmain fm;

	@After
	public void closeWindows() throws Exception {
		// Disposes every window after each test, so the next importTable builds its window from
		// scratch.
		disposeAll();
	}

	/** Quantify -> Identify (SD 0, cancel, default SD) -> Specificity -> Distribution -> Save. */
	@Test
	public void analysisStepsAndSave() throws Exception {
		importTable();
		AbstractButton identify = find(fm, AbstractButton.class, "Identify DMRs");
		AbstractButton specificity = find(fm, AbstractButton.class, "DMR Specificity");
		// Identify stays disabled until Quantify Difference has produced the entropy table.
		assertFalse(identify.isEnabled());
		click(find(fm, AbstractButton.class, "Quantify Difference"));
		JTable entropy = fm.getEntropyDataTable();
		assertEquals(40, entropy.getRowCount());
		assertEquals(Arrays.asList("RegionID", "ID", "Chromosome", "Start", "End", "Entropy", "S1", "S2", "S3", "S4"), names(entropy));
		assertTrue(fm.getjTextAreaGuide().getText().startsWith("1. The methylation difference has been quantified"));
		assertTrue(identify.isEnabled() && fm.getIdentifyDMRsMenuItem().isEnabled());
		assertFalse(specificity.isEnabled());
		assertEquals("Region_1:", chartTitle(fm).split(" ")[0]);

		// SD 0: every simulated profile is flat, so every region lies below the threshold
		identify(0, "OK");
		// Tab 3 holds the N-DMR table inside a scroll pane, so the table is taken from the
		// viewport.
		JTable ndmr = (JTable) ((javax.swing.JScrollPane) tabs().getComponentAt(3)).getViewport().getView();
		assertEquals(40, fm.getjTableDMR().getRowCount());
		assertEquals(0, ndmr.getRowCount());
		// Cancel keeps the 40 rows from the SD 0 run, and the bean still holds 0, the last
		// confirmed index rather than the 14 picked here.
		identify(14, "Cancel");
		assertEquals(40, fm.getjTableDMR().getRowCount());
		assertEquals(0, AllTypeBean.getSDcolumn());
		identify(14, "OK");
		// Rows 0, 3, …, 39 differ, which makes 14 DMRs and 26 N-DMRs; the guide below reports
		// 14/40 = 35.0% and 26/40 = 65.0%.
		assertEquals(14, fm.getjTableDMR().getRowCount());
		assertEquals(26, ndmr.getRowCount());
		for (int i = 0; i < 14; i++) // the regions that differ, lowest entropy first
			assertEquals(0, Integer.parseInt(fm.getjTableDMR().getValueAt(i, 1).toString().substring(1)) % 3);
		// After Identify, tab 2 is the one selected.
		assertEquals(2, tabs().getSelectedIndex());
		assertTrue(fm.getjTextAreaGuide().getText().startsWith("1. 35.0% of the regions are DMRs"));
		assertTrue(fm.getjTextAreaGuide().getText().contains("65.0% are N-DMRs"));

		click(specificity);
		JTable spec = (JTable) ((javax.swing.JScrollPane) tabs().getComponentAt(4)).getViewport().getView();
		assertEquals(14, spec.getRowCount());
		// Columns 5 to 10 are the entropy, one CS_ column for each of the four samples, and then
		// the first sample.
		assertEquals(Arrays.asList("Entropy", "CS_S1", "CS_S2", "CS_S3", "CS_S4", "S1"), names(spec).subList(5, 11));
		assertEquals(spec.getValueAt(0, 0) + ":", chartTitle(fm).split(" ")[0]);
		assertTrue(fm.getjTextAreaGuide().getText().startsWith("1. The specificity of each DMR"));

		final JComboBox plot = find(fm, JComboBox.class, "Vertical");
		later(new Runnable() {
			public void run() {
				// Index 0 of this combo box gives the vertical orientation asserted below.
				plot.setSelectedIndex(0);
			}
		});
		click(find(fm, AbstractButton.class, "DMR Distribution"));
		CategoryPlot cp = ((ChartPanel) fm.getjSplitPane3().getRightComponent()).getChart().getCategoryPlot();
		assertEquals(PlotOrientation.VERTICAL, cp.getOrientation());
		// Even regions lie on chr2 and odd ones on chr10, so both chromosomes appear, in that
		// order.
		assertEquals(Arrays.asList("chr2", "chr10"), cp.getDataset().getColumnKeys());

		// File -> Save Analysis Result -> Entropy Table, into a chosen folder
		click(find(fm.getJMenuBar(), AbstractButton.class, "Entropy Table"));
		File dir = tmp.newFolder("out");
		pick("Save Entropy Table", dir);
		List<String> lines = Files.readAllLines(new File(dir, "Entropy.txt").toPath());
		// One header line plus 40 data lines.
		assertEquals(41, lines.size());
		assertEquals("RegionID\tID\tChromosome\tStart\tEnd\tEntropy\tS1\tS2\tS3\tS4", lines.get(0));
		assertEquals("Region_2\tr1\tchr10\t1000\t1500\t" + entropy.getValueAt(1, 5) + "0\t0.5000\t0.5200\t0.4800\t0.5000", lines.get(2));
	}

	/** A non-numeric or out-of-range sample value warns and reopens the import dialog. */
	@Test
	public void quantifyWarnsOnBadValues() throws Exception {
		importTable();
		for (final String bad : new String[] { "x", "1.5" }) {
			later(new Runnable() {
				public void run() {
					// Column 6 of the model is S3. "x" is not numeric and 1.5 is above the allowed
					// maximum, and each value triggers its own warning.
					fm.getuserDatatable().getModel().setValueAt(bad, 7, 6);
				}
			});
			click(find(fm, AbstractButton.class, "Quantify Difference"));
			String message = dismissWarning("Warning Message");
			assertTrue(message, message.contains(bad.equals("x") ? "numeric type" : "max value of methylation"));
			FDataInputPreviewNew fipn = (FDataInputPreviewNew) waitFor(FDataInputPreviewNew.class);
			click(find(fipn, AbstractButton.class, "Cancel"));
			// A rejected quantify leaves the entropy table empty and Identify disabled.
			assertEquals(0, fm.getEntropyDataTable().getRowCount());
			assertFalse(fm.getIdentityDMR().isEnabled());
		}
	}

	/** Result table: click and selection redraw the chart, a header click sorts, a double-click opens UCSC and charts its row. */
	@Test
	public void tableViewsRedrawSortAndOpenUcsc() throws Exception {
		String log = System.getenv("URL_LOG");
		// Without a URL log the double-click cannot be checked, so the test is skipped.
		Assume.assumeTrue(log != null);
		importTable();
		click(find(fm, AbstractButton.class, "Quantify Difference"));
		final JTable t = fm.getEntropyDataTable();
		later(new Runnable() {
			public void run() {
				t.setRowSelectionInterval(4, 4);
			}
		});
		sync();
		// View row 4 is the fifth region.
		assertEquals("Region_5:", chartTitle(fm).split(" ")[0]);
		later(new Runnable() {
			public void run() {
				fm.getjSplitPane3().setRightComponent(new JPanel());
				// A dispatched MOUSE_CLICKED does not change the selection. The chart that
				// replaces the blank panel is therefore drawn for the selected row 4, not for the
				// row under the point (5, 5).
				t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			}
		});
		sync();
		assertEquals("Region_5:", chartTitle(fm).split(" ")[0]);

		Path p = Paths.get(log);
		// Only log text written after this offset counts, so links logged earlier cannot match.
		long since = Files.exists(p) ? Files.size(p) : 0;
		later(new Runnable() {
			public void run() {
				t.setRowSelectionInterval(3, 3);
				t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
			}
		});
		for (int i = 0; i < 100 && !(Files.exists(p) && Files.size(p) > since); i++)
			Thread.sleep(50);
		assertTrue(new String(Files.readAllBytes(p), StandardCharsets.UTF_8).substring((int) since)
				.contains("http://genome.ucsc.edu/cgi-bin/hgTracks?&org=Human&db=hg18&position=chr10:3000-3500"));
		assertEquals("Region_4:", chartTitle(fm).split(" ")[0]);
		// the user data table's double-click also charts the clicked row
		rowClick(fm.getuserDatatable(), 5, 2);
		assertEquals("Region_6:", chartTitle(fm).split(" ")[0]);

		headerClick(t, 5);
		assertEquals("Entropy \u25b2", t.getColumnModel().getColumn(5).getHeaderValue());
		// The 14 differing regions share one flat profile and so have equal, lowest entropies.
		// After an ascending sort, rows 0 to 13 are equal and row 14 is larger.
		assertEquals(t.getValueAt(0, 5), t.getValueAt(13, 5));
		assertTrue(Double.parseDouble(t.getValueAt(13, 5).toString()) < Double.parseDouble(t.getValueAt(14, 5).toString()));
	}

	// ---- helpers

	/** Methylation service, main window, import of the 40-region table by typed path + Enter. */
	private void importTable() throws Exception {
		Futil.setSTAR(1);
		new Init().initQDMR();
		// Static analysis settings, reset here so that values changed by an earlier test do not
		// carry over.
		AllTypeBean.setSampleStartColumn(5);
		AllTypeBean.setCoulum(1);
		// Index 14 is also the SD index picked in analysisStepsAndSave's second identify call.
		AllTypeBean.setSDcolumn(14);
		File f = tmp.newFile("data.txt");
		String s = "ID\tChromosome\tStart\tEnd\tS1\tS2\tS3\tS4\n";
		for (int i = 0; i < 40; i++)
			s += "r" + i + "\tchr" + (i % 2 == 0 ? 2 : 10) + "\t" + 1000 * i + "\t" + (1000 * i + 500)
					+ (i % 3 == 0 ? "\t0.1\t0.1\t0.1\t0.9\n" : "\t0.5\t0.52\t0.48\t0.5\n");
		write(f, s);
		fm = showMain();
		FDataInputPreviewNew fipn = openImport(fm);
		typePath(fipn, f);
		importAndWait(fipn);
		assertEquals(40, fm.getuserDatatable().getRowCount());
	}

	/** Identify DMRs, then in the threshold dialog pick the SD index and press the button. */
	private void identify(final int sd, String button) throws Exception {
		click(fm.getIdentityDMR());
		final Window d = waitFor(DMRThreshold.class);
		later(new Runnable() {
			public void run() {
				// The SD index is chosen in the dialog's list on the event thread before the
				// button is pressed.
				find(d, JList.class, null).setSelectedIndex(sd);
			}
		});
		click(find(d, AbstractButton.class, button));
	}

	private JTabbedPane tabs() {
		// The tabs are the right side of the split pane that forms jSplitPane2's bottom component.
		return (JTabbedPane) ((JSplitPane) fm.jSplitPane2.getBottomComponent()).getRightComponent();
	}

	private static List<String> names(JTable t) {
		// Collects the column names in view order.
		String[] n = new String[t.getColumnCount()];
		for (int i = 0; i < n.length; i++)
			n[i] = t.getColumnName(i);
		return Arrays.asList(n);
	}
}
