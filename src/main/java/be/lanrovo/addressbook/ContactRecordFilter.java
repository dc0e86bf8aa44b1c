/*
 * Decides, one record at a time during a store enumeration, whether a stored contact matches the
 * search text. Each candidate is parsed into a ContactPerson, and filterType picks which field is
 * compared. The search must arrive already lowercased and trimmed, as getFilteredContacts prepares
 * it, because only the stored values are lowercased here.
 */
package be.lanrovo.addressbook;

import java.io.IOException;

import javax.microedition.rms.RecordFilter;

/**
 * Filters contact records on the search text according to the filter type
 **/
public class ContactRecordFilter implements RecordFilter {

	private String search;
        private String filterType;
	
	 public ContactRecordFilter(String search) {
                 
		this.search = search;		
		filterType = "normal";
        }

	/**
	 * In "normal" mode a record matches the full "last first" name or a prefix of either name, so
	 * "jo" matches first name "John". The last_name, first_name and phone_number modes test a
	 * prefix, and the phone is not lowercased. Any other mode needs the exact type name, such as
	 * "friend".
	 */
	public boolean matches(byte[] candidate) {
		try {
			ContactPerson cP = new ContactPerson(candidate);
                        if(filterType.equals("normal")){
                            if(search.equals(cP.getDisplayName().toLowerCase())||
                                cP.getFirst_name().toLowerCase().startsWith(search)||
                                cP.getLast_name().toLowerCase().startsWith(search))
                                    return true;
                            else
                                    return false;
                        } else if(filterType.equals("last_name")){
                            if(cP.getLast_name().toLowerCase().startsWith(search))
                                return true;
                            else
                                    return false;
                        } else if(filterType.equals("first_name")){
                            if(cP.getFirst_name().toLowerCase().startsWith(search))
                                    return true;
                            else
                                return false;
                        } else if(filterType.equals("phone_number")){
                            if(cP.getPhone_number().startsWith(search))
                                    return true;
                            else
                                    return false;
                        } else if(cP.getContact_type().toString().toLowerCase().equals(search))                              
                                return true;
                            else
                                return false;

		} catch (IOException e) {
			// A record that cannot be parsed is left out, and the enumeration continues.
			return false;
		}
	}

        /**
         * Takes effect on records checked after the call; a value outside the known names falls
         * through to type matching.
         */
        public void setFilterType(String value){

            filterType=value;
        }
}
