/*
 * Implements PushMessageDao with explicit SQL over the push_message table. Inserts go through an
 * insertion adapter and the per-sender delete through a shared prepared statement, each inside its
 * own transaction. Reads acquire a pooled RoomSQLiteQuery, bind the sender id, map the cursor and
 * release both in finally. A sender-filtered call given a null id binds SQL NULL, and because
 * sender_user_id = NULL is never true, it matches no rows.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushMessageDaoImpl implements PushMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushMessage> __insertionAdapterOfPushMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySenderUserId;

  public PushMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushMessage = new EntityInsertionAdapter<PushMessage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a second insert with an existing message_id a silent no-op, leaving the
        // first row's body and time unchanged.
        return "INSERT OR IGNORE INTO `push_message`(`message_id`,`time`,`body`,`sender_user_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushMessage value) {
        // Positions follow the column list in the INSERT text (id, time, body, sender), not the
        // constructor's order.
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getTime());
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getSenderUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderUserId());
        }
      }
    };
    // The DELETE is compiled once and reused. Each acquire must be paired with a release so later
    // calls can take the compiled statement again.
    this.__preparedStmtOfDeleteBySenderUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM push_message WHERE sender_user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PushMessage pushMessage) {
    // Without setTransactionSuccessful, endTransaction rolls back, so an exception from the
    // adapter leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushMessage.insert(pushMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySenderUserId(String senderId) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySenderUserId.acquire();
    __db.beginTransaction();
    try {
      // Example: deleteBySenderUserId(null) runs DELETE with sender_user_id = NULL, which removes
      // nothing, not the rows whose sender is NULL.
      if (senderId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, senderId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySenderUserId.release(_stmt);
    }
  }

  @Override
  public List<PushMessage> getAllBySenderUserId(String senderId) {
    // LIMIT 6 is part of the SQL, so the list holds at most six messages. With matching ids 1 to
    // 8, ids 8 down to 3 come back in that order.
    final String _sql = "SELECT * FROM push_message WHERE sender_user_id = ? ORDER BY message_id DESC LIMIT 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (senderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("sender_user_id");
      final List<PushMessage> _result = new ArrayList<PushMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushMessage _item;
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final String _tmpSenderUserId;
        _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
        // The constructor takes the sender before body and time, unlike the cursor's column order.
        _item = new PushMessage(_tmpMessageId,_tmpSenderUserId,_tmpBody,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBySenderUserId(String senderId) {
    // COUNT(*) always yields exactly one row, so moveToFirst succeeds; the 0 fallback only covers
    // an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM push_message WHERE sender_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (senderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
  public List<PushMessage> getAll() {
    // Uses the same mapping as the per-sender query but across all senders, so the six rows may
    // mix senders.
    final String _sql = "SELECT * FROM push_message ORDER BY message_id DESC LIMIT 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("message_id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfSenderUserId = _cursor.getColumnIndexOrThrow("sender_user_id");
      final List<PushMessage> _result = new ArrayList<PushMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PushMessage _item;
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final String _tmpSenderUserId;
        _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
        _item = new PushMessage(_tmpMessageId,_tmpSenderUserId,_tmpBody,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // Counts every stored message, not only the six that getAll returns.
    final String _sql = "SELECT COUNT(*) FROM push_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
}
