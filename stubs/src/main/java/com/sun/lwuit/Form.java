/* Stands in for LWUIT's Form in the project's LWUIT replacement (stubs/): a shown form is an lcdui Form. */
package com.sun.lwuit;

import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public class Form extends Container {

    final javax.microedition.lcdui.Form screen;
    final Hashtable owners = new Hashtable();
    private final Vector commands = new Vector();
    private final Vector commandListeners = new Vector();
    private CommonTransitions transitionOut;
    private boolean scrollable = true;
    private Component focused;

    public Form(String title) {
        screen = new javax.microedition.lcdui.Form(title);
        Bridge bridge = new Bridge();
        screen.setCommandListener(bridge);
        screen.setItemStateListener(bridge);
    }

    public void setTitle(String title) {
        screen.setTitle(title);
    }

    /** Builds the lcdui form anew and makes it current. */
    public void show() {
        rebuild();
        Display.display.setCurrent(screen);
    }

    /**
     * Kept but never used here; LWUIT plays this transition when the form is replaced.
     */
    public void setTransitionOutAnimator(CommonTransitions transitionOut) {
        this.transitionOut = transitionOut;
    }

    /**
     * Only stored; unlike LWUIT, the lcdui form scrolls either way.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void addCommand(Command cmd) {
        commands.addElement(cmd);
        screen.addCommand(cmd.command);
    }

    public void addCommandListener(ActionListener listener) {
        commandListeners.addElement(listener);
    }

    /**
     * Only stored: no lcdui item gets focus, whereas LWUIT moves focus to this component.
     */
    public void setFocused(Component focused) {
        this.focused = focused;
    }

    Form getForm() {
        return this;
    }

    boolean isShowing() {
        return Display.display != null && Display.display.getCurrent() == screen;
    }

    void rebuild() {
        screen.deleteAll();
        owners.clear();
        appendItems(this);
    }

    private class Bridge implements CommandListener, ItemStateListener {

        public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
            for (int i = 0; i < commands.size(); i++) {
                Command cmd = (Command) commands.elementAt(i);
                if (cmd.command == c) {
                    fire(commandListeners, cmd);
                }
            }
        }

        public void itemStateChanged(Item item) {
            Component cmp = (Component) owners.get(item);
            if (cmp != null) {
                cmp.itemChanged();
            }
        }
    }
}
