package com.talvino.musera.musicRecognition.notificationListener.v19;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.talvino.musera.enums.PlayerType;
import com.talvino.musera.musicRecognition.PlaybackRecognizer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's notification listener (the component notification access is granted to). On Android 4.4 (API 19-20), which
 * has no media sessions, it reads the players' ongoing notifications (title, artist) and hands each new track to
 * {@link PlaybackRecognizer}; from API 21 on the media sessions are watched instead (MediaSessionWatcher).
 */
public class PlayNotificationListener extends NotificationListenerService {

    private PlaybackRecognizer recognizer;
    private final Map<String, String> lastTracks = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        recognizer = new PlaybackRecognizer(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || !sbn.isOngoing()) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence artist = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (title == null || artist == null) {
            return;
        }
        String playerName = sbn.getPackageName();
        String track = title + "|" + artist;
        if (track.equals(lastTracks.put(playerName, track))) {
            return;
        }
        PlayerType playerType = getPackageName().equals(playerName) ? PlayerType.Musera : PlayerType.Other;
        recognizer.onPlayerEvent(title.toString(), artist.toString(), 0, playerName, playerType);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        lastTracks.remove(sbn.getPackageName());
    }
}
