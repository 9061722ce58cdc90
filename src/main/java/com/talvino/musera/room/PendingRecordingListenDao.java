/*
 * Reads every queued row of pending_recording_listen and deletes single rows, matched by primary
 * key.
 */
package com.talvino.musera.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PendingRecordingListenDao {
    @Delete
    void delete(SongListenRecord songListenEntity);

    @Query("SELECT * FROM pending_recording_listen")
    List<SongListenRecord> getAll();
}
