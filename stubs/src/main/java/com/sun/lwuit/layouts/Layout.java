/* Stands in for LWUIT's Layout in the project's LWUIT replacement (stubs/): rendering, kept only. */
package com.sun.lwuit.layouts;

public abstract class Layout {
}
