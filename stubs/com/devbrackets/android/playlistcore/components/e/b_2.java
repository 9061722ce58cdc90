// Stand-in for PlaylistCore's PlaylistHandler (ProGuard name kept; PlaylistCore is not served): plays the manager's
// current item on one of its media players, inside the playlist service; n() refreshes the notification.
package com.devbrackets.android.playlistcore.components.e;

import android.app.Service;

public interface b_2<I> {
    void attach(Service service);

    void play(I item, long seekPosition, boolean startPaused);

    void playPause();

    void seek(long position);

    void stop();

    void release();

    void n();
}
