/*
 * Abstract fragment base that shows a shared PlayerFragment in R.id.frame_playing_bar while
 * playback runs, and takes it out when playback stops or the fragment pauses. It gets the app-wide
 * MusicPlayerManager when its view is created. It passes itself to that manager's a method there
 * and in onStart, and to b in onPause. Every callback reads the isPlayerAttached flag, so each add
 * of the child fragment is matched by a remove and the same instance is never added twice.
 */
package com.talvino.musera.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvino.musera.R;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.fragments.PlayerFragment;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.musicPlayer.model.MusicItem;

import java.util.HashMap;

public abstract class BasePlayerFragment extends Fragment
        implements com.devbrackets.android.playlistcore.listener.PlaylistListener<MusicItem> {
    /**
     * True only between an add and a remove of playerFragment in the child fragment manager; every
     * path that adds or removes it checks this first.
     */
    private boolean isPlayerAttached;
    private PlayerFragment playerFragment;
    protected MusicPlayerManager playlistManager;
    private FragmentManager fm;
    private HashMap findViewCache;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.playlistManager = MuseraApplication.getMusicPlayerManager();
        // One PlayerFragment is made per view creation and reused for every later add, remove and
        // updateUi call.
        this.playerFragment = PlayerFragment.newInstance();
        this.fm = getChildFragmentManager();
        // start listening to playlist changes
        playlistManager.a(this);
    }

    /**
     * Attaches the player bar on the first item change, otherwise refreshes it with the new item.
     */
    @Override
    public boolean onPlaylistItemChanged(MusicItem newItem, boolean hasNext, boolean hasPrevious) {
        if (!isPlayerAttached) {
            // commitAllowingStateLoss lets a playlist callback attach the bar even if it arrives
            // after the fragment's state was saved.
            fm.beginTransaction().add(R.id.frame_playing_bar, playerFragment).commitAllowingStateLoss();
            isPlayerAttached = true;
        } else {
            playerFragment.updateUi(newItem);
        }
        return false;
    }

    /**
     * Removes the player bar and stops listening to playlist changes.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isPlayerAttached) {
            fm.beginTransaction().remove(playerFragment).commitAllowingStateLoss();
            isPlayerAttached = false;
        }
        // Paired with the a(this) call in onStart, which also puts the bar back if playback has
        // not stopped.
        playlistManager.b(this);
    }

    /**
     * Shows, refreshes or removes the player bar according to the new playback state.
     */
    @Override
    public boolean onPlaybackStateChanged(com.devbrackets.android.playlistcore.data.PlaybackState newState) {
        switch (newState) {
            case PAUSED:
                if (isPlayerAttached) {
                    // A pause keeps the bar shown and only refreshes it with what
                    // playlistManager.a() returns; with no bar attached nothing is added.
                    playerFragment.updateUi(playlistManager.a());
                    return false;
                }
                return false;
            case PLAYING:
                if (isPlayerAttached) {
                    playerFragment.updateUi(playlistManager.a());
                    return false;
                }
                // Playback starting while no bar is shown adds it the same way the first item
                // change does.
                fm.beginTransaction().add(R.id.frame_playing_bar, playerFragment).commitAllowingStateLoss();
                isPlayerAttached = true;
                return false;
            case STOPPED:
                if (!isPlayerAttached) {
                    return false;
                }
                fm.beginTransaction().remove(playerFragment).commitAllowingStateLoss();
                isPlayerAttached = false;
                return false;
            default:
                return false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Default content is a lone TextView; subclasses override this to supply their own layout.
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.hello_blank_fragment);
        return textView;
    }

    @Override
    public void onStart() {
        super.onStart();
        playlistManager.a(this);
        // attach the player bar again if something is still playing
        if (playlistManager.g() != com.devbrackets.android.playlistcore.data.PlaybackState.STOPPED && !isPlayerAttached) {
            // Unlike the callbacks, this uses commit and then executePendingTransactions, so the
            // bar is in place before onStart returns.
            fm.beginTransaction().add(R.id.frame_playing_bar, playerFragment).commit();
            fm.executePendingTransactions();
            isPlayerAttached = true;
        }
    }

    public void clearViews() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
