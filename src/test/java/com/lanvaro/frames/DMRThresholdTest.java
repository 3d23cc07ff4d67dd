package com.lanvaro.frames;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DMRThresholdTest {

	private static <T> T find(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())))
				return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type, text);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Drives the modal dialog from another thread: selects index, clicks the button. */
	private DMRThreshold run(final int index, final String button) throws Exception {
		final DMRThreshold dialog = new DMRThreshold(new JFrame(), true, 14);
		final Object[] before = new Object[1];
		new Thread() {
			public void run() {
				try {
					while (!dialog.isShowing())
						Thread.sleep(20);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							JList list = find(dialog.getContentPane(), JList.class, null);
							before[0] = list.getSelectedValue();
							list.setSelectedIndex(index);
							find(dialog.getContentPane(), AbstractButton.class, button).doClick();
						}
					});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}.start();
		dialog.setVisible(true);
		assertEquals("0.070", before[0]);
		return dialog;
	}

	@Test
	public void okReturnsOneAndTheChosenIndex() throws Exception {
		DMRThreshold d = run(20, "OK");
		assertEquals(1, d.getReturnStatus());
		assertEquals(20, d.getSDcolumnselected());
	}

	@Test
	public void cancelReturnsZero() throws Exception {
		DMRThreshold d = run(20, "Cancel");
		assertEquals(0, d.getReturnStatus());
		assertEquals(14, d.getSDcolumnselected());
	}
}
