package com.lanvaro.frames;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Content panel of the service chooser and the progress dialog, of the given size, with an
 * optional background image (null for none).
 */
public class text_jpanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private Image image;

	public text_jpanel(int width, int height, Image image) {
		this.image = image;
		setPreferredSize(new Dimension(width, height));
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null) {
			g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
		}
	}
}
