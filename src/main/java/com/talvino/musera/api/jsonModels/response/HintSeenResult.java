/*
 * Response carrying one flag, read from the JSON key IsSeen, that says whether a hint was seen.
 */
package com.talvino.musera.api.jsonModels.response;

import com.google.gson.annotations.SerializedName;

public class HintSeenResult {
    @SerializedName(value = "IsSeen")
    private boolean isSeen;

    public boolean isSeen() {
        return isSeen;
    }
}
