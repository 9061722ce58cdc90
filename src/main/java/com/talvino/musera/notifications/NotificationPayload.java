package com.talvino.musera.notifications;

/**
 * A plain notification: title, text and what a click opens ("Musera" for the app, else a url).
 */
public class NotificationPayload {
    private final String title;
    private final String body;
    private String url;

    public NotificationPayload(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public void setDestinationIntent(String url) {
        this.url = url;
    }
}
