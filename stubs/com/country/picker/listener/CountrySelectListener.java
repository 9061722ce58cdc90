// Stand-in for the country picker library's selection listener (mukesh country-picker, which is not served).
package com.country.picker.listener;

import com.country.picker.Country;

public interface CountrySelectListener {
    void onCountrySelected(Country country);
}
