package be.lanrovo.addressbook;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Test helper: a headless in-process MicroEmulator, and what a user sees and presses on it. */
class Phone {

    /**
     * Set once the emulator is up; every Phone in the JVM shares it.
     */
    private static boolean started;

    final AddressBook app;
    final DisplayAccess display;

    /** Starts the MIDlet on an empty "contacts" record store. */
    Phone() throws Exception {
        startEmulator();
        // The app keeps the store open, so it is emptied rather than deleted.
        RecordStore store = RecordStore.openRecordStore("contacts", true);
        // With no filter and no comparator, every record is enumerated.
        RecordEnumeration records = store.enumerateRecords(null, null, false);
        while (records.hasNextElement()) {
            store.deleteRecord(records.nextRecordId());
        }
        store.closeRecordStore();
        // This static field is reset so each Phone starts the same way, whatever an earlier test
        // set.
        MainForm.addRecord = false;
        // Each MIDlet gets a context of its own, as when the emulator starts one.
        MIDletBridge.setThreadMIDletContext(null);
        app = new AddressBook();
        app.startApp();
        display = MIDletBridge.getMIDletAccess(app).getDisplayAccess();
        // Lets the first screen appear before a test reads it.
        settle();
    }

    /** Waits until the display has handled what was asked of it. */
    void settle() throws InterruptedException {
        // An ended MIDlet's display handles nothing more.
        for (int i = 0; i < 3 && MIDletBridge.getMIDletContext(app) != null; i++) {
            // callSerially runs after the display events already queued; three rounds also cover
            // events those events queue. Each round waits at most 5 seconds.
            CountDownLatch handled = new CountDownLatch(1);
            display.getDisplay().callSerially(handled::countDown);
            handled.await(5, TimeUnit.SECONDS);
        }
    }

    /**
     * Sets up a windowless MicroEmulator once per JVM; it is synchronized so that Phones built at
     * the same time start it only once.
     */
    private static synchronized void startEmulator() {
        if (started) {
            return;
        }
        final NoUiDisplayComponent component = new NoUiDisplayComponent();
        final InputMethod input = new J2SEInputMethod();
        final FontManager fonts = new J2SEFontManager();
        EmulatorContext context = new EmulatorContext() {
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);

            public org.microemu.DisplayComponent getDisplayComponent() {
                return component;
            }

            public InputMethod getDeviceInputMethod() {
                return input;
            }

            public DeviceDisplay getDeviceDisplay() {
                return deviceDisplay;
            }

            public FontManager getDeviceFontManager() {
                return fonts;
            }

            public java.io.InputStream getResourceAsStream(String name) {
                // Resources such as images come from the test classpath.
                return getClass().getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                // Every platform request is refused.
                return false;
            }
        };
        // "--rms memory" keeps record stores in memory, so they last only as long as the JVM.
        new Common(context).initParams(new Vector(Arrays.asList("--rms", "memory")),
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        started = true;
    }

    Displayable current() {
        return display.getCurrent();
    }

    Form form() {
        // The cast fails while an Alert is current.
        return (Form) current();
    }

    String title() {
        return current().getTitle();
    }

    /** The labels of the current screen's commands, in the order they were added. */
    String commands() throws Exception {
        Vector commands = commandVector();
        StringBuffer labels = new StringBuffer();
        for (int i = 0; i < commands.size(); i++) {
            labels.append(i > 0 ? "," : "").append(((Command) commands.elementAt(i)).getLabel());
        }
        return labels.toString();
    }

    /** Presses the command with that label on the current screen. */
    void press(String label) throws Exception {
        Displayable screen = current();
        Vector commands = commandVector();
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                // Goes through the display, as a key press does, so the screen's command listener
                // gets the command.
                display.commandAction(command, screen);
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + screen.getTitle());
    }

    private Vector commandVector() throws Exception {
        // Displayable exposes its commands only through the non-public getCommands, which is
        // reached by reflection.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        return (Vector) getCommands.invoke(current());
    }

    /** The n-th item of the given kind on the current form. */
    Item item(Class kind, int n) {
        Form form = form();
        for (int i = 0; i < form.size(); i++) {
            // n is compared before it is decremented and only counts matching items, so n = 0
            // gives the first match.
            if (kind.isInstance(form.get(i)) && n-- == 0) {
                return form.get(i);
            }
        }
        throw new AssertionError("no " + kind.getName() + " on " + form.getTitle());
    }

    TextField field(int n) {
        return (TextField) item(TextField.class, n);
    }

    /** Chooses an element of a choice item, as the user's select key does. */
    void choose(ChoiceGroup choice, int index) throws InterruptedException {
        // In MIDP, a change the application makes notifies no listener, so notifyStateChanged
        // passes it on to the form's item state listener.
        choice.setSelectedIndex(index, true);
        choice.notifyStateChanged();
        settle();
    }

    /** Types text into the n-th text field of the current form. */
    void type(int n, String text) {
        // No state change is sent, unlike choose.
        field(n).setString(text);
    }

    /** The title and text of the alert on screen, which is then dismissed with its Ok command. */
    String alert() throws Exception {
        Alert alert = (Alert) current();
        String shown = alert.getTitle() + ": " + alert.getString();
        // Dismissing the alert brings back the screen under it.
        press("Ok");
        return shown;
    }

    /** The rows of the contact list on the current form. */
    String rows() {
        Form form = form();
        // A form that holds only a StringItem shows a message such as "No contacts to display." in
        // place of the list.
        if (form.size() == 1 && form.get(0) instanceof StringItem) {
            return ((StringItem) form.get(0)).getText();
        }
        ChoiceGroup list = (ChoiceGroup) item(ChoiceGroup.class, 0);
        StringBuffer rows = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            // A row has the name and the type on two lines, shown as, for example, "Maes
            // Ruben/Family".
            rows.append(i > 0 ? "|" : "").append(list.getString(i).replace('\n', '/'));
        }
        return rows.toString();
    }
}
