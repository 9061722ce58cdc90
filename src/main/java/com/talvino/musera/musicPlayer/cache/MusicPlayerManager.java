package com.talvino.musera.musicPlayer.cache;

import android.app.Application;

import com.devbrackets.android.playlistcore.d.b_2;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.musicPlayer.service.MediaService;

/**
 * MusicItem playlist manager; the constructor hands MediaService.class to the superclass.
 */
public class MusicPlayerManager extends b_2<MusicItem> {

    public MusicPlayerManager(Application context) {
        super(context, MediaService.class);
    }

    /** Makes the song with this id the current item. */
    public void setCurrentSongId(long songId) {
        // Stops at the first match. If no item has this id, the current position is left
        // unchanged.
        for (int i = 0; i < getPlaylist().size(); i++) {
            if (getPlaylist().get(i).getSongId() == songId) {
                setCurrentPosition(i);
                return;
            }
        }
    }

    public void setFavorite(int songId, boolean isFavorite) {
        // Every item with this id is updated, so a song listed twice keeps one favorite state.
        for (MusicItem item : getPlaylist()) {
            if (item.getSongId() == songId) {
                item.setFavorite(isFavorite);
            }
        }
    }

    /** A song of the playlist was downloaded: play it from the local files from now on. */
    public void onMediaDownloaded(int songId, String imagePath, String thumbnailPath, String audioPath) {
        // All matching entries switch to local files. A song not in the playlist is ignored.
        for (MusicItem item : getPlaylist()) {
            if (item.getSongId() == songId) {
                item.setDownloaded(imagePath, thumbnailPath, audioPath);
            }
        }
    }
}
