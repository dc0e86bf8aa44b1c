/* Stands in for LWUIT's List in the project's LWUIT replacement (stubs/): an lcdui choice, one row per item. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.list.ListModel;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class List extends Component {

    public static final int FIXED_NONE = 0;

    private final ListModel model;
    private final ChoiceGroup choice;
    private final Vector actionListeners = new Vector();
    private ListCellRenderer renderer;
    private boolean smoothScrolling;
    private int fixedSelection;

    public List(ListModel model) {
        this(model, Choice.EXCLUSIVE);
    }

    List(ListModel model, int choiceType) {
        this.model = model;
        this.choice = new ChoiceGroup(null, choiceType);
    }

    public ListModel getModel() {
        return model;
    }

    public void setListCellRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Only stored in this stub; LWUIT's List animates its scrolling when this is set.
     */
    public void setSmoothScrolling(boolean smoothScrolling) {
        this.smoothScrolling = smoothScrolling;
    }

    /**
     * Only stored in this stub, unlike LWUIT, which uses it to hold the selected row at a fixed
     * place while scrolling.
     */
    public void setFixedSelection(int fixedSelection) {
        this.fixedSelection = fixedSelection;
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.addElement(listener);
    }

    public int getSelectedIndex() {
        // The host's pop-up choice does not tell its form of a new selection, so it is read here.
        if (choice.size() > 0) {
            model.setSelectedIndex(choice.getSelectedIndex());
        }
        return model.getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        model.setSelectedIndex(index);
        if (index < choice.size()) {
            choice.setSelectedIndex(index, true);
        }
    }

    public Object getSelectedItem() {
        return model.getItemAt(getSelectedIndex());
    }

    /** One row per model item: the texts and first icon of the rendered component, else toString(). */
    Item toItem() {
        choice.deleteAll();
        for (int i = 0; i < model.getSize(); i++) {
            Object value = model.getItemAt(i);
            if (renderer == null) {
                choice.append(String.valueOf(value), null);
            } else {
                Vector labels = new Vector();
                // LWUIT paints the returned component itself, but this stub keeps only its labels'
                // texts, joined by newlines, and the first label icon found.
                collectLabels(renderer.getListCellRendererComponent(this, value, i, i == model.getSelectedIndex()), labels);
                StringBuffer text = new StringBuffer();
                Image icon = null;
                for (int j = 0; j < labels.size(); j++) {
                    Label label = (Label) labels.elementAt(j);
                    if (label.text != null && label.text.length() > 0) {
                        text.append(text.length() > 0 ? "\n" : "").append(label.text);
                    }
                    if (icon == null) {
                        icon = label.icon;
                    }
                }
                choice.append(text.toString(), icon == null ? null : icon.image);
            }
        }
        if (model.getSelectedIndex() >= 0 && model.getSelectedIndex() < choice.size()) {
            choice.setSelectedIndex(model.getSelectedIndex(), true);
        }
        return choice;
    }

    private static void collectLabels(Component cmp, Vector labels) {
        if (cmp instanceof Label) {
            labels.addElement(cmp);
        } else if (cmp instanceof Container) {
            Vector children = ((Container) cmp).children;
            for (int i = 0; i < children.size(); i++) {
                collectLabels((Component) children.elementAt(i), labels);
            }
        }
    }

    /** Choosing a row sets the model's selected index, then tells the listeners. */
    void itemChanged() {
        model.setSelectedIndex(choice.getSelectedIndex());
        fire(actionListeners, this);
    }
}
