/*
 * Declares a bulk insert, a lookup by dialing code and name, and a row count for Country2 records.
 */
package com.talvino.musera.room;

public interface CountryDao {
    void insertAll(Country2[] countries);

    Country2 findByDialingCodeAndName(short dialingCode, String countryName);

    int count();
}
