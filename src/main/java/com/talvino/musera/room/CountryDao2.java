package com.talvino.musera.room;

public interface CountryDao2 {
    void insertAll(Country2[] countries);

    Country2 findByDialingCodeAndName(short dialingCode, String countryName);

    int count();
}
