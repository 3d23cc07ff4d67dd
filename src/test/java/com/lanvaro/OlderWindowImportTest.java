package com.lanvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.beans.MainBeans;
import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.frames.Fmain;
import com.lanvaro.frames.text;
import com.lanvaro.utils.Futil;
import com.lanvaro.utils.Init;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The older window: service chooser -> main window -> data-input dialog -> main table and chart.
 */
public class OlderWindowImportTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					if (w instanceof text) {
						((text) w).setselect(true); // so a left-over chooser start does not exit the JVM
					}
					w.dispose();
				}
			}
		});
	}

	/** Each service button of the chooser started as in the README opens a main window set up for it; its examples import. */
	@Test
	public void serviceButtonsOpenTheirMainWindow() throws Exception {
		String[] icons = { "QDMR.png", "QDCMR.png", "QDEG.png" };
		String[] labels = { "Methylation", "ChIP-seq", "Expression" };
		int[] species = { 0, 5, 1 };
		for (int s = 0; s < 3; s++) {
			Thread start = new Thread(new Runnable() {
				public void run() {
					text.main(new String[0]);
				}
			});
			start.start();
			final text chooser = (text) waitFor(text.class);
			final AbstractButton service = find(chooser, AbstractButton.class, icons[s]);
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
			assertEquals(s == 0 ? 1 : 2, Futil.getSTAR());
			assertEquals(s == 2, Futil.isThree());
			if (s == 0) {
				assertEquals(1.0, AllTypeBean.getMaxMethylationLevel(), 0);
			}
			// both examples load; the second is imported
			FDataInputPreviewNew fipn = openImport(fm);
			click(find(fipn, AbstractButton.class, "Exemple 1"));
			assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
			click(find(fipn, AbstractButton.class, "Exemple 2"));
			assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
			assertEquals(species[s], AllTypeBean.getSpeciesNum());
			importAndWait(fipn);
			assertEquals(30, fm.getuserDatatable().getRowCount());
			assertEquals(MainBeans.getMainname() + "_1", chartTitle(fm).split(":")[0]);
			fm.dispose();
		}
	}

	/** Typed path + Enter, then OK: table, combos and row 0's chart; a row click redraws; browse loads the preview. */
	@Test
	public void importByTypedPathAndBrowse() throws Exception {
		methylationService();
		File data = table("good.txt", "0.25");
		final Fmain fm = showMain();
		final FDataInputPreviewNew fipn = openImport(fm);
		typePath(fipn, data);
		assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
		assertEquals("good.txt", FDataInputPreviewNew.getjTabbedPane1().getTitleAt(0));
		importAndWait(fipn);
		JTable t = fm.getuserDatatable();
		assertEquals(12, t.getRowCount());
		assertEquals("RegionID", t.getColumnName(0));
		assertEquals("S1", t.getColumnName(5));
		assertEquals("Region_1:", chartTitle(fm).split(" ")[0]);
		assertEquals(0, t.getSelectedRow());
		assertEquals("Column 3", call(new Callable<Object>() {
			public Object call() {
				JComboFinder c = new JComboFinder(fm);
				return c.selected(1);
			}
		}));
		// a click on row 3 redraws the chart for that row
		final JTable table = t;
		later(new Runnable() {
			public void run() {
				table.setRowSelectionInterval(3, 3);
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, table.getRowHeight() * 3 + 2, 1, false));
			}
		});
		sync();
		assertEquals("Region_4:", chartTitle(fm).split(" ")[0]);

		// browse
		final FDataInputPreviewNew again = openImport(fm);
		final AbstractButton browse = find(again.getJtabinfile().getComponentAt(0), AbstractButton.class, "Browse");
		later(new Runnable() {
			public void run() {
				browse.dispatchEvent(new MouseEvent(browse, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
			}
		});
		final JFileChooser chooser = (JFileChooser) find(waitFor(JDialog.class, "Open"), JFileChooser.class, null);
		final File other = table("other.txt", "0.75");
		later(new Runnable() {
			public void run() {
				chooser.setSelectedFile(other);
				chooser.approveSelection();
			}
		});
		sync();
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
		typePath(fipn, table("high.txt", "1.5"));
		assertEquals("Please into effective data", dismissWarning("waning"));
		assertFalse(find(fipn, AbstractButton.class, "OK").isEnabled());

		typePath(fipn, table("good.txt", "0.5"));
		assertTrue(find(fipn, AbstractButton.class, "OK").isEnabled());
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

	// ---- helpers

	private void methylationService() {
		Futil.setSTAR(1);
		new Init().initQDMR();
		AllTypeBean.setSampleStartColumn(5);
		AllTypeBean.setCoulum(1);
	}

	/** ID, chromosome, start, end, then 3 samples; row 7 carries the given value. */
	private File table(String name, String value) throws Exception {
		File f = new File(tmp.getRoot(), name);
		FileWriter w = new FileWriter(f);
		w.write("ID\tChromosome\tStart\tEnd\tS1\tS2\tS3\n");
		for (int i = 0; i < 12; i++) {
			w.write("r" + i + "\tchr1\t" + (1000 * i) + "\t" + (1000 * i + 500) + "\t0.1\t" + (i == 7 ? value : "0.2") + "\t0.3\n");
		}
		w.close();
		return f;
	}

	private Fmain showMain() throws Exception {
		return (Fmain) call(new Callable<Object>() {
			public Object call() {
				Fmain fm = new Fmain();
				fm.setVisible(true);
				return fm;
			}
		});
	}

	private FDataInputPreviewNew openImport(Fmain fm) throws Exception {
		click(find(fm, AbstractButton.class, "Data Input"));
		return (FDataInputPreviewNew) waitFor(FDataInputPreviewNew.class);
	}

	private void typePath(FDataInputPreviewNew fipn, File f) throws Exception {
		final JTextField field = find(fipn.getJtabinfile().getComponentAt(0), JTextField.class, null);
		final String path = f.getAbsolutePath();
		later(new Runnable() {
			public void run() {
				field.setText(path);
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		sync();
	}

	private void importAndWait(final FDataInputPreviewNew fipn) throws Exception {
		click(find(fipn, AbstractButton.class, "OK"));
		for (int i = 0; i < 100 && fipn.isDisplayable(); i++) {
			Thread.sleep(50);
		}
		sync();
		assertEquals(Futil.RET_OK, fipn.getReturnStatus());
	}

	private String chartTitle(Fmain fm) {
		Component c = fm.getjSplitPane3().getRightComponent();
		assertTrue(c instanceof ChartPanel);
		return ((ChartPanel) c).getChart().getTitle().getText();
	}

	/** Closes the code's warning and returns its message. */
	private String dismissWarning(String title) throws Exception {
		Window w = waitFor(JDialog.class, title);
		final JOptionPane pane = find(w, JOptionPane.class, null);
		String message = String.valueOf(pane.getMessage());
		click(find(w, AbstractButton.class, "OK"));
		sync();
		return message;
	}

	private static class JComboFinder {
		private final java.util.List<javax.swing.JComboBox> boxes = new java.util.ArrayList<javax.swing.JComboBox>();

		JComboFinder(Container c) {
			collect(c);
		}

		private void collect(Container c) {
			for (Component k : c.getComponents()) {
				if (k instanceof javax.swing.JComboBox) {
					boxes.add((javax.swing.JComboBox) k);
				} else if (k instanceof Container) {
					collect((Container) k);
				}
			}
		}

		Object selected(int i) {
			return boxes.get(i).getSelectedItem();
		}
	}

	private static Window waitFor(Class<?> type) throws Exception {
		return waitFor(type, null);
	}

	/** A showing window of the type (and, for a dialog, whose title starts with the text, ignoring case). */
	private static Window waitFor(Class<?> type, String title) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && (title == null
						|| (w instanceof JDialog && ((JDialog) w).getTitle().toLowerCase().startsWith(title.toLowerCase())))) {
					sync();
					return w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + type.getSimpleName() + " " + title);
	}

	/** First component of the type whose text (or icon) matches, or any when text is null. */
	@SuppressWarnings("unchecked")
	private static <T> T find(Component root, Class<T> type, String text) {
		if (type.isInstance(root)) {
			if (text == null) {
				return (T) root;
			}
			if (root instanceof AbstractButton) {
				AbstractButton b = (AbstractButton) root;
				if (text.equals(b.getText()) || (b.getIcon() instanceof ImageIcon
						&& String.valueOf(((ImageIcon) b.getIcon()).getDescription()).endsWith("/" + text))) {
					return (T) root;
				}
			}
		}
		if (root instanceof Container) {
			for (Component c : ((Container) root).getComponents()) {
				T t = find(c, type, text);
				if (t != null) {
					return t;
				}
			}
		}
		if (root instanceof Window) {
			for (Window w : ((Window) root).getOwnedWindows()) {
				T t = find(w, type, text);
				if (t != null) {
					return t;
				}
			}
		}
		if (root == null) {
			return null;
		}
		return null;
	}

	private static void click(final AbstractButton b) throws Exception {
		assertNotNull(b);
		later(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		sync();
	}

	private static void later(Runnable r) {
		EventQueue.invokeLater(r);
	}

	/** Lets queued events run (a modal dialog keeps pumping them). */
	private static void sync() throws Exception {
		for (int i = 0; i < 3; i++) {
			final AtomicReference<Boolean> done = new AtomicReference<Boolean>(false);
			later(new Runnable() {
				public void run() {
					done.set(true);
				}
			});
			for (int k = 0; k < 200 && !done.get(); k++) {
				Thread.sleep(10);
			}
		}
	}

	private static Object call(final Callable<Object> c) throws Exception {
		final AtomicReference<Object> r = new AtomicReference<Object>();
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				try {
					r.set(c.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		return r.get();
	}
}
