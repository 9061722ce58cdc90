/*
 * Keeps LineInEntity records queued in the pending_line_in_listen table. Each record holds a
 * fingerprint, coordinates, an optional area, artist and title metadata, a player name, a listen
 * time and an optional duration. insert writes one record inside a transaction, getAll rebuilds
 * every row as a LineInEntity and restores its id, and delete removes the row with that id inside
 * a transaction. insert binds getCreator to song_artist_meta and getTitle to song_title_meta, and
 * getAll reverses that mapping, so the two sides must change together.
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

public final class PendingLineInListenDaoImpl implements PendingLineInListenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LineInEntity> __insertionAdapterOfLineInEntity;

    private final EntityDeletionOrUpdateAdapter<LineInEntity> __deletionAdapterOfLineInEntity;

    public PendingLineInListenDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLineInEntity = new EntityInsertionAdapter<LineInEntity>(database) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, so an unsaved entity does not insert a row with
                // id 0. The ten placeholders follow the column list, and bind below fills them by
                // position.
                return "INSERT OR ABORT INTO `pending_line_in_listen`(`id`,`fingerprint`,`latitude`,`longitude`,`area_id`,`song_artist_meta`,`song_title_meta`,`player_name`,`listen_time`,`song_duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final LineInEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getFingerprint() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFingerprint());
                }
                stmt.bindDouble(3, value.getLatitude());
                stmt.bindDouble(4, value.getLongitude());
                if (value.getAreaId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getAreaId());
                }
                // The creator string goes to song_artist_meta, which getAll reads back as the
                // artist argument of the constructor.
                if (value.getCreator() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreator());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getPlayerName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPlayerName());
                }
                stmt.bindLong(9, value.getListenTime());
                // Duration is optional: a null one is stored as NULL, and getAll reads it back as
                // null.
                if (value.getDuration() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getDuration());
                }
            }
        };
        this.__deletionAdapterOfLineInEntity = new EntityDeletionOrUpdateAdapter<LineInEntity>(database) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone, so the entity must carry the id that getAll
                // restored.
                return "DELETE FROM `pending_line_in_listen` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final LineInEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final LineInEntity lineInEntity) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction undoes the
        // write.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLineInEntity.insert(lineInEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LineInEntity lineInEntity) {
        __db.beginTransaction();
        try {
            // handle binds the id and executes the delete; the number of rows it removed is
            // ignored.
            __deletionAdapterOfLineInEntity.handle(lineInEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LineInEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pending_line_in_listen", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfFingerprint = _cursor.getColumnIndexOrThrow("fingerprint");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("area_id");
            final int _cursorIndexOfSongArtistMeta = _cursor.getColumnIndexOrThrow("song_artist_meta");
            final int _cursorIndexOfSongTitleMeta = _cursor.getColumnIndexOrThrow("song_title_meta");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
            final int _cursorIndexOfListenTime = _cursor.getColumnIndexOrThrow("listen_time");
            final int _cursorIndexOfSongDuration = _cursor.getColumnIndexOrThrow("song_duration");
            // The list is presized to the row count, and an empty table returns an empty list; row
            // order is unspecified since the query has no ORDER BY.
            final List<LineInEntity> _result = new ArrayList<LineInEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LineInEntity _item;
                final String _tmpFingerprint;
                _tmpFingerprint = _cursor.getString(_cursorIndexOfFingerprint);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final Integer _tmpAreaId;
                // isNull is checked first because getInt cannot return null, which keeps a NULL
                // area_id as a null Integer.
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                final String _tmpSongArtistMeta;
                _tmpSongArtistMeta = _cursor.getString(_cursorIndexOfSongArtistMeta);
                final String _tmpSongTitleMeta;
                _tmpSongTitleMeta = _cursor.getString(_cursorIndexOfSongTitleMeta);
                final String _tmpPlayerName;
                _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                final long _tmpListenTime;
                _tmpListenTime = _cursor.getLong(_cursorIndexOfListenTime);
                final Integer _tmpSongDuration;
                // Same guard for the optional duration: without it a NULL song_duration would come
                // back as a number instead of null.
                if (_cursor.isNull(_cursorIndexOfSongDuration)) {
                    _tmpSongDuration = null;
                } else {
                    _tmpSongDuration = _cursor.getInt(_cursorIndexOfSongDuration);
                }
                // Argument order differs from column order: title comes before artist, then
                // duration and player name, then area before latitude and longitude. Title and
                // artist are both Strings, so swapping them would still compile and silently
                // exchange the values.
                _item = new LineInEntity(_tmpFingerprint,_tmpSongTitleMeta,_tmpSongArtistMeta,_tmpSongDuration,_tmpPlayerName,_tmpAreaId,_tmpLatitude,_tmpLongitude,_tmpListenTime);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The constructor has no id parameter, so the stored id is set here; delete relies
                // on it to find the row.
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
