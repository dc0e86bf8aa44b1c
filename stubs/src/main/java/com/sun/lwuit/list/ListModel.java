/* Stands in for LWUIT's ListModel in the project's LWUIT replacement (stubs/). */
package com.sun.lwuit.list;

public interface ListModel {

    int getSize();

    Object getItemAt(int index);

    int getSelectedIndex();

    void setSelectedIndex(int index);
}
