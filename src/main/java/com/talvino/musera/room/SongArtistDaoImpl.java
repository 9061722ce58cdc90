/*
 * Implements SongArtistDao over the song_artist link table with MediaPlaylistCrossRef values.
 * insert writes id, song_id and artist_id inside a transaction. getBySongAndArtist binds both
 * ints, maps the first matching row and sets its id after construction, returning null when no
 * link exists.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SongArtistDaoImpl implements SongArtistDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaPlaylistCrossRef> __insertionAdapterOfSongArtist;

  private final EntityDeletionOrUpdateAdapter<MediaPlaylistCrossRef> __deletionAdapterOfSongArtist;

  public SongArtistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongArtist = new EntityInsertionAdapter<MediaPlaylistCrossRef>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new id. OR ABORT throws on a
        // conflicting id, and the transaction then rolls back.
        return "INSERT OR ABORT INTO `song_artist`(`id`,`song_id`,`artist_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaPlaylistCrossRef value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSongId());
        stmt.bindLong(3, value.getArtistId());
      }
    };
    this.__deletionAdapterOfSongArtist = new EntityDeletionOrUpdateAdapter<MediaPlaylistCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `song_artist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaPlaylistCrossRef value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(MediaPlaylistCrossRef songArtist) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongArtist.insert(songArtist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MediaPlaylistCrossRef getBySongAndArtist(int songId, int artistId) {
    final String _sql = "SELECT * FROM song_artist WHERE song_id = ? and artist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both ids are bound as longs; ints widen without loss.
    _statement.bindLong(_argIndex, songId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, artistId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
      final int _cursorIndexOfArtistId = _cursor.getColumnIndexOrThrow("artist_id");
      final MediaPlaylistCrossRef _result;
      // If the same pair is stored more than once, only the first row SQLite returns is mapped.
      if(_cursor.moveToFirst()) {
        final int _tmpSongId;
        _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
        final int _tmpArtistId;
        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
        // The constructor takes only the song and artist ids, so the stored id is copied in with
        // setId.
        _result = new MediaPlaylistCrossRef(_tmpSongId,_tmpArtistId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
