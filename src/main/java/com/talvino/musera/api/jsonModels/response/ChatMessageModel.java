/*
 * One message in a private chat, built from a server entry, a locally queued pending message or an
 * undelivered realtime message. A pending message carries only a LocalMessageId and has IsPending
 * set to true. The server forms carry a MessageId instead. Setters for both ids and for the
 * pending flag allow one instance to move between these forms.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.room.PendingPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.UndeliveredPrivateMessage;

public class ChatMessageModel {
    private String MessageBody;
    private long Time;
    private boolean IsSenderMessage;
    private boolean IsSeen;
    /**
     * Both ids are boxed: MessageId stays null in the pending constructor, and LocalMessageId
     * stays null in the other constructors.
     */
    private Integer MessageId;
    private Integer LocalMessageId;
    private boolean IsPending;

    public ChatMessageModel(int messageId, String messageBody, long time, boolean isSenderMessage, boolean isSeen) {
        MessageId = messageId;
        MessageBody = messageBody;
        Time = time;
        IsSenderMessage = isSenderMessage;
        IsSeen = isSeen;
    }

    public ChatMessageModel(PendingPrivateMessage pendingMessage) {
        this.LocalMessageId = pendingMessage.getLocalMessageId();
        this.MessageBody = pendingMessage.getMessageBody();
        this.Time = pendingMessage.getTime();
        this.IsPending = true;
        // A pending message is treated as sent by this user, so IsSenderMessage is set to true.
        this.IsSenderMessage = true;
    }

    /**
     * Only id, body and time are copied, so IsSenderMessage, IsSeen and IsPending stay false.
     */
    public ChatMessageModel(UndeliveredPrivateMessage message) {
        this.MessageId = message.getMessageId();
        this.MessageBody = message.getMessageBody();
        this.Time = message.getTime();
    }

    /**
     * Leaves every field at its default, to be filled through setters or reflection.
     */
    public ChatMessageModel() {
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public long getTime() {
        return Time;
    }

    public Integer getMessageId() {
        return MessageId;
    }

    public boolean isSenderMessage() {
        return IsSenderMessage;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public void setMessageBody(String messageBody) {
        MessageBody = messageBody;
    }

    public void setTime(long time) {
        Time = time;
    }

    public void setSenderMessage(boolean senderMessage) {
        IsSenderMessage = senderMessage;
    }

    public boolean isSeen() {
        return IsSeen;
    }

    public void setSeen(boolean seen) {
        IsSeen = seen;
    }

    public Integer getLocalMessageId() {
        return LocalMessageId;
    }

    public void setLocalMessageId(Integer localMessageId) {
        LocalMessageId = localMessageId;
    }

    public boolean isPending() {
        return IsPending;
    }

    public void setPending(boolean pending) {
        IsPending = pending;
    }
}
