/*
 * Main screen of the address book: loads contacts from a record store through ContactList, shows
 * them in a list with a custom renderer, and routes the menu commands to the detail, new contact,
 * filter and delete screens. The one-argument constructor loads contacts itself and seeds five
 * sample records when the store is empty; the two-argument one shows a model already filtered
 * elsewhere. The static addRecord flag is shared by every instance and keeps the seeding from
 * running more than once per run. Each navigation builds a new form and shows it, passing this
 * form along so the next screen can return here.
 */
package be.lanrovo.addressbook;

import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListModel;

import java.io.IOException;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class MainForm extends Form implements ActionListener {

    private ContactForm contactForm;
    private FilterForm filterForm;
    private ContactList cL;
    private ListModel contacts;
    private ContactPerson bram;
    private ContactPerson lotte;
    private ContactPerson pieter;
    private ContactPerson sofie;
    private ContactPerson ruben;
    private MyContactRenderer contactRenderer;
    private Command cmdNewContact;
    private Command cmdDetails;
    private Command cmdExit;
    private Command cmdFilter;
    private Command cmdDelete;
    private Command cmdAbout;
    private AddressBook ab;
    private List l;
    /**
     * Not read in this program.
     */
    public String filterType = "none";
    /**
     * Static so it survives the new MainForm built after each delete or filter; once true, an
     * empty store is left empty rather than reseeded.
     */
    public static boolean addRecord = false;
    /**
     * Read in initForm; the filtered-list constructor sets it false before initForm runs, so the
     * given model is shown without touching the store.
     */
    private boolean doLoadContacts = true;
    /**
     * Guards Details and Delete: l is only built when there is at least one contact.
     */
    private boolean listExists = false;

    public MainForm(AddressBook ab) {
        super("AddressBook");
        this.ab = ab;
        this.initForm();
    }

    public MainForm(AddressBook ab, ListModel contacts) {
        super("AddressBook");
        this.ab = ab;
        this.contacts = contacts;
        this.doLoadContacts = false;
        this.initForm();
    }

    /**
     * A failure part way leaves the form partly built; it then says so and keeps Exit.
     */
    public void initForm() {
        try {
            setLayout(new BoxLayout(BoxLayout.Y_AXIS));
            setScrollable(false);
            // Created before loadContacts, which uses it, and later handed to ContactForm for new
            // entries.
            cL = new ContactList();
            cmdExit = new Command("Exit", 1);
            cmdAbout = new Command("About", 2);
            cmdNewContact = new Command("New contact", 3);
            cmdDelete = new Command("Delete", 4);
            cmdFilter = new Command("Filter", 5);
            cmdDetails = new Command("Details", 6);

            if (doLoadContacts) {
                this.loadContacts();
            }

            // If loading left contacts null, getSize() throws and the catch below ends setup
            // before the commands are added, keeping only Exit.
            if (contacts.getSize() > 0) {
                l = new List(contacts);
                contactRenderer = new MyContactRenderer();
                l.setListCellRenderer(contactRenderer);
                l.setPreferredSize(new Dimension(getWidth(), getHeight()));
                l.setSmoothScrolling(true);
                l.setFixedSelection(List.FIXED_NONE);
                l.addActionListener(this);
                setFocused(l);
                addComponent(l);
                listExists = true;
            } else {
                Label lblMessage = new Label("No contacts to display.");
                addComponent(lblMessage);
                listExists = false;
            }

            // Details and Delete are added even when there is no list; they then do nothing,
            // because actionPerformed checks listExists.
            addCommand(cmdExit);
            addCommand(cmdAbout);
            addCommand(cmdFilter);
            addCommand(cmdDetails);
            addCommand(cmdDelete);
            addCommand(cmdNewContact);
            addCommandListener(this);

        } catch (Exception ex) {
            addComponent(new Label("Couldn't load contacts."));
            // A fresh Exit command, so Exit works even if the failure came before cmdExit was
            // first created.
            cmdExit = new Command("Exit", 1);
            addCommand(cmdExit);
            addCommandListener(this);
        }
    }

    /**
     * Writes five sample contacts into the store when addRecord is false, then sets addRecord so
     * any later call only keeps it true. The record count read at the end is not used.
     */
    public void initContacts() throws RecordStoreNotOpenException, RecordStoreException, IOException {
        if (!addRecord) {
            bram = new ContactPerson("Janssens", "Bram", "0400 000 001", "owner@mail.example", "01/01/1990", ContactType.OTHER, "none");
            lotte = new ContactPerson("Claes", "Lotte", "0400 000 002", "owner@mail.example", "01/01/1990", ContactType.FRIEND, "none");
            pieter = new ContactPerson("Wouters", "Pieter", "0400 000 003", "owner@mail.example", "01/01/1990", ContactType.FRIEND, "none");
            sofie = new ContactPerson("M D", "Sofie", "0400 000 004", "owner@mail.example", "01/01/1990", ContactType.FRIEND, "none");
            ruben = new ContactPerson("Maes", "Ruben", "0400 000 005", "owner@mail.example", "01/01/1990", ContactType.FAMILY, "none");

            cL.openRecord();
            cL.addContact(bram);
            cL.addContact(lotte);
            cL.addContact(pieter);
            cL.addContact(sofie);
            cL.addContact(ruben);
            cL.getNumberOfRecords();
        }
        addRecord = true;
    }

    /**
     * Opens the store, seeds it when it has no records, then reads all contacts into the model. A
     * not-open store error is swallowed and leaves contacts as it was; other store and IO errors
     * go to the caller, where initForm's catch shows its error label.
     */
    public void loadContacts() throws RecordStoreException, RecordStoreNotOpenException, IOException {
        try {
            cL.openRecord();
            if (cL.getNumberOfRecords() < 1) {
                this.initContacts();
            }
            contacts = cL.getContacts();
        } catch (RecordStoreNotOpenException ex) {
        }
    }

    /**
     * A failed action leaves the screen unchanged under an error dialog.
     */
    public void actionPerformed(ActionEvent evt) {
        try {
            if (evt.getCommand() == cmdExit) {
                // The application's destroyApp cleanup runs first, then notifyDestroyed ends it.
                ab.destroyApp(false);
                ab.notifyDestroyed();
            }

            if (evt.getCommand() == cmdDetails && listExists) {
                // The selected index is read from the list model, and the item at that index is
                // cast to the highlighted ContactPerson.
                ContactPerson cP = (ContactPerson) l.getModel().getItemAt(l.getModel().getSelectedIndex());
                contactForm = new ContactForm(cP, this);
                contactForm.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 1000));
                contactForm.show();
                contactForm.refreshTheme();
            }

            if (evt.getCommand() == cmdNewContact) {
                contactForm = new ContactForm(cL, this);
                contactForm.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 1000));
                contactForm.show();
                contactForm.refreshTheme();
            }

            if (evt.getCommand() == cmdFilter) {
                filterForm = new FilterForm(this);
                filterForm.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 1000));
                filterForm.show();
                filterForm.refreshTheme();
            }

            if (evt.getCommand() == cmdDelete && listExists) {
                ContactPerson cP = (ContactPerson) l.getModel().getItemAt(l.getModel().getSelectedIndex());
                // Removes the record by the contact's id. Setting addRecord keeps the rebuilt
                // screen from reseeding if this was the last contact, and the new MainForm reloads
                // the list from the store instead of editing the current model.
                cL.deleteRec(cP.getId());
                l.repaint();
                addRecord = true;
                MainForm m = new MainForm(ab);
                m.show();
            }

            if (evt.getCommand() == cmdAbout) {
                Dialog.show("About", "Created by Bram J.", "Ok", null);
            }

            // Pressing fire on a list row opens the same details screen as the Details command.
            if (evt.getSource() == l) {
                ContactPerson cP = (ContactPerson) l.getModel().getItemAt(l.getModel().getSelectedIndex());
                contactForm = new ContactForm(cP, this);
                contactForm.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 1000));
                contactForm.show();
                contactForm.refreshTheme();
            }

        } catch (Exception ex) {
            Dialog.show("Error", "Couldn't open or delete contact.", "Ok", null);
        }
    }

    public AddressBook getAddressbook() {
        return ab;
    }

    public void setAddressbook(AddressBook ab) {
        this.ab = ab;
    }

    public void setDoLoadContacts(boolean doLoadContacts) {
        this.doLoadContacts = doLoadContacts;
    }
}
