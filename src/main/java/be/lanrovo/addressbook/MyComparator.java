/*
 * Orders records by the display name of the contact each byte array decodes to, for sorting
 * contacts in the record store.
 */
package be.lanrovo.addressbook;

import javax.microedition.rms.RecordComparator;

public class MyComparator implements RecordComparator {

    public int compare(byte[] rec1, byte[] rec2) {
        try {
            ContactPerson cP1 = new ContactPerson(rec1);
            ContactPerson cP2 = new ContactPerson(rec2);

            int result = cP1.getDisplayName().compareTo(cP2.getDisplayName());
            if (result == 0) {
                return RecordComparator.EQUIVALENT;
            } else if (result >= 0) {
                return RecordComparator.FOLLOWS;
            } else {
                return RecordComparator.PRECEDES;
            }
        } catch (Exception e) {
            // A record that cannot be decoded compares as equal, so it never stops the sort.
            return RecordComparator.EQUIVALENT;
        }
    }
}
