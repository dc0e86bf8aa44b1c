/*
 * Lets the user pick one field to filter the contact list by, enter a value for it, and open a new
 * list screen with the result. Radio buttons in one group pick the field. Each selection records a
 * key in filterType, clears noFilter, and shows either the text field with its label or the
 * contact type combo box, hiding the other. Apply builds a ContactList, hands it the key and the
 * entered text or chosen type, and shows a fresh MainForm over the returned model; with no filter
 * it shows a MainForm that loads every contact itself. Back returns to the MainForm that opened
 * this form.
 */
package be.lanrovo.addressbook;

import com.sun.lwuit.ButtonGroup;
import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.list.ListModel;

import java.io.IOException;

import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class FilterForm extends Form implements ActionListener {

    private RadioButton last_name;
    private RadioButton first_name;
    private RadioButton phone_nr;
    private RadioButton contact_type;
    private RadioButton no_filter;
    private TextField txtFilter;
    private ComboBox cboType;
    private Command cmdApply;
    private Command cmdBack;
    /**
     * Key sent to ContactList.setFilterType; only the field buttons set it, so it stays empty
     * until one of them is chosen.
     */
    private String filterType = "";
    private Label lblFilter = new Label("Filter");
    /**
     * Choices offered by cboType, in this order; Apply sends the selected item's toString as the
     * filter value.
     */
    private ContactType[] types = {ContactType.BUSINESS, ContactType.FRIEND, ContactType.FAMILY, ContactType.OTHER};
    private ButtonGroup bg;
    /**
     * Form that opened this one; Back shows it again and Apply takes its AddressBook for the new
     * list screen.
     */
    private MainForm main;
    /**
     * True while No Filter is the choice, including before any button is pressed; Apply then lists
     * all contacts.
     */
    private boolean noFilter = true;

    public FilterForm(MainForm main) {
        super("AddressBook Filter");
        // init runs before main is stored; it only builds components and registers listeners, so
        // nothing reads main during it.
        init();
        this.main = main;
        this.noFilter = true;
    }

    public void init() {
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        no_filter = new RadioButton("No Filter");
        last_name = new RadioButton("Last Name");
        first_name = new RadioButton("First Name");
        phone_nr = new RadioButton("Phone n°");
        contact_type = new RadioButton("Contact Type");
        cmdBack = new Command("Back", 1);
        cmdApply = new Command("Apply", 2);
        txtFilter = new TextField();
        cboType = new ComboBox(types);
        bg = new ButtonGroup();

        Container cntTextFilter = new Container();
        cntTextFilter.addComponent(lblFilter);
        cntTextFilter.addComponent(txtFilter);

        // One group makes the five buttons exclusive, so at most one filter field is chosen at a
        // time.
        bg.add(no_filter);
        bg.add(last_name);
        bg.add(first_name);
        bg.add(phone_nr);
        bg.add(contact_type);

        // Value inputs start hidden, matching the initial noFilter state; Apply later decides
        // which value to use by which input is visible.
        lblFilter.setVisible(false);
        txtFilter.setVisible(false);
        cboType.setVisible(false);

        addComponent(no_filter);
        addComponent(last_name);
        addComponent(first_name);
        addComponent(phone_nr);
        // Label and text field share one row placed under the text-based choices, while the combo
        // sits under Contact Type.
        addComponent(cntTextFilter);
        addComponent(contact_type);
        addComponent(cboType);

        addCommand(cmdBack);
        addCommand(cmdApply);

        no_filter.addActionListener(this);
        last_name.addActionListener(this);
        first_name.addActionListener(this);
        phone_nr.addActionListener(this);
        contact_type.addActionListener(this);
        // One listener serves both the radio buttons and the two commands, told apart in
        // actionPerformed by source or by command.
        addCommandListener(this);

    }

    public void actionPerformed(ActionEvent evt) {

        // Each branch also checks isSelected, so only a button that is now on changes the state.
        if (evt.getSource() == no_filter && no_filter.isSelected()) {
            noFilter = true;
            cboType.setVisible(false);
            txtFilter.setVisible(false);
            lblFilter.setVisible(false);
            lblFilter.repaint();
            txtFilter.repaint();
            cboType.repaint();
        }

        if (evt.getSource() == last_name && last_name.isSelected()) {
            this.filterType = "last_name";
            this.noFilter = false;
            // Letters for name filters; phone uses numeric input below. The mode is set on every
            // selection, even when the field is already showing.
            txtFilter.setInputMode("Abc");
            // Skipped when the text field already shows, e.g. moving from Last Name to First Name
            // only changes the key and the input mode.
            if (!txtFilter.isVisible()) {
                cboType.setVisible(false);
                txtFilter.setVisible(true);
                lblFilter.setVisible(true);
                lblFilter.repaint();
                txtFilter.repaint();
                cboType.repaint();
            }
        }

        if (evt.getSource() == first_name && first_name.isSelected()) {
            this.filterType = "first_name";
            this.noFilter = false;
            txtFilter.setInputMode("Abc");
            if (!txtFilter.isVisible()) {
                cboType.setVisible(false);
                txtFilter.setVisible(true);
                lblFilter.setVisible(true);
                lblFilter.repaint();
                txtFilter.repaint();
                cboType.repaint();
            }
        }

        if (evt.getSource() == phone_nr && phone_nr.isSelected()) {
            this.filterType = "phone_number";
            this.noFilter = false;
            txtFilter.setInputMode("123");
            if (!txtFilter.isVisible()) {
                cboType.setVisible(false);
                txtFilter.setVisible(true);
                lblFilter.setVisible(true);
                lblFilter.repaint();
                txtFilter.repaint();
                cboType.repaint();
            }
        }

        if (evt.getSource() == contact_type && contact_type.isSelected()) {
            this.filterType = "contact_type";
            this.noFilter = false;
            if (!cboType.isVisible()) {
                cboType.setVisible(true);
                txtFilter.setVisible(false);
                lblFilter.setVisible(false);
                lblFilter.repaint();
                txtFilter.repaint();
                cboType.repaint();
            }
        }


        // Visibility picks the value: the text field for name or phone, the combo for contact
        // type. No Filter hides both, so at most one of the three branches below runs; if no
        // button was ever pressed, noFilter is still true and all contacts are shown.
        if (evt.getCommand() == cmdApply) {
            try {
                ContactList cL = new ContactList();
                cL.setFilterType(this.filterType);
                // Placeholder model, replaced by whichever branch runs.
                ListModel lm = new DefaultListModel();


                if (txtFilter.isVisible()) {
                    lm = cL.getFilteredContacts(txtFilter.getText());
                    MainForm m = new MainForm(main.getAddressbook(), lm);
                    m.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 1000));
                    m.show();
                } else if (cboType.isVisible()) {
                    lm = cL.getFilteredContacts(cboType.getSelectedItem().toString());
                    MainForm m = new MainForm(main.getAddressbook(), lm);
                    m.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 1000));
                    m.show();
                }
                // The MainForm built here loads all contacts through its own loadContacts; the
                // model fetched into lm is not passed on.
                if (noFilter) {
                    lm = cL.getContacts();
                    MainForm m = new MainForm(main.getAddressbook());
                    m.setDoLoadContacts(true);
                    m.setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 1000));
                    m.show();
                }

            } catch (RecordStoreNotOpenException ex) {
                // Store or read failures are printed and this form stays on screen.
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }

        if (evt.getCommand() == cmdBack) {
            main.show();
        }
    }
}
