/*
 * Runs playback as a playlist service whose manager is the app-wide MusicPlayerManager. onCreate
 * adds an ExoMediaPlayer to the manager's player collection and, below API 19 for subscribers,
 * registers a SongRecognitionListener. onDestroy calls m() on each player, removes that listener
 * and clears the collection, and d() builds the notification component.
 */
package com.talvino.musera.musicPlayer.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.musicPlayer.player.ExoMediaPlayer;
import com.talvino.musera.musicRecognition.SongRecognitionListener;
import com.talvino.musera.util.AppPreferences;

public class MediaService extends com.devbrackets.android.playlistcore.e.a_2<MusicItem, MusicPlayerManager> {

    SongRecognitionListener recognitionListener;
    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is only created on API levels below 19 with an active subscription;
        // onDestroy checks the same condition before removing it.
        if (Build.VERSION.SDK_INT < 19 && AppPreferences.getInstance().isSubscribed()) {
            recognitionListener = new SongRecognitionListener(this);
            e().a(recognitionListener);
        }
        // Each service creation adds one player, so the clear in onDestroy keeps the shared
        // manager from collecting players across service restarts.
        e().e().add(new ExoMediaPlayer(getApplicationContext()));
        Log.d("control player state", " after inserting media player , size of media players is :" + String.valueOf(e().e().size()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("control player state", " ondestroy , size of media players is :" + String.valueOf(e().e().size()));
        for(com.devbrackets.android.playlistcore.a.a_2<MusicItem> player:e().e()) {
            player.m();
        }
        if (Build.VERSION.SDK_INT < 19 && AppPreferences.getInstance().isSubscribed()) {
            e().b(recognitionListener);
        }

        e().e().clear();
    }

    /**
     * Returns the manager held by the application rather than a per-service instance, so playlist
     * state is shared with the rest of the app.
     */
    protected MusicPlayerManager e() {
        return (MuseraApplication.getMusicPlayerManager());
    }

    @Override
    public com.devbrackets.android.playlistcore.components.e.b_2<MusicItem> d() {
        //TODO might this have memory leaks ?
        NotificationArtworkProvider artworkProvider = new NotificationArtworkProvider(getApplicationContext(), new NotificationArtworkProvider.OnArtworkLoadedListener() {
            @Override
            public void onArtworkLoaded() {
                // Artwork loads finish asynchronously, so any exception from the notification
                // refresh is logged to Crashlytics instead of propagating.
                try{
                    c().n();
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            }
        });

        // Tapping the notification opens SongDetailActivity with the player_notification_extra
        // flag set; FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
        // request code 0.
        Intent resultIntent = new Intent(this, SongDetailActivity.class);
        resultIntent.putExtra(getResources().getString(R.string.player_notification_extra), true);
        PendingIntent resultPendingIntent =  PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new com.devbrackets.android.playlistcore.components.e.a_2.a_3<MusicItem>(getApplicationContext(), getClass(), e(), artworkProvider, resultPendingIntent)
                .a();
    }

}
