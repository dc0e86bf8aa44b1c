/* Stands in for LWUIT's BorderLayout in the project's LWUIT replacement (stubs/): rendering, kept only. */
package com.sun.lwuit.layouts;

public class BorderLayout extends Layout {

    public static final String CENTER = "Center";
    public static final String WEST = "West";
}
