/* Stands in for LWUIT's Container in the project's LWUIT replacement (stubs/): hands on to MIDP's lcdui. */
package com.sun.lwuit;

import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

import javax.microedition.lcdui.Item;

public class Container extends Component {

    Vector children = new Vector();
    private Layout layout;

    public Container() {
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    /** Rendering: the layout is kept; items stand one after another in the lcdui form. */
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Component cmp) {
        cmp.parent = this;
        children.addElement(cmp);
    }

    /**
     * Ignores the constraint, unlike LWUIT, which passes it to the layout.
     */
    public void addComponent(Object constraint, Component cmp) {
        addComponent(cmp);
    }

    /** Appends the items of the visible children, nested containers walked in order. */
    void appendItems(Form form) {
        for (int i = 0; i < children.size(); i++) {
            Component cmp = (Component) children.elementAt(i);
            if (!cmp.isVisible()) {
                continue;
            }
            if (cmp instanceof Container) {
                ((Container) cmp).appendItems(form);
            } else {
                Item item = cmp.toItem();
                if (item != null) {
                    form.screen.append(item);
                    form.owners.put(item, cmp);
                }
            }
        }
    }
}
