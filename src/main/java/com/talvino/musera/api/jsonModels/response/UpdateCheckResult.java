/*
 * Result of an update check: three separate flags, plus a title and message for display. The flags
 * read false and the strings null until something outside the class sets them.
 */
package com.talvino.musera.api.jsonModels.response;

public class UpdateCheckResult {

    private boolean ForceUpgrade;
    private boolean RecommendUpgrade;
    private boolean ClearLocalData;
    private String UpdateMessage;
    private String UpdateTitle;

    public boolean isForceUpgrade() {
        return ForceUpgrade;
    }

    public boolean isRecommendUpgrade() {
        return RecommendUpgrade;
    }

    public boolean isClearLocalData() {
        return ClearLocalData;
    }

    public String getUpdateMessage() {
        return UpdateMessage;
    }

    public String getUpdateTitle() {
        return UpdateTitle;
    }

}
