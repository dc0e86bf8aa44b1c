/* Stands in for LWUIT's FlowLayout in the project's LWUIT replacement (stubs/): rendering, kept only. */
package com.sun.lwuit.layouts;

public class FlowLayout extends Layout {
}
