/* Stands in for LWUIT's Label in the project's LWUIT replacement (stubs/): shown as an lcdui text or image item. */
package com.sun.lwuit;

import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class Label extends Component {

    String text;
    Image icon;

    public Label(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    Item toItem() {
        if (icon != null) {
            return new ImageItem(text, icon.image, Item.LAYOUT_DEFAULT, text);
        }
        StringItem item = new StringItem(null, text);
        if (getStyle().getFont() != null) {
            item.setFont(getStyle().getFont().font);
        }
        return item;
    }
}
