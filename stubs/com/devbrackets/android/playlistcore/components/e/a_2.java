// Stand-in for PlaylistCore's DefaultPlaylistHandler and its Builder a_3 (ProGuard names kept; PlaylistCore is not served).
// n() updates the media controls: the media session (current item, playing or paused, active from the first play until the
// handler is released) and the notification.
package com.devbrackets.android.playlistcore.components.e;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;

public class a_2<I extends com.devbrackets.android.playlistcore.a.b_2>
        implements b_2<I>, com.devbrackets.android.playlistcore.c.a_2<I> {
    private static final String CHANNEL = "playlist";
    private static final int NOTIFICATION_ID = 1001;

    private final Context context;
    private final com.devbrackets.android.playlistcore.d.b_2<I> manager;
    private final com.devbrackets.android.playlistcore.components.b.a_2<I> imageProvider;
    private final PendingIntent contentIntent;
    private final MediaSession mediaSession;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                manager.onProgressUpdated(new MediaProgress(player.f(), player.g(), bufferPercent));
                handler.postDelayed(this, 500);
            }
        }
    };
    private Service service;
    private com.devbrackets.android.playlistcore.a.a_2<I> player;
    private I item;
    private boolean prepared;
    private boolean startPaused;
    private long seekOnPrepare;
    private int bufferPercent;

    a_2(Context context, com.devbrackets.android.playlistcore.d.b_2<I> manager,
        com.devbrackets.android.playlistcore.components.b.a_2<I> imageProvider, PendingIntent contentIntent) {
        this.context = context;
        this.manager = manager;
        this.imageProvider = imageProvider;
        this.contentIntent = contentIntent;
        this.mediaSession = new MediaSession(context, "PlaylistCore");
    }

    @Override
    public void attach(Service service) {
        this.service = service;
    }

    @Override
    public void play(I item, long seekPosition, boolean startPaused) {
        if (player != null) {
            player.k();
            player.l();
        }
        handler.removeCallbacks(progressPoll);
        this.item = item;
        this.player = null;
        this.prepared = false;
        this.startPaused = startPaused;
        this.seekOnPrepare = seekPosition;
        for (com.devbrackets.android.playlistcore.a.a_2<I> candidate : manager.e()) {
            if (candidate.a(item)) {
                player = candidate;
                break;
            }
        }
        if (player == null) {
            stop();
            return;
        }
        imageProvider.a(item);
        manager.onPlaybackStateChanged(PlaybackState.PREPARING);
        player.a(this);
        player.b(item);
        n();
    }

    @Override
    public void playPause() {
        if (player == null || !prepared) {
            return;
        }
        if (player.d()) {
            player.j();
            handler.removeCallbacks(progressPoll);
            manager.onPlaybackStateChanged(PlaybackState.PAUSED);
        } else {
            player.i();
            handler.post(progressPoll);
            manager.onPlaybackStateChanged(PlaybackState.PLAYING);
        }
        n();
    }

    @Override
    public void seek(long position) {
        if (player != null && prepared) {
            manager.onPlaybackStateChanged(PlaybackState.SEEKING);
            player.a(position);
        } else {
            seekOnPrepare = position;
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(progressPoll);
        if (player != null) {
            player.k();
            player.l();
        }
        player = null;
        prepared = false;
        manager.onPlaybackStateChanged(PlaybackState.STOPPED);
        if (service != null) {
            service.stopForeground(true);
            service.stopSelf();
        }
    }

    @Override
    public void release() {
        handler.removeCallbacks(progressPoll);
        mediaSession.release();
        player = null;
        service = null;
    }

    @Override
    public void n() {
        if (service == null || item == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Playback", NotificationManager.IMPORTANCE_LOW));
        }
        boolean playing = manager.getPlaybackState() == PlaybackState.PLAYING;
        mediaSession.setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, item.getTitle())
                .putString(MediaMetadata.METADATA_KEY_ARTIST, item.s())
                .putLong(MediaMetadata.METADATA_KEY_DURATION, prepared ? player.g() : 0).build());
        mediaSession.setPlaybackState(new android.media.session.PlaybackState.Builder().setState(playing
                ? android.media.session.PlaybackState.STATE_PLAYING : android.media.session.PlaybackState.STATE_PAUSED,
                android.media.session.PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1).build());
        mediaSession.setActive(true);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(imageProvider.a())
                .setLargeIcon(imageProvider.b())
                .setContentTitle(item.getTitle())
                .setContentText(item.s())
                .setContentIntent(contentIntent)
                .setOngoing(playing);
        if (playing) {
            service.startForeground(NOTIFICATION_ID, builder.build());
        } else {
            service.stopForeground(false);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    @Override
    public void a(com.devbrackets.android.playlistcore.a.a_2<I> mediaPlayer) {
        prepared = true;
        if (seekOnPrepare > 0) {
            mediaPlayer.a(seekOnPrepare);
            seekOnPrepare = 0;
        }
        if (startPaused) {
            manager.onPlaybackStateChanged(PlaybackState.PAUSED);
        } else {
            mediaPlayer.i();
            manager.onPlaybackStateChanged(PlaybackState.PLAYING);
        }
        handler.post(progressPoll);
        n();
    }

    @Override
    public void b(com.devbrackets.android.playlistcore.a.a_2<I> mediaPlayer) {
        manager.onPlaybackStateChanged(mediaPlayer.d() ? PlaybackState.PLAYING : PlaybackState.PAUSED);
    }

    @Override
    public void c(com.devbrackets.android.playlistcore.a.a_2<I> mediaPlayer) {
        handler.removeCallbacks(progressPoll);
        manager.onItemCompleted();
    }

    @Override
    public boolean d(com.devbrackets.android.playlistcore.a.a_2<I> mediaPlayer) {
        manager.onPlaybackStateChanged(PlaybackState.ERROR);
        stop();
        return true;
    }

    @Override
    public void a(com.devbrackets.android.playlistcore.a.a_2<I> mediaPlayer, int percent) {
        bufferPercent = percent;
    }

    /** Builder: a() builds the handler. */
    public static class a_3<I extends com.devbrackets.android.playlistcore.a.b_2> {
        private final Context context;
        private final com.devbrackets.android.playlistcore.d.b_2<I> manager;
        private final com.devbrackets.android.playlistcore.components.b.a_2<I> imageProvider;
        private final PendingIntent contentIntent;

        public a_3(Context context, Class<? extends Service> serviceClass, com.devbrackets.android.playlistcore.d.b_2<I> manager,
                   com.devbrackets.android.playlistcore.components.b.a_2<I> imageProvider, PendingIntent contentIntent) {
            this.context = context;
            this.manager = manager;
            this.imageProvider = imageProvider;
            this.contentIntent = contentIntent;
        }

        public b_2<I> a() {
            return new a_2<>(context, manager, imageProvider, contentIntent);
        }
    }
}
