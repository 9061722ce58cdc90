// Stand-in for PlaylistCore's ListPlaylistManager (not served): holds the playlist, the playback state and the listeners;
// playback itself runs in the playlist service's handler, started on the first play. a(), g(), a(l), b(l) and e() are the
// ProGuard names callers also use (current item, state, add/remove playlist listener, media players).
package com.devbrackets.android.playlistcore.d;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.devbrackets.android.playlistcore.a.a_2;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2<I extends com.devbrackets.android.playlistcore.a.b_2> {
    protected final Application application;
    private final Class<? extends Service> serviceClass;
    private final List<a_2<I>> mediaPlayers = new ArrayList<>();
    private final List<PlaylistListener<I>> playlistListeners = new CopyOnWriteArrayList<>();
    private final List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private List<I> items = new ArrayList<>();
    private int currentPosition;
    private boolean shuffle;
    private boolean seeking;
    private PlaybackState playbackState = PlaybackState.STOPPED;
    private MediaProgress progress;
    private com.devbrackets.android.playlistcore.components.e.b_2<I> playlistHandler;
    private boolean pendingPlay;
    private long pendingSeek;
    private boolean pendingPaused;

    public b_2(Application application, Class<? extends Service> serviceClass) {
        this.application = application;
        this.serviceClass = serviceClass;
    }

    public List<a_2<I>> e() { return mediaPlayers; }

    public I a() { return getCurrentItem(); }

    public PlaybackState g() { return getPlaybackState(); }

    public void a(PlaylistListener<I> listener) { addPlaylistListener(listener); }

    public void b(PlaylistListener<I> listener) { removePlaylistListener(listener); }

    public void addPlaylistListener(PlaylistListener<I> listener) {
        if (!playlistListeners.contains(listener)) {
            playlistListeners.add(listener);
        }
    }

    public void removePlaylistListener(PlaylistListener<I> listener) { playlistListeners.remove(listener); }

    public void addProgressListener(ProgressListener listener) {
        if (!progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void removeProgressListener(ProgressListener listener) { progressListeners.remove(listener); }

    public List<I> getPlaylist() { return items; }

    public void setPlaylist(List<I> items, int position) {
        this.items = new ArrayList<>(items);
        setCurrentPosition(position);
    }

    public void setCurrentPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, items.size() - 1));
    }

    public int getCurrentPosition() { return currentPosition; }

    public void setShuffle(boolean shuffle) { this.shuffle = shuffle; }

    public I getCurrentItem() {
        return currentPosition >= 0 && currentPosition < items.size() ? items.get(currentPosition) : null;
    }

    public PlaylistItemChange<I> getCurrentPlaylistItem() {
        I item = getCurrentItem();
        return item == null ? null : new PlaylistItemChange<>(item, hasNext(), currentPosition > 0);
    }

    public PlaybackState getPlaybackState() { return playbackState; }

    public MediaProgress getPlaybackProgress() { return progress; }

    public com.devbrackets.android.playlistcore.components.e.b_2<I> getPlaybackManager() { return playlistHandler; }

    public void play(long seekPosition, boolean startPaused) {
        I item = getCurrentItem();
        if (item == null) {
            return;
        }
        progress = null;
        for (PlaylistListener<I> listener : playlistListeners) {
            listener.onPlaylistItemChanged(item, hasNext(), currentPosition > 0);
        }
        if (playlistHandler != null) {
            playlistHandler.play(item, seekPosition, startPaused);
        } else {
            pendingPlay = true;
            pendingSeek = seekPosition;
            pendingPaused = startPaused;
            onPlaybackStateChanged(PlaybackState.RETRIEVING);
            application.startService(new Intent(application, serviceClass));
        }
    }

    public void playPause() {
        if (playlistHandler != null && playbackState != PlaybackState.STOPPED) {
            playlistHandler.playPause();
        } else {
            play(0, false);
        }
    }

    public void next() {
        if (items.isEmpty() || (!shuffle && !hasNext())) {
            return;
        }
        currentPosition = shuffle ? random.nextInt(items.size()) : Math.min(currentPosition + 1, items.size() - 1);
        play(0, false);
    }

    public void previous() {
        if (items.isEmpty()) {
            return;
        }
        currentPosition = Math.max(currentPosition - 1, 0);
        play(0, false);
    }

    public void beginSeeking() { seeking = true; }

    public void seekTo(long position) {
        seeking = false;
        if (playlistHandler != null) {
            playlistHandler.seek(position);
        }
    }

    /** Called by the playlist service when its handler is created (or released, with null). */
    public void setPlaylistHandler(com.devbrackets.android.playlistcore.components.e.b_2<I> handler) {
        playlistHandler = handler;
        if (handler != null && pendingPlay) {
            pendingPlay = false;
            I item = getCurrentItem();
            if (item != null) {
                handler.play(item, pendingSeek, pendingPaused);
            }
        } else if (handler == null && playbackState != PlaybackState.STOPPED) {
            onPlaybackStateChanged(PlaybackState.STOPPED);
        }
    }

    public void onPlaybackStateChanged(PlaybackState state) {
        playbackState = state;
        for (PlaylistListener<I> listener : playlistListeners) {
            listener.onPlaybackStateChanged(state);
        }
    }

    public void onProgressUpdated(MediaProgress mediaProgress) {
        progress = mediaProgress;
        if (seeking) {
            return;
        }
        for (ProgressListener listener : progressListeners) {
            listener.onProgressUpdated(mediaProgress);
        }
    }

    public void onItemCompleted() {
        if (hasNext() || shuffle) {
            next();
        } else if (playlistHandler != null) {
            playlistHandler.stop();
        }
    }

    private boolean hasNext() { return currentPosition < items.size() - 1; }
}
