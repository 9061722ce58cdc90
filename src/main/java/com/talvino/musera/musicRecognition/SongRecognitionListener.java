/*
 * Reports a song as played to the listen API once it has been the current playlist item for ten
 * seconds while the user is subscribed. onPlaylistItemChanged schedules recognitionRunnable on a
 * Handler, and onPlaybackStateChanged cancels it on pause or stop. A successful report sends a
 * local RECEIVER_SONG_PLAYED broadcast; a failed one is stored as a PendingInternalListen through
 * PendingListenUploader.
 */
package com.talvino.musera.musicRecognition;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.ListenApi;
import com.talvino.musera.api.jsonModels.request.InternalPlayListen;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.room.PendingInternalListen;
import com.talvino.musera.util.AppPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;

import retrofit2.Call;
import retrofit2.Response;

public final class SongRecognitionListener implements PlaylistListener<MusicItem> {

    private ListenApi apiService;
    /**
     * The song to report; the runnable reads this field when it runs, not when it is posted.
     */
    private int songId;
    /**
     * Created in the constructor, so it posts to the Looper of the constructing thread.
     */
    private final Handler handler;
    private final Runnable recognitionRunnable;
    private AppPreferences sessionManager;
    private ListenRetryQueue pendingListenFacade;

    public PlaybackState playbackState;
    // TODO add a receiver for the music reco APIs so the song is only registered when a certain threshold is reached
    // TODO add a region and a listener to tell the facade to send the pendingListens
    public SongRecognitionListener(final Context context) {
        apiService = RetrofitProvider.create(ListenApi.class);
        handler = new Handler();
        sessionManager = AppPreferences.getInstance();

        recognitionRunnable = new Runnable() {
            @Override
            public void run() {
                // A new uploader is made on every run and is only used if the request fails.
                pendingListenFacade = new PendingListenUploader(context);
                LatLng location = sessionManager.getLastLocation();
                // Location and area id are read from AppPreferences at send time, not when the
                // song started.
                final InternalPlayListen internalPlayListen = new InternalPlayListen(songId, location.latitude, location.longitude , sessionManager.getAreaId(), null);
                apiService.reportInternalPlay(internalPlayListen).enqueue(new ErrorHandlingCallback<Void>() {
                    @Override
                    public void onSuccess(Call<Void> call, Response<Void> response) {
                        broadcastSongPlayed(context, songId);
                    }

                    @Override
                    public void onError(Call<Void> call, com.talvino.musera.api.jsonModels.response.Error error) {
                        // The timestamp is taken when the error arrives, not when playback began.
                        PendingInternalListen pendingListen = new PendingInternalListen(songId, location.latitude, location.longitude, sessionManager.getAreaId(), System.currentTimeMillis());
                        pendingListenFacade.queueInternalPlay(pendingListen);
                    }
                });
            }
        };
    }

    @Override
    public boolean onPlaybackStateChanged(PlaybackState playbackState) {
        this.playbackState = playbackState;
        // Only pause and stop cancel the pending report; other states leave the countdown running,
        // and resuming does not post it again.
        if (playbackState == PlaybackState.PAUSED || playbackState == PlaybackState.STOPPED) {
            handler.removeCallbacks(recognitionRunnable);
        }
        return false;
    }

    @Override
    public boolean onPlaylistItemChanged(MusicItem item, boolean updateTrackList, boolean startFromBeginning) {
        // Items without an audio URL, or users without a subscription, schedule nothing.
        if(item != null && sessionManager.isSubscribed())
            if(item.getAudioUrl() != null) {
                songId = item.getSongId();
                // Removing first keeps one pending report at most: if the user skips after 6
                // seconds, the old countdown is dropped and the new song gets a fresh 10 seconds.
                handler.removeCallbacks(recognitionRunnable);
                handler.postDelayed(recognitionRunnable, 10000); // 10 sec

            }
        return false;
    }

    private void broadcastSongPlayed(Context context, int songId) {
        Intent intent = new Intent("RECEIVER_SONG_PLAYED");
        intent.putExtra("songId", songId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
