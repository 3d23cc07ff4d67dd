/*
 * Drives Swing windows from a test thread. Actions are posted to the event thread with later, so a
 * click that opens a modal dialog cannot block the test, and then sync waits until the queue has
 * caught up. Windows are found by polling waitFor, and components by a depth-first walk from a
 * root. The last helpers open the older window and its import dialog and read the chart it draws.
 */
package com.lanvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvaro.frames.FDataInputPreviewNew;
import com.lanvaro.frames.Fmain;
import com.lanvaro.frames.text;
import com.lanvaro.utils.Futil;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;

// Helpers the GUI tests share: find windows and components, click and type on the event thread.
public class Gui {
	// disposes every window (a left-over chooser start is marked chosen so it does not exit the JVM)
	public static void disposeAll() throws Exception {
		run(new Runnable() {
			public void run() {
				for (Window w : Window.getWindows()) {
					if (w instanceof text) {
						((text) w).setselect(true);
					}
					w.dispose();
				}
			}
		});
	}

	public static Window waitFor(Class<?> type) throws Exception {
		return waitFor(type, null);
	}

	// a showing window of the type (and, for a dialog, whose title starts with the text, ignoring case)
	public static Window waitFor(Class<?> type, String title) throws Exception {
		// Polls 200 times, 50 ms apart, so the wait lasts about 10 seconds before it fails.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				// When a title is given, only dialogs can match; String.valueOf turns a null title
				// into "null".
				if (type.isInstance(w) && w.isShowing() && (title == null || (w instanceof JDialog
						&& String.valueOf(((JDialog) w).getTitle()).toLowerCase().startsWith(title.toLowerCase())))) {
					// Lets the events the window queued while opening run before the caller uses
					// it.
					sync();
					return w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window " + type.getSimpleName() + " " + title);
	}

	public static <T> T find(Component root, Class<T> type, String text) {
		return find(root, type, text, 0);
	}

	// the n-th match, depth first (children, menu items, owned windows); text: button text or icon file, first combo item
	public static <T> T find(Component root, Class<T> type, String text, int n) {
		// Collects every match first, so n = 1 returns the second match, and fewer than n + 1
		// matches return null.
		List<T> found = new ArrayList<T>();
		collect(root, type, text, found);
		return found.size() > n ? found.get(n) : null;
	}

	private static <T> void collect(Component root, Class<T> type, String text, List<T> found) {
		if (type.isInstance(root) && (text == null || matches(root, text))) {
			found.add(type.cast(root));
		}
		// A menu's items live in its popup, not among its children, so getMenuComponents is needed
		// to reach them.
		Component[] kids = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
				: root instanceof Container ? ((Container) root).getComponents() : new Component[0];
		for (Component c : kids) {
			collect(c, type, text, found);
		}
		// Dialogs owned by a window are searched too, so a search from a frame reaches them.
		if (root instanceof Window) {
			for (Window w : ((Window) root).getOwnedWindows()) {
				collect(w, type, text, found);
			}
		}
	}

	private static boolean matches(Component c, String text) {
		if (c instanceof AbstractButton) {
			AbstractButton b = (AbstractButton) c;
			// An ImageIcon made from a URL takes the URL as its description, so a button can be
			// found by its icon file name.
			return text.equals(b.getText()) || (b.getIcon() instanceof ImageIcon
					&& String.valueOf(((ImageIcon) b.getIcon()).getDescription()).endsWith("/" + text));
		}
		// A combo box matches when its first item equals the text.
		return c instanceof JComboBox && text.equals(((JComboBox) c).getItemAt(0));
	}

	public static void click(final AbstractButton b) throws Exception {
		assertNotNull(b);
		// Posted without waiting, because a click that opens a modal dialog would not return until
		// the dialog closes.
		later(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		sync();
	}

	public static void rowClick(final JTable t, final int row, final int count) throws Exception {
		later(new Runnable() {
			public void run() {
				t.setRowSelectionInterval(row, row);
				// Selects the row directly, then sends only the click, at x 5 and 2 pixels into
				// the row; count 2 acts as a double click.
				t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, t.getRowHeight() * row + 2, count, false));
			}
		});
		sync();
	}

