/* Stands in for LWUIT's Command in the project's LWUIT replacement (stubs/): an lcdui Command. */
package com.sun.lwuit;

public class Command {

    final javax.microedition.lcdui.Command command;
    private final int id;

    public Command(String name) {
        this(name, 0);
    }

    public Command(String name, int id) {
        this.id = id;
        command = new javax.microedition.lcdui.Command(name, javax.microedition.lcdui.Command.SCREEN, id);
    }
}
