/* Stands in for LWUIT's RadioButton in the project's LWUIT replacement (stubs/): an lcdui choice of its own. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class RadioButton extends Component {

    ButtonGroup group;
    private final ChoiceGroup choice = new ChoiceGroup(null, Choice.MULTIPLE);
    private final Vector actionListeners = new Vector();

    public RadioButton(String text) {
        choice.append(text, null);
    }

    public boolean isSelected() {
        return choice.isSelected(0);
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.addElement(listener);
    }

    void setSelected(boolean selected) {
        choice.setSelectedIndex(0, selected);
    }

    Item toItem() {
        return choice;
    }

    /** Choosing the button selects it, clears the others of its group, then tells the listeners. */
    void itemChanged() {
        if (group != null) {
            group.select(this);
        } else {
            setSelected(true);
        }
        fire(actionListeners, this);
    }
}
