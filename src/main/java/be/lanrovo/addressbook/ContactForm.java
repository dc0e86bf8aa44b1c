/*
 * Shows one contact as a form, either empty for adding or filled from a stored ContactPerson for
 * viewing, changing or deleting. Both constructors call init, which builds the same fields and
 * picks the commands for the mode. The details constructor then calls fillFields. actionPerformed
 * routes each command: Add and Modify must pass fieldsOk, after which cPAction copies the fields
 * into cP and writes it through the ContactList, and Delete removes the record. After a save or
 * delete, a new MainForm is built from the same AddressBook and shown. Back reshows the current
 * MainForm.
 */
package be.lanrovo.addressbook;

import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.layouts.GridLayout;

import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * The form is its own command listener; cP is the person being edited and cL is the store it is
 * written to.
 */
public class ContactForm extends Form implements ActionListener {

    private Label lblFirstName;
    private Label lblLastName;
    private Label lblPhone;
    private Label lblEmail;
    private Label lblBirthday;
    private Label lblContactType;
    private Label lblPic=null;

    private TextField txtFirstName;
    private TextField txtLastName;
    private TextField txtPhone;
    private TextField txtEmail;
    private TextField txtDay;
    private TextField txtMonth;
    private TextField txtYear;

    private Container cntFN;
    private Container cntLN;
    private Container cntPhone;
    private Container cntEmail;
    private Container cntBday;
    private Container cntType;
    private Container cntdate;
    private Container cntPic;

    private ComboBox cmbContactType;

    private Command cmdBack;
    private Command cmdExit;
    private Command cmdAdd;
    private Command cmdModify;
    private int personId;

    /**
     * The order of these names is the combo box index, and it matches ContactType ids 0 to 3,
     * which toEnum(int) and toInt depend on.
     */
    private String types[] = {"Business", "Friend", "Family", "Other"};

    private ContactList cL;
    private MainForm main;
    private ContactPerson cP;
    private ContactType type;
    private Command cmdDelete;


    /**
     * Details mode opens its own ContactList on the record store rather than sharing one, and
     * keeps cP so its id can address the record on update or delete; store errors propagate to the
     * caller.
     */
    public ContactForm(ContactPerson cP, MainForm main) throws RecordStoreException, RecordStoreNotOpenException, InvalidRecordIDException, IOException{
        super("");
        this.personId = cP.getId();
        this.main = main;
        this.cP = cP;        
        cL  = new ContactList();
        this.setTitle("Details of "+cP.getDisplayName());
        // init must run before fillFields, because fillFields writes into the text fields that
        // init creates.
        init("details");
        fillFields();
    }

    public ContactForm(ContactList cL, MainForm main) {
        super("Add new contact");
        this.cL   = cL;
        this.main = main;        
        cP = new ContactPerson();
        // picPath is set before init because init calls equals on it, which would fail on null;
        // "none" selects the bundled placeholder picture.
        cP.setPicPath("none");       
        init("new");
        
    }

