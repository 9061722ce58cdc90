/*
 * Implements PushUserDao over the push_user table using ChatUserEntity values. insert binds five
 * fields through an OR IGNORE adapter inside a transaction. countByUserId, getAll and getByUserId
 * each take a pooled RoomSQLiteQuery, map the cursor by column name and release it in finally. A
 * null user id binds SQL NULL, which matches no row, so countByUserId gives 0 and getByUserId
 * gives null.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushUserDaoImpl implements PushUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatUserEntity> __insertionAdapterOfChatUserEntity;

  private final EntityDeletionOrUpdateAdapter<ChatUserEntity> __deletionAdapterOfChatUserEntity;

  public PushUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Adapters are built once in the constructor and reuse their compiled statements for every
    // call on this database.
    this.__insertionAdapterOfChatUserEntity = new EntityInsertionAdapter<ChatUserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a user whose key conflicts with a stored row, so a later insert with a
        // new name or image does not update that row.
        return "INSERT OR IGNORE INTO `push_user`(`user_id`,`username`,`user_image`,`user_gender`,`notification_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUserEntity value) {
        // Only notification_id is bound as a primitive; the four text fields may be stored as
        // NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getNotificationId());
      }
    };
    this.__deletionAdapterOfChatUserEntity = new EntityDeletionOrUpdateAdapter<ChatUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `push_user` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUserEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
  }

  @Override
  public void insert(ChatUserEntity pushUser) {
    // The insert commits only if the adapter returns; on an exception, endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatUserEntity.insert(pushUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByUserId(String userId) {
    final String _sql = "SELECT COUNT(*) from push_user WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns one row even when nothing matches, so the result is 0 from that row
      // rather than from the else branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatUserEntity> getAll() {
    // The inner join yields one row per message, and DISTINCT collapses a user's rows that are
    // identical in all five selected columns. Results are sorted by message time, descending.
    // Example: a user with three messages joins to three identical rows and appears once.
    final String _sql = "SELECT DISTINCT user_id,username,user_image,notification_id,user_gender from push_user INNER JOIN push_message ON push_message.sender_user_id = push_user.user_id ORDER BY push_message.time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices come from column names, so the order of the SELECT list need not match the
      // constructor's argument order (id, name, image, gender, notification id).
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("user_image");
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notification_id");
      final int _cursorIndexOfUserGender = _cursor.getColumnIndexOrThrow("user_gender");
      final List<ChatUserEntity> _result = new ArrayList<ChatUserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatUserEntity _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        final String _tmpUserGender;
        _tmpUserGender = _cursor.getString(_cursorIndexOfUserGender);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        _item = new ChatUserEntity(_tmpUserId,_tmpUsername,_tmpUserImage,_tmpUserGender,_tmpNotificationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatUserEntity getByUserId(String userId) {
    final String _sql = "Select * from push_user where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("user_image");
      final int _cursorIndexOfUserGender = _cursor.getColumnIndexOrThrow("user_gender");
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notification_id");
      final ChatUserEntity _result;
      // Only the first row is mapped; when no user has this id, the caller receives null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
          final String _tmpUserGender;
          _tmpUserGender = _cursor.getString(_cursorIndexOfUserGender);
        final int _tmpNotificationId;
        _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        _result = new ChatUserEntity(_tmpUserId,_tmpUsername,_tmpUserImage,_tmpUserGender,_tmpNotificationId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
