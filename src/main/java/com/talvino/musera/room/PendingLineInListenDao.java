/*
 * Declares adding, removing and listing pending line-in listens stored as LineInEntity rows.
 */
package com.talvino.musera.room;

import java.util.List;

public interface PendingLineInListenDao {
    void insert(LineInEntity lineInEntity);

    void delete(LineInEntity lineInEntity);

    List<LineInEntity> getAll();
}
