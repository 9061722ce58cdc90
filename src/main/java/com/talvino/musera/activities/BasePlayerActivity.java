/*
 * Shows and hides a playing-bar fragment in the frame_playing_bar container so that it follows
 * playback in the shared MusicPlayerManager. The activity registers itself as a playlist listener
 * in onCreate and unregisters in onDestroy. The playingBarShown flag records whether the single
 * PlayerFragment instance has been added, so each add or remove runs only once. onStart adds the
 * bar when playback is not STOPPED. The listener callbacks add it on an item change or on PLAYING,
 * remove it on STOPPED, and otherwise refresh it through updateUi.
 */
package com.talvino.musera.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;

import com.talvino.musera.R;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.fragments.PlayerFragment;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;

public abstract class BasePlayerActivity extends AppCompatActivity
        implements PlaylistListener<MusicItem>
{
    protected MusicPlayerManager musicPlayer;
    private PlayerFragment playingBarFragment;
    private FragmentManager fragmentManager;
    /**
     * Set to true by every add and to false by the only remove, so the same fragment instance is
     * never added twice.
     */
    private boolean playingBarShown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        musicPlayer = MuseraApplication.getMusicPlayerManager();
        playingBarFragment = PlayerFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        // Paired with removePlaylistListener in onDestroy, so the manager stops calling back into
        // a destroyed activity.
        musicPlayer.addPlaylistListener(this);
    }


    @Override
    protected void onStart()
    {
        super.onStart();

        if (musicPlayer.getPlaybackState() != PlaybackState.STOPPED)
        {
            if (!playingBarShown)
            {
                fragmentManager.beginTransaction()
                        .add(R.id.frame_playing_bar, playingBarFragment)
                        .commit();
                // Runs the commit synchronously, so the bar is attached before onStart returns and
                // later updateUi calls have a live fragment.
                fragmentManager.executePendingTransactions();
                playingBarShown = true;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        musicPlayer.removePlaylistListener(this);
    }

    /**
     * Because super is skipped, fragment manager state is not saved here; the bar is re-added by
     * onStart instead of being restored.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState)
    {
        //Don't save the state
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public boolean onPlaylistItemChanged(MusicItem currentItem, boolean hasNext, boolean hasPrevious)
    {
        // The first item change adds the bar. Later changes only refresh it.
        // commitAllowingStateLoss lets the add happen even when the callback arrives after state
        // saving.
        if (!playingBarShown)
        {
            fragmentManager.beginTransaction()
                    .add(R.id.frame_playing_bar, playingBarFragment)
                    .commitAllowingStateLoss();
            playingBarShown = true;
        }
        else
        {
            playingBarFragment.updateUi(currentItem);
        }

        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(PlaybackState playbackState)
    {
        // STOPPED removes the bar, PLAYING adds or refreshes it, and PAUSED refreshes it only if
        // shown. Any other state leaves it untouched.
        switch (playbackState)
        {
            case STOPPED:
                if (playingBarShown)
                {
                    fragmentManager.beginTransaction()
                            .remove(playingBarFragment)
                            .commitAllowingStateLoss();
                    playingBarShown = false;
                }
                break;


            case PLAYING:
                if (!playingBarShown)
                {
                    fragmentManager.beginTransaction()
                            .add(R.id.frame_playing_bar, playingBarFragment)
                            .commitAllowingStateLoss();
                    playingBarShown = true;
                }
                else
                {
                    playingBarFragment.updateUi(musicPlayer.getCurrentItem());
                }
                break;
            case PAUSED:
                if (playingBarShown)
                    playingBarFragment.updateUi(musicPlayer.getCurrentItem());
                break;
        }

        return false;
    }
}
