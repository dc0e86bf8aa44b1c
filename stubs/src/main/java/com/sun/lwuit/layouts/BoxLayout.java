/* Stands in for LWUIT's BoxLayout in the project's LWUIT replacement (stubs/): rendering, kept only. */
package com.sun.lwuit.layouts;

public class BoxLayout extends Layout {

    public static final int Y_AXIS = 2;

    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }
}
