/*
 * Stores push messages, ignoring any whose message_id already exists, and reads or deletes them by
 * sender. Both list queries return at most six rows, highest message_id first, while the count
 * queries count every matching row.
 */
package com.talvino.musera.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PushMessageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(PushMessage pushMessage);

    @Query("DELETE FROM push_message WHERE sender_user_id = :senderId")
    void deleteBySenderUserId(String senderId);

    @Query("SELECT * FROM push_message WHERE sender_user_id = :senderId ORDER BY message_id DESC LIMIT 6")
    List<PushMessage> getAllBySenderUserId(String senderId);

    @Query("SELECT COUNT(*) FROM push_message WHERE sender_user_id = :senderId")
    int countBySenderUserId(String senderId);

    @Query("SELECT * FROM push_message ORDER BY message_id DESC LIMIT 6")
    List<PushMessage> getAll();

    @Query("SELECT COUNT(*) FROM push_message")
    int count();
}
