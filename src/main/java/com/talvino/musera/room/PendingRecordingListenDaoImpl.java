/*
 * Implements the pending recording listen DAO by binding SongListenRecord fields by hand to SQL
 * against the pending_recording_listen table. getAll reads every row through a pooled
 * RoomSQLiteQuery and maps each row to a record, while delete runs a prepared DELETE inside a
 * transaction. In both directions, the record's getSongId value is the table's id column and
 * getTitle carries the fingerprint column.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingRecordingListenDaoImpl implements PendingRecordingListenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SongListenRecord> __insertionAdapterOfSongListenRecord;

  private final EntityDeletionOrUpdateAdapter<SongListenRecord> __deletionAdapterOfSongListenRecord;

  public PendingRecordingListenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif turns a bound id of 0 into NULL, so SQLite assigns the next autoincrement id. Any
    // other value is stored as given, and OR ABORT throws on a duplicate id.
    this.__insertionAdapterOfSongListenRecord = new EntityInsertionAdapter<SongListenRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `pending_recording_listen`(`id`,`fingerprint`,`latitude`,`longitude`,`area_id`,`player_name`,`listen_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongListenRecord value) {
        stmt.bindLong(1, value.getSongId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        // area_id and player_name accept NULL, while latitude, longitude and listen_time are bound
        // as primitives and are never null.
        if (value.getAreaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAreaId());
        }
        if (value.getPlayerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlayerName());
        }
        stmt.bindLong(7, value.getListenTime());
      }
    };
    this.__deletionAdapterOfSongListenRecord = new EntityDeletionOrUpdateAdapter<SongListenRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pending_recording_listen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongListenRecord value) {
        stmt.bindLong(1, value.getSongId());
      }
    };
  }

  @Override
  public void delete(SongListenRecord songListenEntity) {
    // The transaction commits only when handle returns; an exception skips
    // setTransactionSuccessful, so endTransaction rolls the delete back. A record whose id matches
    // no row deletes nothing and raises no error.
    __db.beginTransaction();
    try {
      __deletionAdapterOfSongListenRecord.handle(songListenEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SongListenRecord> getAll() {
    final String _sql = "SELECT * FROM pending_recording_listen";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so reordered columns still map correctly, but a renamed
      // column throws IllegalArgumentException.
      final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("fingerprint");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("area_id");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
      final int _cursorIndexOfListenTime = _cursor.getColumnIndexOrThrow("listen_time");
      final List<SongListenRecord> _result = new ArrayList<SongListenRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SongListenRecord _item;
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final Integer _tmpAreaId;
        // area_id is checked for NULL first because getInt cannot report a NULL cell, which would
        // erase the difference between no area and a numeric area.
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        }
        final String _tmpPlayerName;
        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        final long _tmpListenTime;
        _tmpListenTime = _cursor.getLong(_cursorIndexOfListenTime);
        // The constructor takes the fingerprint after the area id, not in column order, so the
        // arguments here must follow the constructor's order.
        _item = new SongListenRecord(_tmpSongId,_tmpLatitude,_tmpLongitude,_tmpAreaId,_tmpTitle,_tmpPlayerName,_tmpListenTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
