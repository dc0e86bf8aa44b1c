/* Stands in for LWUIT's DefaultListModel in the project's LWUIT replacement (stubs/): items and a selected index. */
package com.sun.lwuit.list;

public class DefaultListModel implements ListModel {

    private final Object[] items;
    private int selectedIndex;

    public DefaultListModel() {
        this(new Object[0]);
    }

    public DefaultListModel(Object[] items) {
        this.items = items;
    }

    public int getSize() {
        return items.length;
    }

    public Object getItemAt(int index) {
        return items[index];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * No selection listeners are told, unlike LWUIT.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
