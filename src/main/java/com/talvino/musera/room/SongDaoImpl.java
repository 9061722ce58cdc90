/*
 * Reads and writes rows of the downloaded_song table of a Room database, and builds them into
 * SongEntity objects or into SongDetail objects with linked song_artist and artist rows attached.
 * Writes go through one insertion adapter and three shared UPDATE statements, and each write runs
 * inside its own transaction. One-off reads (findById, findByIds) run a pooled query on the
 * calling thread and map each cursor row column by column. The observe methods return LiveData
 * that recomputes on the database's query executor whenever a watched table changes. Three of them
 * then call loadArtistLinks, which fills each song's list from song_artist and in turn calls
 * loadArtists to fill each link's list from artist; those lists are created empty while songs are
 * read and filled afterwards, so the returned objects share them with the loaders.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements SongDao against a single RoomDatabase; every adapter, statement and query below is
 * created from that database, and all work reaches SQLite through it.
 */
@SuppressWarnings("unchecked")
public final class SongDaoImpl implements SongDao {
    /**
     * The database that every statement, query, transaction and invalidation observer in this
     * class goes through.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR IGNORE statement used by insert, compiled once and reused for each call.
     */
    private final EntityInsertionAdapter<SongEntity> __insertionAdapterOfSongEntity;

    /**
     * Deletes one downloaded_song row, matched only by the song_id of the entity passed in.
     */
    private final EntityDeletionOrUpdateAdapter<SongEntity> __deletionAdapterOfSongEntity;

