/*
 * Builds a four-row DMR table, passes it with a tab-separated species line and column indices to
 * ChromDMRView, then inspects the chart it places on the right of the split pane. The checks cover
 * horizontal orientation, chromosome order by number (chr1, chr2, chr10, not text order), and both
 * chr2 rows grouped under a single category.
 */
package com.lanvaro.main.domin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.junit.Test;

public class ChromDMRViewTest {

	@Test
	public void drawsDmrsByChromosomeIntoSplitPane() throws Exception {
		final JSplitPane split = new JSplitPane();
		final JTable dmr = new JTable(new Object[][] {
				{ "a", "chr10", "1000000", "1000500", "0.1" },
				{ "b", "chr2", "3000000", "3000400", "0.2" },
				{ "c", "chr1", "2000000", "2000600", "0.3" },
				{ "d", "chr2", "5000000", "5000200", "0.4" } },
				new String[] { "ID", "Chrom", "Start", "End", "Entropy" });
		// invokeAndWait builds the view on the event thread and waits for it, so the checks below
		// see the finished chart.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The indices 1, 2 and 3 match the Chrom, Start and End columns of the table
				// above.
				new ChromDMRView(new JPanel(), split, dmr, "Human\tHomo sapiens\tMar. 2006\t(NCBI36/hg18)", 1, 2, 3, 1);
			}
		});
		assertTrue(split.getRightComponent() instanceof ChartPanel);
		ChartPanel cp = (ChartPanel) split.getRightComponent();
		// The title joins the first two tab-separated fields of the species line with a space.
		assertTrue(cp.getChart().getTitle().getText().contains("Human Homo sapiens"));
		CategoryPlot plot = cp.getChart().getCategoryPlot();
		assertEquals(PlotOrientation.HORIZONTAL, plot.getOrientation());
		assertEquals(Arrays.asList("chr1", "chr2", "chr10"), plot.getDataset().getColumnKeys());
		assertEquals(2, ((org.jfree.data.statistics.MultiValueCategoryDataset) plot.getDataset()).getValues("DMR", "chr2").size());
	}
}
