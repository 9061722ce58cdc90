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
public final class PendingSongListenDaoImpl implements PendingSongListenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingSongListen> __insertionAdapterOfPendingSongListen;

  private final EntityDeletionOrUpdateAdapter<PendingSongListen> __deletionAdapterOfPendingSongListen;

  public PendingSongListenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingSongListen = new EntityInsertionAdapter<PendingSongListen>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity gets an auto-assigned id; id 5
        // is stored as 5. ABORT makes a duplicate id fail the insert.
        return "INSERT OR ABORT INTO `pending_song_listen`(`id`,`song_id`,`latitude`,`longitude`,`area_id`,`player_name`,`listen_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PendingSongListen value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSongId());
        statement.bindDouble(3, value.getLatitude());
        statement.bindDouble(4, value.getLongitude());
        // Nullable columns need bindNull, because bindLong and bindString take no null.
        if (value.getAreaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getAreaId());
        }
        if (value.getPlayerName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPlayerName());
        }
        statement.bindLong(7, value.getListenTime());
      }
    };
    this.__deletionAdapterOfPendingSongListen = new EntityDeletionOrUpdateAdapter<PendingSongListen>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on id only. An entity still holding id 0 matches no auto-assigned row, so
        // nothing is removed.
        return "DELETE FROM `pending_song_listen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PendingSongListen value) {
        statement.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(PendingSongListen pendingSongListen) {
    // Each write runs in its own transaction and is committed only if setTransactionSuccessful is
    // reached before endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingSongListen.insert(pendingSongListen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PendingSongListen pendingSongListen) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPendingSongListen.handle(pendingSongListen);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PendingSongListen> getAll() {
    final String _sql = "SELECT * FROM pending_song_listen";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("area_id");
      final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("player_name");
      final int _cursorIndexOfListenTime = _cursor.getColumnIndexOrThrow("listen_time");
      // The cursor count only sizes the list; an empty table yields an empty list, never null.
      final List<PendingSongListen> _result = new ArrayList<PendingSongListen>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingSongListen _item;
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final Integer _tmpAreaId;
        // getInt reads a NULL column as 0, so the null check keeps an unknown area distinct from
        // area 0.
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        }
        final String _tmpPlayerName;
        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
        final long _tmpListenTime;
        _tmpListenTime = _cursor.getLong(_cursorIndexOfListenTime);
        // The constructor takes no id, so the stored id is set afterwards; without it, delete
        // would not match this row.
        _item = new PendingSongListen(_tmpLatitude,_tmpLongitude,_tmpAreaId,_tmpSongId,_tmpPlayerName,_tmpListenTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, so the cursor is always closed and the query object
      // handed back.
      _cursor.close();
      _statement.release();
    }
  }
}
