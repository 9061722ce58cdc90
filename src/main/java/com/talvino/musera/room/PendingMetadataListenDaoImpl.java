/*
 * Queues MetadataEntity records in the pending_metadata_listen table and reads them back,
 * following the same insert, getAll and delete cycle keyed on id. insert and delete each run their
 * adapter inside a transaction that rolls back if it throws. getAll reads every row with a pooled
 * query, rebuilds each entity and then restores its id. Unlike the line-in table there is no
 * fingerprint column, and song_duration comes second in the column list.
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

public final class PendingMetadataListenDaoImpl implements PendingMetadataListenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MetadataEntity> __insertionAdapterOfMetadataEntity;

    private final EntityDeletionOrUpdateAdapter<MetadataEntity> __deletionAdapterOfMetadataEntity;

    public PendingMetadataListenDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMetadataEntity = new EntityInsertionAdapter<MetadataEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an unset id of 0 as NULL, while a nonzero id is inserted as
                // given; OR ABORT throws on a constraint violation.
                return "INSERT OR ABORT INTO `pending_metadata_listen`(`id`,`song_duration`,`latitude`,`longitude`,`area_id`,`song_artist`,`song_title`,`player_name`,`listen_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final MetadataEntity value) {
                stmt.bindLong(1, value.getId());
                // A null duration is written as NULL, and getAll maps a NULL back to null.
                if (value.getDuration() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getDuration());
                }
                stmt.bindDouble(3, value.getLatitude());
                stmt.bindDouble(4, value.getLongitude());
                if (value.getAreaId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getAreaId());
                }
                // getCreator fills song_artist and getTitle fills song_title; getAll reads them
                // back in that pairing.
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
                // The listen time is a primitive long, so it is always bound and never NULL.
                stmt.bindLong(9, value.getListenTime());
            }
        };
        this.__deletionAdapterOfMetadataEntity = new EntityDeletionOrUpdateAdapter<MetadataEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id identifies the row; an entity whose id has no row deletes nothing
                // and raises no error.
                return "DELETE FROM `pending_metadata_listen` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final MetadataEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final MetadataEntity metadata) {
        // The insert commits only if it returns normally; a thrown error skips
        // setTransactionSuccessful, and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMetadataEntity.insert(metadata);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final MetadataEntity metadata) {
        __db.beginTransaction();
        try {
            // handle binds the entity's id and runs the delete; the count of removed rows is
            // dropped.
            __deletionAdapterOfMetadataEntity.handle(metadata);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MetadataEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pending_metadata_listen", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSongDuration = _cursor.getColumnIndexOrThrow("song_duration");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("area_id");
            final int _cursorIndexOfSongArtist = _cursor.getColumnIndexOrThrow("song_artist");
            final int _cursorIndexOfSongTitle = _cursor.getColumnIndexOrThrow("song_title");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
            final int _cursorIndexOfListenTime = _cursor.getColumnIndexOrThrow("listen_time");
            // The list is presized to the cursor's row count; no rows give an empty list, and with
            // no ORDER BY the order is whatever SQLite returns.
            final List<MetadataEntity> _result = new ArrayList<MetadataEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MetadataEntity _item;
                final Integer _tmpSongDuration;
                // getInt cannot return null, so isNull guards the optional duration, and the area
                // id below, to keep NULL as null.
                if (_cursor.isNull(_cursorIndexOfSongDuration)) {
                    _tmpSongDuration = null;
                } else {
                    _tmpSongDuration = _cursor.getInt(_cursorIndexOfSongDuration);
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final Integer _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                    _tmpAreaId = null;
                } else {
                    _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
                }
                final String _tmpSongArtist;
                _tmpSongArtist = _cursor.getString(_cursorIndexOfSongArtist);
                final String _tmpSongTitle;
                _tmpSongTitle = _cursor.getString(_cursorIndexOfSongTitle);
                final String _tmpPlayerName;
                _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                final long _tmpListenTime;
                _tmpListenTime = _cursor.getLong(_cursorIndexOfListenTime);
                // The constructor takes title before artist and puts the area id after latitude
                // and longitude, an order that matches neither the column list nor the line-in
                // entity. Title and artist are both Strings, so a swap would compile unnoticed.
                _item = new MetadataEntity(_tmpSongTitle,_tmpSongArtist,_tmpSongDuration,_tmpPlayerName,_tmpLatitude,_tmpLongitude,_tmpAreaId,_tmpListenTime);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The stored id is restored after construction; without it delete would look for
                // id 0 instead of this row.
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
