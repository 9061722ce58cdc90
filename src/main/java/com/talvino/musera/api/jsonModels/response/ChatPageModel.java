/*
 * One page of chat history, with flags for the end of the list and two separate block states.
 * getChatMessage returns the ChatMessageJsons list under a shorter name.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class ChatPageModel {
    private List<ChatMessageModel> ChatMessageJsons;
    private boolean IsEndOfList;
    private boolean IsBlocked;
    private boolean UserBlocked;

    public List<ChatMessageModel> getChatMessage() {
        return ChatMessageJsons;
    }

    public boolean isEndOfList() {
        return IsEndOfList;
    }

    public boolean isBlocked() {
        return IsBlocked;
    }

    public boolean isUserBlocked() {
        return UserBlocked;
    }

}
