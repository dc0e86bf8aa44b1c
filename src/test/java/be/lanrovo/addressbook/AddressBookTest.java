package be.lanrovo.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;

public class AddressBookTest {

    @Test
    public void startListsTheSampleContactsSorted() throws Exception {
        Phone phone = new Phone();
        assertEquals("AddressBook", phone.title());
        assertEquals("Claes Lotte/Friend|Janssens Bram/Other|M D Sofie/Friend|Maes Ruben/Family|Wouters Pieter/Friend",
                phone.rows());
        assertNotNull(((ChoiceGroup) phone.item(ChoiceGroup.class, 0)).getImage(0));
        assertEquals("Exit,About,New contact,Delete,Filter,Details", phone.commands());

        // A new run on a store that holds contacts adds nothing.
        MainForm.addRecord = false;
        phone.app.startApp();
        phone.settle();
        assertEquals(5, ((ChoiceGroup) phone.item(ChoiceGroup.class, 0)).size());
    }
}
