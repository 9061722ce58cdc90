// Stand-in for the country picker library (mukesh country-picker, which is not served): a dialog listing
// the app's own countries (util/CountryList) that reports the one tapped; the default country comes from the SIM.
package com.country.picker;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.country.picker.listener.CountrySelectListener;
import com.talvino.musera.room.Country2;
import com.talvino.musera.util.CountryList;

import java.util.Locale;

public class CountryPicker {

    private final Context context;
    private final CountrySelectListener listener;

    protected CountryPicker(Context context, CountrySelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected Country create(String name, String dialCode) {
        return new Country(name, dialCode);
    }

    private Country toCountry(Country2 country) {
        return create(country.getCountryName(), "+" + country.getDialingCode());
    }

    public void showDialog(AppCompatActivity activity) {
        final Country2[] countries = CountryList.getCountries();
        CharSequence[] labels = new CharSequence[countries.length];
        for (int i = 0; i < countries.length; i++) {
            labels[i] = countries[i].getCountryName() + " (+" + countries[i].getDialingCode() + ")";
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCountrySelected(toCountry(countries[which]));
                    }
                })
                .show();
    }

    public Country getCountryByName(String name) {
        for (Country2 country : CountryList.getCountries()) {
            if (country.getCountryName().equalsIgnoreCase(name)) {
                return toCountry(country);
            }
        }
        return null;
    }

    /** The country of the SIM card, or null when there is none or it is not in the list. */
    public Country getDefaultCountry() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (iso == null || iso.isEmpty()) {
            return null;
        }
        return getCountryByName(new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
    }

    public static class CountryPickerBuilder {
        private Context context;
        private CountrySelectListener listener;

        public CountryPickerBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public CountryPickerBuilder listener(CountrySelectListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(context, listener);
        }
    }
}
