/*
 * Abstract base that keeps an object passed at construction in a package-visible field and
 * supplies empty action and mouse-click handlers for subclasses to override.
 */
package com.lanvaro.Listeners.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class ObjectListen extends MouseAdapter implements ActionListener {
    Object obj = null;

    public ObjectListen(Object obj) {
        this.obj = obj;
    }

    public void actionPerformed(ActionEvent e) {}

    public void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
    }
}
