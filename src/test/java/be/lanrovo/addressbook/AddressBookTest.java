/*
 * Checks the contact list shown at start and how it copes with store contents it cannot fully use.
 * Phone empties the "contacts" store before starting the app, so the five sample rows expected
 * here appear on an empty store.
 */
package be.lanrovo.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AddressBookTest {

    @Test
    public void startListsTheSampleContactsSorted() throws Exception {
        Phone phone = new Phone();
        assertEquals("AddressBook", phone.title());
        // Rows read as list strings with the line break shown as '/', joined by '|'; "M D"
        // precedes "Maes" as a space sorts before 'a'.
        assertEquals("Claes Lotte/Friend|Janssens Bram/Other|M D Sofie/Friend|Maes Ruben/Family|Wouters Pieter/Friend",
                phone.rows());
        assertNotNull(((ChoiceGroup) phone.item(ChoiceGroup.class, 0)).getImage(0));
        assertEquals("Exit,About,New contact,Delete,Filter,Details", phone.commands());

        // A new run on a store that holds contacts adds nothing.
        MainForm.addRecord = false;
        new MainForm(phone.app).show();
        phone.settle();
        assertEquals(5, ((ChoiceGroup) phone.item(ChoiceGroup.class, 0)).size());
    }

    @Test
    public void aMissingPictureOrAnUnreadableRecordIsShownAsSuch() throws Exception {
        Phone phone = new Phone();
        RecordStore store = RecordStore.openRecordStore("contacts", false);
        byte[] zeger = new ContactPerson("Zeger", "Jan", "0400 000 006", "owner@mail.example", "01/01/1990",
                ContactType.OTHER, "/images/missing.jpg").serialize();
        store.addRecord(zeger, 0, zeger.length);
        new MainForm(phone.app).show();
        phone.settle();
        // Zeger sorts after Wouters, to index 5; the first nine characters are the name alone,
        // without the type on the row's next line.
        assertEquals("Zeger Jan", ((ChoiceGroup) phone.item(ChoiceGroup.class, 0)).getString(5).substring(0, 9));
        assertNull(((ChoiceGroup) phone.item(ChoiceGroup.class, 0)).getImage(5));

        // Two bytes that hold no contact make the load fail as a whole: one message and only the
        // Exit command.
        store.addRecord(new byte[] {0, 9}, 0, 2);
        new MainForm(phone.app).show();
        phone.settle();
        assertEquals("Couldn't load contacts.", phone.rows());
        assertEquals("Exit", phone.commands());
        phone.press("Exit");
        assertNull(MIDletBridge.getMIDletContext(phone.app));
    }
}
