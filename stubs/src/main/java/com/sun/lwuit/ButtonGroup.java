/* Stands in for LWUIT's ButtonGroup in the project's LWUIT replacement (stubs/): at most one button selected. */
package com.sun.lwuit;

import java.util.Vector;

public class ButtonGroup {

    private final Vector buttons = new Vector();

    public void add(RadioButton button) {
        buttons.addElement(button);
        button.group = this;
    }

    void select(RadioButton chosen) {
        for (int i = 0; i < buttons.size(); i++) {
            RadioButton button = (RadioButton) buttons.elementAt(i);
            button.setSelected(button == chosen);
        }
    }
}
