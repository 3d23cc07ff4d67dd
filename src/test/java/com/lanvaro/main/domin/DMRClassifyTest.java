/*
 * Fills a 40-row table with one entropy per row in column 4 and checks that DMRClassify sorts the
 * rows by entropy and counts how many fall below its threshold. DMRLocation is static and shared
 * between instances, so each test reads it straight after its own setDMRLocation call.
 */
package com.lanvaro.main.domin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;

import org.junit.Test;

public class DMRClassifyTest {
	private static final int ROWS = 40;

	/** ID, chrom, start, end, Entropy (as EntropyAnalysis writes it), then four samples. */
	private JTable entropyTable() {
		Object[][] d = new Object[ROWS][9];
		for (int i = 0; i < ROWS; i++) {
			// Because 17 and 40 share no factor, (i*17)%40 hits each of 0 to 39 exactly once. For
			// example, i = 1 gives 17 (entropy 8.5) and i = 3 gives 11 (entropy 5.5).
			int e = (i * 17) % ROWS; // entropies 0, 0.5 ... 19.5 in mixed order
			d[i] = new Object[] { "r" + i, "chr1", "" + i * 1000, "" + (i * 1000 + 500), String.format("%.3f", e * 0.5),
					0.1 + 0.02 * i, 0.2 + 0.01 * i, 0.9 - 0.02 * i, 0.5 };
		}
		return new JTable(d, new String[] { "ID", "Chrom", "Start", "End", "Entropy", "S1", "S2", "S3", "S4" });
	}

	private int countBelow(JTable t, double threshold) {
		int n = 0;
		for (int i = 0; i < ROWS; i++)
			if (Double.parseDouble(t.getValueAt(i, 4).toString()) < threshold)
				n++;
		return n;
	}

	@Test
	public void sortsByEntropyAndCountsRowsBelowThreshold() {
		JTable t = entropyTable();
		DMRClassify c = new DMRClassify(ROWS, 4, 4, 14);
		// Each sorted row holds the table row index and its entropy, in rising order. Since every
		// entropy occurs exactly once, position i holds i*0.5.
		double[][] sorted = c.EntropySort(t);
		for (int i = 0; i < ROWS; i++) {
			assertEquals(i * 0.5, sorted[i][1], 1e-9);
			assertEquals(sorted[i][1], Double.parseDouble(t.getValueAt((int) sorted[i][0], 4).toString()), 1e-9);
		}
		c.setDMRLocation(sorted);
		// The count is recomputed here straight from the table, so DMRLocation must equal the
		// number of rows whose entropy is under DMRThreshold.
		assertEquals(countBelow(t, c.DMRThreshold), DMRClassify.DMRLocation);
		assertTrue(DMRClassify.DMRLocation > 0 && DMRClassify.DMRLocation < ROWS);
		assertEquals(9, c.getEntropyColumnName(t).length);
	}

	/** Noisier replicates give a lower threshold, so fewer DMRs; DMRLocation is recounted each time. */
	@Test
	public void largerSdLowersThreshold() {
		JTable t = entropyTable();
		// Only the last constructor argument differs between these two instances: 2 here and 30
		// below.
		DMRClassify low = new DMRClassify(ROWS, 4, 4, 2);
		low.setDMRLocation(low.EntropySort(t));
		int lowCount = DMRClassify.DMRLocation;
		DMRClassify high = new DMRClassify(ROWS, 4, 4, 30);
		high.setDMRLocation(high.EntropySort(t));
		assertTrue(high.DMRThreshold < low.DMRThreshold);
		assertEquals(countBelow(t, high.DMRThreshold), DMRClassify.DMRLocation);
		assertTrue(DMRClassify.DMRLocation < lowCount);
	}
}
