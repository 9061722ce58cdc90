package com.talvino.musera.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SongDaoImpl implements SongDao {
    private final androidx.k.f __db;

    private final androidx.k.c_2<SongEntity> __insertionAdapterOfSongEntity;

    private final androidx.k.b_2<SongEntity> __deletionAdapterOfSongEntity;

    private final androidx.k.j __preparedStmtOfSetFavorite;

    private final androidx.k.j __preparedStmtOfUpdateSong;

    private final androidx.k.j __preparedStmtOfSetRating;

    public SongDaoImpl(androidx.k.f __db) {
        this.__db = __db;
        this.__insertionAdapterOfSongEntity = new androidx.k.c_2<SongEntity>(__db) {
            @Override
            public String a() {
                return "INSERT OR IGNORE INTO `downloaded_song`(`song_id`,`song_title`,`song_image_url`,`song_thumbnail_uri`,`audio_url`,`local_media_uri`,`local_photo_uri`,`local_thumbnail_uri`,`is_favorite`,`num_of_listen`,`user_num_of_listen`,`song_rate`,`is_rated`,`user_rate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(androidx.l.a.f statement,
                    SongEntity value) {
                statement.a(1, value.getSongId());
                if (value.getTitle() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getTitle());
                }
                if (value.getImageUrl() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getImageUrl());
                }
                if (value.getThumbnailUri() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getThumbnailUri());
                }
                if (value.getAudioUrl() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.getAudioUrl());
                }
                if (value.getLocalMediaUri() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.getLocalMediaUri());
                }
                if (value.getLocalPhotoUri() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, value.getLocalPhotoUri());
                }
                if (value.getLocalThumbnailUri() == null) {
                    statement.a(8);
                } else {
                    statement.a(8, value.getLocalThumbnailUri());
                }
                final Integer _tmp;
                if (value.getIsFavorite() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getIsFavorite() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.a(9);
                } else {
                    statement.a(9, _tmp);
                }
                statement.a(10, value.getNumOfListen());
                statement.a(11, value.getUserNumOfListen());
                statement.a(12, value.getSongRate());
                final Integer _tmp_1;
                if (value.getIsRated() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getIsRated() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.a(13);
                } else {
                    statement.a(13, _tmp_1);
                }
                if (value.getUserRate() == null) {
                    statement.a(14);
                } else {
                    statement.a(14, value.getUserRate());
                }
            }
        };
        this.__deletionAdapterOfSongEntity = new androidx.k.b_2<SongEntity>(__db) {
            @Override
            public String a() {
                return "DELETE FROM `downloaded_song` WHERE `song_id` = ?";
            }

            @Override
            public void a(androidx.l.a.f statement,
                    SongEntity value) {
                statement.a(1, value.getSongId());
            }
        };
        this.__preparedStmtOfSetFavorite = new androidx.k.j(__db) {
            @Override
            public String a() {
                final String _query = "UPDATE downloaded_song SET is_favorite=? WHERE song_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSong = new androidx.k.j(__db) {
            @Override
            public String a() {
                final String _query = "UPDATE downloaded_song SET is_favorite=? , num_of_listen=? , user_num_of_listen=? , song_rate=?, user_rate=?, is_rated=? WHERE song_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetRating = new androidx.k.j(__db) {
            @Override
            public String a() {
                final String _query = "UPDATE downloaded_song SET user_rate =? , is_rated = 1 WHERE song_id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SongEntity song) {
        __db.f();
        try {
            __insertionAdapterOfSongEntity.a(song);
            __db.i();
        } finally {
            __db.g();
        }
    }

    @Override
    public void setFavorite(final int id, final boolean isFavorite) {
        final androidx.l.a.f _stmt = __preparedStmtOfSetFavorite.c();
        __db.f();
        try {
            int _argIndex = 1;
            final int _tmp = isFavorite ? 1 : 0;
            _stmt.a(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.a(_argIndex, id);
            _stmt.a();
            __db.i();
        } finally {
            __db.g();
            __preparedStmtOfSetFavorite.a(_stmt);
        }
    }

    @Override
    public void updateSong(final int id, final boolean isFavorite, final int numOfListen,
            final int userNumOfListen, final float songRate, final boolean isRated,
            final Float userRate) {
        final androidx.l.a.f _stmt = __preparedStmtOfUpdateSong.c();
        __db.f();
        try {
            int _argIndex = 1;
            final int _tmp = isFavorite ? 1 : 0;
            _stmt.a(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.a(_argIndex, numOfListen);
            _argIndex = 3;
            _stmt.a(_argIndex, userNumOfListen);
            _argIndex = 4;
            _stmt.a(_argIndex, songRate);
            _argIndex = 5;
            if (userRate == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, userRate);
            }
            _argIndex = 6;
            final int _tmp_1 = isRated ? 1 : 0;
            _stmt.a(_argIndex, _tmp_1);
            _argIndex = 7;
            _stmt.a(_argIndex, id);
            _stmt.a();
            __db.i();
        } finally {
            __db.g();
            __preparedStmtOfUpdateSong.a(_stmt);
        }
    }

    @Override
    public void setRating(final int id, final float rating) {
        final androidx.l.a.f _stmt = __preparedStmtOfSetRating.c();
        __db.f();
        try {
            int _argIndex = 1;
            _stmt.a(_argIndex, rating);
            _argIndex = 2;
            _stmt.a(_argIndex, id);
            _stmt.a();
            __db.i();
        } finally {
            __db.g();
            __preparedStmtOfSetRating.a(_stmt);
        }
    }

    @Override
    public SongEntity findById(final int id) {
        final String _sql = "SELECT * FROM downloaded_song WHERE song_id = ?";
        final androidx.k.i _statement = androidx.k.i.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        final Cursor _cursor = __db.a(_statement);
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
            final SongEntity _result;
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
                _result = new SongEntity(_tmpSongId,_tmpTitle,_tmpImageUrl,_tmpThumbnailUri,_tmpAudioUrl,_tmpLocalMediaUri,_tmpLocalPhotoUri,_tmpLocalThumbnailUri,_tmpIsFavorite,_tmpNumOfListen,_tmpUserNumOfListen,_tmpSongRate,_tmpIsRated,_tmpUserRate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }

    @Override
    public List<SongEntity> findByIds(final List<Integer> ids) {
        final StringBuilder _stringBuilder = androidx.k.b.a_2.a();
        _stringBuilder.append("SELECT * FROM downloaded_song WHERE song_id IN (");
        final int _inputSize = ids.size();
        androidx.k.b.a_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final androidx.k.i _statement = androidx.k.i.a(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.a(_argIndex);
            } else {
                _statement.a(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = __db.a(_statement);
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
            _statement.a();
        }
    }

    @Override
    public LiveData<List<SongDetail>> observeAll() {
        final String _sql = "SELECT * FROM downloaded_song";
        final androidx.k.i _statement = androidx.k.i.a(_sql, 0);
        return new androidx.lifecycle.c_2<List<SongDetail>>(__db.h()) {
            private androidx.k.d_2.b_2 _observer;

            @Override
            protected List<SongDetail> c() {
                if (_observer == null) {
                    _observer = new androidx.k.d_2.b_2("artist", "song_artist", "downloaded_song") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    __db.j().b(_observer);
                }
                final Cursor _cursor = __db.a(_statement);
                try {
                    final androidx.b.a_2<Long, ArrayList<CountryState>> _collectionGenres = new androidx.b.a_2<Long, ArrayList<CountryState>>();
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
                    loadArtistLinks(_collectionGenres);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.a();
            }
        }.a();
    }

    @Override
    public LiveData<List<SongDetail>> observeFavorites() {
        final String _sql = "SELECT * FROM downloaded_song WHERE is_favorite ";
        final androidx.k.i _statement = androidx.k.i.a(_sql, 0);
        return new androidx.lifecycle.c_2<List<SongDetail>>(__db.h()) {
            private androidx.k.d_2.b_2 _observer;

            @Override
            protected List<SongDetail> c() {
                if (_observer == null) {
                    _observer = new androidx.k.d_2.b_2("artist", "song_artist", "downloaded_song") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    __db.j().b(_observer);
                }
                final Cursor _cursor = __db.a(_statement);
                try {
                    final androidx.b.a_2<Long, ArrayList<CountryState>> _collectionGenres = new androidx.b.a_2<Long, ArrayList<CountryState>>();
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
                    loadArtistLinks(_collectionGenres);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.a();
            }
        }.a();
    }

    @Override
    public LiveData<List<Integer>> observeIds() {
        final String _sql = "SELECT song_id FROM downloaded_song";
        final androidx.k.i _statement = androidx.k.i.a(_sql, 0);
        return new androidx.lifecycle.c_2<List<Integer>>(__db.h()) {
            private androidx.k.d_2.b_2 _observer;

            @Override
            protected List<Integer> c() {
                if (_observer == null) {
                    _observer = new androidx.k.d_2.b_2("downloaded_song") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    __db.j().b(_observer);
                }
                final Cursor _cursor = __db.a(_statement);
                try {
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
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
                _statement.a();
            }
        }.a();
    }

    @Override
    public LiveData<List<SongDetail>> observeRecent() {
        final String _sql = "SELECT * FROM downloaded_song ORDER BY user_num_of_listen DESC";
        final androidx.k.i _statement = androidx.k.i.a(_sql, 0);
        return new androidx.lifecycle.c_2<List<SongDetail>>(__db.h()) {
            private androidx.k.d_2.b_2 _observer;

            @Override
            protected List<SongDetail> c() {
                if (_observer == null) {
                    _observer = new androidx.k.d_2.b_2("artist", "song_artist", "downloaded_song") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    __db.j().b(_observer);
                }
                final Cursor _cursor = __db.a(_statement);
                try {
                    final androidx.b.a_2<Long, ArrayList<CountryState>> _collectionGenres = new androidx.b.a_2<Long, ArrayList<CountryState>>();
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
                    loadArtistLinks(_collectionGenres);
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.a();
            }
        }.a();
    }

    private void loadArtists(androidx.b.a_2<Long, ArrayList<Country>> _map) {
        Set<Long> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) return;
        // Large key sets are loaded in chunks of at most 999 bind arguments
        if (_map.size() > 999) {
            androidx.b.a_2<Long, ArrayList<Country>> _tmpInnerMap = new androidx.b.a_2<Long, ArrayList<Country>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.b(_mapIndex), _map.c(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadArtists(_tmpInnerMap);
                    _tmpInnerMap = new androidx.b.a_2<Long, ArrayList<Country>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadArtists(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = androidx.k.b.a_2.a();
        _stringBuilder.append("SELECT `id`,`artist_name` FROM `artist` WHERE `id` IN (");
        int _inputSize = __mapKeySet.size();
        androidx.k.b.a_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        androidx.k.i _stmt = androidx.k.i.a(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = __db.a(_stmt);
        try {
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
                    ArrayList<Country> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        Country _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpArtistName;
                        _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                        _item_1 = new Country(_tmpId,_tmpArtistName);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    private void loadArtistLinks(androidx.b.a_2<Long, ArrayList<CountryState>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of at most 999 bind arguments
        if (_map.size() > 999) {
            androidx.b.a_2<Long, ArrayList<CountryState>> _tmpInnerMap = new androidx.b.a_2<Long, ArrayList<CountryState>>(999);
            int _tmpIndex = 0;
            final int _mapIndexSize = _map.size();
            int _time = 0;
            while (_tmpIndex < _mapIndexSize) {
                _tmpInnerMap.put(_map.b(_tmpIndex), _map.c(_tmpIndex));
                _tmpIndex++;
                _time++;
                if (_time == 999) {
                    loadArtistLinks(_tmpInnerMap);
                    _tmpInnerMap = new androidx.b.a_2<Long, ArrayList<CountryState>>(999);
                    _time = 0;
                }
            }
            if (_time > 0) {
                loadArtistLinks(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = androidx.k.b.a_2.a();
        _stringBuilder.append("SELECT `id`,`song_id`,`artist_id` FROM `song_artist` WHERE `song_id` IN (");
        final int _inputSize = __mapKeySet.size();
        androidx.k.b.a_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final androidx.k.i _stmt = androidx.k.i.a(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = __db.a(_stmt);
        try {
            final int _itemKeyIndex = _cursor.getColumnIndex("song_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final androidx.b.a_2<Long, ArrayList<Country>> _map_2 = new androidx.b.a_2<Long, ArrayList<Country>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
            final int _cursorIndexOfArtistId = _cursor.getColumnIndexOrThrow("artist_id");
            while (_cursor.moveToNext()) {
                final Long _tmpKey;
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CountryState> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final MediaPlaylistCrossRef _tmpSongArtist;
                        if (!((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSongId)) && _cursor.isNull(_cursorIndexOfArtistId))) {
                            final int _tmpSongId;
                            _tmpSongId = _cursor.getInt(_cursorIndexOfSongId);
                            final int _tmpArtistId;
                            _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                            _tmpSongArtist = new MediaPlaylistCrossRef(_tmpSongId,_tmpArtistId);
                            _tmpSongArtist.setId(_cursor.getInt(_cursorIndexOfId));
                        }  else  {
                            _tmpSongArtist = null;
                        }
                        final CountryState _item_1 = new CountryState();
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
                        _item_1.setSongArtist(_tmpSongArtist);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
            loadArtists(_map_2);
        } finally {
            _cursor.close();
        }
    }
}
