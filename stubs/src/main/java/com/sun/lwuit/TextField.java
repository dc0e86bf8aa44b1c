/* Stands in for LWUIT's TextField in the project's LWUIT replacement (stubs/): an lcdui TextField. */
package com.sun.lwuit;

public class TextField extends TextArea {

    private String inputMode;

    public TextField() {
    }

    /** Rendering: the width in columns is not kept. */
    public TextField(int columns) {
    }

    /**
     * Kept only; LWUIT would switch the input mode.
     */
    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }
}
