/*
 * Carries a newly received artist message together with its sender's profile: id, name, picture,
 * similarity, fan flag and gender. Every field is private, with getters and no assignments, so
 * values can reach the fields only by reflection after the no-argument constructor runs.
 */
package com.talvino.musera.signalR.dto.reponse;

import com.talvino.musera.enums.Gender;

public class NewArtistMessage {

    private int ArtistMessageId;
    private String UserId;
    private String Username;
    private String PictureUrl;
    /**
     * This is a boxed Float, so it is null when absent, and unboxing it to float without a check
     * throws.
     */
    private Float Similarity;
    private boolean IsFan;
    private Gender Gender;
    private String MessageBody;
    private long Time;

    public NewArtistMessage() {
    }

    public int getArtistMessageId() {
        return ArtistMessageId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUsername() {
        return Username;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public boolean isFan() {
        return IsFan;
    }

    public Gender getGender() {
        return Gender;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public long getTime() {
        return Time;
    }
}
