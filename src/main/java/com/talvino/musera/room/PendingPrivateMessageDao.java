package com.talvino.musera.room;

import java.util.List;

/**
 * Queue of outgoing private messages. Both list queries return the newest first by time.
 */
public interface PendingPrivateMessageDao {
    // returns the row id of the inserted message
    long insert(PendingPrivateMessage value);

    List<PendingPrivateMessage> getAll();

    /**
     * A null userId matches no row, because `= NULL` is never true in SQL.
     */
    List<PendingPrivateMessage> getByUserId(String userId);

    void deleteAll();

    void delete(PendingPrivateMessage message);
}
