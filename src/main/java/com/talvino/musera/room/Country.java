package com.talvino.musera.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// Row of the artist table (the artist of a downloaded song)
@Entity(tableName = "artist")
public class Country {

    /**
     * The id is supplied by the caller; Room does not generate it.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    /**
     * This field maps to the artist_name column, not to a column called name.
     */
    @ColumnInfo(name = "artist_name")
    private String name;

    public Country(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
