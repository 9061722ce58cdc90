/*
 * Wraps the list of similar-user summaries. The getter returns that list itself, not a copy.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class SimilarUsersModel {
    private List<SimilarUserInfo> similarUserInfo;

    public List<SimilarUserInfo> getSimilarUserInfoModelList() {
        return similarUserInfo;
    }


}
