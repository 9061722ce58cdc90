// Stand-in for the country picker library's Country under its ProGuard name (the library is not served):
// b() is the name, c() the dialing code. The picker itself is com.country.picker.CountryPicker.
package com.b.a;

public class c extends com.country.picker.Country {

    public c(String name, String dialCode) {
        super(name, dialCode);
    }

    public String b() {
        return getName();
    }

    public String c() {
        return getDialCode();
    }
}
