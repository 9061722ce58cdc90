/*
 * Result of a listen submission: Recognized says whether a song was matched and SongId gives its
 * id. SongId is a primitive that reads 0 if the key is absent.
 */
package com.talvino.musera.api.jsonModels.response;

import com.google.gson.annotations.SerializedName;

public class ListenResult {

    @SerializedName(value = "Recognized")
    private boolean recognized;

    @SerializedName(value = "SongId")
    private int songId;

    public boolean isRecognized() {
        return recognized;
    }

    public int getSongId() {
        return songId;
    }
}
