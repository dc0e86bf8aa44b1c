/*
 * Wraps the "contacts" RMS record store, which is opened or created when the object is built, and
 * turns its records into ContactPerson objects held in LWUIT list models. Each loaded person gets
 * its record id through setId, because the stored bytes hold no id. That id is what updateRec and
 * deleteRec use to address the record later. getContacts sizes its array from the count cached by
 * getNumberOfRecords, so that count has to be current before it runs.
 */
package be.lanrovo.addressbook;

import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.list.ListModel;

import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/*
* ContactList class
** Reads and writes the contacts in the record store
** contactList filled here
 */
public class ContactList{

    /**
     * contactList and filteredList hold the last models built, and numberOfRecords holds the count
     * cached by getNumberOfRecords.
     */
    private RecordStore contactStore; 
    private ListModel contactList;
    private ListModel filteredList;
    private String filterType;

        private ContactPerson cP;
        private int recordID;
        private int numberOfRecords;
        private ContactPerson[] contactArray;

        // constructor
        public ContactList() throws RecordStoreException{

                openRecord();
                
        }

        public void openRecord()throws RecordStoreException{

                // The true argument creates the store when it does not exist yet; a failure
                // reaches the constructor's caller.
                contactStore = RecordStore.openRecordStore("contacts", true);

        }

        /**
         * Counts with an unfiltered, unsorted enumeration, caches the result for getContacts and
         * destroys the enumeration to release it.
         */
        public int getNumberOfRecords()throws RecordStoreNotOpenException{

                RecordEnumeration re = contactStore.enumerateRecords(null, null, false);
                numberOfRecords = re.numRecords();
                re.destroy();
                return numberOfRecords;
        }

        /**
         * Returns every record, ordered by MyComparator. If there are more records than the cached
         * count, filling the array throws; that and every other error are swallowed, and the
         * previously built model is returned, which is null before the first success.
         */
        public ListModel getContacts(){                
            
            try {
                RecordComparator rComp = new MyComparator();
                RecordEnumeration re = contactStore.enumerateRecords(null, rComp, false);
                contactArray = new ContactPerson[numberOfRecords];
                
                int i=0;
                while(re.hasNextElement()) {
                    int recordId = re.nextRecordId();
                    byte[] record = contactStore.getRecord(recordId);
                    cP = new ContactPerson(record);
                    cP.setId(recordId);
                    contactArray[i] = cP;
                    i++;
                }
                
                re.destroy();
                contactList = new DefaultListModel(contactArray);

            }catch(IOException ex){
                
            }catch(RecordStoreException ex){
                
            }catch(Throwable e){
                
            }
            
        return contactList;
        }

        /**
         * Sizes the array from the filtered enumeration itself, so no prior count is needed. The
         * search is lowercased and trimmed here, as ContactRecordFilter expects. Results stay in
         * store order, and errors propagate.
         */
        public ListModel getFilteredContacts(String search)throws RecordStoreNotOpenException, IOException, RecordStoreException{

            ContactRecordFilter filter = new ContactRecordFilter(search.toLowerCase().trim());
            // The list's filterType, set through setFilterType, replaces the filter's default
            // "normal" mode.
            filter.setFilterType(filterType);

            RecordEnumeration re = contactStore.enumerateRecords(filter, null, false);

                contactArray = new ContactPerson[re.numRecords()];
                int i=0;
                while(re.hasNextElement()) {
                    int recordId = re.nextRecordId();
                    ContactPerson cP2 = new ContactPerson(contactStore.getRecord(recordId));
                    cP2.setId(recordId);
                    contactArray[i] = cP2;
                    i++;
                }

                re.destroy();
                filteredList = new DefaultListModel(contactArray);
                
            return filteredList;
        }
      
        /**
         * Reads one record by id; setId is not called, so the result's id keeps its default of 0.
         */
        public ContactPerson getPersonRecord(int id)throws RecordStoreNotOpenException, InvalidRecordIDException, IOException, RecordStoreException{

            cP = new ContactPerson(contactStore.getRecord(id));

            return cP;
        }

        /**
         * The store assigns the new record id; it is neither returned nor copied into cP.
         */
        public void addContact(ContactPerson cP)throws IOException, RecordStoreException{

            byte[] data = cP.serialize();
            contactStore.addRecord(data, 0, data.length);
        }

        /**
         * Overwrites the bytes of an existing record; the id has to exist in the store already.
         */
        void updateRec(int recordID, ContactPerson cP) throws IOException, RecordStoreException{

            byte[] data = cP.serialize();
            contactStore.setRecord(recordID, data, 0, data.length);
        }

        /**
         * Store errors, including an unknown id, are ignored, so callers cannot tell whether
         * anything was removed.
         */
        public void deleteRec(int recordId){

            try {
                contactStore.deleteRecord(recordId);
            }catch(RecordStoreException ex){
               
            }
        }

        public void closeRecord(){

                try{
                        contactStore.closeRecordStore();
                } catch(RecordStoreException rse){
                }
        }
            
        public int getCurrentRecordID() {
            
            return this.recordID;
        }

        public String getFilterType() {
            return filterType;
        }

        public void setFilterType(String filterType) {
            this.filterType = filterType;
        }

}