    /**
     * Shared UPDATE of is_favorite for one song; setFavorite acquires and releases it around each
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

    /**
     * Shared UPDATE of six columns for one song; updateSong acquires and releases it around each
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSong;

    /**
     * Shared UPDATE of the user rating for one song; setRating acquires and releases it around
     * each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetRating;

    /**
     * Only creates the adapters and shared statements; none of their SQL runs until a DAO method
     * uses them.
     */
    public SongDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSongEntity = new EntityInsertionAdapter<SongEntity>(__db) {
            @Override
            public String createQuery() {
                // Column list and placeholder order must match the bind indices 1 to 14 below. OR
                // IGNORE means a row that conflicts with an existing one on a unique or primary
                // key is skipped instead of replacing it, so re-inserting a stored song leaves the
                // stored row, including its favorite and rating fields, unchanged.
                return "INSERT OR IGNORE INTO `downloaded_song`(`song_id`,`song_title`,`song_image_url`,`song_thumbnail_uri`,`audio_url`,`local_media_uri`,`local_photo_uri`,`local_thumbnail_uri`,`is_favorite`,`num_of_listen`,`user_num_of_listen`,`song_rate`,`is_rated`,`user_rate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    SongEntity value) {
                // Nullable strings are bound as SQL NULL when absent, because bindString rejects
                // null; note that getLocalPath fills the local_media_uri column at index 6.
                statement.bindLong(1, value.getSongId());
                if (value.getSongTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getSongTitle());
                }
                if (value.getSongImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSongImage());
                }
                if (value.getSongThumbnail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSongThumbnail());
                }
                if (value.getAudioUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAudioUrl());
                }
                if (value.getLocalPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getLocalPath());
                }
                if (value.getLocalPhotoUri() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLocalPhotoUri());
                }
                if (value.getLocalThumbnailUri() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLocalThumbnailUri());
                }
                // Nullable Boolean flags are stored as integers: true becomes 1, false becomes 0,
                // and null stays NULL, the same encoding the read methods decode with != 0.
                final Integer _tmp;
                if (value.isFavorite() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isFavorite() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                // These counts and song_rate are bound without a null check; song_rate is a float
                // widened to double for bindDouble.
                statement.bindLong(10, value.getNumOfListened());
                statement.bindLong(11, value.getUserNumOfListen());
                statement.bindDouble(12, value.getSongRate());
                final Integer _tmp_1;
                if (value.isRated() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isRated() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
                // user_rate is the one nullable numeric column; it is bound as NULL, not 0, so the
                // read methods turn it back into a null Float.
                if (value.getUserRate() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, value.getUserRate());
                }
            }
        };
        // Matches on song_id alone, so the other fields of the entity passed in play no part in
        // which row is removed.
        this.__deletionAdapterOfSongEntity = new EntityDeletionOrUpdateAdapter<SongEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `downloaded_song` WHERE `song_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    SongEntity value) {
                statement.bindLong(1, value.getSongId());
            }
        };
        // Binds is_favorite first and song_id second; setFavorite fills them in that order.
        this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE downloaded_song SET is_favorite=? WHERE song_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSong = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders in this order: is_favorite, num_of_listen,
                // user_num_of_listen, song_rate, user_rate, is_rated, song_id. updateSong binds
                // user_rate before is_rated here, the reverse of its parameter order, so the
                // binding order must follow this SQL if either side changes.
                final String _query = "UPDATE downloaded_song SET is_favorite=? , num_of_listen=? , user_num_of_listen=? , song_rate=?, user_rate=?, is_rated=? WHERE song_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetRating = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // is_rated is set to the literal 1, so recording a rating always marks the song as
                // rated and only two values are bound.
                final String _query = "UPDATE downloaded_song SET user_rate =? , is_rated = 1 WHERE song_id = ?";
                return _query;
            }
        };
    }

    /**
     * Wraps the single insert in a transaction. If the insert throws, the finally block ends the
     * transaction without it being marked successful, so nothing is committed.
     */
    @Override
    public void insert(final SongEntity song) {
        // setTransactionSuccessful must run before endTransaction; otherwise endTransaction rolls
        // the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSongEntity.insert(song);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setFavorite(final int id, final boolean isFavorite) {
        // acquire hands out the shared compiled statement for this SQL; it is released in the
        // finally block so a later call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The boolean is stored as 1 or 0 to match the integer encoding that the query methods
            // read back.
            final int _tmp = isFavorite ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            // If no row has this song_id, the update affects zero rows and the method still
            // returns normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released, and both steps run even when
            // the update throws.
            __db.endTransaction();
            __preparedStmtOfSetFavorite.release(_stmt);
        }
    }

    /**
     * Overwrites six columns of one song in a single UPDATE. Example: updateSong(5, true, 12, 3,
     * 4.5f, true, null) binds 1, 12, 3, 4.5, NULL, 1, 5 at indices 1 to 7, which leaves song 5
     * with user_rate NULL while is_rated is 1.
     */
    @Override
    public void updateSong(final int id, final boolean isFavorite, final int numOfListen,
            final int userNumOfListen, final float songRate, final boolean isRated,
            final Float userRate) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSong.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp = isFavorite ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, numOfListen);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, userNumOfListen);
            _argIndex = 4;
            _stmt.bindDouble(_argIndex, songRate);
            _argIndex = 5;
            // A null userRate is written as SQL NULL, which the readers turn back into a null
            // Float.
            if (userRate == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, userRate);
            }
            _argIndex = 6;
            // isRated is bound sixth although it comes before userRate in the parameter list,
            // because is_rated is the sixth placeholder in the SQL.
            final int _tmp_1 = isRated ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_1);
            _argIndex = 7;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSong.release(_stmt);
        }
    }

    /**
     * Sets user_rate and marks the song rated in one statement; a song_id with no row updates
     * nothing.
     */
    @Override
    public void setRating(final int id, final float rating) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRating.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The float rating is widened to double for bindDouble; reads narrow it back with
            // getFloat.
            _stmt.bindDouble(_argIndex, rating);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetRating.release(_stmt);
        }
    }

    /**
     * Looks up one song by song_id and returns null when no row matches. The pooled query and the
     * cursor are both given back in the finally block, whether mapping succeeds or throws.
     */
    @Override
    public SongEntity findById(final int id) {
        final String _sql = "SELECT * FROM downloaded_song WHERE song_id = ?";
        // The second argument is the placeholder count, here 1, which sizes the pooled query's
        // bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Runs on the calling thread, unlike the observe methods, which run on the database's
        // query executor.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved by name once before reading; getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing from the result.
            final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("song_title");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("song_image_url");
            final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("song_thumbnail_uri");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audio_url");
            final int _cursorIndexOfLocalMediaUri = _cursor.getColumnIndexOrThrow("local_media_uri");
            final int _cursorIndexOfLocalPhotoUri = _cursor.getColumnIndexOrThrow("local_photo_uri");
            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
            final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
            final int _cursorIndexOfNumOfListen = _cursor.getColumnIndexOrThrow("num_of_listen");
            final int _cursorIndexOfUserNumOfListen = _cursor.getColumnIndexOrThrow("user_num_of_listen");
            final int _cursorIndexOfSongRate = _cursor.getColumnIndexOrThrow("song_rate");
            final int _cursorIndexOfIsRated = _cursor.getColumnIndexOrThrow("is_rated");
            final int _cursorIndexOfUserRate = _cursor.getColumnIndexOrThrow("user_rate");
            final SongEntity _result;
            // Only the first row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpSongId;
                _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUri;
                _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                final String _tmpLocalMediaUri;
                _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
                final String _tmpLocalPhotoUri;
                _tmpLocalPhotoUri = _cursor.getString(_cursorIndexOfLocalPhotoUri);
                final String _tmpLocalThumbnailUri;
                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                final Boolean _tmpIsFavorite;
                // is_favorite is decoded in two steps so that a NULL column gives a null Boolean,
                // any nonzero integer gives true and 0 gives false.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                }
                _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                final int _tmpNumOfListen;
                _tmpNumOfListen = _cursor.getInt(_cursorIndexOfNumOfListen);
                final int _tmpUserNumOfListen;
                _tmpUserNumOfListen = _cursor.getInt(_cursorIndexOfUserNumOfListen);
                final float _tmpSongRate;
                _tmpSongRate = _cursor.getFloat(_cursorIndexOfSongRate);
                final Boolean _tmpIsRated;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsRated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsRated);
                }
                _tmpIsRated = _tmp_1 == null ? null : _tmp_1 != 0;
                final Float _tmpUserRate;
                if (_cursor.isNull(_cursorIndexOfUserRate)) {
                    _tmpUserRate = null;
                } else {
                    _tmpUserRate = _cursor.getFloat(_cursorIndexOfUserRate);
                }
                // Arguments follow the same fourteen-column order as the insert statement; a
                // change to SongEntity's constructor means changing every such call in this class.
                _result = new SongEntity(_tmpSongId,_tmpTitle,_tmpImageUrl,_tmpThumbnailUri,_tmpAudioUrl,_tmpLocalMediaUri,_tmpLocalPhotoUri,_tmpLocalThumbnailUri,_tmpIsFavorite,_tmpNumOfListen,_tmpUserNumOfListen,_tmpSongRate,_tmpIsRated,_tmpUserRate);
            } else {
                // An empty cursor means no song has this id, and the caller receives null instead
                // of an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released; release returns the query to
            // Room's pool, so it must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches every song whose song_id appears in ids, building the IN list at run time. Example:
     * ids [4, 7, 9] produce IN (?,?,?) with 4, 7 and 9 bound at indices 1 to 3. Rows come back in
     * the order the query yields them, not the order of ids, and repeated ids do not repeat rows.
     */
    @Override
    public List<SongEntity> findByIds(final List<Integer> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM downloaded_song WHERE song_id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind slot per id; the same size also drives the placeholder count, so the two always
        // agree.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element is bound as NULL, which never equals any song_id in an IN test, so it
            // adds no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("song_title");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("song_image_url");
            final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("song_thumbnail_uri");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audio_url");
            final int _cursorIndexOfLocalMediaUri = _cursor.getColumnIndexOrThrow("local_media_uri");
            final int _cursorIndexOfLocalPhotoUri = _cursor.getColumnIndexOrThrow("local_photo_uri");
            final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
            final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
            final int _cursorIndexOfNumOfListen = _cursor.getColumnIndexOrThrow("num_of_listen");
            final int _cursorIndexOfUserNumOfListen = _cursor.getColumnIndexOrThrow("user_num_of_listen");
            final int _cursorIndexOfSongRate = _cursor.getColumnIndexOrThrow("song_rate");
            final int _cursorIndexOfIsRated = _cursor.getColumnIndexOrThrow("is_rated");
            final int _cursorIndexOfUserRate = _cursor.getColumnIndexOrThrow("user_rate");
            // getCount sizes the list up front; no matching rows give an empty list, not null.
            final List<SongEntity> _result = new ArrayList<SongEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SongEntity _item_1;
                final int _tmpSongId;
                _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUri;
                _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                final String _tmpLocalMediaUri;
                _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
                final String _tmpLocalPhotoUri;
                _tmpLocalPhotoUri = _cursor.getString(_cursorIndexOfLocalPhotoUri);
                final String _tmpLocalThumbnailUri;
                _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                final Boolean _tmpIsFavorite;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                }
                _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                final int _tmpNumOfListen;
                _tmpNumOfListen = _cursor.getInt(_cursorIndexOfNumOfListen);
                final int _tmpUserNumOfListen;
                _tmpUserNumOfListen = _cursor.getInt(_cursorIndexOfUserNumOfListen);
                final float _tmpSongRate;
                _tmpSongRate = _cursor.getFloat(_cursorIndexOfSongRate);
                final Boolean _tmpIsRated;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsRated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsRated);
                }
                _tmpIsRated = _tmp_1 == null ? null : _tmp_1 != 0;
                final Float _tmpUserRate;
                if (_cursor.isNull(_cursorIndexOfUserRate)) {
                    _tmpUserRate = null;
                } else {
                    _tmpUserRate = _cursor.getFloat(_cursorIndexOfUserRate);
                }
                _item_1 = new SongEntity(_tmpSongId,_tmpTitle,_tmpImageUrl,_tmpThumbnailUri,_tmpAudioUrl,_tmpLocalMediaUri,_tmpLocalPhotoUri,_tmpLocalThumbnailUri,_tmpIsFavorite,_tmpNumOfListen,_tmpUserNumOfListen,_tmpSongRate,_tmpIsRated,_tmpUserRate);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits every stored song wrapped in a SongDetail, with its song_artist links and their artist
     * rows attached. The query re-runs on the database's query executor whenever artist,
     * song_artist or downloaded_song changes, so writes made through any method here reach
     * observers.
     */
    @Override
    public LiveData<List<SongDetail>> observeAll() {
        final String _sql = "SELECT * FROM downloaded_song";
        // The query is acquired once and reused by every recomputation; it is released only from
        // finalize, not after each compute.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<SongDetail>>(__db.getQueryExecutor()) {
            // Kept in a field because the tracker holds observers weakly; the field keeps the
            // observer reachable for as long as this object is.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SongDetail> compute() {
                // The observer is registered lazily, on the first compute and only once for each
                // LiveData instance.
                if (_observer == null) {
                    // All three tables are watched because the result also depends on rows that
                    // loadArtistLinks and loadArtists read from song_artist and artist.
                    _observer = new InvalidationTracker.Observer("artist", "song_artist", "downloaded_song") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate marks the current value stale, so compute runs again
                            // while the LiveData has active observers.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Maps each song_id to the list that loadArtistLinks fills later; it gains a
                    // key only for rows with a non-null song_id.
                    final ArrayMap<Long, ArrayList<CountryState>> _collectionGenres = new ArrayMap<Long, ArrayList<CountryState>>();
                    final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("song_title");
                    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("song_image_url");
                    final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("song_thumbnail_uri");
                    final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audio_url");
                    final int _cursorIndexOfLocalMediaUri = _cursor.getColumnIndexOrThrow("local_media_uri");
                    final int _cursorIndexOfLocalPhotoUri = _cursor.getColumnIndexOrThrow("local_photo_uri");
                    final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                    final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
                    final int _cursorIndexOfNumOfListen = _cursor.getColumnIndexOrThrow("num_of_listen");
                    final int _cursorIndexOfUserNumOfListen = _cursor.getColumnIndexOrThrow("user_num_of_listen");
                    final int _cursorIndexOfSongRate = _cursor.getColumnIndexOrThrow("song_rate");
                    final int _cursorIndexOfIsRated = _cursor.getColumnIndexOrThrow("is_rated");
                    final int _cursorIndexOfUserRate = _cursor.getColumnIndexOrThrow("user_rate");
                    // One SongDetail is added for each row, including rows whose song is null.
                    final List<SongDetail> _result = new ArrayList<SongDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SongEntity _tmpSong;
                        // The song is null only when every column of the row is null
                        if (_cursor.isNull(_cursorIndexOfSongId) && _cursor.isNull(_cursorIndexOfTitle)
                                && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUri)
                                && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfLocalMediaUri)
                                && _cursor.isNull(_cursorIndexOfLocalPhotoUri) && _cursor.isNull(_cursorIndexOfLocalThumbnailUri)
                                && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfNumOfListen)
                                && _cursor.isNull(_cursorIndexOfUserNumOfListen) && _cursor.isNull(_cursorIndexOfSongRate)
                                && _cursor.isNull(_cursorIndexOfIsRated) && _cursor.isNull(_cursorIndexOfUserRate)) {
                            _tmpSong = null;
                        } else {
                            final int _tmpSongId;
                            _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpImageUrl;
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            final String _tmpThumbnailUri;
                            _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
                            final String _tmpAudioUrl;
                            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                            final String _tmpLocalMediaUri;
                            _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
                            final String _tmpLocalPhotoUri;
                            _tmpLocalPhotoUri = _cursor.getString(_cursorIndexOfLocalPhotoUri);
                            final String _tmpLocalThumbnailUri;
                            _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                            final Boolean _tmpIsFavorite;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                            }
                            _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                            final int _tmpNumOfListen;
                            _tmpNumOfListen = _cursor.getInt(_cursorIndexOfNumOfListen);
                            final int _tmpUserNumOfListen;
                            _tmpUserNumOfListen = _cursor.getInt(_cursorIndexOfUserNumOfListen);
                            final float _tmpSongRate;
                            _tmpSongRate = _cursor.getFloat(_cursorIndexOfSongRate);
                            final Boolean _tmpIsRated;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsRated)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRated);
                            }
                            _tmpIsRated = _tmp_1 == null ? null : _tmp_1 != 0;
                            final Float _tmpUserRate;
                            if (_cursor.isNull(_cursorIndexOfUserRate)) {
                                _tmpUserRate = null;
                            } else {
                                _tmpUserRate = _cursor.getFloat(_cursorIndexOfUserRate);
                            }
                            _tmpSong = new SongEntity(_tmpSongId,_tmpTitle,_tmpImageUrl,_tmpThumbnailUri,_tmpAudioUrl,_tmpLocalMediaUri,_tmpLocalPhotoUri,_tmpLocalThumbnailUri,_tmpIsFavorite,_tmpNumOfListen,_tmpUserNumOfListen,_tmpSongRate,_tmpIsRated,_tmpUserRate);
                        }
                        final SongDetail _item;
                        _item = new SongDetail();
                        // A NULL song_id gives no map key, so that SongDetail gets no genres list
                        // from this method.
                        if (!_cursor.isNull(_cursorIndexOfSongId)) {
                            final Long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfSongId);
                            // Rows with the same song_id share one list, and each SongDetail holds
                            // the same instance that loadArtistLinks fills after the loop.
                            ArrayList<CountryState> _tmpGenresCollection = _collectionGenres.get(_tmpKey);
                            if (_tmpGenresCollection == null) {
                                _tmpGenresCollection = new ArrayList<CountryState>();
                                _collectionGenres.put(_tmpKey, _tmpGenresCollection);
                            }
                            _item.setGenres(_tmpGenresCollection);
                        }
                        _item.setSong(_tmpSong);
                        _result.add(_item);
                    }
                    // Runs after every row has been read, so all song ids go into batched lookups
                    // instead of one query per song; it fills the lists already attached to the
                    // SongDetail items above.
                    loadArtistLinks(_collectionGenres);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query when the garbage collector finalizes this object, since
            // compute reuses it for every refresh.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Builds the same SongDetail list as observeAll but only for favorite songs, and watches the
     * same three tables.
     */
    @Override
    public LiveData<List<SongDetail>> observeFavorites() {
        // The bare WHERE is_favorite keeps rows whose stored value is nonzero; under SQLite's
        // truth rules, rows holding NULL or 0 are left out.
        final String _sql = "SELECT * FROM downloaded_song WHERE is_favorite ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<SongDetail>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SongDetail> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("artist", "song_artist", "downloaded_song") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final ArrayMap<Long, ArrayList<CountryState>> _collectionGenres = new ArrayMap<Long, ArrayList<CountryState>>();
                    final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("song_title");
                    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("song_image_url");
                    final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("song_thumbnail_uri");
                    final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audio_url");
                    final int _cursorIndexOfLocalMediaUri = _cursor.getColumnIndexOrThrow("local_media_uri");
                    final int _cursorIndexOfLocalPhotoUri = _cursor.getColumnIndexOrThrow("local_photo_uri");
                    final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                    final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
                    final int _cursorIndexOfNumOfListen = _cursor.getColumnIndexOrThrow("num_of_listen");
                    final int _cursorIndexOfUserNumOfListen = _cursor.getColumnIndexOrThrow("user_num_of_listen");
                    final int _cursorIndexOfSongRate = _cursor.getColumnIndexOrThrow("song_rate");
                    final int _cursorIndexOfIsRated = _cursor.getColumnIndexOrThrow("is_rated");
                    final int _cursorIndexOfUserRate = _cursor.getColumnIndexOrThrow("user_rate");
                    final List<SongDetail> _result = new ArrayList<SongDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SongEntity _tmpSong;
                        // The song is null only when every column of the row is null
                        if (_cursor.isNull(_cursorIndexOfSongId) && _cursor.isNull(_cursorIndexOfTitle)
                                && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUri)
                                && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfLocalMediaUri)
                                && _cursor.isNull(_cursorIndexOfLocalPhotoUri) && _cursor.isNull(_cursorIndexOfLocalThumbnailUri)
                                && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfNumOfListen)
                                && _cursor.isNull(_cursorIndexOfUserNumOfListen) && _cursor.isNull(_cursorIndexOfSongRate)
                                && _cursor.isNull(_cursorIndexOfIsRated) && _cursor.isNull(_cursorIndexOfUserRate)) {
                            _tmpSong = null;
                        } else {
                            final int _tmpSongId;
                            _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpImageUrl;
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            final String _tmpThumbnailUri;
                            _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
                            final String _tmpAudioUrl;
                            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                            final String _tmpLocalMediaUri;
                            _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
                            final String _tmpLocalPhotoUri;
                            _tmpLocalPhotoUri = _cursor.getString(_cursorIndexOfLocalPhotoUri);
                            final String _tmpLocalThumbnailUri;
                            _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                            final Boolean _tmpIsFavorite;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                            }
                            _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                            final int _tmpNumOfListen;
                            _tmpNumOfListen = _cursor.getInt(_cursorIndexOfNumOfListen);
                            final int _tmpUserNumOfListen;
                            _tmpUserNumOfListen = _cursor.getInt(_cursorIndexOfUserNumOfListen);
                            final float _tmpSongRate;
                            _tmpSongRate = _cursor.getFloat(_cursorIndexOfSongRate);
                            final Boolean _tmpIsRated;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsRated)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRated);
                            }
                            _tmpIsRated = _tmp_1 == null ? null : _tmp_1 != 0;
                            final Float _tmpUserRate;
                            if (_cursor.isNull(_cursorIndexOfUserRate)) {
                                _tmpUserRate = null;
                            } else {
                                _tmpUserRate = _cursor.getFloat(_cursorIndexOfUserRate);
                            }
                            _tmpSong = new SongEntity(_tmpSongId,_tmpTitle,_tmpImageUrl,_tmpThumbnailUri,_tmpAudioUrl,_tmpLocalMediaUri,_tmpLocalPhotoUri,_tmpLocalThumbnailUri,_tmpIsFavorite,_tmpNumOfListen,_tmpUserNumOfListen,_tmpSongRate,_tmpIsRated,_tmpUserRate);
                        }
                        final SongDetail _item;
                        _item = new SongDetail();
                        if (!_cursor.isNull(_cursorIndexOfSongId)) {
                            final Long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfSongId);
                            ArrayList<CountryState> _tmpGenresCollection = _collectionGenres.get(_tmpKey);
                            if (_tmpGenresCollection == null) {
                                _tmpGenresCollection = new ArrayList<CountryState>();
                                _collectionGenres.put(_tmpKey, _tmpGenresCollection);
                            }
                            _item.setGenres(_tmpGenresCollection);
                        }
                        _item.setSong(_tmpSong);
                        _result.add(_item);
                    }
                    // Only the ids of favorite songs are keys in the map, so only their artist
                    // links are loaded.
                    loadArtistLinks(_collectionGenres);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Emits only the song_id of every stored song and recomputes when downloaded_song changes.
     */
    @Override
    public LiveData<List<Integer>> observeIds() {
        final String _sql = "SELECT song_id FROM downloaded_song";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<Integer>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Integer> compute() {
                if (_observer == null) {
                    // Only downloaded_song is watched because this query reads no other table.
                    _observer = new InvalidationTracker.Observer("downloaded_song") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Unlike the SongDetail observers, this maps a single column and loads no
                    // related rows.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // The one selected column is read by position 0; a NULL id is kept as a
                        // null element, not skipped, so the list length always equals the row
                        // count.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Emits all songs with their artist links, ordered by user_num_of_listen from highest to
     * lowest; songs with equal counts have no defined order among themselves.
     */
    @Override
    public LiveData<List<SongDetail>> observeRecent() {
        final String _sql = "SELECT * FROM downloaded_song ORDER BY user_num_of_listen DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<SongDetail>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SongDetail> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("artist", "song_artist", "downloaded_song") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final ArrayMap<Long, ArrayList<CountryState>> _collectionGenres = new ArrayMap<Long, ArrayList<CountryState>>();
                    final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("song_title");
                    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("song_image_url");
                    final int _cursorIndexOfThumbnailUri = _cursor.getColumnIndexOrThrow("song_thumbnail_uri");
                    final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audio_url");
                    final int _cursorIndexOfLocalMediaUri = _cursor.getColumnIndexOrThrow("local_media_uri");
                    final int _cursorIndexOfLocalPhotoUri = _cursor.getColumnIndexOrThrow("local_photo_uri");
                    final int _cursorIndexOfLocalThumbnailUri = _cursor.getColumnIndexOrThrow("local_thumbnail_uri");
                    final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("is_favorite");
                    final int _cursorIndexOfNumOfListen = _cursor.getColumnIndexOrThrow("num_of_listen");
                    final int _cursorIndexOfUserNumOfListen = _cursor.getColumnIndexOrThrow("user_num_of_listen");
                    final int _cursorIndexOfSongRate = _cursor.getColumnIndexOrThrow("song_rate");
                    final int _cursorIndexOfIsRated = _cursor.getColumnIndexOrThrow("is_rated");
                    final int _cursorIndexOfUserRate = _cursor.getColumnIndexOrThrow("user_rate");
                    final List<SongDetail> _result = new ArrayList<SongDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SongEntity _tmpSong;
                        // The song is null only when every column of the row is null
                        if (_cursor.isNull(_cursorIndexOfSongId) && _cursor.isNull(_cursorIndexOfTitle)
                                && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUri)
                                && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfLocalMediaUri)
                                && _cursor.isNull(_cursorIndexOfLocalPhotoUri) && _cursor.isNull(_cursorIndexOfLocalThumbnailUri)
                                && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfNumOfListen)
                                && _cursor.isNull(_cursorIndexOfUserNumOfListen) && _cursor.isNull(_cursorIndexOfSongRate)
                                && _cursor.isNull(_cursorIndexOfIsRated) && _cursor.isNull(_cursorIndexOfUserRate)) {
                            _tmpSong = null;
                        } else {
                            final int _tmpSongId;
                            _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            final String _tmpImageUrl;
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            final String _tmpThumbnailUri;
                            _tmpThumbnailUri = _cursor.getString(_cursorIndexOfThumbnailUri);
                            final String _tmpAudioUrl;
                            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                            final String _tmpLocalMediaUri;
                            _tmpLocalMediaUri = _cursor.getString(_cursorIndexOfLocalMediaUri);
                            final String _tmpLocalPhotoUri;
                            _tmpLocalPhotoUri = _cursor.getString(_cursorIndexOfLocalPhotoUri);
                            final String _tmpLocalThumbnailUri;
                            _tmpLocalThumbnailUri = _cursor.getString(_cursorIndexOfLocalThumbnailUri);
                            final Boolean _tmpIsFavorite;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                            }
                            _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                            final int _tmpNumOfListen;
                            _tmpNumOfListen = _cursor.getInt(_cursorIndexOfNumOfListen);
                            final int _tmpUserNumOfListen;
                            _tmpUserNumOfListen = _cursor.getInt(_cursorIndexOfUserNumOfListen);
                            final float _tmpSongRate;
                            _tmpSongRate = _cursor.getFloat(_cursorIndexOfSongRate);
                            final Boolean _tmpIsRated;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsRated)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRated);
                            }
                            _tmpIsRated = _tmp_1 == null ? null : _tmp_1 != 0;
                            final Float _tmpUserRate;
                            if (_cursor.isNull(_cursorIndexOfUserRate)) {
                                _tmpUserRate = null;
                            } else {
                                _tmpUserRate = _cursor.getFloat(_cursorIndexOfUserRate);
                            }
                            _tmpSong = new SongEntity(_tmpSongId,_tmpTitle,_tmpImageUrl,_tmpThumbnailUri,_tmpAudioUrl,_tmpLocalMediaUri,_tmpLocalPhotoUri,_tmpLocalThumbnailUri,_tmpIsFavorite,_tmpNumOfListen,_tmpUserNumOfListen,_tmpSongRate,_tmpIsRated,_tmpUserRate);
                        }
                        final SongDetail _item;
                        _item = new SongDetail();
                        if (!_cursor.isNull(_cursorIndexOfSongId)) {
                            final Long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfSongId);
                            ArrayList<CountryState> _tmpGenresCollection = _collectionGenres.get(_tmpKey);
                            if (_tmpGenresCollection == null) {
                                _tmpGenresCollection = new ArrayList<CountryState>();
                                _collectionGenres.put(_tmpKey, _tmpGenresCollection);
                            }
                            _item.setGenres(_tmpGenresCollection);
                        }
                        _item.setSong(_tmpSong);
                        _result.add(_item);
                    }
                    // Filling the lists through the map does not reorder the result list, which
                    // keeps the ORDER BY order.
                    loadArtistLinks(_collectionGenres);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Fills each list in _map with Country objects built from the artist rows whose id is that
     * list's key. A key with no matching artist row keeps its list as it was, and each list is
     * appended to, never replaced.
     */
    private void loadArtists(ArrayMap<Long, ArrayList<Country>> _map) {
        Set<Long> __mapKeySet = _map.keySet();
        // An empty map would produce an empty IN list, so the method returns without querying.
        if (__mapKeySet.isEmpty()) return;
        // Large key sets are loaded in chunks of at most 999 bind arguments
        if (_map.size() > 999) {
            // Example: 2,100 keys give chunks of 999, 999 and 102, each of which the recursive
            // call sends through the query path below.
            ArrayMap<Long, ArrayList<Country>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Country>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk holds the same list objects as _map, so the lists that the recursive
                // call fills are the ones the callers hold.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadArtists(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<Country>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk; when the size is an exact multiple of 999, the counter
            // is 0 here and no empty call is made.
            if (_tmpIndex > 0) {
                loadArtists(_tmpInnerMap);
            }
            // Returns so the whole map is not queried again after its chunks.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only id and artist_name are selected, which are the two values the Country constructor
        // takes below.
        _stringBuilder.append("SELECT `id`,`artist_name` FROM `artist` WHERE `id` IN (");
        int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order at indices 1 to n, matching the n placeholders appended
        // above.
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = __db.query(_stmt);
        try {
            // getColumnIndex returns -1 instead of throwing when a column is absent; the method
            // then leaves the lists unfilled.
            int _itemKeyIndex = _cursor.getColumnIndex("id");
            if (_itemKeyIndex == -1) {
                return;
            }
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfArtistName = _cursor.getColumnIndexOrThrow("artist_name");
            while (_cursor.moveToNext()) {
                Long _tmpKey;
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Only rows whose id is a key in _map are used, and the lookup also gives the
                    // list that the new Country is appended to.
                    ArrayList<Country> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        Country _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpArtistName;
                        _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                        // Each matching row adds a new Country, so an id shared by several
                        // SongDetail items reaches all of them through the one list.
                        _item_1 = new Country(_tmpId,_tmpArtistName);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each song's list in _map with CountryState items, one for each song_artist row whose
     * song_id is that key, and then loads the artist rows those links point to. Lists are appended
     * to, not replaced, and a song with no link rows keeps its list unchanged.
     */
    private void loadArtistLinks(ArrayMap<Long, ArrayList<CountryState>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of at most 999 bind arguments
        if (_map.size() > 999) {
            // Example: 1,500 song ids give one call with 999 keys and one with 501; both chunks
            // share the original list objects.
            ArrayMap<Long, ArrayList<CountryState>> _tmpInnerMap = new ArrayMap<Long, ArrayList<CountryState>>(999);
            int _tmpIndex = 0;
            final int _mapIndexSize = _map.size();
            int _time = 0;
            while (_tmpIndex < _mapIndexSize) {
                _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                _tmpIndex++;
                _time++;
                if (_time == 999) {
                    loadArtistLinks(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<CountryState>>(999);
                    _time = 0;
                }
            }
            // Handles the remainder when the key count is not a multiple of 999.
            if (_time > 0) {
                loadArtistLinks(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // All three columns of song_artist are read because each link row is rebuilt as a
        // MediaPlaylistCrossRef as well as being grouped by song_id.
        _stringBuilder.append("SELECT `id`,`song_id`,`artist_id` FROM `song_artist` WHERE `song_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = __db.query(_stmt);
        try {
            // The song_id column finds the list each link row belongs to; if the column is
            // missing, the method returns and the lists stay unfilled.
            final int _itemKeyIndex = _cursor.getColumnIndex("song_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Collects the artist_id keys of all links in this batch so that loadArtists can fetch
            // their artists after the loop.
            final ArrayMap<Long, ArrayList<Country>> _map_2 = new ArrayMap<Long, ArrayList<Country>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
            final int _cursorIndexOfArtistId = _cursor.getColumnIndexOrThrow("artist_id");
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Rows whose song_id is not a key in this map are skipped.
                    final ArrayList<CountryState> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final MediaPlaylistCrossRef _tmpSongArtist;
                        // The cross-reference object is left null only when id, song_id and
                        // artist_id are all NULL.
                        if (!((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSongId)) && _cursor.isNull(_cursorIndexOfArtistId))) {
                            final int _tmpSongId;
                            _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                            final int _tmpArtistId;
                            _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                            _tmpSongArtist = new MediaPlaylistCrossRef(_tmpSongId,_tmpArtistId);
                            // The row id is set after construction because the constructor takes
                            // only song_id and artist_id.
                            _tmpSongArtist.setId(_cursor.getInt(_cursorIndexOfId));
                        }  else  {
                            _tmpSongArtist = null;
                        }
                        final CountryState _item_1 = new CountryState();
                        // Links to the same artist_id share one list from _map_2, so a single
                        // artist row fills every CountryState that points at it; a NULL artist_id
                        // leaves the CountryState without a list from this method.
                        if (!_cursor.isNull(_cursorIndexOfArtistId)) {
                            final Long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfArtistId);
                            ArrayList<Country> _tmpCountriesCollection = _map_2.get(_tmpKey_1);
                            if (_tmpCountriesCollection == null) {
                                _tmpCountriesCollection = new ArrayList<Country>();
                                _map_2.put(_tmpKey_1, _tmpCountriesCollection);
                            }
                            _item_1.setCountries(_tmpCountriesCollection);
                        }
                        // Each link row adds one CountryState to its song's list, even when its
                        // cross-reference object is null.
                        _item_1.setSongArtist(_tmpSongArtist);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
            // Called while this cursor is still open and after the loop, so every artist_id of the
            // batch is known; the finally block closes the cursor even if that nested query
            // throws.
            loadArtists(_map_2);
        } finally {
            _cursor.close();
        }
    }
}
