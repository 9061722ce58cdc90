/*
 * Provides one lazily built Room database, kept in a static field and shared by every caller of
 * getInstance, and exposes one data access object per table group through abstract getters. An
 * upgrade from schema version 6 to 7 runs the hand-written migration. Any other version step with
 * no migration makes Room drop and recreate the tables, losing their rows.
 */
package com.talvino.musera.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Null until the first getInstance call; after that, every call returns this same object.
     */
    private static AppDatabase instance;

    // Adds the country table and recreates both pending listen tables
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        // Runs when Room opens a version-6 file. The dropped tables lose any queued rows, and DROP
        // TABLE without IF EXISTS throws if either table is absent.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS country (name TEXT NOT NULL, dialing_code INTEGER NOT NULL, server_id INTEGER NOT NULL, country_id INTEGER PRIMARY KEY AUTOINCREMENT)");
            database.execSQL("DROP TABLE pending_line_in_listen");
            database.execSQL("CREATE TABLE IF NOT EXISTS pending_line_in_listen (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fingerprint` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_id` INTEGER, `song_artist_meta` TEXT, `song_title_meta` TEXT, `player_name` TEXT, `listen_time` INTEGER NOT NULL, `song_duration` INTEGER)");
            database.execSQL("DROP TABLE pending_metadata_listen");
            database.execSQL("CREATE TABLE IF NOT EXISTS `pending_metadata_listen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_duration` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_id` INTEGER, `song_artist` TEXT, `song_title` TEXT, `player_name` TEXT, `listen_time` INTEGER NOT NULL)");
        }
    };

    /**
     * Uses the application context so the cached database holds no reference to the caller's
     * activity or service; once the instance exists, later context arguments are ignored.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(
                    context.getApplicationContext(),
                    AppDatabase.class,
                    "Musera"
            )
                .addMigrations(MIGRATION_6_7)
                .fallbackToDestructiveMigration()
                .build();
        }
        return instance;
    }

    public abstract PushMessageDao pushMessageDao();

    public abstract PushUserDao pushUserDao();

    public abstract PendingPrivateMessageDao pendingPrivateMessageDao();

    public abstract RecognitionHistoryDao recognitionHistoryDao();

    public abstract PendingSongListenDao pendingSongListenDao();

    public abstract PendingMetadataListenDao pendingMetadataListenDao();

    public abstract PendingInternalListenDao pendingInternalListenDao();

    public abstract PendingRecordingListenDao pendingRecordingListenDao();

    public abstract PendingLineInListenDao pendingLineInListenDao();

    public abstract SongDao downloadedSongDao();

    public abstract SongArtistDao songArtistDao();

    public abstract ArtistDao artistDao();

    public abstract CountryDao countryDao();

}