    /**
     * Builds every component afresh and adds them in a fixed vertical order: picture, first name,
     * last name, phone, email, birthday and type. The argument is "new" or "details"; any other
     * value leaves the form without commands.
     */
    public void init(String type) {
        this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        lblPic = new Label("");
        cntPic = new Container(new BorderLayout());
        cntFN = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        cntLN = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        cntPhone = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        cntEmail = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        cntBday = new Container(new GridLayout(1, 2));
        cntType = new Container(new GridLayout(1, 2));
        cntdate = new Container(new FlowLayout());
        cmdExit = new Command("Exit");
        cmdBack = new Command("Back");
        cmdAdd = new Command("Add");
        cmdModify = new Command("Modify");
        cmdDelete = new Command("Delete");
        // Either image is scaled to 60 by 60; if it cannot be read, the IOException is swallowed
        // and the label stays without an icon.
        try {
            if (cP.getPicPath().equals("none")) {
                Image img = Image.createImage("/images/no_pic.jpg");
                lblPic.setIcon(img.scaled(60, 60));
            } else {
                Image img = Image.createImage(cP.getPicPath());
                lblPic.setIcon(img.scaled(60, 60));
            }
        } catch (IOException ex) {
        }

        lblFirstName = new Label("First Name: ");
        lblLastName = new Label("Last Name:");
        lblPhone = new Label("Phone n°: ");
        lblEmail = new Label("Email: ");
        lblBirthday = new Label("Birthday: ");
        lblContactType = new Label("Contact Type:");

        // Text fields are one row high; the name fields ask the platform to capitalise each word.
        txtFirstName = new TextField(20);
        txtFirstName.setRows(1);
        txtFirstName.setConstraint(TextArea.INITIAL_CAPS_WORD);

        txtLastName = new TextField(20);
        txtLastName.setRows(1);
        txtLastName.setConstraint(TextArea.INITIAL_CAPS_WORD);
      
        txtPhone = new TextField(20);
        txtPhone.setRows(1);
        txtPhone.setInputMode("123");
        txtPhone.setConstraint(TextArea.PHONENUMBER);

        txtEmail = new TextField(20);
        txtEmail.setRows(1);        
        txtEmail.setConstraint(TextArea.EMAILADDR);

        // Day and month take two characters and year seven; NUMERIC limits typing to digits, which
        // fieldsOk later parses with Integer.parseInt.
        txtDay = new TextField(2);
        txtDay.setInputMode("123");
        txtDay.setConstraint(TextArea.NUMERIC);

        txtMonth = new TextField(2);
        txtMonth.setInputMode("123");
        txtMonth.setConstraint(TextArea.NUMERIC);
        
        txtYear = new TextField(7);
        txtYear.setInputMode("123");
        txtYear.setConstraint(TextArea.NUMERIC);

        cntdate.addComponent(txtDay);
        cntdate.addComponent(txtMonth);
        cntdate.addComponent(txtYear);

        cmbContactType = new ComboBox(types);

        cntPic.addComponent(BorderLayout.CENTER, lblPic);

        cntFN.addComponent(lblFirstName);
        cntFN.addComponent(txtFirstName);
        cntLN.addComponent(lblLastName);
        cntLN.addComponent(txtLastName);
        cntPhone.addComponent(lblPhone);
        cntPhone.addComponent(txtPhone);
        cntEmail.addComponent(lblEmail);
        cntEmail.addComponent(txtEmail);
        cntBday.addComponent(lblBirthday);
        cntBday.addComponent(cntdate);
        cntType.addComponent(lblContactType);
        cntType.addComponent(cmbContactType);
        

        this.addComponent(cntPic);
        this.addComponent(cntFN);
        this.addComponent(cntLN);
        this.addComponent(cntPhone);
        this.addComponent(cntEmail);
        this.addComponent(cntBday);
        this.addComponent(cntType);

        // Add mode offers Back and Add; details mode offers Back, Delete and Modify.
        if(type.equals("new")){
            this.addCommand(cmdBack);
            this.addCommand(cmdAdd);
        }else if(type.equals("details")){
            this.addCommand(cmdBack);
            this.addCommand(cmdDelete);
            this.addCommand(cmdModify);
        }
        
       
        // A single listener handles every command; actionPerformed tells them apart by reference.
        this.addCommandListener(this);
    }

   
    /**
     * Each test compares the event's command by reference, so one event matches at most one
     * branch. Because of the && short circuit, fieldsOk runs only when Add or Modify was chosen,
     * and a failed check leaves the form open after its dialog.
     */
    public void actionPerformed(ActionEvent evt) {
        if(evt.getCommand()==cmdAdd && fieldsOk()){
            cPAction("Add");
        }
        if(evt.getCommand()==cmdModify && fieldsOk()){
            cPAction("Update");
        }
        // Delete needs no validation. deleteRec ignores store errors, so the main form is rebuilt
        // either way: a new MainForm from the same AddressBook replaces main, with the static
        // addRecord flag and setDoLoadContacts(true) set before it is shown.
        if(evt.getCommand()==cmdDelete){
           cL.deleteRec(cP.getId());
           MainForm.addRecord=true;
           AddressBook ab = main.getAddressbook();
           main = new MainForm(ab);
           main.setDoLoadContacts(true);
           this.showMainForm();
        }
        // Back reshows whatever main refers to, without saving the fields.
        if(evt.getCommand()==cmdBack){
            main.show();
        }
    }

