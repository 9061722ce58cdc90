// Stand-in for PlaylistCore's ProgressListener (PlaylistCore is not served).
package com.devbrackets.android.playlistcore.listener;

import com.devbrackets.android.playlistcore.data.MediaProgress;

public interface ProgressListener {
    boolean onProgressUpdated(MediaProgress mediaProgress);
}
