/*
 * InputData reads a processed region table into GctBean rows, writes them as a GCT file, and reads
 * that GCT back, taking the row and sample counts from the file. OutputData writes its result
 * tables into a folder as Entropy.txt, DCMRS.txt, N_DCMRS.txt, DCMRS_Specificity.txt and
 * Statisitcs.txt, with numbers to four decimals. The last test checks how rows flagged as DMR are
 * split between those files.
 */
package com.tellera.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.tellera.beans.GctBean;

/**
 * InputData reads processed tables and GCT files and writes GCT; OutputData writes the result
 * tables.
 */
public class DataFilesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Every bean made here has the annotation "chr1", which is why each result line checked below
	 * has chr1 in its second column.
	 */
	private static GctBean bean(String name, double entropy, boolean dmr, double... values) {
		GctBean b = new GctBean();
		b.setName(name);
		b.setAnnotation("chr1");
		b.setEntropy(entropy);
		b.setDMR(dmr);
		b.setVlue(values);
		return b;
	}

	private List<String> lines(String name) throws IOException {
		return Files.readAllLines(new File(tmp.getRoot(), name).toPath());
	}

	@Test
	public void processedTableToGctAndBack() throws IOException {
		File in = tmp.newFile("in.txt");
		FileWriter w = new FileWriter(in);
		w.write("chrom\tchromStart\tchromEnd\tname\tscore\tstrand\ts1\ts2\n"
				+ "chr1\t10\t20\tr1\t0\t+\t0.5\t1.5\nchr2\t30\t40\tr2\t0\t-\t2.0\t0.0\n");
		w.close();
		InputData id = new InputData();
		// The reader is given two samples and two data rows before getData reads the file.
		id.setSampleNum(2);
		id.setUserDataRowNum(2);
		List<GctBean> list = id.getData(in.getPath());
		assertEquals("chr2", list.get(1).getName());
		// The first column becomes the name, the next five columns joined by tabs become the
		// annotation, and the header's last two fields become the sample names.
		assertEquals("30\t40\tr2\t0\t-", list.get(1).getAnnotation());
		assertArrayEquals(new String[] { "s1", "s2" }, id.getSampleName());
		File gct = new File(tmp.getRoot(), "out.gct");
		id.outGctData(list, gct.getPath());
		assertEquals("chr2\t30\t40\tr2\t0\t-\t2.0\t0.0", Files.readAllLines(gct.toPath()).get(4));

		// a GCT file has one description column
		list.get(0).setAnnotation("first");
		// Single-word annotations keep one description column per row, which is what the GCT
		// read-back expects.
		list.get(1).setAnnotation("second");
		id.outGctData(list, gct.getPath());
		InputData back = new InputData();
		List<GctBean> read = back.getGctData(gct.getPath());
		assertEquals(2, back.getUserDataRowNum());
		assertEquals(2, back.getSampleNum());
		assertEquals("second", read.get(1).getAnnotation());
		// getMethylationData is indexed by row and then sample, so [1][0] is r2's s1 value, 2.0.
		assertEquals(2.0, back.getMethylationData()[1][0], 0);
		assertEquals(1.5, read.get(0).getVlue()[1], 0);
	}

	@Test
	public void gctWithoutVersionLineGivesNoRows() throws IOException {
		File f = tmp.newFile("bad.gct");
		FileWriter w = new FileWriter(f);
		// A first line of "#1.3" is not taken as the version line, so the reader returns no rows.
		w.write("#1.3\n1\t1\n");
		w.close();
		assertTrue(new InputData().getGctData(f.getPath()).isEmpty());
	}

	@Test
	public void resultTablesSplitDcmrsFromTheRest() throws IOException {
		List<GctBean> list = new ArrayList<GctBean>();
		list.add(bean("a", 0.123456, true, 1, 2));
		list.add(bean("b", 1.5, false, 3, 4));
		list.add(bean("c", 0.2, true, 5, 6));
		OutputData od = new OutputData(tmp.getRoot().getPath(), list);
		String[] header = { "ID", "Chrom", "Entropy", "s1", "s2" };
		od.outEntropy(header);
		od.outDMRS(header);
		od.outNDMRS(header);
		od.outDMRSSpecificity(new String[] { "ID", "Chrom", "Q1", "Q2", "s1", "s2" },
				new double[][] { { 0.1, 0.9 }, { 0, 0 }, { 0.5, 0.5 } });
		// The shares are written to four decimals: two DCMRs out of three gives 0.6667, and one
		// N-DCMR gives 0.3333.
		od.outStatisitcs(2, 0.75, 2, 1);

		assertEquals("ID\tChrom\tEntropy\ts1\ts2", lines("Entropy.txt").get(0));
		// Entropy 0.123456 is rounded to 0.1235, and the values 1 and 2 are written as 1.0000 and
		// 2.0000.
		assertEquals("a\tchr1\t0.1235\t1.0000\t2.0000", lines("Entropy.txt").get(1));
		assertEquals(4, lines("Entropy.txt").size());
		// DCMRS.txt holds the header plus the two flagged rows, a and c, while N_DCMRS.txt holds
		// the header plus b.
		assertEquals(3, lines("DCMRS.txt").size());
		assertTrue(lines("DCMRS.txt").get(2).startsWith("c\t"));
		assertEquals(2, lines("N_DCMRS.txt").size());
		assertTrue(lines("N_DCMRS.txt").get(1).startsWith("b\t"));
		// The third specificity row pairs bean c with { 0.5, 0.5 }, which is written before its
		// sample values.
		assertEquals("c\tchr1\t0.5000\t0.5000\t5.0000\t6.0000", lines("DCMRS_Specificity.txt").get(2));
		assertEquals("The Number of DCMRs is:\t2(0.6667)", lines("Statisitcs.txt").get(2));
		assertEquals("The Number of N-DCMRs is:\t1(0.3333)", lines("Statisitcs.txt").get(3));
	}
}
