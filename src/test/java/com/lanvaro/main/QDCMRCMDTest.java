package com.lanvaro.main;

import static com.lanvaro.Gui.deleteScratch;
import static com.lanvaro.Gui.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lanvaro.main.control.CreateThreadFileProcess;
import com.lanvaro.main.domin.SelectPath;
import com.lanvaro.utils.Futil;

/**
 * The command line: a region file and a folder of read files give Result.gct.
 */
public class QDCMRCMDTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clean() {
		SelectPath.removeAll();
		deleteScratch();
	}

	private List<String> run(String depth) throws IOException {
		return run(depth, "");
	}

	private List<String> run(String depth, String header) throws IOException {
		File reads = tmp.newFolder("reads" + depth);
		File out = tmp.newFolder("out" + depth);
		File regions = tmp.newFile("regions" + depth + ".bed");
		write(regions, header + "chr1\t1000\t1500\tr1\t0\t+\nchr1\t2000\t2400\tr2\t0\t+\nchr2\t500\t1000\tr3\t0\t-\n");
		// "+" reads count at start + 100, "-" reads at end - 100 (ExpandLength 200); the last three
		// reads of each file lie before, between or after the regions, or on a chromosome without any;
		// b starts with a track line, which is no read.
		write(new File(reads, "a.bed"), "chr1\t1050\t1086\tx\t0\t+\nchr1\t1200\t1236\tx\t0\t-\n"
				+ "chr1\t2100\t2136\tx\t0\t+\nchr2\t600\t636\tx\t0\t+\n"
				+ "chr1\t100\t136\tx\t0\t+\nchr1\t1700\t1736\tx\t0\t+\nchr1\t5000\t5036\tx\t0\t+\n");
		write(new File(reads, "b.bed"), "track name=b\nchr1\t1100\t1136\tx\t0\t+\nchr2\t700\t736\tx\t0\t-\nchr2\t800\t836\tx\t0\t-\n"
				+ "chr2\t100\t136\tx\t0\t+\nchr3\t100\t136\tx\t0\t+\nchr3\t900\t936\tx\t0\t+\n");
		QDCMRCMD.main(new String[] { "-R", "RegionFile=" + regions + ",ReadFolder=" + reads + ",ResultFolder=" + out
				+ ",ExpandLength=200,BinSize=25,DepthNormalization=" + depth });
		return Files.readAllLines(new File(out, "Result.gct").toPath());
	}

	private static double value(List<String> gct, int row, String sample) {
		String[] header = gct.get(2).split("\t");
		int column = java.util.Arrays.asList(header).indexOf(sample) - 2;
		String[] cells = gct.get(3 + row).split("\t");
		return Double.parseDouble(cells[cells.length - 2 + column]);
	}

	@Test
	public void countsReadsPerRegionWithAndWithoutDepthNormalization() throws IOException {
		List<String> gct = run("NO");
		assertEquals("#1.2", gct.get(0));
		assertEquals("3\t2", gct.get(1));
		assertEquals(6, gct.size());
		assertTrue(gct.get(3).startsWith("chr1\t1000\t1500\tr1"));
		// reads x BinSize / region length: r1 has 2 reads of a over 500 bp
		assertEquals(2 * 25 / 500.0, value(gct, 0, "a"), 1e-9);
		assertEquals(1 * 25 / 400.0, value(gct, 1, "a"), 1e-9);
		assertEquals(0.0, value(gct, 1, "b"), 1e-9);
		assertEquals(2 * 25 / 500.0, value(gct, 2, "b"), 1e-9);

		SelectPath.removeAll();
		gct = run("YES");
		// scaled by the mean read count (6.5) over the file's read count, all its read lines (a: 7, b: 6)
		assertEquals(2 * 25 * (6.5 / 7) / 500.0, value(gct, 0, "a"), 1e-9);
		assertEquals(2 * 25 * (6.5 / 6) / 500.0, value(gct, 2, "b"), 1e-9);
	}

	/** A region file with its own header line (start row set): the header gets the sample names, each region its own values. */
	@Test
	public void regionFileWithHeaderLineKeepsEachRegionsValues() throws IOException {
		Futil.setRegionStartRow(true);
		try {
			List<String> gct = run("NO", "chrom\tchromStart\tchromEnd\tname\tscore\tstrand\n");
			assertEquals("3\t2", gct.get(1));
			assertTrue(gct.get(3).startsWith("chr1\t1000\t1500\tr1"));
			assertEquals(2 * 25 / 500.0, value(gct, 0, "a"), 1e-9);
			assertEquals(2 * 25 / 500.0, value(gct, 2, "b"), 1e-9);
		} finally {
			Futil.setRegionStartRow(false);
		}
	}

	/** A read file whose task fails (a start that is no number) gives no values; the files after it keep their names and values. */
	@Test
	public void failedReadFileShiftsNoOtherFile() throws IOException {
		File regions = tmp.newFile("regions.bed");
		write(regions, "chr1\t1000\t1500\tr1\t0\t+\n");
		String[] reads = { "chr1\t1050\t1086\tx\t0\t+\n", "chr1\t1,050\t1,086\tx\t0\t+\n", "chr1\t1050\t1086\tx\t0\t+\nchr1\t1100\t1136\tx\t0\t+\n" };
		SelectPath.setPath(regions.getPath());
		for (int i = 0; i < 3; i++) {
			File f = tmp.newFile("s" + i + ".bed");
			write(f, reads[i]);
			SelectPath.addpath(f.getPath());
		}
		SelectPath.setColumn(0);
		SelectPath.setStart(1);
		SelectPath.setEnd(2);
		Futil.setExpandLength(200);
		Futil.setWindowLength(25);
		Futil.setWeight(false);
		CreateThreadFileProcess ctfi = new CreateThreadFileProcess();
		ctfi.startcmd();
		String[][] me = ctfi.setNewFile();
		assertEquals("s0", me[0][0]);
		assertNull(me[1][1]);
		assertEquals("s2", me[0][2]);
		assertEquals(2 * 25 / 500.0, Double.parseDouble(me[1][2]), 1e-9);
	}

	@Test
	public void missingArgumentsPrintTheUsageThatTheCodeReads() {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf));
		try {
			QDCMRCMD.main(new String[] { "-R" });
		} finally {
			System.setOut(old);
		}
		assertTrue(buf.toString().contains("WARNING @ Input Data Format error"));
		assertTrue(buf.toString().contains("ResultFolder="));
	}
}
