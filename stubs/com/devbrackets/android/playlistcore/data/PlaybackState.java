// Stand-in for PlaylistCore's PlaybackState (PlaylistCore is not served). Also the ProGuard name playlistcore.b.c_2.
package com.devbrackets.android.playlistcore.data;

public enum PlaybackState {
    RETRIEVING, PREPARING, SEEKING, PLAYING, PAUSED, STOPPED, ERROR
}
