/*
 * Immutable holder for one customer record: an int id, first and last name, mobile, email, and
 * three address blocks (home, office, other). Each block has two address lines, pincode, city,
 * state and country, and the office and other blocks also carry their own name and mobile. Values
 * are set once by the constructor and read back through getters; there are no setters.
 */
package black.jack.blackjack;

public class Cust1 {

    private int id;
    /**
     * Pincodes and phone numbers are stored as text, so this class does no numeric parsing or
     * range checking, and any null passed in is returned unchanged by its getter.
     */
    private String full_name,last_name,mobile,email,home_address1,home_address2,home_pincode,home_city,
            home_state, home_country,office_name,office_mobile,office_address1,office_address2,office_pincode,
            office_city, office_state,office_country,other_name,other_mobile,other_address1,other_address2,
            other_pincode,other_city,other_state,other_country;

    /**
     * The parameter order differs from the field order: email is the eleventh argument, after
     * home_country, not next to mobile. Callers building a Cust1 from positional data, such as a
     * row of 27 values, must follow this order. Every argument after id is a String, so a
     * misplaced value still compiles and ends up in the wrong field.
     */
    public Cust1(int id, String full_name, String last_name, String mobile, String home_address1, String home_address2,
                 String home_pincode, String home_city, String home_state, String home_country, String email,
                 String office_name, String office_mobile, String office_address1, String office_address2, String office_pincode,
                 String office_city, String office_state, String office_country, String other_name, String other_mobile,
                 String other_address1, String other_address2, String other_pincode, String other_city, String other_state,
                 String other_country) {
        this.id = id;
        this.full_name = full_name;
        this.last_name = last_name;
        this.mobile = mobile;
        this.home_address1 = home_address1;
        this.home_address2 = home_address2;
        this.home_pincode = home_pincode;
        this.home_city = home_city;
        this.home_state = home_state;
        this.home_country = home_country;
        this.email = email;
        this.office_name = office_name;
        this.office_mobile = office_mobile;
        this.office_address1 = office_address1;
        this.office_address2 = office_address2;
        this.office_pincode = office_pincode;
        this.office_city = office_city;
        this.office_state = office_state;
        this.office_country = office_country;
        this.other_name = other_name;
        this.other_mobile = other_mobile;
        this.other_address1 = other_address1;
        this.other_address2 = other_address2;
        this.other_pincode = other_pincode;
        this.other_city = other_city;
        this.other_state = other_state;
        this.other_country = other_country;
    }

    public int getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHome_address1() {
        return home_address1;
    }

    public String getHome_address2() {
        return home_address2;
    }

    public String getHome_pincode() {
        return home_pincode;
    }

    public String getHome_city() {
        return home_city;
    }

    public String getHome_state() {
        return home_state;
    }

    public String getHome_country() {
        return home_country;
    }

    /**
     * Returns the value from the eleventh constructor slot, the one most easily swapped with
     * mobile when objects are built by position.
     */
    public String getEmail() {
        return email;
    }

    public String getOffice_name() {
        return office_name;
    }

    public String getOffice_mobile() {
        return office_mobile;
    }

    public String getOffice_address1() {
        return office_address1;
    }

    public String getOffice_address2() {
        return office_address2;
    }

    public String getOffice_pincode() {
        return office_pincode;
    }

    public String getOffice_city() {
        return office_city;
    }

    public String getOffice_state() {
        return office_state;
    }

    public String getOffice_country() {
        return office_country;
    }

    public String getOther_name() {
        return other_name;
    }

    public String getOther_mobile() {
        return other_mobile;
    }

    public String getOther_address1() {
        return other_address1;
    }

    public String getOther_address2() {
        return other_address2;
    }

    public String getOther_pincode() {
        return other_pincode;
    }

    public String getOther_city() {
        return other_city;
    }

    public String getOther_state() {
        return other_state;
    }

    public String getOther_country() {
        return other_country;
    }
}
