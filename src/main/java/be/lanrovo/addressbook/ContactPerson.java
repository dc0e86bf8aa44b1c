/*
 * Holds one contact and converts it to and from the byte record kept in the store. serialize
 * writes seven modified UTF-8 strings in a fixed order, and the byte constructor reads them back
 * in that same order, so the two must change together. The id is not part of the record; the list
 * code sets it from the record id after reading.
 */
package be.lanrovo.addressbook;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * ContactPerson class:
 ** stores contact person info
 ** parse back the record info stored in the record
 ** store ContactType types
 */
public class ContactPerson{
    

    /**
     * id mirrors the RMS record id once setId is called; contact_type is one of the ContactType
     * constants or null.
     */
    private int id;
    private String last_name;
    private String first_name;
    private String phone_number;
    private String email;
    private String birthday;
    private ContactType contact_type;
    private String picPath;
    private int recordID;

    public ContactPerson(){

    }

    public ContactPerson(String last_name, String first_name, String phone_number, String email, String birthday, ContactType contact_type, String picPath) {

        this.last_name = last_name;
        this.first_name = first_name;
        this.phone_number = phone_number;
        this.email = email;
        this.birthday = birthday;
        this.contact_type = contact_type;
        this.picPath = picPath;
    }


    /**
     * Reads the fields in the order serialize writes them: last name, first name, phone, email,
     * birthday, type name and picture path. A short or malformed record raises an IOException such
     * as EOFException.
     */
    public ContactPerson(byte[] data) throws IOException{

        ByteArrayInputStream raw = null;
        DataInputStream in = null;
        try {

                raw = new ByteArrayInputStream(data);
                in = new DataInputStream(raw);
                last_name = in.readUTF();
                first_name = in.readUTF();
                phone_number = in.readUTF();
                email = in.readUTF();
                birthday = in.readUTF();
                String type = in.readUTF();
                    
                    // Type names match case-insensitively; an unknown name leaves contact_type
                    // null.
                    if(type.equalsIgnoreCase("Business"))
                        contact_type = ContactType.BUSINESS;
                    else if(type.equalsIgnoreCase("Friend"))
                        contact_type = ContactType.FRIEND;
                    else if(type.equalsIgnoreCase("Family"))
                        contact_type = ContactType.FAMILY;
                    else if(type.equalsIgnoreCase("Other"))
                        contact_type = ContactType.OTHER;
                picPath = in.readUTF();

        }finally {
            raw.close();
                    in.close();
            }
    }

    /**
     * Every field must be non-null, since writeUTF cannot write null and the type needs toString.
     * Each string carries a two-byte length prefix, so one longer than 65535 encoded bytes throws
     * UTFDataFormatException.
     */
    public byte[] serialize() throws IOException {

            ByteArrayOutputStream raw = null;
        DataOutputStream out = null;

        try {

                raw = new ByteArrayOutputStream();
                out = new DataOutputStream(raw);

                out.writeUTF(getLast_name());
                out.writeUTF(getFirst_name());
                out.writeUTF(getPhone_number());
                out.writeUTF(getEmail());
                out.writeUTF(getBirthday());
                // The type is stored by name, for example "Friend", which the byte constructor
                // maps back to FRIEND.
                out.writeUTF(getContact_type().toString());
                out.writeUTF(getPicPath());

                // The bytes are taken before the finally block closes the streams.
                return raw.toByteArray();

        } finally {

                raw.close();
                out.close();
        }
    }

    /**
     * Last name first: "Smith" and "John" give "Smith John", the form that ContactRecordFilter
     * compares a whole search against.
     */
    public String getDisplayName(){

        return getLast_name()+" "+getFirst_name();
    }

    /**
     * Requires a contact type to be set, since it calls toString on it.
     */
    public String getDisplayType(){

        return getContact_type().toString();
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public ContactType getContact_type() {
        return contact_type;
    }

    public void setContact_type(ContactType contact_type) {
        this.contact_type = contact_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

}
