/*
 * Mini player bar that shows the current track's title and offers stop, play/pause, next and an
 * open-details action. It takes the shared MusicPlayerManager from the application in onCreate,
 * before onCreateView uses it to draw the current item. Each button forwards to that manager.
 * updateUi can also be called from outside to redraw for a new item.
 */
package com.talvino.musera.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.musicPlayer.model.MusicItem;

public class PlayerFragment extends Fragment {

    private MusicPlayerManager playerManager;

    private TextView titleText;
    private ImageView closeButton;
    private ImageView playButton;
    private ImageView nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so it is ready before onCreateView calls updateUi.
        playerManager = MuseraApplication.getMusicPlayerManager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("SetTextI18n")
    public void updateUi(MusicItem musicItem) {
        // titleText is null until onCreateView has run, so a call made before the view exists, or
        // made with no item, only logs and changes nothing.
        if (musicItem != null && titleText != null) {
            titleText.setText(musicItem.getTitle() + " - " + musicItem.s());

            // The play icon appears when playback is paused or stopped; any other state shows the
            // pause icon.
            if (playerManager.getPlaybackState() == PlaybackState.PAUSED  || playerManager.getPlaybackState() == PlaybackState.STOPPED)
                playButton.setImageResource(R.drawable.ic_play_purple_24dp);
            else playButton.setImageResource(R.drawable.ic_pause_purple_24dp);
        } else Log.d("error updateUi", "updateUi: ");

    }

    /**
     * Creates the fragment with an empty argument bundle; it takes no parameters.
     */
    public static PlayerFragment newInstance() {
        Bundle args = new Bundle();
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        titleText = view.findViewById(R.id.txt_song_title_artist);
        nextButton = view.findViewById(R.id.img_next);
        closeButton = view.findViewById(R.id.img_close);
        playButton = view.findViewById(R.id.img_play);

        updateUi(playerManager.getCurrentItem());

        closeButton.setOnClickListener(this::onStopClick);
        playButton.setOnClickListener(this::onPlayPauseClick);
        nextButton.setOnClickListener(this::onNextClick);
        titleText.setOnClickListener(this::onTitleClick);

        return view;
    }

    private void onStopClick(View view) {
        // Stop goes to the playback manager directly, while play/pause and next go through the
        // player manager itself.
        playerManager.getPlaybackManager().stop();
    }

    private void onPlayPauseClick(View view) {
        playerManager.playPause();
    }

    private void onNextClick(View view) {
        playerManager.next();
    }

    private void onTitleClick(View view) {
        // On each title tap SongDetailActivity is started with a boolean extra, keyed by a string
        // resource and set to true.
        Intent intent = new Intent(getContext(), SongDetailActivity.class);
        intent.putExtra(getResources().getString(R.string.player_notification_extra), true);
        startActivity(intent);
    }
}
