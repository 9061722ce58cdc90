/*
 * Implements the Room database for thirteen SQLite tables at schema version 7. It builds the open
 * helper whose delegate creates the tables on a new file, runs builder callbacks on create and
 * open, and, after migrations, checks each live table against the expected columns, keys and
 * indices, throwing on the first mismatch. onOpen switches foreign keys on and starts the
 * invalidation tracker on every connection. The same thirteen table names appear in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * so a schema change has to touch all five, plus the version and the identity hash. Each DAO is
 * built lazily, once, behind a double-checked lock.
 */
package com.talvino.musera.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database object; every DAO it returns is built with this instance as its only
 * constructor argument.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its getter while holding the lock on
   * this. volatile lets a getter's unlocked first read see a fully built DAO published by another
   * thread.
   */
  private volatile PushUserDao _pushUserDao;

  private volatile PushMessageDao _pushMessageDao;

  private volatile PendingPrivateMessageDao _pendingPrivateMessageDao;

  private volatile RecognitionHistoryDao _recognitionHistoryDao;

  private volatile PendingSongListenDao _pendingSongListenDao;

  private volatile PendingMetadataListenDao _pendingMetadataListenDao;

  private volatile PendingInternalListenDao _pendingInternalListenDao;

  private volatile PendingRecordingListenDao _pendingRecordingListenDao;

  private volatile PendingLineInListenDao _pendingLineInListenDao;

  /**
   * Holds the SongDao returned by downloadedSongDao(). The field follows the getter's name, not
   * the type, and its value is a SongDaoImpl.
   */
  private volatile SongDao _downloadedSongDao;

  private volatile SongArtistDao _songArtistDao;

  private volatile ArtistDao _artistDao;

  private volatile CountryDao _countryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When the version stored in an existing file is lower, Room runs the registered migrations up
    // to this value and then calls validateMigration. For example, a file at 6 needs a 6-to-7 path
    // or a destructive fallback before it can open.
    final int _version = 7;
    // the two trailing arguments are the schema's identity hash and legacy hash
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(_version) {
      // Runs on a file with no schema yet, before onCreate, and again after dropAllTables when
      // Room recreates the schema. IF NOT EXISTS keeps each statement harmless if the table
      // already exists. SQLite does not check that a foreign-key target exists at CREATE time, so
      // song_artist can be created before artist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Parent of push_message: user_id is the text key that push_message.sender_user_id points
        // at, so it must be non-null and unique per user. notification_id is a required integer
        // per user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_user` (`user_id` TEXT NOT NULL, `username` TEXT, `user_image` TEXT, `user_gender` TEXT, `notification_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_message` (`message_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `body` TEXT, `sender_user_id` TEXT, PRIMARY KEY(`message_id`), FOREIGN KEY(`sender_user_id`) REFERENCES `push_user`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // AUTOINCREMENT makes SQLite hand out ever-increasing local_message_id values that are
        // never reused. For example, after rows 1 and 2 and a delete of row 2, the next id is 3,
        // not 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_private_message` (`local_message_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `message_body` TEXT, `time` INTEGER NOT NULL)");
        // song_id is required but has no foreign key to downloaded_song, so a history row may name
        // a song that is not stored locally.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recognition_history` (`recognition_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `artist` TEXT, `player_package` TEXT, `duration` INTEGER, `last_listen_time` INTEGER NOT NULL, `song_id` INTEGER NOT NULL)");
        // The five pending listen tables all share id, latitude, longitude, area_id and
        // listen_time. latitude and longitude must be non-null REAL values, while area_id and
        // song_duration may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_line_in_listen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fingerprint` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_id` INTEGER, `song_artist_meta` TEXT, `song_title_meta` TEXT, `player_name` TEXT, `listen_time` INTEGER NOT NULL, `song_duration` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_metadata_listen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_duration` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_id` INTEGER, `song_artist` TEXT, `song_title` TEXT, `player_name` TEXT, `listen_time` INTEGER NOT NULL)");
        // The table name pending_internal_play_listen differs from the DAO name
        // PendingInternalListenDao. This exact name is what every other table list in the class
        // must repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_internal_play_listen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_id` INTEGER, `listen_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_recording_listen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fingerprint` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_id` INTEGER, `player_name` TEXT, `listen_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_song_listen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_id` INTEGER, `player_name` TEXT, `listen_time` INTEGER NOT NULL)");
        // song_id is a caller-supplied key and the target of song_artist.song_id. num_of_listen,
        // user_num_of_listen and song_rate are required, while is_favorite, is_rated and user_rate
        // are nullable, so for them null stays distinct from 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_song` (`song_id` INTEGER NOT NULL, `song_title` TEXT, `song_image_url` TEXT, `song_thumbnail_uri` TEXT, `audio_url` TEXT, `local_media_uri` TEXT, `local_photo_uri` TEXT, `local_thumbnail_uri` TEXT, `is_favorite` INTEGER, `num_of_listen` INTEGER NOT NULL, `user_num_of_listen` INTEGER NOT NULL, `song_rate` REAL NOT NULL, `is_rated` INTEGER, `user_rate` REAL, PRIMARY KEY(`song_id`))");
        // Join table between downloaded_song and artist with its own AUTOINCREMENT id. Both link
        // columns are non-null and, with NO ACTION on delete, a song or artist still referenced
        // here cannot be deleted while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_artist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, FOREIGN KEY(`song_id`) REFERENCES `downloaded_song`(`song_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`artist_id`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // id has no AUTOINCREMENT, so the caller supplies it; as an INTEGER PRIMARY KEY it is also
        // the rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`id` INTEGER NOT NULL, `artist_name` TEXT, PRIMARY KEY(`id`))");
        // country_id comes last and is the only column without NOT NULL. validateMigration expects
        // exactly that (notNull false), so adding NOT NULL here alone would make validation fail
        // after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`name` TEXT NOT NULL, `dialing_code` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `country_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room's bookkeeping row is fixed at id 42, so INSERT OR REPLACE keeps a single row. Its
        // identity_hash must equal the first hash passed to RoomOpenHelper; on later opens, a
        // stored hash matching neither hash given there makes Room refuse the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"043d837f011a5ce7e3da7ef36199c6bb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `push_user`");
        _db.execSQL("DROP TABLE IF EXISTS `push_message`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_private_message`");
        _db.execSQL("DROP TABLE IF EXISTS `recognition_history`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_line_in_listen`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_metadata_listen`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_internal_play_listen`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_recording_listen`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_song_listen`");
        _db.execSQL("DROP TABLE IF EXISTS `downloaded_song`");
        _db.execSQL("DROP TABLE IF EXISTS `song_artist`");
        _db.execSQL("DROP TABLE IF EXISTS `artist`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when the builder registered no callbacks, hence the guard before
        // the indexed loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object before anything else uses it.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection. Without this, the push_message
        // and song_artist references would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker on this
        // connection. It runs before the callbacks so tracking is ready before callback code
        // touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The HashMap capacity equals the column count and is only a sizing hint. Each Column
        // holds name, declared type, notNull and primary-key position, where 1 marks the first key
        // column and 0 a non-key column; user_id is TEXT, not null, position 1.
        final HashMap<String, TableInfo.Column> _columnsPushUser = new HashMap<String, TableInfo.Column>(5);
        _columnsPushUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        _columnsPushUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsPushUser.put("user_image", new TableInfo.Column("user_image", "TEXT", false, 0));
        _columnsPushUser.put("user_gender", new TableInfo.Column("user_gender", "TEXT", false, 0));
        _columnsPushUser.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushUser = new TableInfo("push_user", _columnsPushUser, _foreignKeysPushUser, _indicesPushUser);
        // read inspects the real table, so a missing table, or an extra, renamed or retyped
        // column, makes the equals check below fail.
        final TableInfo _existingPushUser = TableInfo.read(_db, "push_user");
        if (! _infoPushUser.equals(_existingPushUser)) {
          throw new IllegalStateException("Migration didn't properly handle push_user(com.talvino.musera.room.PushUser).\n"
                  + " Expected:\n" + _infoPushUser + "\n"
                  + " Found:\n" + _existingPushUser);
        }
        final HashMap<String, TableInfo.Column> _columnsPushMessage = new HashMap<String, TableInfo.Column>(4);
        _columnsPushMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1));
        _columnsPushMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsPushMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsPushMessage.put("sender_user_id", new TableInfo.Column("sender_user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushMessage = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the REFERENCES clause in createAllTables: referenced table, ON DELETE and ON
        // UPDATE actions, then the local and referenced column lists in matching order.
        _foreignKeysPushMessage.add(new TableInfo.ForeignKey("push_user", "NO ACTION", "NO ACTION", Arrays.asList("sender_user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesPushMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushMessage = new TableInfo("push_message", _columnsPushMessage, _foreignKeysPushMessage, _indicesPushMessage);
        final TableInfo _existingPushMessage = TableInfo.read(_db, "push_message");
        if (! _infoPushMessage.equals(_existingPushMessage)) {
          throw new IllegalStateException("Migration didn't properly handle push_message(com.talvino.musera.room.PushMessage).\n"
                  + " Expected:\n" + _infoPushMessage + "\n"
                  + " Found:\n" + _existingPushMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingPrivateMessage = new HashMap<String, TableInfo.Column>(4);
        // An AUTOINCREMENT key is described only as an INTEGER, not-null, position-1 column,
        // because the column info SQLite reports does not record AUTOINCREMENT.
        _columnsPendingPrivateMessage.put("local_message_id", new TableInfo.Column("local_message_id", "INTEGER", true, 1));
        _columnsPendingPrivateMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsPendingPrivateMessage.put("message_body", new TableInfo.Column("message_body", "TEXT", false, 0));
        _columnsPendingPrivateMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingPrivateMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingPrivateMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingPrivateMessage = new TableInfo("pending_private_message", _columnsPendingPrivateMessage, _foreignKeysPendingPrivateMessage, _indicesPendingPrivateMessage);
        final TableInfo _existingPendingPrivateMessage = TableInfo.read(_db, "pending_private_message");
        if (! _infoPendingPrivateMessage.equals(_existingPendingPrivateMessage)) {
          throw new IllegalStateException("Migration didn't properly handle pending_private_message(com.talvino.musera.room.PendingPrivateMessage).\n"
                  + " Expected:\n" + _infoPendingPrivateMessage + "\n"
                  + " Found:\n" + _existingPendingPrivateMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsRecognitionHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsRecognitionHistory.put("recognition_history_id", new TableInfo.Column("recognition_history_id", "INTEGER", true, 1));
        _columnsRecognitionHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsRecognitionHistory.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
        _columnsRecognitionHistory.put("player_package", new TableInfo.Column("player_package", "TEXT", false, 0));
        _columnsRecognitionHistory.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        // last_listen_time and song_id are expected as not null, matching NOT NULL in the CREATE
        // statement; changing one side alone breaks validation.
        _columnsRecognitionHistory.put("last_listen_time", new TableInfo.Column("last_listen_time", "INTEGER", true, 0));
        _columnsRecognitionHistory.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecognitionHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecognitionHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecognitionHistory = new TableInfo("recognition_history", _columnsRecognitionHistory, _foreignKeysRecognitionHistory, _indicesRecognitionHistory);
        final TableInfo _existingRecognitionHistory = TableInfo.read(_db, "recognition_history");
        if (! _infoRecognitionHistory.equals(_existingRecognitionHistory)) {
          throw new IllegalStateException("Migration didn't properly handle recognition_history(com.talvino.musera.room.RecognitionHistory).\n"
                  + " Expected:\n" + _infoRecognitionHistory + "\n"
                  + " Found:\n" + _existingRecognitionHistory);
        }
        // Columns are compared by name through the map, so their order here need not follow the
        // column order in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPendingLineInListen = new HashMap<String, TableInfo.Column>(10);
        _columnsPendingLineInListen.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPendingLineInListen.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", false, 0));
        _columnsPendingLineInListen.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsPendingLineInListen.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsPendingLineInListen.put("area_id", new TableInfo.Column("area_id", "INTEGER", false, 0));
        _columnsPendingLineInListen.put("song_artist_meta", new TableInfo.Column("song_artist_meta", "TEXT", false, 0));
        _columnsPendingLineInListen.put("song_title_meta", new TableInfo.Column("song_title_meta", "TEXT", false, 0));
        _columnsPendingLineInListen.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0));
        _columnsPendingLineInListen.put("listen_time", new TableInfo.Column("listen_time", "INTEGER", true, 0));
        _columnsPendingLineInListen.put("song_duration", new TableInfo.Column("song_duration", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingLineInListen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingLineInListen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingLineInListen = new TableInfo("pending_line_in_listen", _columnsPendingLineInListen, _foreignKeysPendingLineInListen, _indicesPendingLineInListen);
        final TableInfo _existingPendingLineInListen = TableInfo.read(_db, "pending_line_in_listen");
        if (! _infoPendingLineInListen.equals(_existingPendingLineInListen)) {
          throw new IllegalStateException("Migration didn't properly handle pending_line_in_listen(com.talvino.musera.room.PendingLineInListen).\n"
                  + " Expected:\n" + _infoPendingLineInListen + "\n"
                  + " Found:\n" + _existingPendingLineInListen);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingMetadataListen = new HashMap<String, TableInfo.Column>(9);
        _columnsPendingMetadataListen.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // song_duration is listed second here, following its position in this table's CREATE
        // statement, and it is nullable, unlike listen_time.
        _columnsPendingMetadataListen.put("song_duration", new TableInfo.Column("song_duration", "INTEGER", false, 0));
        _columnsPendingMetadataListen.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsPendingMetadataListen.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsPendingMetadataListen.put("area_id", new TableInfo.Column("area_id", "INTEGER", false, 0));
        _columnsPendingMetadataListen.put("song_artist", new TableInfo.Column("song_artist", "TEXT", false, 0));
        _columnsPendingMetadataListen.put("song_title", new TableInfo.Column("song_title", "TEXT", false, 0));
        _columnsPendingMetadataListen.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0));
        _columnsPendingMetadataListen.put("listen_time", new TableInfo.Column("listen_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingMetadataListen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingMetadataListen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingMetadataListen = new TableInfo("pending_metadata_listen", _columnsPendingMetadataListen, _foreignKeysPendingMetadataListen, _indicesPendingMetadataListen);
        final TableInfo _existingPendingMetadataListen = TableInfo.read(_db, "pending_metadata_listen");
        if (! _infoPendingMetadataListen.equals(_existingPendingMetadataListen)) {
          throw new IllegalStateException("Migration didn't properly handle pending_metadata_listen(com.talvino.musera.room.PendingMetadataListen).\n"
                  + " Expected:\n" + _infoPendingMetadataListen + "\n"
                  + " Found:\n" + _existingPendingMetadataListen);
        }
        // The expected table name must equal the one used in createAllTables, dropAllTables,
        // clearAllTables and the invalidation tracker list; otherwise read finds no such table and
        // validation throws.
        final HashMap<String, TableInfo.Column> _columnsPendingInternalPlayListen = new HashMap<String, TableInfo.Column>(6);
        _columnsPendingInternalPlayListen.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPendingInternalPlayListen.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 0));
        _columnsPendingInternalPlayListen.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsPendingInternalPlayListen.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsPendingInternalPlayListen.put("area_id", new TableInfo.Column("area_id", "INTEGER", false, 0));
        _columnsPendingInternalPlayListen.put("listen_time", new TableInfo.Column("listen_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingInternalPlayListen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingInternalPlayListen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingInternalPlayListen = new TableInfo("pending_internal_play_listen", _columnsPendingInternalPlayListen, _foreignKeysPendingInternalPlayListen, _indicesPendingInternalPlayListen);
        final TableInfo _existingPendingInternalPlayListen = TableInfo.read(_db, "pending_internal_play_listen");
        if (! _infoPendingInternalPlayListen.equals(_existingPendingInternalPlayListen)) {
          throw new IllegalStateException("Migration didn't properly handle pending_internal_play_listen(com.talvino.musera.room.PendingInternalPlayListen).\n"
                  + " Expected:\n" + _infoPendingInternalPlayListen + "\n"
                  + " Found:\n" + _existingPendingInternalPlayListen);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingRecordingListen = new HashMap<String, TableInfo.Column>(7);
        _columnsPendingRecordingListen.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPendingRecordingListen.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", false, 0));
        _columnsPendingRecordingListen.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsPendingRecordingListen.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsPendingRecordingListen.put("area_id", new TableInfo.Column("area_id", "INTEGER", false, 0));
        _columnsPendingRecordingListen.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0));
        _columnsPendingRecordingListen.put("listen_time", new TableInfo.Column("listen_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingRecordingListen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingRecordingListen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingRecordingListen = new TableInfo("pending_recording_listen", _columnsPendingRecordingListen, _foreignKeysPendingRecordingListen, _indicesPendingRecordingListen);
        final TableInfo _existingPendingRecordingListen = TableInfo.read(_db, "pending_recording_listen");
        if (! _infoPendingRecordingListen.equals(_existingPendingRecordingListen)) {
          throw new IllegalStateException("Migration didn't properly handle pending_recording_listen(com.talvino.musera.room.PendingRecordingListen).\n"
                  + " Expected:\n" + _infoPendingRecordingListen + "\n"
                  + " Found:\n" + _existingPendingRecordingListen);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingSongListen = new HashMap<String, TableInfo.Column>(7);
        _columnsPendingSongListen.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // song_id is required here, but, as in recognition_history, it has no foreign key to
        // downloaded_song.
        _columnsPendingSongListen.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 0));
        _columnsPendingSongListen.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsPendingSongListen.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsPendingSongListen.put("area_id", new TableInfo.Column("area_id", "INTEGER", false, 0));
        _columnsPendingSongListen.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0));
        _columnsPendingSongListen.put("listen_time", new TableInfo.Column("listen_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingSongListen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingSongListen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingSongListen = new TableInfo("pending_song_listen", _columnsPendingSongListen, _foreignKeysPendingSongListen, _indicesPendingSongListen);
        final TableInfo _existingPendingSongListen = TableInfo.read(_db, "pending_song_listen");
        if (! _infoPendingSongListen.equals(_existingPendingSongListen)) {
          throw new IllegalStateException("Migration didn't properly handle pending_song_listen(com.talvino.musera.room.PendingRecognizedListen).\n"
                  + " Expected:\n" + _infoPendingSongListen + "\n"
                  + " Found:\n" + _existingPendingSongListen);
        }
        // Fourteen expected columns. is_favorite and is_rated are nullable INTEGER and user_rate
        // is nullable REAL, matching the CREATE statement, while the three counters and song_rate
        // must be not null.
        final HashMap<String, TableInfo.Column> _columnsDownloadedSong = new HashMap<String, TableInfo.Column>(14);
        _columnsDownloadedSong.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 1));
        _columnsDownloadedSong.put("song_title", new TableInfo.Column("song_title", "TEXT", false, 0));
        _columnsDownloadedSong.put("song_image_url", new TableInfo.Column("song_image_url", "TEXT", false, 0));
        _columnsDownloadedSong.put("song_thumbnail_uri", new TableInfo.Column("song_thumbnail_uri", "TEXT", false, 0));
        _columnsDownloadedSong.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0));
        _columnsDownloadedSong.put("local_media_uri", new TableInfo.Column("local_media_uri", "TEXT", false, 0));
        _columnsDownloadedSong.put("local_photo_uri", new TableInfo.Column("local_photo_uri", "TEXT", false, 0));
        _columnsDownloadedSong.put("local_thumbnail_uri", new TableInfo.Column("local_thumbnail_uri", "TEXT", false, 0));
        _columnsDownloadedSong.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", false, 0));
        _columnsDownloadedSong.put("num_of_listen", new TableInfo.Column("num_of_listen", "INTEGER", true, 0));
        _columnsDownloadedSong.put("user_num_of_listen", new TableInfo.Column("user_num_of_listen", "INTEGER", true, 0));
        _columnsDownloadedSong.put("song_rate", new TableInfo.Column("song_rate", "REAL", true, 0));
        _columnsDownloadedSong.put("is_rated", new TableInfo.Column("is_rated", "INTEGER", false, 0));
        _columnsDownloadedSong.put("user_rate", new TableInfo.Column("user_rate", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedSong = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedSong = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadedSong = new TableInfo("downloaded_song", _columnsDownloadedSong, _foreignKeysDownloadedSong, _indicesDownloadedSong);
        final TableInfo _existingDownloadedSong = TableInfo.read(_db, "downloaded_song");
        if (! _infoDownloadedSong.equals(_existingDownloadedSong)) {
          throw new IllegalStateException("Migration didn't properly handle downloaded_song(com.talvino.musera.room.DownloadedSong).\n"
                  + " Expected:\n" + _infoDownloadedSong + "\n"
                  + " Found:\n" + _existingDownloadedSong);
        }
        final HashMap<String, TableInfo.Column> _columnsSongArtist = new HashMap<String, TableInfo.Column>(3);
        _columnsSongArtist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSongArtist.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 0));
        _columnsSongArtist.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0));
        // Two foreign keys in a HashSet, so their order does not matter: song_id maps to
        // downloaded_song.song_id, and artist_id maps to artist.id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongArtist = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSongArtist.add(new TableInfo.ForeignKey("downloaded_song", "NO ACTION", "NO ACTION", Arrays.asList("song_id"), Arrays.asList("song_id")));
        _foreignKeysSongArtist.add(new TableInfo.ForeignKey("artist", "NO ACTION", "NO ACTION", Arrays.asList("artist_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSongArtist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongArtist = new TableInfo("song_artist", _columnsSongArtist, _foreignKeysSongArtist, _indicesSongArtist);
        final TableInfo _existingSongArtist = TableInfo.read(_db, "song_artist");
        if (! _infoSongArtist.equals(_existingSongArtist)) {
          throw new IllegalStateException("Migration didn't properly handle song_artist(com.talvino.musera.room.SongArtist).\n"
                  + " Expected:\n" + _infoSongArtist + "\n"
                  + " Found:\n" + _existingSongArtist);
        }
        final HashMap<String, TableInfo.Column> _columnsArtist = new HashMap<String, TableInfo.Column>(2);
        _columnsArtist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsArtist.put("artist_name", new TableInfo.Column("artist_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArtist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArtist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtist = new TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
        // Each table is read and checked on its own, so the order of these checks does not affect
        // the result, only which mismatch is reported first.
        final TableInfo _existingArtist = TableInfo.read(_db, "artist");
        if (! _infoArtist.equals(_existingArtist)) {
          throw new IllegalStateException("Migration didn't properly handle artist(com.talvino.musera.room.Artist).\n"
                  + " Expected:\n" + _infoArtist + "\n"
                  + " Found:\n" + _existingArtist);
        }
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsCountry.put("dialing_code", new TableInfo.Column("dialing_code", "INTEGER", true, 0));
        _columnsCountry.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0));
        // country_id is the primary key (position 1) but is expected with notNull false, matching
        // its declaration without NOT NULL.
        _columnsCountry.put("country_id", new TableInfo.Column("country_id", "INTEGER", false, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle country(com.talvino.musera.room.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
      }
    }, "043d837f011a5ce7e3da7ef36199c6bb", "0434c86cda253bac52f43a6a7d561a01");
    // Builds the SQLite configuration from the Room configuration's context and file name.
    // RoomOpenHelper becomes the callback through which create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, which decides which SupportSQLiteOpenHelper
    // implementation backs the database. The helper is returned unopened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "push_user","push_message","pending_private_message","recognition_history","pending_line_in_listen","pending_metadata_listen","pending_internal_play_listen","pending_recording_listen","pending_song_listen","downloaded_song","song_artist","artist","country");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // LOLLIPOP is API level 21. From there the code defers foreign-key checks; below it, the code
    // switches foreign keys off for the duration instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores changes to foreign_keys inside a transaction, so on older releases it is
      // switched off before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys resets when the outermost transaction ends, so it is set after
      // beginTransaction. Checks then happen at commit, when every table is empty and no reference
      // can be broken.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // push_user is emptied before push_message, which still points at it. This order works only
      // because checks are deferred or disabled above.
      _db.execSQL("DELETE FROM `push_user`");
      _db.execSQL("DELETE FROM `push_message`");
      _db.execSQL("DELETE FROM `pending_private_message`");
      _db.execSQL("DELETE FROM `recognition_history`");
      _db.execSQL("DELETE FROM `pending_line_in_listen`");
      _db.execSQL("DELETE FROM `pending_metadata_listen`");
      _db.execSQL("DELETE FROM `pending_internal_play_listen`");
      _db.execSQL("DELETE FROM `pending_recording_listen`");
      _db.execSQL("DELETE FROM `pending_song_listen`");
      // downloaded_song is emptied before song_artist, and song_artist before artist; as with
      // push_user, the deferred or disabled checks make this order acceptable.
      _db.execSQL("DELETE FROM `downloaded_song`");
      _db.execSQL("DELETE FROM `song_artist`");
      _db.execSQL("DELETE FROM `artist`");
      _db.execSQL("DELETE FROM `country`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back, so a failure
      // leaves all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed and, on older
      // releases, foreign keys are switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint moves the pages changed by the deletes out of the write-ahead log into
      // the main file. The returned cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller's own outer
      // transaction is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PushMessageDao pushMessageDao() {
    if (_pushMessageDao != null) {
      return _pushMessageDao;
    } else {
      synchronized(this) {
        if(_pushMessageDao == null) {
          _pushMessageDao = new PushMessageDaoImpl(this);
        }
        // Returned inside the lock, so a thread that waited sees the instance built by whichever
        // thread got there first.
        return _pushMessageDao;
      }
    }
  }

  @Override
  public PushUserDao pushUserDao() {
    if (_pushUserDao != null) {
      return _pushUserDao;
    } else {
      synchronized(this) {
        if(_pushUserDao == null) {
          _pushUserDao = new PushUserDaoImpl(this);
        }
        return _pushUserDao;
      }
    }
  }

  @Override
  public PendingPrivateMessageDao pendingPrivateMessageDao() {
    if (_pendingPrivateMessageDao != null) {
      return _pendingPrivateMessageDao;
    } else {
      synchronized(this) {
        if(_pendingPrivateMessageDao == null) {
          _pendingPrivateMessageDao = new PendingPrivateMessageDaoImpl(this);
        }
        return _pendingPrivateMessageDao;
      }
    }
  }

  @Override
  public RecognitionHistoryDao recognitionHistoryDao() {
    if (_recognitionHistoryDao != null) {
      return _recognitionHistoryDao;
    } else {
      synchronized(this) {
        if(_recognitionHistoryDao == null) {
          _recognitionHistoryDao = new RecognitionHistoryDaoImpl(this);
        }
        return _recognitionHistoryDao;
      }
    }
  }

  @Override
  public PendingSongListenDao pendingSongListenDao() {
    if (_pendingSongListenDao != null) {
      return _pendingSongListenDao;
    } else {
      synchronized(this) {
        if(_pendingSongListenDao == null) {
          _pendingSongListenDao = new PendingSongListenDaoImpl(this);
        }
        return _pendingSongListenDao;
      }
    }
  }

  @Override
  public PendingMetadataListenDao pendingMetadataListenDao() {
    if (_pendingMetadataListenDao != null) {
      return _pendingMetadataListenDao;
    } else {
      synchronized(this) {
        if(_pendingMetadataListenDao == null) {
          _pendingMetadataListenDao = new PendingMetadataListenDaoImpl(this);
        }
        return _pendingMetadataListenDao;
      }
    }
  }

  @Override
  public PendingInternalListenDao pendingInternalListenDao() {
    if (_pendingInternalListenDao != null) {
      return _pendingInternalListenDao;
    } else {
      synchronized(this) {
        if(_pendingInternalListenDao == null) {
          _pendingInternalListenDao = new PendingInternalListenDaoImpl(this);
        }
        return _pendingInternalListenDao;
      }
    }
  }

  @Override
  public PendingRecordingListenDao pendingRecordingListenDao() {
    if (_pendingRecordingListenDao != null) {
      return _pendingRecordingListenDao;
    } else {
      synchronized(this) {
        if(_pendingRecordingListenDao == null) {
          _pendingRecordingListenDao = new PendingRecordingListenDaoImpl(this);
        }
        return _pendingRecordingListenDao;
      }
    }
  }

  @Override
  public PendingLineInListenDao pendingLineInListenDao() {
    if (_pendingLineInListenDao != null) {
      return _pendingLineInListenDao;
    } else {
      synchronized(this) {
        if(_pendingLineInListenDao == null) {
          _pendingLineInListenDao = new PendingLineInListenDaoImpl(this);
        }
        return _pendingLineInListenDao;
      }
    }
  }

  @Override
  public SongDao downloadedSongDao() {
    if (_downloadedSongDao != null) {
      return _downloadedSongDao;
    } else {
      synchronized(this) {
        if(_downloadedSongDao == null) {
          _downloadedSongDao = new SongDaoImpl(this);
        }
        return _downloadedSongDao;
      }
    }
  }

  @Override
  public SongArtistDao songArtistDao() {
    if (_songArtistDao != null) {
      return _songArtistDao;
    } else {
      synchronized(this) {
        if(_songArtistDao == null) {
          _songArtistDao = new SongArtistDaoImpl(this);
        }
        return _songArtistDao;
      }
    }
  }

  @Override
  public ArtistDao artistDao() {
    if (_artistDao != null) {
      return _artistDao;
    } else {
      synchronized(this) {
        if(_artistDao == null) {
          _artistDao = new ArtistDaoImpl(this);
        }
        return _artistDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }
}
