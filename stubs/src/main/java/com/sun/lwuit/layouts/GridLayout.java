/* Stands in for LWUIT's GridLayout in the project's LWUIT replacement (stubs/): rendering, kept only. */
package com.sun.lwuit.layouts;

public class GridLayout extends Layout {

    private final int rows;
    private final int columns;

    public GridLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
