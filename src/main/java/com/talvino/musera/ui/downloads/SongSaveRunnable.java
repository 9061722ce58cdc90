/*
 * Runs on its own thread for one song, so its database lookup and insert stay off the main thread.
 * The three stored paths come from the folder path and song id: with folder "/x/Musera" and id 42
 * they are "/x/Musera/42_thumb.jpg", "/x/Musera/42.jpg" and "/x/Musera/42.mp3".
 */
package com.talvino.musera.ui.downloads;

import com.talvino.musera.api.jsonModels.response.SongInfoModel;

// Stores the song with its local file paths unless it is already in the database.
final class SongSaveRunnable implements Runnable {
    final SongListConsumer consumer;
    final SongInfoModel songInfo;

    @Override
    public final void run() {
        if (this.consumer.viewModel.getDatabase().downloadedSongDao().findById(this.songInfo.getSongId()) == null) {
            DownloadViewModel.saveSongAsync(this.consumer.viewModel, this.songInfo, this.consumer.downloadPath + "/" + this.songInfo.getSongId() + "_thumb.jpg", this.consumer.downloadPath + "/" + this.songInfo.getSongId() + ".jpg", this.consumer.downloadPath + "/" + this.songInfo.getSongId() + ".mp3");
        }
    }

    SongSaveRunnable(SongInfoModel songInfoModel, SongListConsumer songListConsumer) {
        this.songInfo = songInfoModel;
        this.consumer = songListConsumer;
    }
}
