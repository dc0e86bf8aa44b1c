/* Stands in for LWUIT's ComboBox in the project's LWUIT replacement (stubs/): an lcdui pop-up choice. */
package com.sun.lwuit;

import com.sun.lwuit.list.DefaultListModel;

import javax.microedition.lcdui.Choice;

public class ComboBox extends List {

    public ComboBox(Object[] items) {
        super(new DefaultListModel(items), Choice.POPUP);
    }
}
