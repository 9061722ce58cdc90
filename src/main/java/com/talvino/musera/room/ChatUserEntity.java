package com.talvino.musera.room;

// Row of the push_user table: a chat partner whose messages arrived by push
public class ChatUserEntity {
    private String userId;
    private String name;
    private String image;
    private String gender;
    private int notificationId;

    public ChatUserEntity(String userId, String name, String image, String gender, int notificationId) {
        this.userId = userId;
        this.name = name;
        this.image = image;
        this.gender = gender;
        this.notificationId = notificationId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
