// Stand-in for PlaylistCore's BasePlaylistService (ProGuard names kept; PlaylistCore is not served):
// e() the playlist manager, d() builds the playlist handler, c() the handler in use.
package com.devbrackets.android.playlistcore.e;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.devbrackets.android.playlistcore.components.e.b_2;

public abstract class a_2<I extends com.devbrackets.android.playlistcore.a.b_2, M extends com.devbrackets.android.playlistcore.d.b_2<I>>
        extends Service {
    private b_2<I> playlistHandler;

    protected abstract M e();

    public abstract b_2<I> d();

    protected b_2<I> c() {
        return playlistHandler;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (playlistHandler == null) {
            playlistHandler = d();
            playlistHandler.attach(this);
            e().setPlaylistHandler(playlistHandler);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (playlistHandler != null) {
            playlistHandler.release();
            e().setPlaylistHandler(null);
            playlistHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
