/*
 * Stores pending private messages in the pending_private_message table and reads them back newest
 * first. insert adds one row in a transaction and returns its row id, delete removes one row by
 * local_message_id, and deleteAll empties the table with a single reusable statement. getAll and
 * getByUserId share the same row-to-object mapping, filling a new PendingPrivateMessage through
 * its setters, and differ only in the user_id filter.
 */
package com.talvino.musera.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PendingPrivateMessageDaoImpl implements PendingPrivateMessageDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PendingPrivateMessage> __insertionAdapterOfPendingPrivateMessage;

    private final EntityDeletionOrUpdateAdapter<PendingPrivateMessage> __deletionAdapterOfPendingPrivateMessage;

    /**
     * One compiled DELETE shared across calls; acquire hands out the statement and release returns
     * it, so the two must stay paired.
     */
    private final SharedSQLiteStatement __deleteAllAdapter;

    public PendingPrivateMessageDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPendingPrivateMessage = new EntityInsertionAdapter<PendingPrivateMessage>(database) {
            @Override
            public String createQuery() {
                // An unset local id of 0 becomes NULL through nullif, while a nonzero one is
                // inserted as given; OR ABORT throws on a constraint violation.
                return "INSERT OR ABORT INTO `pending_private_message`(`local_message_id`,`user_id`,`message_body`,`time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final PendingPrivateMessage value) {
                stmt.bindLong(1, value.getLocalMessageId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getMessageBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessageBody());
                }
                stmt.bindLong(4, value.getTime());
            }
        };
        this.__deletionAdapterOfPendingPrivateMessage = new EntityDeletionOrUpdateAdapter<PendingPrivateMessage>(database) {
            @Override
            public String createQuery() {
                // Rows are matched on local_message_id alone, so the message must carry the id it
                // was stored under, as read back by getAll or getByUserId.
                return "DELETE FROM `pending_private_message` WHERE `local_message_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final PendingPrivateMessage value) {
                stmt.bindLong(1, value.getLocalMessageId());
            }
        };
        this.__deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM pending_private_message ";
            }
        };
    }

    @Override
    public long insert(final PendingPrivateMessage value) {
        __db.beginTransaction();
        try {
            // The row id is captured before the commit mark. Returning from inside try still runs
            // endTransaction in the finally.
            long _result = __insertionAdapterOfPendingPrivateMessage.insertAndReturnId(value);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PendingPrivateMessage message) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfPendingPrivateMessage.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released after endTransaction, so
        // it is returned to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAllAdapter.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which is not used here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public List<PendingPrivateMessage> getByUserId(final String userId) {
        // ORDER BY time DESC puts the largest time first: times 100, 300 and 200 come back as 300,
        // 200, 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pending_private_message WHERE user_id = ? ORDER BY time DESC", 1);
        int _argIndex = 1;
        // A null userId binds NULL, and user_id = NULL is never true, so the result is an empty
        // list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLocalMessageId = _cursor.getColumnIndexOrThrow("local_message_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfMessageBody = _cursor.getColumnIndexOrThrow("message_body");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            // The list is presized to the cursor's row count, so no match returns an empty list
            // rather than null.
            final List<PendingPrivateMessage> _result = new ArrayList<PendingPrivateMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PendingPrivateMessage _item;
                // The no-argument constructor plus four setters fills every column, so each item
                // mirrors its row, including its stored local id.
                _item = new PendingPrivateMessage();
                final int _tmpLocalMessageId;
                _tmpLocalMessageId = _cursor.getInt(_cursorIndexOfLocalMessageId);
                _item.setLocalMessageId(_tmpLocalMessageId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpMessageBody;
                _tmpMessageBody = _cursor.getString(_cursorIndexOfMessageBody);
                _item.setMessageBody(_tmpMessageBody);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PendingPrivateMessage> getAll() {
        // Same mapping as getByUserId but without a filter, so messages for every user come back
        // newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pending_private_message ORDER BY time DESC", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfLocalMessageId = _cursor.getColumnIndexOrThrow("local_message_id");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfMessageBody = _cursor.getColumnIndexOrThrow("message_body");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final List<PendingPrivateMessage> _result = new ArrayList<PendingPrivateMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PendingPrivateMessage _item;
                _item = new PendingPrivateMessage();
                final int _tmpLocalMessageId;
                _tmpLocalMessageId = _cursor.getInt(_cursorIndexOfLocalMessageId);
                _item.setLocalMessageId(_tmpLocalMessageId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpMessageBody;
                _tmpMessageBody = _cursor.getString(_cursorIndexOfMessageBody);
                _item.setMessageBody(_tmpMessageBody);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
