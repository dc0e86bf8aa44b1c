/* Stands in for LWUIT's UIManager in the project's LWUIT replacement (stubs/): rendering, keeps the theme. */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

    private static final UIManager INSTANCE = new UIManager();

    private Hashtable themeProps;

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }
}
