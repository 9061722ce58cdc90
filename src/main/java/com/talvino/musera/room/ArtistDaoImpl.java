/*
 * Stores Country objects in the artist table and reads them back by id through Room. The
 * constructor builds one insertion adapter over the shared RoomDatabase. insert runs that adapter
 * inside a transaction, and getCountry maps the id and artist_name columns of one row back into a
 * new Country. Both methods depend on those two column names matching the table.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ArtistDaoImpl implements ArtistDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

    public ArtistDaoImpl(final RoomDatabase database) {
        this.__db = database;
        // The adapter holds the insert SQL and binds one object's fields to its two placeholders.
        // OR IGNORE means a row that breaks a key or uniqueness constraint, such as a repeated id,
        // is skipped without an error.
        this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `artist`(`id`,`artist_name`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Country value) {
                stmt.bindLong(1, value.getId());
                // The null check keeps a missing name as SQL NULL instead of passing null to
                // bindString.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
            }
        };
    }

    @Override
    public void insert(final Country countries) {
        // The transaction is marked successful only after the insert returns; if the insert
        // throws, endTransaction in the finally rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCountry.insert(countries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Country getCountry(final int id) {
        // The statement comes from Room's shared pool, sized for one argument. It is returned with
        // release in the finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM artist WHERE id = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfArtistname = _cursor.getColumnIndexOrThrow("artist_name");
            final Country _result;
            // Only the first matching row is read; when no row has this id the method returns null
            // rather than throwing.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpArtistname;
                _tmpArtistname = _cursor.getString(_cursorIndexOfArtistname);
                _result = new Country(_tmpId,_tmpArtistname);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
