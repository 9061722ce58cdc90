package com.talvino.musera.room;

import java.util.List;

/**
 * Single-row insert and delete; getAll returns every queued row.
 */
public interface PendingSongListenDao {
    void insert(PendingSongListen pendingSongListen);

    void delete(PendingSongListen pendingSongListen);

    List<PendingSongListen> getAll();
}
