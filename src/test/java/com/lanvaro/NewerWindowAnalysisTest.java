/*
 * Checks the newer window's three analysis buttons against a project built in the test.
 * openProject builds a twenty-row table and hands it to the program's own project code, buttons
 * are found by action command, and each warning is closed and its text returned. The number and
 * titles of tabs show which steps ran: the data, then Entropy, DCMRs and N-DCMRs, then the
 * specificity table. The window is one shared instance, so windows left by earlier tests are still
 * there unless a test disposes them.
 */
package com.lanvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvaro.beans.Project;
import com.lanvaro.frames.MFrame;
import com.lanvaro.frames.MProjectView;
import com.lanvaro.main.control.MCreateHandledProject;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The newer window's toolbar: QuantifyDifference, Identify and MeasureSpercity on the selected
 * project view.
 */
public class NewerWindowAnalysisTest {
	/**
	 * The message each button shows when no project view is open.
	 */
	private static final String NONE = "At present there is no activity of the project";
	/**
	 * Run with invokeAndWait only to wait until the events queued before it have run.
	 */
	private static final Runnable NOTHING = new Runnable() {
		public void run() {
		}
	};

	/** No project view: each button warns; then Identify and MeasureSpercity before their step warn. */
	@Test
	public void warningsAddNoTab() throws Exception {
		// Disposes every inner window, so no project view is selected.
		Gui.run(new Runnable() {
			public void run() {
				MFrame.getinstance().setVisible(true);
				for (JInternalFrame f : MFrame.getinstance().getDesktopPane().getAllFrames()) {
					f.dispose();
				}
			}
		});
		for (String c : new String[] { "QuantifyDifference", "Identify", "MeasureSpercity" }) {
			assertEquals(NONE, clickAndDismiss(c));
		}
		assertEquals(0, MFrame.getinstance().getDesktopPane().getAllFrames().length);

		// Each step before its own prerequisite warns and adds no tab; after QuantifyDifference
		// there are two tabs and two project tables.
		MProjectView mpv = openProject("warn", 20);
		assertEquals("Please set up Entropy data", clickAndDismiss("Identify"));
		assertEquals("Please set up Identify data", clickAndDismiss("MeasureSpercity"));
		assertEquals(1, tabs(mpv).getTabCount());
		click("QuantifyDifference");
		assertEquals("Please set up Identify data", clickAndDismiss("MeasureSpercity"));
		assertEquals(2, tabs(mpv).getTabCount());
		assertEquals(2, mpv.getProject().getTable().size());
	}

	/** The three buttons in order add their tabs; DCMRs are the rows whose entropy is below the threshold shown. */
	@Test
	public void buttonsInOrderAddTheirTabs() throws Exception {
		MProjectView mpv = openProject("p", 20);
		click("QuantifyDifference");
		assertEquals("Entropy", tabs(mpv).getTitleAt(1));
		DefaultTableModel entropy = mpv.getProject().getTable().get(1);
		// The entropy table keeps ID, chromosome, start and end in columns 0 to 3, puts Entropy at
		// 4 and moves the samples from 5 on.
		assertEquals("Entropy", entropy.getColumnName(4));
		assertEquals("S1", entropy.getColumnName(5));

		String shown = clickAndDismiss("Identify");
		assertTrue(shown, shown.startsWith("Threshold"));
		// Skips "Threshold" and the one character after it, then reads the rest as a number.
		double threshold = Double.parseDouble(shown.substring(10));
		assertEquals("DCMRs", tabs(mpv).getTitleAt(2));
		assertEquals("N-DCMRs", tabs(mpv).getTitleAt(3));
		Set<Object> dcmrs = ids(table(mpv, 2)), others = ids(table(mpv, 3));
		assertFalse(dcmrs.isEmpty() || others.isEmpty());
		// Every row lands in exactly one of the two tables, and in the right one by its entropy.
		assertEquals(20, dcmrs.size() + others.size());
		for (int i = 0; i < 20; i++) {
			boolean below = Double.parseDouble(entropy.getValueAt(i, 4).toString()) < threshold;
			assertTrue(below ? dcmrs.contains(entropy.getValueAt(i, 0)) : others.contains(entropy.getValueAt(i, 0)));
		}

		click("MeasureSpercity");
		assertEquals("DCMRs Specificity", tabs(mpv).getTitleAt(4));
		JTable spec = table(mpv, 4);
		// The specificity table has exactly the DCMR rows.
		assertEquals(dcmrs, ids(spec));
		assertEquals("CS_S1", spec.getColumnName(5));
		assertEquals(5, mpv.getProject().getTable().size());
	}

