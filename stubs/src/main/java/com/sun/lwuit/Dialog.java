/* Stands in for LWUIT's Dialog in the project's LWUIT replacement (stubs/): an lcdui Alert that the user dismisses. */
package com.sun.lwuit;

import javax.microedition.lcdui.Alert;

public class Dialog {

    private final String title;

    public Dialog(String title) {
        this.title = title;
    }

    public void show() {
        show(title, null, null, null);
    }

    /** Shows the alert and returns at once; the screen under it comes back when it is dismissed. */
    public static void show(String title, String text, String okText, String cancelText) {
        Alert alert = new Alert(title, text, null, null);
        alert.setTimeout(Alert.FOREVER);
        if (okText != null) {
            alert.addCommand(new javax.microedition.lcdui.Command(okText, javax.microedition.lcdui.Command.OK, 1));
        }
        if (cancelText != null) {
            alert.addCommand(new javax.microedition.lcdui.Command(cancelText, javax.microedition.lcdui.Command.CANCEL, 2));
        }
        Display.display.setCurrent(alert);
    }
}
