/*
 * Models the four contact categories as fixed shared instances, each with a name and an id from 0
 * to 3, plus conversions between names, ids and instances. The conversions are instance methods,
 * so callers build a spare ContactType with the no-argument constructor to reach them.
 */
package be.lanrovo.addressbook;

public final class ContactType {

    /**
     * This instance has a null name, so its toString returns null; it serves only to call the
     * conversion methods.
     */
    public ContactType() {
        name = null;
        id = 3;
    }
    
    public static final ContactType BUSINESS = new ContactType("Business", 0);
    public static final ContactType FRIEND = new ContactType("Friend", 1);
    public static final ContactType FAMILY = new ContactType("Family", 2);
    public static final ContactType OTHER = new ContactType("Other", 3);

    public final String name;
    public final int id;

    public ContactType(String name, int id){
        this.name = name;
        this.id = id;
    }

    public String toString() {
        return name;
    }
    
    public int getIntValue(){
        return id;
    }

    /**
     * Compares case-insensitively; an unknown name returns null.
     */
    public ContactType toEnum(String string) {
        if (string.equalsIgnoreCase("Business"))
            return BUSINESS;
        if (string.equalsIgnoreCase("Friend"))
            return FRIEND;
        if (string.equalsIgnoreCase("Family"))
            return FAMILY;
        if (string.equalsIgnoreCase("Other"))
            return OTHER;

        return null;
    }

    /**
     * Any id outside 0 to 3 returns null.
     */
    public ContactType toEnum(int id){
        if(id == 0)
            return BUSINESS;
        if(id == 1)
            return FRIEND;
        if(id == 2)
            return FAMILY;
        if(id == 3)
            return OTHER;

        return null;
    }

    /**
     * equals is not overridden, so only the four shared instances match, and any other instance
     * falls back to 3, Other. A null argument throws NullPointerException.
     */
    public int toInt(ContactType type) {
        if(type.equals(ContactType.BUSINESS))
            return 0;
        if(type.equals(ContactType.FRIEND))
            return 1;
        if(type.equals(ContactType.FAMILY))
            return 2;
        if(type.equals(ContactType.OTHER))
            return 3;
        
        return 3;
    }
}
