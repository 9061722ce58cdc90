/*
 * Downloads one song's audio from an already-open response body into memory, encrypts it with the
 * CryptoHelper key and writes it to <songId>.mp3 under saveDirectory, with optional cover and
 * thumbnail images. Progress goes from doInBackground through publishProgress to a local broadcast
 * on the action "download" plus the song id. A separate thread then stores the song, its artists
 * and their links in Room. onPostExecute sends a final broadcast on that action and, when
 * audioPath is non-null, reports the paths to MusicPlayerManager; a null audioPath marks failure.
 */
package com.talvino.musera.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.model.AdSet;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country;
import com.talvino.musera.room.MediaPlaylistCrossRef;
import com.talvino.musera.room.SongEntity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.SecretKey;

import okhttp3.ResponseBody;

public class AudioDownloadTask extends AsyncTask<Void, Integer, Void> {
    private AppDatabase database;
    private String saveDirectory;
    private String imagePath;
    private String thumbnailPath;
    private String audioPath;
    /**
     * getTertiary is read as the audio stream; getPrimary and getSecondary are written as the
     * large and small images.
     */
    private AdSet source;
    private MusicItem listener;
    private MusicPlayerManager mediaListener;

    public AudioDownloadTask(AppDatabase database, String saveDirectory, MusicItem listener, AdSet source) {
        this.database = database;
        this.saveDirectory = saveDirectory;
        this.listener = listener;
        this.source = source;
        mediaListener = MuseraApplication.getMusicPlayerManager();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return downloadAudio(voids);
    }

    protected Void downloadAudio(Void... voids) {
        int count;
        byte[] audioData;
        byte data[] = new byte[4096];

        ResponseBody body = source.getTertiary();

        long fileSize = body.contentLength();

        InputStream input = new BufferedInputStream(body.byteStream(), 8192);

        // Song id 42 gives saveDirectory/42.mp3; the file holds encrypted bytes, not playable MP3
        // data.
        audioPath = saveDirectory + File.separator + String.valueOf(listener.getSongId()) + ".mp3";
        long startTime = System.currentTimeMillis();
        // interval indexes the next 200 ms threshold since startTime, so at most one publish
        // happens per threshold crossed. A read at 650 ms with interval 1 publishes and moves the
        // threshold to 400 ms, already passed, so the next two reads also publish until the
        // threshold reaches 800 ms.
        int interval = 1;
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            long total = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Whole percent read so far, e.g. 512000 of 2048000 bytes gives 25; the long
                // multiply avoids int overflow on large files.
                int progress = (int) (total * 100 / fileSize);

                if (System.currentTimeMillis() - startTime > 200 * interval) {
                    Log.d("download", String.valueOf(progress));
                    publishProgress(progress);
                    interval++;
                }
                output.write(data, 0, count);
            }

            try {
                // If key creation or encryption throws, no file is written and the task reports
                // failure.
                SecretKey AESKey = CryptoHelper.getInstance(MuseraApplication.getInstance()).getOrCreateKey();
                audioData = CryptoHelper.encrypt(AESKey, output.toByteArray());
            } catch (Exception e) {
                audioPath = null;
                return null;
            }

            // Images are written only when the primary body exists; otherwise both image paths
            // stay null in the saved row and in the final broadcast.
            if (source.getPrimary() != null) {
                imagePath = saveDirectory + File.separator + String.valueOf(listener.getSongId()) + ".jpg";
                thumbnailPath = saveDirectory + File.separator + String.valueOf(listener.getSongId()) + "_thumb.jpg";
                FileStore.writeBytes(source.getPrimary().bytes(), imagePath);
                FileStore.writeBytes(source.getSecondary().bytes(), thumbnailPath);
            } else {
                imagePath = null;
                thumbnailPath = null;
            }
            FileStore.writeBytes(audioData, audioPath);

            // The insert is not awaited, so the completion broadcast can arrive before the song
            // row exists.
            saveInBackground(listener, thumbnailPath, imagePath, audioPath);

            output.flush();
            output.close();
        } catch (IOException e) {
            audioPath = null;
            return null;
        }

        return null;
    }

    /**
     * Parameters come in as (small, big, audio) and go out as (audio, big, small); keep both
     * orders aligned when editing either method.
     */
    private void saveInBackground(MusicItem listener, String smallPicLocalUrl, String bigPicLocalUrl, String audioUrl) {
        Thread thread = new Thread(() -> saveToDatabase(listener, audioUrl, bigPicLocalUrl, smallPicLocalUrl));

        thread.start();
    }

    private void saveToDatabase(MusicItem listener, String audioUrl, String bigPicLocalUrl, String smallPicLocalUrl) {
        // An existing row for this id is left as is, so a repeated download adds no duplicate.
        if (database.downloadedSongDao().findById(listener.getSongId()) != null) {
            return;
        }
        SongEntity songEntity = new SongEntity(listener.getSongId(), listener.getSongTitle(),
                listener.getSongImage(), listener.getSongThumbnail(), listener.getAudioUrl(),
                audioUrl, bigPicLocalUrl, smallPicLocalUrl,
                listener.isFavorite(), listener.getNumOfListened(), 0,
                listener.getSongRate(), listener.isRated(), listener.getUserRate());
        database.downloadedSongDao().insert(songEntity);
        if(listener.getArtists() == null)
            return;
        // Each entry is inserted into the artist table only if getCountry finds nothing for its
        // a() value, and linked to the song only if no cross-reference exists, so reruns add no
        // duplicates.
        for (com.devbrackets.android.playlistcore.a.b_2.a_2 playlistInfo : listener.getArtists()) {
            if (database.artistDao().getCountry(playlistInfo.a()) == null) {
                database.artistDao().insert(new Country(playlistInfo.a(), playlistInfo.b()));
            }
            if (database.songArtistDao().getBySongAndArtist(listener.getSongId(), playlistInfo.a()) == null) {
                database.songArtistDao().insert(new MediaPlaylistCrossRef(listener.getSongId(), playlistInfo.a()));
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        publishDownloadProgress(values);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        broadcastDownloadResult(aVoid);
    }

    protected void publishDownloadProgress(Integer... values) {
        super.onProgressUpdate(values);

        // For song 42 the action is "download42"; the extra carries a value from 0 to 100.
        Intent progressIntent = new Intent("download" + listener.getSongId());
        progressIntent.putExtra("download_progress", values[0]);
        LocalBroadcastManager.getInstance(MuseraApplication.getInstance()).sendBroadcast(progressIntent);
    }

    protected void broadcastDownloadResult(Void aVoid) {
        super.onPostExecute(aVoid);

        // Progress 100 and all paths are sent even on failure, so receivers must check is_succeed.
        Intent finishedIntent = new Intent("download" + listener.getSongId());
        finishedIntent.putExtra("download_progress", 100);
        finishedIntent.putExtra("media_item_id", listener.getSongId());
        finishedIntent.putExtra("thumbnail_path", thumbnailPath);
        finishedIntent.putExtra("image_path", imagePath);
        finishedIntent.putExtra("audio_path", audioPath);

        if (audioPath != null) {
            finishedIntent.putExtra("is_succeed", true);
            mediaListener.onMediaDownloaded(listener.getSongId(), imagePath, thumbnailPath, audioPath);
        } else {
            finishedIntent.putExtra("is_succeed", false);
        }

        LocalBroadcastManager.getInstance(MuseraApplication.getInstance()).sendBroadcast(finishedIntent);
    }
}
