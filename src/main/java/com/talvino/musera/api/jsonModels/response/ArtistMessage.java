/*
 * Message in an artist chat, built from a new or an undelivered realtime message, or from just an
 * id, body and time. Both realtime constructors copy the same sender fields. getSenderUserImage
 * turns the stored picture path into a full URL by prefixing the build's media base URL.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.BuildConfig;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.signalR.dto.reponse.NewArtistMessage;
import com.talvino.musera.signalR.dto.reponse.UndeliveredArtistMessage;

public class ArtistMessage {
    private int MessageId;
    private String SenderUserId;
    private String SenderUsername;
    private String MessageBody;
    private long Time;
    private Gender SenderGender;
    private boolean IsFan;
    private String SenderUserImage;

    public ArtistMessage(UndeliveredArtistMessage message) {
        MessageId = message.getArtistMessageId();
        MessageBody = message.getMessageBody();
        SenderUserId = message.getUserId();
        SenderUserImage = message.getPictureUrl();
        SenderUsername = message.getUsername();
        SenderGender = message.getGender();
        Time = message.getTime();
        IsFan = message.isFan();

    }

    /**
     * Sender fields stay null and IsFan stays false on this path. A null messageId throws
     * NullPointerException when it is unboxed into the int field.
     */
    public ArtistMessage(Integer messageId, String messageBody, long time) {
        MessageId = messageId;
        MessageBody = messageBody;
        Time = time;
    }

    /**
     * Maps the same fields as the undelivered constructor, so the two stay aligned only if they
     * are edited together.
     */
    public ArtistMessage(NewArtistMessage message) {
        MessageId = message.getArtistMessageId();
        MessageBody = message.getMessageBody();
        SenderUserId = message.getUserId();
        SenderUserImage = message.getPictureUrl();
        SenderUsername = message.getUsername();
        SenderGender = message.getGender();
        Time = message.getTime();
        IsFan = message.isFan();
    }

    public int getMessageId() {
        return MessageId;
    }

    public String getSenderUserId() {
        return SenderUserId;
    }

    public String getSenderUserImage() {
        // A null path stays null instead of becoming the bare base URL; for example, a.jpg becomes
        // MEDIA_FILES_URL followed by a.jpg.
        return SenderUserImage == null ? null : BuildConfig.MEDIA_FILES_URL + SenderUserImage;
    }

    public Gender getSenderGender() {
        return SenderGender;
    }

    public String getSenderUsername() {
        return SenderUsername;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public long getTime() {
        return Time;
    }

    public boolean isFan() {
        return IsFan;
    }


}
