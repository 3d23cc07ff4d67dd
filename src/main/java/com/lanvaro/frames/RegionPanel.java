/*
 * Builds a titled "Region" panel of six label and combo box pairs: species, start row, chromosome,
 * region start, region end and a start column pair. The species box is filled from a classpath
 * resource when the object is created, and the constructor sets the first defaults and hides the
 * start column pair. getpanel stacks the pairs in the same order as two aligned columns. Callers
 * fill the chromosome, start and end boxes by swapping in models through the setters, and read or
 * show the rest through the getters.
 */
package com.lanvaro.frames;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Builds the "Region" panel: species, start row, chromosome, start and end column choices, and a
 * start column choice that is hidden until a caller shows it.
 */
public class RegionPanel {

	/**
	 * getSpecies reads the resource again for each new RegionPanel, so each instance gets its own
	 * item list.
	 */
	private JComboBox jComboBoxspecies = new JComboBox(getSpecies());
	/**
	 * Only "0" to "5" can be chosen; the constructor preselects index 1, which is "1".
	 */
	private JComboBox jComboBoxstartrow = new JComboBox(new String[] { "0", "1", "2", "3", "4", "5" });
	/**
	 * Starts empty; setComboBoxModelc replaces its model, and the start and end boxes below are
	 * filled the same way.
	 */
	private JComboBox jComboBoxchrom = new JComboBox();
	private JComboBox jComboBoxstart = new JComboBox();
	private JComboBox jComboBoxend = new JComboBox();
	/**
	 * No setter fills this box, so callers reach it through getjComboBoxstartcolumn.
	 */
	private JComboBox jComboBoxstartcolumn = new JComboBox();
	private JLabel jLablespecies = new JLabel(" Species");
	private JLabel jLablestartrow = new JLabel(" Start row");
	private JLabel jLablechrom = new JLabel(" Chromosome");
	private JLabel jLablestart = new JLabel(" Region start");
	private JLabel jLableend = new JLabel(" Region end");
	/**
	 * Has no text; callers set it through getjLablestartcolumn.
	 */
	private JLabel jLablestartcolumn = new JLabel();
	private JPanel jPanel3 = new JPanel();

	public RegionPanel() {
		// Needs at least two lines in the species file, since setSelectedIndex throws
		// IllegalArgumentException for an index past the last item.
		jComboBoxspecies.setSelectedIndex(1);
		jComboBoxstartrow.setSelectedIndex(1);
		// GroupLayout skips invisible components by default, so the hidden pair takes no room
		// until a caller makes both visible.
		jComboBoxstartcolumn.setVisible(false);
		jLablestartcolumn.setVisible(false);
	}

	/**
	 * The species list that every species choice shows, one line of /data/species.txt an item:
	 * name, Latin name, date and "(assembly/db)", tab separated.
	 */
	public static String[] getSpecies() {
		// Each line read, blank ones included, becomes one item, in file order.
		List<String> list = new ArrayList<String>();
		try {
			BufferedReader read = new BufferedReader(new InputStreamReader(
					RegionPanel.class.getResourceAsStream("/data/species.txt"), "UTF-8"));
			String str = read.readLine();
			while (str != null) {
				list.add(str);
				str = read.readLine();
			}
			read.close();
		} catch (IOException e) {
			// On a read error the lines read so far are still returned, so the list may be short
			// or empty.
			e.printStackTrace();
		}
		return list.toArray(new String[list.size()]);
	}

	public JPanel getpanel() {
		// Style 1 is Font.BOLD and Color(0, 0, 255) is blue, so the title is bold blue Arial in
		// the top left of the border.
		jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Region",
				javax.swing.border.TitledBorder.LEFT, javax.swing.border.TitledBorder.TOP,
				new java.awt.Font("Arial", 1, 12), new java.awt.Color(0, 0, 255))); // NOI18N
		jPanel3.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jPanel3.setOpaque(false);
		// Both arrays run in parallel: the label at index i sits on the same row as the box at
		// index i, and the index order is the top-to-bottom order; a new pair needs an entry in
		// both at the same index.
		JLabel[] labels = { jLablespecies, jLablestartrow, jLablechrom, jLablestart, jLableend, jLablestartcolumn };
		JComboBox[] boxes = { jComboBoxspecies, jComboBoxstartrow, jComboBoxchrom, jComboBoxstart, jComboBoxend, jComboBoxstartcolumn };
		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		GroupLayout.ParallelGroup labelGroup = jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.ParallelGroup boxGroup = jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = jPanel3Layout.createSequentialGroup();
		for (int i = 0; i < labels.length; i++) {
			labels[i].setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
			boxes[i].setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
			labelGroup.addComponent(labels[i]);
			// Minimum 0, preferred 250 and maximum Short.MAX_VALUE let the boxes stretch with the
			// panel while the labels keep their preferred width.
			boxGroup.addComponent(boxes[i], 0, 250, Short.MAX_VALUE);
			// Each row aligns its label and box on the text baseline, holds the box at its
			// preferred height and adds a 6 pixel gap below, after the last row too.
			rows.addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(labels[i])
					.addComponent(boxes[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(6, 6, 6);
		}
		// Left to right: the container margin, the label column, 6 pixels, the box column, then
		// the container margin.
		jPanel3Layout.setHorizontalGroup(jPanel3Layout.createSequentialGroup()
				.addContainerGap().addGroup(labelGroup).addGap(6, 6, 6).addGroup(boxGroup).addContainerGap());
		jPanel3Layout.setVerticalGroup(rows);
		return jPanel3;
	}

	/**
	 * Turns every choice on or off together.
	 */
	public void setEnabled(boolean enabled) {
		// Only the boxes change; the labels stay as they are, and the hidden start column box is
		// switched as well.
		JComboBox[] boxes = { jComboBoxspecies, jComboBoxstartrow, jComboBoxchrom, jComboBoxstart, jComboBoxend, jComboBoxstartcolumn };
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setEnabled(enabled);
		}
	}

	public void setComboBoxModelc(ComboBoxModel model) {
		// The box then shows whatever item the new model has selected.
		jComboBoxchrom.setModel(model);
	}

	public void setComboBoxModels(ComboBoxModel model) {
		jComboBoxstart.setModel(model);
	}

	public void setComboBoxModele(ComboBoxModel model) {
		jComboBoxend.setModel(model);
	}

	public JComboBox getjComboBoxspecies() {
		return jComboBoxspecies;
	}

	public JComboBox getjComboBoxstartrow() {
		return jComboBoxstartrow;
	}

	public JComboBox getjComboBoxchrom() {
		return jComboBoxchrom;
	}

	public JComboBox getjComboBoxstart() {
		return jComboBoxstart;
	}

	public JComboBox getjComboBoxend() {
		return jComboBoxend;
	}

	public JComboBox getjComboBoxstartcolumn() {
		return jComboBoxstartcolumn;
	}

	public JLabel getjLablestartrow() {
		return jLablestartrow;
	}

	public JLabel getjLablestartcolumn() {
		return jLablestartcolumn;
	}
}
