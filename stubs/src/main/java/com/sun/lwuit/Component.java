/* Stands in for LWUIT's Component in the project's LWUIT replacement (stubs/): hands on to MIDP's lcdui. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

import javax.microedition.lcdui.Item;

public class Component {

    Container parent;
    private boolean visible = true;
    private Style style = new Style();
    private Dimension preferredSize;
    private boolean focus;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Brings the lcdui screen of the form holding this component up to date when it is showing. */
    public void repaint() {
        Form form = getForm();
        if (form != null && form.isShowing()) {
            form.rebuild();
        }
    }

    public Style getStyle() {
        return style;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    /**
     * This stub gives the whole lcdui form's width, unlike LWUIT, where each component has its own
     * laid-out width.
     */
    public int getWidth() {
        Form form = getForm();
        return form == null ? 0 : form.screen.getWidth();
    }

    public int getHeight() {
        Form form = getForm();
        return form == null ? 0 : form.screen.getHeight();
    }

    /** Rendering: themes draw nothing here. */
    public void refreshTheme() {
    }

    Form getForm() {
        return parent == null ? null : parent.getForm();
    }

    /** The lcdui item that shows this component, or null when it has none. */
    Item toItem() {
        return null;
    }

    /** Called when the user changed this component's lcdui item. */
    void itemChanged() {
    }

    static void fire(Vector listeners, Object source) {
        ActionEvent evt = new ActionEvent(source);
        for (int i = 0; i < listeners.size(); i++) {
            ((ActionListener) listeners.elementAt(i)).actionPerformed(evt);
        }
    }
}
