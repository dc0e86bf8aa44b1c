/* Stands in for LWUIT's ActionListener in the project's LWUIT replacement (stubs/). */
package com.sun.lwuit.events;

public interface ActionListener {

    void actionPerformed(ActionEvent evt);
}
