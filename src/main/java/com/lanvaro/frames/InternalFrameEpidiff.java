/*
 * An internal Swing window type that adds nothing to JInternalFrame except a fixed serial version.
 */
package com.lanvaro.frames;

import javax.swing.JInternalFrame;

public class InternalFrameEpidiff extends JInternalFrame {
	private static final long serialVersionUID = 1L;//类的序列号

}
