/*
 * Declares the three operations on pending song listens: add one, remove one, and read them all.
 */
package com.talvino.musera.room;

import java.util.List;

public interface PendingInternalListenDao {
    void insert(PendingInternalListen listen);

    void delete(PendingInternalListen listen);

    List<PendingInternalListen> getAll();
}