	// press, release and click, as a user's mouse gives them
	public static void userClick(final AbstractButton b) throws Exception {
		later(new Runnable() {
			public void run() {
				// Press with button 1 down, then release, then click, all at (2, 2), for listeners
				// that react to any of the three.
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 1, false, MouseEvent.BUTTON1));
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
			}
		});
		sync();
	}

	public static void headerClick(final JTable t, final int column) throws Exception {
		later(new Runnable() {
			public void run() {
				Rectangle r = t.getTableHeader().getHeaderRect(column);
				// Clicks 2 pixels inside the column's header cell, so header listeners map the
				// point to that column.
				t.getTableHeader().dispatchEvent(new MouseEvent(t.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false));
			}
		});
		sync();
	}

	// presses the button (its dialog listens for the action or the mouse click), then picks the file in the chooser it opens
	public static void choose(final AbstractButton b, File f) throws Exception {
		later(new Runnable() {
			public void run() {
				b.doClick();
				b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
			}
		});
		pick("Open", f);
	}

	public static void pick(String title, final File f) throws Exception {
		// The first JFileChooser inside the first showing dialog whose title starts with the given
		// text.
		final JFileChooser chooser = find(waitFor(JDialog.class, title), JFileChooser.class, null);
		later(new Runnable() {
			public void run() {
				chooser.setSelectedFile(f);
				// Closes the chooser as if its approve button had been pressed.
				chooser.approveSelection();
			}
		});
		sync();
	}

	// closes the code's warning and returns its message
	public static String dismissWarning(String title) throws Exception {
		Window w = waitFor(JDialog.class, title);
		// The message of the first option pane in the dialog, as text.
		String message = String.valueOf(find(w, JOptionPane.class, null).getMessage());
		click(find(w, AbstractButton.class, "OK"));
		return message;
	}

	public static void setText(final JTextField field, final String text) throws Exception {
		run(new Runnable() {
			public void run() {
				field.setText(text);
			}
		});
	}

	public static void select(final JComboBox box, final int index) throws Exception {
		run(new Runnable() {
			public void run() {
				box.setSelectedIndex(index);
			}
		});
	}

	public static void write(File f, String s) throws IOException {
		// FileWriter uses the platform's default encoding.
		FileWriter w = new FileWriter(f);
		w.write(s);
		w.close();
	}

	// the scratch folders the code leaves in the working directory
	public static void deleteScratch() {
		for (File f : new File(".").listFiles()) {
			if (f.getName().startsWith("RanTime~~^^")) {
				deleteAll(f);
			}
		}
	}

	/**
	 * Deletes children before their folder, since a folder must be empty to delete; the results of
	 * delete are not checked.
	 */
	private static void deleteAll(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteAll(c);
			}
		}
		f.delete();
	}

	// ---- the older window

	public static Fmain showMain() throws Exception {
		return (Fmain) call(new Callable<Object>() {
			public Object call() {
				Fmain fm = new Fmain();
				fm.setVisible(true);
				return fm;
			}
		});
	}

	public static FDataInputPreviewNew openImport(Fmain fm) throws Exception {
		// Clicks the button labelled "Data Input" and waits for the import dialog it shows.
		click(find(fm, AbstractButton.class, "Data Input"));
		return (FDataInputPreviewNew) waitFor(FDataInputPreviewNew.class);
	}

	public static void typePath(FDataInputPreviewNew fipn, File f) throws Exception {
		// The first text field on the first tab of the import dialog.
		final JTextField field = find(fipn.getJtabinfile().getComponentAt(0), JTextField.class, null);
		final String path = f.getAbsolutePath();
		later(new Runnable() {
			public void run() {
				field.setText(path);
				// Sends only a KEY_PRESSED Enter to the field, after the path is set.
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		sync();
	}

	public static void importAndWait(FDataInputPreviewNew fipn) throws Exception {
		click(find(fipn, AbstractButton.class, "OK"));
		// Waits up to 100 × 50 ms = 5 seconds for the dialog to stop being displayable, then
		// requires an OK return.
		for (int i = 0; i < 100 && fipn.isDisplayable(); i++) {
			Thread.sleep(50);
		}
		sync();
		assertEquals(Futil.RET_OK, fipn.getReturnStatus());
	}

	public static String chartTitle(Fmain fm) {
		// The chart panel sits on the right of the split pane, where ChromDMRView puts it.
		Component c = fm.getjSplitPane3().getRightComponent();
		assertTrue(c instanceof ChartPanel);
		return ((ChartPanel) c).getChart().getTitle().getText();
	}

	// ---- the event thread

	public static void later(Runnable r) {
		EventQueue.invokeLater(r);
	}

	// runs on the event thread and waits (a modal dialog's loop runs it)
	public static void run(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	public static Object call(final Callable<Object> c) throws Exception {
		// The result crosses threads through the reference; a checked exception is wrapped because
		// Runnable cannot throw one, and invokeAndWait then reports it wrapped again.
		final AtomicReference<Object> r = new AtomicReference<Object>();
		run(new Runnable() {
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

	// lets queued events run (a modal dialog keeps pumping them)
	public static void sync() throws Exception {
		// Three rounds, so events queued by earlier events also get to run; each round waits up to
		// 200 × 10 ms = 2 seconds and then goes on without failing.
		for (int i = 0; i < 3; i++) {
			final AtomicBoolean done = new AtomicBoolean();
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
}