    /**
     * Check all the required fields
     * @return true if all is entered accuretely otherwise false
     */
    public boolean fieldsOk(){
        // An empty date field becomes -1 and so fails its range check below; Integer.parseInt
        // throws NumberFormatException on text that is not a number.
        int day, month, year;
        if(!txtDay.getText().equals(""))
            day=Integer.parseInt(txtDay.getText());
        else
            day=-1;

        if(!txtMonth.getText().equals(""))
            month=Integer.parseInt(txtMonth.getText());
        else
            month=-1;

        if(!txtYear.getText().equals(""))
            year=Integer.parseInt(txtYear.getText());
        else
            year=-1;

        // Checks run in this order and stop at the first failure, which is reported in a dialog;
        // its return value is ignored, so Cancel acts like Ok. Day is checked only against 1 to
        // 31, independently of the month.
        if(txtFirstName.getText().equals("")){
			Dialog.show("Error","Fill in first name","Ok","Cancel");
            return false;
        }
        else if(txtLastName.getText().equals("")){
			Dialog.show("Error","Fill in last name","Ok","Cancel");
            return false;
        }
        else if(txtPhone.getText().equals("")){
			Dialog.show("Error","Fill in phone number","Ok","Cancel");
            return false;
        }
        else if(txtEmail.getText().equals("")){
			Dialog.show("Error","Fill in email","Ok","Cancel");
            return false;
        }
        else if(day<1 || day>31)
        {
			Dialog.show("Error","Check day again.(choose from 1 to 31)","Ok","Cancel");
            return false;
        }
        else if(month<1 || month>12)
        {
			Dialog.show("Error","Check month again.(choose from 1 to 12)","Ok","Cancel");
            return false;
        }
        else if(year<1900 || year>2009)
        {
			Dialog.show("Error","Check year again.(choose from 1900 to 2009","Ok","Cancel");
            return false;
        }
        else
            return true;
    }

    /**
     * "Add" stores a new record through addContact, and any other value overwrites the record at
     * cP's id through updateRec. The fields are copied into cP before the write, so cP is changed
     * even when the write then fails.
     */
    public void cPAction(String type){
        try {            
            cP.setFirst_name(txtFirstName.getText());
            cP.setLast_name(txtLastName.getText());
            cP.setPhone_number(txtPhone.getText());
            cP.setEmail(txtEmail.getText());
            // Saved as typed, "day/month/year"; fillFields splits it at the slashes.
            cP.setBirthday(txtDay.getText()+"/"+txtMonth.getText()+"/"+txtYear.getText());
            // The combo index becomes one of the four ContactType constants; the new ContactType
            // only gives access to the toEnum instance method.
            ContactType cType = new ContactType();
            cP.setContact_type(cType.toEnum(cmbContactType.getSelectedIndex()));
            if(type.equals("Add"))
                cL.addContact(cP);
            else
                cL.updateRec(cP.getId(), cP);
            
            // Only after a successful write is the static addRecord flag set and a new MainForm
            // from the same AddressBook shown in place of main.
            MainForm.addRecord=true;
            AddressBook ab = main.getAddressbook();
            main = new MainForm(ab);
            showMainForm();
        } catch (Exception ex){
            Dialog.show("Error", "Couldn't save contact.", "Ok", null);
        }
    }

    /**
     * Expects a birthday with two slashes: for "5/11/1987", first is 1 and second is 4, giving day
     * "5", month "11" and year "1987". Without slashes, indexOf returns -1 and substring throws.
     */
    private void fillFields() {
        ContactType cType = new ContactType();
        
        txtFirstName.setText(cP.getFirst_name());
        txtLastName.setText(cP.getLast_name());
        txtPhone.setText(cP.getPhone_number());
        txtEmail.setText(cP.getEmail());
        int first = cP.getBirthday().indexOf('/');
        int second = cP.getBirthday().indexOf('/', first + 1);
        txtDay.setText(cP.getBirthday().substring(0, first));
        txtMonth.setText(cP.getBirthday().substring(first + 1, second));
        txtYear.setText(cP.getBirthday().substring(second + 1, cP.getBirthday().length()));
        // toInt maps the stored type back to the combo index; a type other than the four constants
        // selects Other, index 3.
        cmbContactType.setSelectedIndex(cType.toInt(cP.getContact_type()));
    }

    /**
     * The slide set here plays when main is later left for another form.
     */
    public void showMainForm(){
        main.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 1000));
        main.show();
    }
}
