/*
 * Reads every queued private message from the local Room database on a new thread and sends them
 * all in one call through the socket actions. Only after that call reports a result are exactly
 * those read rows deleted, so messages queued after the read stay for a later run.
 */
package com.talvino.musera.util;

import android.content.Context;

import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.PendingPrivateMessage;
import com.talvino.musera.signalR.ServerSocketActions;
import com.talvino.musera.signalR.dto.request.SendPendingPrivateMessageRequest;

import java.util.List;

public class PendingMessageSender {

    /**
     * Returns at once; the database work runs on the new thread because Room rejects main-thread
     * queries by default.
     */
    public static void sendPendingMessages(Context context, ServerSocketActions serverSocketActions) {
        new Thread(() ->
                sendPendingMessagesInBackground(context, serverSocketActions)
        ).start();
    }

    private static void sendPendingMessagesInBackground(Context context, ServerSocketActions serverSocketActions) {
        AppDatabase database = AppDatabase.getInstance(context);
        List<PendingPrivateMessage> messages = database.pendingPrivateMessageDao().getAll();
        // An empty queue sends no request.
        if (messages.isEmpty()) {
            return;
        }
        SendPendingPrivateMessageRequest[] sendPendingMessageRequest =
                new SendPendingPrivateMessageRequest[messages.size()];
        // Each request takes the same index as its message, so the send order follows getAll.
        for (int i = 0; i < messages.size(); i++) {
            PendingPrivateMessage message = messages.get(i);
            sendPendingMessageRequest[i] = new SendPendingPrivateMessageRequest(message.getLocalMessageId(),
                    message.getUserId(), message.getMessageBody(), message.getTime());
        }
        // The cast fixes the lambda to signalr4j's Action type; the callback deletes the captured
        // list, not a fresh query.
        serverSocketActions.pendingPrivateMessagesSent(sendPendingMessageRequest)
                .setOnResult((com.github.signalr4j.client.Action<Void>) v -> clearPendingMessages(database, messages));
    }

    /**
     * Deletes one DAO row per message.
     */
    private static void clearPendingMessages(AppDatabase database, List<PendingPrivateMessage> messages) {
        for (PendingPrivateMessage message : messages) {
            database.pendingPrivateMessageDao().delete(message);
        }
    }

}
