/*
 * Swing button subclass that adds nothing beyond a fixed serialization identifier.
 */
package com.lanvaro.frames.activeX;

import javax.swing.JButton;

public class MButton extends JButton
{
	private static final long serialVersionUID = 8180220698920868602L;
}
