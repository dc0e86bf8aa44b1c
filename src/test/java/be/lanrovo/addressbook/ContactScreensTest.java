/*
 * Drives the list, details and add screens as a user would, through Phone's commands, row choices
 * and typed fields, then reads titles, rows, commands and alerts back. JUnit builds a new instance
 * per test, so each test gets its own freshly started app over the five samples, and list indexes
 * follow their sorted order.
 */
package be.lanrovo.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.ImageItem;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ContactScreensTest {

    private static final String ALL = "Claes Lotte/Friend|Janssens Bram/Other|M D Sofie/Friend|Maes Ruben/Family|Wouters Pieter/Friend";

    private final Phone phone;

    public ContactScreensTest() throws Exception {
        phone = new Phone();
    }

    private ChoiceGroup list() {
        return (ChoiceGroup) phone.item(ChoiceGroup.class, 0);
    }

    /**
     * Joins the seven text fields, first name to year, then the first choice group's selected
     * index, the contact type; Sofie gives "...,1990,1", Friend being index 1.
     */
    private String fields() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 7; i++) {
            text.append(phone.field(i).getString()).append(i < 6 ? "," : "");
        }
        return text.append(",").append(((ChoiceGroup) phone.item(ChoiceGroup.class, 0)).getSelectedIndex()).toString();
    }

    /** Fills the add or details form: first, last, phone, email, day, month, year, type index. */
    private void fill(String... values) throws Exception {
        for (int i = 0; i < 7; i++) {
            phone.type(i, values[i]);
        }
        // values needs at least eight entries; the eighth is parsed as the type index.
        phone.choose((ChoiceGroup) phone.item(ChoiceGroup.class, 0), Integer.parseInt(values[7]));
    }

    @Test
    public void detailsByCommandAndByChoosingARow() throws Exception {
        // With no row chosen yet, Details opens the first row.
        phone.press("Details");
        assertEquals("Details of Claes Lotte", phone.title());
        phone.press("Back");
        // Choosing a row opens its details directly, without a command.
        phone.choose(list(), 2);
        assertEquals("Details of M D Sofie", phone.title());
        assertEquals("Sofie,M D,0400 000 004,owner@mail.example,01,01,1990,1", fields());
        assertEquals("Back,Delete,Modify", phone.commands());
        phone.press("Back");
        assertEquals(ALL, phone.rows());
    }

    @Test
    public void addStoresTheContactInItsSortedPlace() throws Exception {
        phone.press("New contact");
        assertEquals("Add new contact", phone.title());
        assertNotNull(((ImageItem) phone.item(ImageItem.class, 0)).getImage());
        assertEquals(",,,,,,,0", fields());
        ChoiceGroup types = (ChoiceGroup) phone.item(ChoiceGroup.class, 0);
        assertEquals("Other", types.getString(3));
        // Peeters sorts between Maes and Wouters; type index 2 shows as Family.
        fill("Anna", "Peeters", "0400 000 006", "anna@mail.example", "12", "11", "1985", "2");
        phone.press("Add");
        assertEquals("Claes Lotte/Friend|Janssens Bram/Other|M D Sofie/Friend|Maes Ruben/Family|Peeters Anna/Family|Wouters Pieter/Friend",
                phone.rows());
    }

    @Test
    public void modifyRewritesTheRecord() throws Exception {
        phone.press("Details");
        // Renames Claes Lotte to Zeger with type Other; the row moves to the end and the count
        // stays five, so the record was rewritten, not added.
        fill("Lotte", "Zeger", "0400 000 099", "lotte@mail.example", "02", "03", "1991", "3");
        phone.press("Modify");
        assertEquals("Janssens Bram/Other|M D Sofie/Friend|Maes Ruben/Family|Wouters Pieter/Friend|Zeger Lotte/Other",
                phone.rows());
        phone.choose(list(), 4);
        assertEquals("Lotte,Zeger,0400 000 099,lotte@mail.example,02,03,1991,3", fields());
    }

    @Test
    public void deleteFromTheListRemovesTheChosenRow() throws Exception {
        // A new run on a store that holds contacts: emptying it must not bring the samples back.
        MainForm.addRecord = false;
        // Restarts the app over a store that already holds the five samples.
        phone.app.startApp();
        phone.settle();
        phone.choose(list(), 2);
        // Back returns to the list with row 2 still selected, so Delete there removes M D Sofie.
        phone.press("Back");
        phone.press("Delete");
        assertEquals("Claes Lotte/Friend|Janssens Bram/Other|Maes Ruben/Family|Wouters Pieter/Friend", phone.rows());
        // Each of the four presses needs a Delete command on the list, or press throws
        // AssertionError; together they remove the last four rows.
        for (int i = 0; i < 4; i++) {
            phone.press("Delete");
        }
        assertEquals("No contacts to display.", phone.rows());
    }

    @Test
    public void deleteFromDetails() throws Exception {
        phone.choose(list(), 3);
        phone.press("Delete");
        assertEquals("AddressBook", phone.title());
        assertEquals("Claes Lotte/Friend|Janssens Bram/Other|M D Sofie/Friend|Wouters Pieter/Friend", phone.rows());
    }

    @Test
    public void aboutShowsTheAuthor() throws Exception {
        phone.press("About");
        assertEquals("About: Created by Bram J.", phone.alert());
        assertEquals("AddressBook", phone.title());
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        // The MIDlet's context exists while it runs and Exit takes it away.
        assertNotNull(MIDletBridge.getMIDletContext(phone.app));
        phone.press("Exit");
        assertNull(MIDletBridge.getMIDletContext(phone.app));
    }

    @Test
    public void addRefusesBadFieldsAndKeepsTheBirthdayAsEntered() throws Exception {
        phone.press("New contact");
        String[] entry = {"Anna", "Peeters", "0400 000 006", "anna@mail.example", "5", "3", "1990", "0"};
        // Each refusal gives a field index, a bad value and the expected alert; day, month and
        // year are tried just below and just above 1 to 31, 1 to 12 and 1900 to 2009.
        String[][] refusals = {
            {"0", "", "Error: Fill in first name"},
            {"1", "", "Error: Fill in last name"},
            {"2", "", "Error: Fill in phone number"},
            {"3", "", "Error: Fill in email"},
            {"4", "0", "Error: Check day again.(choose from 1 to 31)"},
            {"4", "32", "Error: Check day again.(choose from 1 to 31)"},
            {"5", "0", "Error: Check month again.(choose from 1 to 12)"},
            {"5", "13", "Error: Check month again.(choose from 1 to 12)"},
            {"6", "1899", "Error: Check year again.(choose from 1900 to 2009"},
            {"6", "2010", "Error: Check year again.(choose from 1900 to 2009"},
        };
        for (String[] refusal : refusals) {
            // Refilling first leaves exactly one bad field per case; after the alert the form must
            // still be open, keeping the bad value.
            fill(entry);
            phone.type(Integer.parseInt(refusal[0]), refusal[1]);
            phone.press("Add");
            assertEquals(refusal[2], phone.alert());
            assertEquals("Add new contact", phone.title());
            assertEquals(refusal[1], phone.field(Integer.parseInt(refusal[0])).getString());
        }
        fill(entry);
        phone.press("Add");
        // The valid entry sorts to index 4.
        phone.choose(list(), 4);
        assertEquals("Details of Peeters Anna", phone.title());
        // Day and month come back unpadded, as typed, and an unchanged Modify keeps them that way.
        assertEquals("Anna,Peeters,0400 000 006,anna@mail.example,5,3,1990,0", fields());
        phone.press("Modify");
        phone.choose(list(), 4);
        assertEquals("Anna,Peeters,0400 000 006,anna@mail.example,5,3,1990,0", fields());
    }
}
