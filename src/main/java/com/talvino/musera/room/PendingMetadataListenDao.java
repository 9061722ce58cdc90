/*
 * Declares the add, remove and list-all operations for queued MetadataEntity rows.
 */
package com.talvino.musera.room;

import java.util.List;

public interface PendingMetadataListenDao {
    void insert(MetadataEntity metadata);

    void delete(MetadataEntity metadata);

    List<MetadataEntity> getAll();
}
