// Stand-in for the country picker library's CountryPicker under its ProGuard names (the library is not served):
// a() builder, a(activity) shows the list, b() the SIM's country, a(name) a country by name.
// The work is done by com.country.picker.CountryPicker.
package com.b.a;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.country.picker.CountryPicker;

public class d extends CountryPicker {

    private d(Context context, com.b.a.a.b listener) {
        super(context, listener == null ? null : country -> listener.a((c) country));
    }

    @Override
    protected com.country.picker.Country create(String name, String dialCode) {
        return new c(name, dialCode);
    }

    public static Builder a() {
        return new Builder();
    }

    public void a(AppCompatActivity activity) {
        showDialog(activity);
    }

    public c a(String name) {
        return (c) getCountryByName(name);
    }

    public c b() {
        return (c) getDefaultCountry();
    }

    public static class Builder {
        private Context context;
        private com.b.a.a.b listener;

        public Builder a(Context context) {
            this.context = context;
            return this;
        }

        public Builder a(com.b.a.a.b listener) {
            this.listener = listener;
            return this;
        }

        public d a() {
            return new d(context, listener);
        }
    }
}
