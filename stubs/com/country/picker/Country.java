// Stand-in for the country picker library's Country (mukesh country-picker, which is not served):
// one of the app's own countries (util/CountryList), with its name and dialing code.
package com.country.picker;

public class Country {

    private final String name;
    private final String dialCode;

    public Country(String name, String dialCode) {
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    /** The dialing code with a leading "+", e.g. "+98". */
    public String getDialCode() {
        return dialCode;
    }
}
