/*
 * Keeps a queue of PendingInternalListen rows in the pending_internal_play_listen table: insert
 * adds one, getAll reads every row back into objects, and delete removes one by its id. Each write
 * runs its adapter inside its own transaction, and each read uses a pooled query that is closed
 * and released in a finally. The id links the calls, because delete matches only the stored id. An
 * object must therefore come from getAll, or otherwise carry its stored id, to be deleted.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PendingInternalListenDaoImpl implements PendingInternalListenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PendingInternalListen> __insertionAdapterOfPendingInternalListen;

    private final EntityDeletionOrUpdateAdapter<PendingInternalListen> __deletionAdapterOfPendingInternalListen;

    public PendingInternalListenDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPendingInternalListen = new EntityInsertionAdapter<PendingInternalListen>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an unset id of 0 into NULL, so a fresh object does not insert
                // a row with id 0. Any nonzero id is inserted as given, and OR ABORT throws if
                // that breaks a constraint.
                return "INSERT OR ABORT INTO `pending_internal_play_listen`(`id`,`song_id`,`latitude`,`longitude`,`area_id`,`listen_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final PendingInternalListen value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSongId());
                stmt.bindDouble(3, value.getLatitude());
                stmt.bindDouble(4, value.getLongitude());
                if (value.getAreaId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getAreaId());
                }
                stmt.bindLong(6, value.getListenTime());
            }
        };
        this.__deletionAdapterOfPendingInternalListen = new EntityDeletionOrUpdateAdapter<PendingInternalListen>(database) {
            @Override
            public String createQuery() {
                // Only the id is compared, so the other fields of the passed object do not matter.
                // An id with no row deletes nothing and raises no error.
                return "DELETE FROM `pending_internal_play_listen` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final PendingInternalListen value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final PendingInternalListen listen) {
        // A failing insert throws before setTransactionSuccessful, so endTransaction rolls it
        // back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPendingInternalListen.insert(listen);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PendingInternalListen listen) {
        __db.beginTransaction();
        try {
            // handle binds the id and runs the delete; the count of removed rows it yields is
            // discarded here.
            __deletionAdapterOfPendingInternalListen.handle(listen);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PendingInternalListen> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pending_internal_play_listen", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("area_id");
            final int _cursorIndexOfListenTime = _cursor.getColumnIndexOrThrow("listen_time");
            // The list is presized with the row count, and an empty table yields an empty list,
            // never null. With no ORDER BY, rows come in whatever order SQLite returns.
            final List<PendingInternalListen> _result = new ArrayList<PendingInternalListen>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PendingInternalListen _item;
                final int _tmpSongId;
                _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final Integer _tmpAreaId;
                // getInt cannot yield null, so isNull keeps a NULL area_id as a null Integer
                // instead of a number.
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                final long _tmpListenTime;
                _tmpListenTime = _cursor.getLong(_cursorIndexOfListenTime);
                // The constructor takes no id, so the stored id is set afterwards; without setId
                // every object would keep id 0, and delete would look for id 0 instead of the
                // stored row.
                _item = new PendingInternalListen(_tmpSongId,_tmpLatitude,_tmpLongitude,_tmpAreaId,_tmpListenTime);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