	/** A one-row project: Identify still simulates its threshold from that row. */
	@Test
	public void identifyOnOneRow() throws Exception {
		openProject("one", 1);
		click("QuantifyDifference");
		String shown = clickAndDismiss("Identify");
		assertTrue(shown, shown.startsWith("Threshold"));
	}

	/** A sample value that is no number: QuantifyDifference warns and stops, with no crash and no tab. */
	@Test
	public void nonNumericValueWarnsAndStops() throws Exception {
		final MProjectView mpv = openProject("na", 20);
		Gui.run(new Runnable() {
			public void run() {
				// Row 3, column 6, which is sample S3.
				mpv.getProject().getTable().get(0).setValueAt("NA", 3, 6);
			}
		});
		final List<Throwable> thrown = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions thrown on the event thread reach this handler, so the test sees them; the old
		// handler comes back in finally.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				thrown.add(e);
			}
		});
		try {
			assertTrue(clickAndDismiss("QuantifyDifference").startsWith("Methylation Data errors"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(old);
		}
		assertEquals("[]", thrown.toString());
		assertEquals(1, tabs(mpv).getTabCount());
	}

	// ---- helpers

	/** A project opened as the program does after its wizard: ID, chromosome, start, end, four samples. */
	private MProjectView openProject(final String name, int n) throws Exception {
		final String[] cols = { "ID", "Chromosome", "Start", "End", "S1", "S2", "S3", "S4" };
		final String[][] rows = new String[n][];
		for (int i = 0; i < n; i++) {
			// rows 0-9 differ across samples, rows 10-19 hardly
			double d = i < 10 ? 0.35 + 0.01 * i : 0.01;
			rows[i] = new String[] { "r" + i, "chr1", "" + 1000 * i, "" + (1000 * i + 500), "" + (0.5 - d), "" + (0.5 + d),
					"" + (0.5 - d / 2), "" + (0.5 + d / 3) };
		}
		Gui.run(new Runnable() {
			public void run() {
				MCreateHandledProject c = new MCreateHandledProject();
				DefaultTableModel t = c.gettable(rows, cols);
				Project p = new Project();
				p.setName(name);
				p.setSpecies("Human");
				p.setRegionchromcolumn("Chromosome");
				p.setRegionstartcolumn("Start");
				p.setRegionendcolumn("End");
				p.setStartdatacolumn("S1");
				List<String> names = new ArrayList<String>();
				names.add("methylation");
				p.setTablename(names);
				List<DefaultTableModel> tables = new ArrayList<DefaultTableModel>();
				tables.add(t);
				p.setTable(tables);
				c.insertusertable(t, p, false);
			}
		});
		// Depends on the new project's view being the selected inner window once the code on the
		// event thread has finished.
		MProjectView mpv = (MProjectView) MFrame.getinstance().getDesktopPane().getSelectedFrame();
		assertEquals(name, mpv.getProject().getName());
		return mpv;
	}

	private static JTabbedPane tabs(MProjectView mpv) {
		return mpv.getjTabbedPaneTestView();
	}

	private static JTable table(MProjectView mpv, int tab) {
		// Each tab holds a scroll pane whose view is the table; anything else makes the cast fail.
		return (JTable) ((JScrollPane) tabs(mpv).getComponentAt(tab)).getViewport().getView();
	}

	private static Set<Object> ids(JTable t) {
		Set<Object> s = new HashSet<Object>();
		for (int i = 0; i < t.getRowCount(); i++) {
			s.add(t.getValueAt(i, 0));
		}
		return s;
	}

	/**
	 * Depth first through children only; unlike Gui.find, it does not look into menus or owned
	 * windows.
	 */
	private static AbstractButton button(Component c, String command) {
		if (c instanceof AbstractButton && command.equals(((AbstractButton) c).getActionCommand())) {
			return (AbstractButton) c;
		}
		if (c instanceof Container) {
			for (Component k : ((Container) c).getComponents()) {
				AbstractButton b = button(k, command);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	static void click(String command) throws Exception {
		final AbstractButton b = button(MFrame.getinstance(), command);
		assertNotNull(command, b);
		Gui.later(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		// Returns once the click has run; if the click opened a modal dialog, that dialog's loop
		// runs NOTHING, so this still returns.
		Gui.run(NOTHING);
	}

	/** Clicks the toolbar button, closes the warning it shows and returns the message. */
	private static String clickAndDismiss(String command) throws Exception {
		click(command);
		// Waits for a dialog whose title starts with "Warning".
		String message = Gui.dismissWarning("Warning");
		// Lets the events that closing the warning set off finish before the caller checks the
		// tabs.
		Gui.run(NOTHING);
		return message;
	}
}
