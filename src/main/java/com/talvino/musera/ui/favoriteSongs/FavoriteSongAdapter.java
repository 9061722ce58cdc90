package com.talvino.musera.ui.favoriteSongs;

import android.app.Activity;

import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.ui.downloadedSongs.DownloadSongAdapter;

/**
 * The favourite songs, shown like the downloaded ones.
 */
public class FavoriteSongAdapter extends DownloadSongAdapter {

    public FavoriteSongAdapter(Activity activity, AppRequestManager requestManager, Callback callback) {
        super(activity, requestManager, callback);
    }

    public interface Callback extends DownloadSongAdapter.Callback {
    }
}
