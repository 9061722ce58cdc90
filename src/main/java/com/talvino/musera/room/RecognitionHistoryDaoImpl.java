/*
 * Implements RecognitionHistoryDao with explicit SQL on recognition_history. insert maps
 * CachedSong fields to columns inside a transaction. The lookup binds four parameters, reads the
 * first matching row and rebuilds a CachedSong, setting its id afterwards because the constructor
 * does not take it.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecognitionHistoryDaoImpl implements RecognitionHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedSong> __insertionAdapterOfCachedSong;

  public RecognitionHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedSong = new EntityInsertionAdapter<CachedSong>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL so SQLite generates the id. OR ABORT makes a conflicting
        // insert throw, and the uncommitted transaction then rolls back.
        return "INSERT OR ABORT INTO `recognition_history`(`recognition_history_id`,`title`,`artist`,`player_package`,`duration`,`last_listen_time`,`song_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedSong value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtist());
        }
        if (value.getPlayerPackage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayerPackage());
        }
        // duration is nullable and stored as NULL when unknown, which the lookup query treats as
        // matching any requested duration.
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDuration());
        }
        stmt.bindLong(6, value.getLastListenTime());
        stmt.bindLong(7, value.getSongId());
      }
    };
  }

  @Override
  public void insert(CachedSong song) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedSong.insert(song);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CachedSong getByTitleArtistPlayerAndDuration(String title, String artist, Integer durationSec,
      String playerPackage) {
    final String _sql = "SELECT * FROM recognition_history WHERE title=? AND artist =? AND player_package=? AND (duration IS NULL OR duration =?) ";
    // Parameters bind in SQL order, which differs from the method's argument order: playerPackage
    // goes to slot 3 and durationSec to slot 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null title, artist or package binds NULL and matches no row, because = never holds against
    // NULL.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (artist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, artist);
    }
    _argIndex = 3;
    if (playerPackage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playerPackage);
    }
    _argIndex = 4;
    // A null durationSec binds NULL, so duration = NULL never holds and only rows with a NULL
    // duration match. Example: a stored duration of 200 matches a request of 200 but not 180 or
    // null, while a stored NULL duration matches all three.
    if (durationSec == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, durationSec);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("recognition_history_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfArtist = _cursor.getColumnIndexOrThrow("artist");
      final int _cursorIndexOfPlayerPackage = _cursor.getColumnIndexOrThrow("player_package");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfLastListenTime = _cursor.getColumnIndexOrThrow("last_listen_time");
      final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
      final CachedSong _result;
      // There is no ORDER BY, so when several rows match, SQLite decides which one moveToFirst
      // returns.
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpArtist;
        _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        final String _tmpPlayerPackage;
        _tmpPlayerPackage = _cursor.getString(_cursorIndexOfPlayerPackage);
        final Integer _tmpDuration;
        // duration is checked with isNull because getInt cannot report a NULL cell.
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        final long _tmpLastListenTime;
        _tmpLastListenTime = _cursor.getLong(_cursorIndexOfLastListenTime);
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        // The constructor order is song id, title, artist, duration, package, last listen time.
        _result = new CachedSong(_tmpSongId,_tmpTitle,_tmpArtist,_tmpDuration,_tmpPlayerPackage,_tmpLastListenTime);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
