package com.talvino.musera.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talvino.musera.R;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.fragments.PlayerFragment;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.musicPlayer.manager.MusicPlayerManager;

public abstract class BasePlayerActivity extends AppCompatActivity
        implements com.devbrackets.android.playlistcore.c.c_2<MusicItem>
{
    protected MusicPlayerManager musicPlayer;
    private PlayerFragment playingBarFragment;
    private FragmentManager fragmentManager;
    private boolean playingBarShown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        musicPlayer = MuseraApplication.getMusicPlayerManager();
        playingBarFragment = PlayerFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        musicPlayer.addPlaylistListener(this);
    }


    @Override
    protected void onStart()
    {
        super.onStart();

        if (musicPlayer.getPlaybackState() != com.devbrackets.android.playlistcore.b.c_2.STOPPED)
        {
            if (!playingBarShown)
            {
                fragmentManager.a()
                        .a(R.id.frame_playing_bar, playingBarFragment)
                        .c();
                fragmentManager.b();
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
    public boolean a(MusicItem currentItem, boolean hasNext, boolean hasPrevious)
    {
        if (!playingBarShown)
        {
            fragmentManager.a()
                    .a(R.id.frame_playing_bar, playingBarFragment)
                    .d();
            playingBarShown = true;
        }
        else
        {
            playingBarFragment.updateUi(currentItem);
        }

        return false;
    }

    @Override
    public boolean a(com.devbrackets.android.playlistcore.b.c_2 playbackState)
    {
        switch (playbackState)
        {
            case STOPPED:
                if (playingBarShown)
                {
                    fragmentManager.a()
                            .a(playingBarFragment)
                            .d();
                    playingBarShown = false;
                }
                break;


            case PLAYING:
                if (!playingBarShown)
                {
                    fragmentManager.a()
                            .a(R.id.frame_playing_bar, playingBarFragment)
                            .d();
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
