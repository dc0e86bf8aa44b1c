/* Stands in for LWUIT's Display in the project's LWUIT replacement (stubs/): hands on to MIDP's lcdui. */
package com.sun.lwuit;

import javax.microedition.midlet.MIDlet;

public class Display {

    static javax.microedition.lcdui.Display display;

    /** Remembers the lcdui Display of the MIDlet; every shown form and dialog goes there. */
    public static void init(Object midlet) {
        display = javax.microedition.lcdui.Display.getDisplay((MIDlet) midlet);
    }
}
