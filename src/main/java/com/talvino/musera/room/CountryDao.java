package com.talvino.musera.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface CountryDao {

    @Insert
    void insert(Country country);

    @Query("SELECT * FROM country WHERE country_id = :id")
    Country getCountry(int id);
}
