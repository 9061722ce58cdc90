/*
 * Writes batches of Country2 objects into the country table and reads them back through Room.
 * insertAll runs one insertion adapter over the whole array inside a single transaction.
 * findByDialingCodeAndName maps the first row matching both a dialing code and a name back into a
 * Country2, and count returns how many rows the table holds. The adapter's column list and the
 * reader's column names must stay in step with the four fields of Country2.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CountryDaoImpl implements CountryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Country2> __insertionAdapterOfCountry2;

    public CountryDaoImpl(final RoomDatabase database) {
        this.__db = database;
        // OR ABORT makes a constraint violation throw instead of silently skipping the row.
        this.__insertionAdapterOfCountry2 = new EntityInsertionAdapter<Country2>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `country`(`name`,`dialing_code`,`server_id`,`country_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Country2 value) {
                if (value.getCountryName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCountryName());
                }
                // The short dialing code widens to long for binding, so any short value, e.g. -1
                // or 32767, is stored unchanged.
                stmt.bindLong(2, value.getDialingCode());
                stmt.bindLong(3, value.getServerId());
                // A null countryId is written as NULL in country_id, and findByDialingCodeAndName
                // turns that back into null.
                if (value.getCountryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCountryId());
                }
            }
        };
    }

    @Override
    public void insertAll(final Country2[] countries) {
        // All array elements go in one transaction. If element three of five breaks a constraint,
        // the abort throws before setTransactionSuccessful, and endTransaction rolls back the
        // first two as well.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCountry2.insert(countries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Country2 findByDialingCodeAndName(final short dialingCode, final String countryName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM country WHERE dialing_code = ? AND name = ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dialingCode);
        _argIndex = 2;
        // A null name binds NULL, and name = NULL is never true in SQL, so a null countryName
        // finds no row and the method returns null.
        if (countryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, countryName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDialingCode = _cursor.getColumnIndexOrThrow("dialing_code");
            final int _cursorIndexOfServerId = _cursor.getColumnIndexOrThrow("server_id");
            final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
            final Country2 _result;
            // If several rows share the code and name, only the first one the cursor yields is
            // used.
            if(_cursor.moveToFirst()) {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final short _tmpDialingCode;
                _tmpDialingCode = _cursor.getShort(_cursorIndexOfDialingCode);
                final int _tmpServerId;
                _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
                final Integer _tmpCountryId;
                // getInt cannot return null, so isNull is checked first to keep a NULL country_id
                // as a null Integer instead of a number.
                if (_cursor.isNull(_cursorIndexOfCountryId)) {
                    _tmpCountryId = null;
                } else {
                    _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
                }
                _result = new Country2(_tmpName,_tmpDialingCode,_tmpServerId,_tmpCountryId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        // COUNT(*) returns one row even for an empty table, so moveToFirst succeeds and an empty
        // table gives 0 from column 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM country", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
