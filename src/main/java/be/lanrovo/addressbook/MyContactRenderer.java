/*
 * Draws each contact row as a 40 by 40 picture on the left and a bold name over a smaller type
 * line. The list calls getListCellRendererComponent for each row and paints the container it
 * returns, so the same labels are refilled for every contact.
 */
package be.lanrovo.addressbook;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;

import java.io.IOException;

// Renders a contact with picture, name and type, reusing the same components for every cell.
class MyContactRenderer extends Container implements ListCellRenderer {

    private Label name = new Label("");
    private Label type = new Label("");
    private Label focus = new Label("");
    private Label pic = new Label("");

    public MyContactRenderer() {
        setLayout(new BorderLayout());
        Container cnt = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        name.getStyle().setBgTransparency(0);
        name.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        type.getStyle().setBgTransparency(0);
        type.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        cnt.addComponent(name);
        cnt.addComponent(type);
        addComponent(BorderLayout.WEST, pic);
        addComponent(BorderLayout.CENTER, cnt);
        focus.setFocus(true);
        // focus is a partly transparent label marked as focused; getListFocusComponent returns it,
        // so the list draws it over the selected row as the highlight.
        focus.getStyle().setBgTransparency(100);
    }

    public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
        try {
            ContactPerson cP = (ContactPerson) value;
            name.setText(cP.getDisplayName());
            type.setText(cP.getDisplayType());
            // Cleared first, so a picture that fails to load leaves no icon, not the last row's.
            pic.setIcon(null);
            // The path value "none" means no picture, so a bundled placeholder is used; any other
            // value is loaded as a resource path.
            if (cP.getPicPath().equals("none")) {
                Image img = Image.createImage("/images/no_pic.jpg");
                pic.setIcon(img.scaled(40, 40));
            } else {
                Image img = Image.createImage(cP.getPicPath());
                pic.setIcon(img.scaled(40, 40));
            }

            return this;
        } catch (IOException ex) {
            return this;
        } catch (Throwable e) {
            return this;
        }

    }

    public Component getListFocusComponent(List list) {
        return focus;
    }
}
