/*
 * Abstract player that implements the media player's callback interfaces and forwards each
 * callback to the playlist listener set through a(listener). Along the way it tracks isPlaying and
 * position. Every callback checks for a null listener, so events that arrive before registration
 * are dropped.
 */
package com.talvino.musera.musicPlayer.player;

import com.devbrackets.android.exomedia.a.c_2;
import com.devbrackets.android.exomedia.a.d_2;
import com.devbrackets.android.exomedia.a.e;
import com.talvino.musera.musicPlayer.model.MusicItem;

public abstract class BasePlayer implements com.devbrackets.android.exomedia.a.a_2, com.devbrackets.android.exomedia.a.b_2,
        c_2, d_2, e, com.devbrackets.android.playlistcore.a.a_2<MusicItem> {
    protected com.devbrackets.android.playlistcore.c.a_2<MusicItem> playlistListener;
    protected boolean isPlaying;
    protected int position;

    @Override
    public void a(com.devbrackets.android.playlistcore.c.a_2<MusicItem> listener) {
        this.playlistListener = listener;
    }

    @Override
    public void b() {
        if(playlistListener != null) {
            playlistListener.c(this);
        }
    }

    @Override
    public boolean a(Exception e) {
        return playlistListener != null && playlistListener.d(this);

    }

    @Override
    public void c() {
        // isPlaying is set before notifying, and ExoMediaPlayer reads it to decide whether f() and
        // g() report real values.
        this.isPlaying = true;
        if (playlistListener != null)
            playlistListener.a(this);
    }

    @Override
    public void a() {
        if (playlistListener != null) {
            playlistListener.b(this);

        }
    }

    @Override
    public void a(int playbackState) {
        this.position = playbackState;
        if (playlistListener != null)
            playlistListener.a(this, playbackState);
    }
}
