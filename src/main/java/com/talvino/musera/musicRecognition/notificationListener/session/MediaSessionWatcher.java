package com.talvino.musera.musicRecognition.notificationListener.session;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talvino.musera.enums.PlayerType;
import com.talvino.musera.musicRecognition.PlaybackRecognizer;
import com.talvino.musera.musicRecognition.notificationListener.v19.PlayNotificationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches the media sessions of the players on the device (needs notification access) and hands each track that
 * starts playing to {@link PlaybackRecognizer}.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaSessionWatcher implements MediaSessionManager.OnActiveSessionsChangedListener {

    private final Context context;
    private final PlaybackRecognizer recognizer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<MediaSession, SessionCallback> callbacks = new HashMap<>();

    public MediaSessionWatcher(Context context) {
        this.context = context.getApplicationContext();
        this.recognizer = new PlaybackRecognizer(this.context);
    }

    public void start() {
        MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        ComponentName listener = new ComponentName(context, PlayNotificationListener.class);
        try {
            manager.addOnActiveSessionsChangedListener(this, listener, handler);
            onActiveSessionsChanged(manager.getActiveSessions(listener));
        } catch (SecurityException e) {
            Log.e("MediaSessionWatcher", "No notification access", e);
        }
    }

    public void stop() {
        MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        manager.removeOnActiveSessionsChangedListener(this);
        for (SessionCallback callback : callbacks.values()) {
            callback.controller.unregisterCallback(callback);
        }
        callbacks.clear();
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        Map<MediaSession, SessionCallback> stale = new HashMap<>(callbacks);
        if (controllers != null) {
            for (MediaController controller : controllers) {
                MediaSession key = new MediaSession(controller);
                if (stale.remove(key) == null) {
                    SessionCallback callback = new SessionCallback(controller);
                    callbacks.put(key, callback);
                    controller.registerCallback(callback, handler);
                    callback.check();
                }
            }
        }
        for (Map.Entry<MediaSession, SessionCallback> entry : stale.entrySet()) {
            entry.getValue().controller.unregisterCallback(entry.getValue());
            callbacks.remove(entry.getKey());
        }
    }

    /** A session, by its token */
    private static final class MediaSession {
        private final Object token;

        MediaSession(MediaController controller) {
            token = controller.getSessionToken();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MediaSession && ((MediaSession) o).token.equals(token);
        }

        @Override
        public int hashCode() {
            return token.hashCode();
        }
    }

    private final class SessionCallback extends MediaController.Callback {
        final MediaController controller;
        private String lastTrack;

        SessionCallback(MediaController controller) {
            this.controller = controller;
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            check();
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            check();
        }

        void check() {
            PlaybackState state = controller.getPlaybackState();
            MediaMetadata metadata = controller.getMetadata();
            if (state == null || state.getState() != PlaybackState.STATE_PLAYING || metadata == null) {
                return;
            }
            String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            int duration = (int) metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
            String track = title + "|" + artist + "|" + duration;
            if (title == null || track.equals(lastTrack)) {
                return;
            }
            lastTrack = track;
            String playerName = controller.getPackageName();
            PlayerType playerType = context.getPackageName().equals(playerName) ? PlayerType.Musera : PlayerType.Other;
            recognizer.onPlayerEvent(title, artist, duration, playerName, playerType);
        }
    }
}
