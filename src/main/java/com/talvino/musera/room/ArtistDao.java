package com.talvino.musera.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface ArtistDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Country country);

    @Query("SELECT * FROM artist WHERE id = :id")
    Country getCountry(int id);
}
