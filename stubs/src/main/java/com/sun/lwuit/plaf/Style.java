/* Stands in for LWUIT's Style in the project's LWUIT replacement (stubs/): rendering, kept only. */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;

public class Style {

    private int bgTransparency;
    private Font font;

    public void setBgTransparency(int bgTransparency) {
        this.bgTransparency = bgTransparency;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
