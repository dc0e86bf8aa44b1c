/* Stands in for LWUIT's Resources in the project's LWUIT replacement (stubs/): reads the themes of a resource file. */
package com.sun.lwuit.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public class Resources {

    private static final int THEME = 0xF7;

    private final Vector themeNames = new Vector();
    private final Hashtable themes = new Hashtable();

    /**
     * Reads a short count of entries, each a kind byte and a UTF name; a theme holds a short
     * count of UTF keys, each followed by its value (an int for keys ending in "Color").
     */
    public static Resources open(String path) throws IOException {
        InputStream stream = Resources.class.getResourceAsStream(path);
        if (stream == null) {
            throw new IOException("Resource not found: " + path);
        }
        DataInputStream in = new DataInputStream(stream);
        try {
            Resources res = new Resources();
            int entries = in.readShort();
            for (int i = 0; i < entries; i++) {
                int kind = in.readUnsignedByte();
                String name = in.readUTF();
                // Only themes with color keys are read; images, fonts and other keys that LWUIT
                // reads throw here.
                if (kind != THEME) {
                    throw new IOException("Unsupported resource kind " + kind + ": " + name);
                }
                Hashtable theme = new Hashtable();
                int props = in.readShort();
                for (int j = 0; j < props; j++) {
                    String key = in.readUTF();
                    if (!key.endsWith("Color")) {
                        throw new IOException("Unsupported theme property: " + key);
                    }
                    theme.put(key, new Integer(in.readInt()));
                }
                res.themeNames.addElement(name);
                res.themes.put(name, theme);
            }
            return res;
        } finally {
            in.close();
        }
    }

    public String[] getThemeResourceNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    public Hashtable getTheme(String name) {
        return (Hashtable) themes.get(name);
    }
}
