/* Stands in for LWUIT's Dimension in the project's LWUIT replacement (stubs/). */
package com.sun.lwuit.geom;

public class Dimension {

    private final int width;
    private final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
