/* Stands in for LWUIT's TextArea in the project's LWUIT replacement (stubs/): an lcdui TextField. */
package com.sun.lwuit;

import javax.microedition.lcdui.Item;

public class TextArea extends Component {

    public static final int EMAILADDR = javax.microedition.lcdui.TextField.EMAILADDR;
    public static final int NUMERIC = javax.microedition.lcdui.TextField.NUMERIC;
    public static final int PHONENUMBER = javax.microedition.lcdui.TextField.PHONENUMBER;
    public static final int INITIAL_CAPS_WORD = javax.microedition.lcdui.TextField.INITIAL_CAPS_WORD;

    final javax.microedition.lcdui.TextField field;
    private int rows = 1;

    TextArea() {
        field = new javax.microedition.lcdui.TextField(null, "", 256, javax.microedition.lcdui.TextField.ANY);
    }

    /**
     * Kept only; unlike LWUIT, the lcdui field's height stays unchanged.
     */
    public void setRows(int rows) {
        this.rows = rows;
    }

    /** MIDP's TextField constraints, handed on as they are. */
    public void setConstraint(int constraint) {
        field.setConstraints(constraint);
    }

    public String getText() {
        return field.getString();
    }

    public void setText(String text) {
        field.setString(text);
    }

    Item toItem() {
        return field;
    }
}
