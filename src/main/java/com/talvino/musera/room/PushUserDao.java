/*
 * Stores chat users, skipping any whose user_id already exists, and reads them back by id or as
 * the set of users who have sent at least one push message. A user with no rows in push_message
 * never appears in getAll.
 */
package com.talvino.musera.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PushUserDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(ChatUserEntity pushUser);

    @Query("SELECT COUNT(*) from push_user WHERE user_id = :userId")
    int countByUserId(String userId);

    @Query("SELECT DISTINCT user_id,username,user_image,notification_id,user_gender from push_user INNER JOIN push_message " +
            "ON push_message.sender_user_id = push_user.user_id ORDER BY push_message.time DESC")
    List<ChatUserEntity> getAll();

    @Query("Select * from push_user where user_id = :userId")
    ChatUserEntity getByUserId(String userId);
}
