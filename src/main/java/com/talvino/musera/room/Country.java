package com.talvino.musera.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "country")
public class Country {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "country_id")
    private int id;

    @ColumnInfo(name = "name")
    @NonNull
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
