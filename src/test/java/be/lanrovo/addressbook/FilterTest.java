/*
 * Tests the filter screen opened from the list: each option is a one-element choice group, picking
 * one brings up its input, and Apply returns to the list with only matching rows. The constructor
 * keeps the list screen for comparison, then opens the filter form, where every test starts.
 */
package be.lanrovo.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class FilterTest {

    private static final String ALL = "Claes Lotte/Friend|Janssens Bram/Other|M D Sofie/Friend|Maes Ruben/Family|Wouters Pieter/Friend";
    private static final String OPTIONS = "No Filter,Last Name,First Name,Phone n°,Contact Type";
    private static final int NO_FILTER = 0, LAST_NAME = 1, FIRST_NAME = 2, PHONE = 3, CONTACT_TYPE = 4;

    private final Phone phone;
    private final Displayable list;

    public FilterTest() throws Exception {
        phone = new Phone();
        list = phone.current();
        phone.press("Filter");
    }

    /**
     * Selects the one element of the option-th choice group; the constants above give the groups'
     * order on the form.
     */
    private void option(int option) throws Exception {
        phone.choose((ChoiceGroup) phone.item(ChoiceGroup.class, option), 0);
    }

    /** What the filter screen shows: option names, label texts, "TextField" and the pop-up's size. */
    private String screen() {
        StringBuffer shown = new StringBuffer();
        for (int i = 0; i < phone.form().size(); i++) {
            Item item = phone.form().get(i);
            // Items that are neither label nor choice show by class name, so a text field reads
            // "TextField".
            String text = item.getClass().getSimpleName();
            if (item instanceof StringItem) {
                text = ((StringItem) item).getText();
            } else if (item instanceof ChoiceGroup) {
                ChoiceGroup choice = (ChoiceGroup) item;
                text = choice.size() == 1 ? choice.getString(0) : "Pop-up of " + choice.size();
            }
            shown.append(i > 0 ? "," : "").append(text);
        }
        return shown.toString();
    }

    private String apply(int option, String text) throws Exception {
        option(option);
        phone.type(0, text);
        phone.press("Apply");
        return phone.rows();
    }

    @Test
    public void lastNamePrefixInAnyCase() throws Exception {
        assertEquals("AddressBook Filter", phone.title());
        assertEquals("Back,Apply", phone.commands());
        assertEquals(OPTIONS, screen());
        option(LAST_NAME);
        // Last Name adds a "Filter" label and a text field between the Phone n° and Contact Type
        // options.
        assertEquals("No Filter,Last Name,First Name,Phone n°,Filter,TextField,Contact Type", screen());
        // Prefix match in any case: "mA" takes Maes but not "M D", whose second character is a
        // space.
        assertEquals("Maes Ruben/Family", apply(LAST_NAME, "mA"));
    }

    @Test
    public void firstNamePrefixInAnyCase() throws Exception {
        assertEquals("M D Sofie/Friend", apply(FIRST_NAME, "SO"));
        // The default filter takes a name prefix in any case too.
        byte[] lotte = new ContactPerson("Claes", "Lotte", "0400 000 002", "owner@mail.example", "01/01/1990",
                ContactType.FRIEND, "none").serialize();
        // "lo" starts Lotte and "cl" starts Claes, each in the other case, so both names are
        // tried.
        assertTrue(new ContactRecordFilter("lo").matches(lotte));
        assertTrue(new ContactRecordFilter("cl").matches(lotte));
    }

    @Test
    public void phonePrefixAndNoMatch() throws Exception {
        assertEquals("Wouters Pieter/Friend", apply(PHONE, "0400 000 003"));
        // Apply returned to the list, so Filter opens the form again.
        phone.press("Filter");
        assertEquals("No contacts to display.", apply(PHONE, "0500"));
    }

    @Test
    public void contactTypeShowsThePopUpInsteadOfTheText() throws Exception {
        option(LAST_NAME);
        // A second option replaces the first: the text field goes and the four-entry type pop-up
        // follows the options.
        option(CONTACT_TYPE);
        assertEquals(OPTIONS + ",Pop-up of 4", screen());
        // Index 5: the pop-up follows the five option groups.
        ChoiceGroup types = (ChoiceGroup) phone.item(ChoiceGroup.class, 5);
        assertEquals("Family", types.getString(2));
        phone.choose(types, 2);
        phone.press("Apply");
        assertEquals("Maes Ruben/Family", phone.rows());
    }

    @Test
    public void noFilterOrNothingChosenGivesAllAndBackReturns() throws Exception {
        phone.press("Back");
        // The same screen object comes back, not a new one.
        assertSame(list, phone.current());
        phone.press("Filter");
        phone.press("Apply");
        assertEquals(ALL, phone.rows());
        phone.press("Filter");
        option(CONTACT_TYPE);
        // No Filter after Contact Type takes the pop-up away.
        option(NO_FILTER);
        assertEquals(OPTIONS, screen());
        phone.press("Apply");
        assertEquals(ALL, phone.rows());
    }

    @Test
    public void deleteFromAFilteredListsDetails() throws Exception {
        assertEquals("Wouters Pieter/Friend", apply(LAST_NAME, "wou"));
        phone.press("Details");
        assertEquals("Details of Wouters Pieter", phone.title());
        // Deleting leaves the list unfiltered, showing all four remaining contacts.
        phone.press("Delete");
        assertEquals("Claes Lotte/Friend|Janssens Bram/Other|M D Sofie/Friend|Maes Ruben/Family", phone.rows());
    }
}
