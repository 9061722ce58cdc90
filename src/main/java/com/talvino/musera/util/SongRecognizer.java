/*
 * Recognizes a song from a recorded audio file after a 10-second delay and reports each listen to
 * the backend. startRecognition stores the file path, key, secret and source id in fields and
 * reposts one Runnable on a Handler, so only the last call within the delay is processed. The
 * Runnable sets up preferences, API, database and offline queue; a worker thread then checks the
 * recognition history for a cached song with the same key, secret, source and player label. A
 * cached hit is reported as a local recognition. Otherwise the extracted audio is Base64-encoded
 * and sent online, and a recognized result is cached and broadcast locally. Failed requests are
 * handed to the offline queue.
 */
package com.talvino.musera.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.acrcloud.utils.ACRCloudExtrTool;
import com.google.android.gms.maps.model.LatLng;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.ListenApi;
import com.talvino.musera.api.jsonModels.request.LineInListen;
import com.talvino.musera.api.jsonModels.request.LocalRecognitionListen;
import com.talvino.musera.api.jsonModels.response.ListenResult;
import com.talvino.musera.musicRecognition.ListenRetryQueue;
import com.talvino.musera.musicRecognition.PendingListenUploader;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.CachedSong;
import com.talvino.musera.room.LineInEntity;
import com.talvino.musera.room.PendingSongListen;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Call;
import retrofit2.Response;

public class SongRecognizer {
    /**
     * Bound to the Looper of the thread that constructs this object, which is where
     * recognitionTask runs.
     */
    private Handler handler;
    private Context context;
    /**
     * These four fields are set inside recognitionTask.run, so recognizeOnline and
     * submitLocalRecognition work only after that has happened.
     */
    private AppPreferences userPrefs;
    private ListenApi apiService;
    /**
     * Overwritten by every startRecognition call and read when the delayed task fires, so the task
     * sees the most recent values.
     */
    private String audioFilePath;
    private String recognitionKey;
    private String recognitionSecret;
    private Integer sourceId;
    private AppDatabase database;
    private ListenRetryQueue offlineStore;

    public SongRecognizer(Context context)
    {
        this.context = context;
        handler = new Handler();
    }

    private final Runnable recognitionTask = new Runnable() {
        @Override
        public void run() {
            userPrefs = AppPreferences.getInstance();
            apiService = RetrofitProvider.create(ListenApi.class);
            database = AppDatabase.getInstance(context);
            // Rebuilt on every run, so each run gets new instances of the API service and the
            // offline uploader.
            offlineStore = new PendingListenUploader(context);

            // The database lookup and audio extraction run on a fresh thread, off the handler's
            // thread.
            new Thread(() -> runRecognition()).start();
        }

        private void runRecognition()
        {
            // The fixed "Android 18 or older player" label is part of the cache key and of every
            // request, so cached entries only match lookups made with the same label.
            CachedSong cachedSong = database.recognitionHistoryDao().getByTitleArtistPlayerAndDuration(
                    recognitionKey, recognitionSecret, sourceId, "Android 18 or older player");

            if (cachedSong != null) //no need to make look back recognition
                submitLocalRecognition(cachedSong.getSongId());
            else {
                //extract the audio data used for recognition from the recorded file
                byte[] extractedBytes = ACRCloudExtrTool.a(audioFilePath, 30, 15, false);
                // If extraction returns null, the run ends silently: nothing is sent, cached or
                // queued.
                if (extractedBytes == null)
                    return;

                // Flag 0 is Base64.DEFAULT.
                String encodedAudio = Base64.encodeToString(extractedBytes, 0);
                recognizeOnline(encodedAudio, recognitionKey, recognitionSecret, sourceId);
            }
        }
    };

    private void recognizeOnline(String encodedAudio,
                                 String recognitionKey,
                                 String recognitionSecret,
                                 Integer sourceId)
    {
        // With no saved location this is (0, 0), and the area id may be null; both are sent
        // unchanged.
        LatLng lastLocation = userPrefs.getLastLocation();
        LineInListen listenRequest = new LineInListen(encodedAudio,
                recognitionKey, recognitionSecret, "Android 18 or older player",
                userPrefs.getAreaId(), lastLocation.latitude, lastLocation.longitude);

        apiService.reportLineInListen(listenRequest).enqueue(new ErrorHandlingCallback<ListenResult>() {
            @Override
            public void onSuccess(Call<ListenResult> call, Response<ListenResult> response) {
                // An unrecognized result is dropped; only a recognized one is cached and
                // broadcast.
                if(response.body().isRecognized()) {
                    Integer songId = response.body().getSongId();

                    //cache the result to look back if the same song is played again from the same source
                    new Thread(() -> cacheSong(songId,
                            recognitionKey, recognitionSecret,
                            sourceId)).start();

                    // The broadcast goes out without waiting for the cache insert running on the
                    // other thread.
                    broadcastSongPlayed(context, songId);
                }
            }

            private void cacheSong(Integer songId,
                                   String recognitionKey,
                                   String recognitionSecret,
                                   Integer sourceId)
            {
                // Timestamped at insert time and keyed by the same key, secret, source and label
                // that runRecognition queries.
                CachedSong cachedSong = new CachedSong(
                        songId, recognitionKey, recognitionSecret,
                        sourceId, "Android 18 or older player", System.currentTimeMillis());
                database.recognitionHistoryDao().insert(cachedSong);
            }

            @Override
            public void onError(Call<ListenResult> call, com.talvino.musera.api.jsonModels.response.Error error) {
                // The encoded audio is queued with the original request fields so it can be
                // uploaded later instead of being lost.
                LineInEntity offlineListen = new LineInEntity(encodedAudio, recognitionKey, recognitionSecret,
                        sourceId, "Android 18 or older player", userPrefs.getAreaId(), lastLocation.latitude,
                        lastLocation.longitude, System.currentTimeMillis());
                offlineStore.queueLineIn(offlineListen);
            }
        });
    }

    private void submitLocalRecognition(int songId)
    {
        LatLng lastLocation = userPrefs.getLastLocation();
        LocalRecognitionListen listenRequest = new LocalRecognitionListen(songId,
                lastLocation.latitude, lastLocation.longitude, userPrefs.getAreaId(), "Android 18 or older player");
        // A new ListenApi is created here rather than reusing apiService.
        ListenApi service = RetrofitProvider.create(ListenApi.class);
        service.reportLocalRecognition(listenRequest).enqueue(new ErrorHandlingCallback<Void>() {
            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                broadcastSongPlayed(context, songId);
            }

            @Override
            public void onError(Call<Void> call, com.talvino.musera.api.jsonModels.response.Error error) {
                // Queued with the cached song id and the current time for later upload.
                PendingSongListen offlineListen = new PendingSongListen(lastLocation.latitude, lastLocation.longitude,
                        userPrefs.getAreaId(), songId, "Android 18 or older player", System.currentTimeMillis());
                offlineStore.queueLocalRecognition(offlineListen);
            }
        });

    }

    /**
     * Sends a local broadcast with the action "RECEIVER_SONG_PLAYED" and the song id under
     * "songId"; only receivers registered with LocalBroadcastManager in this process get it.
     */
    private void broadcastSongPlayed(Context context, int songId) {
        Log.d("localBroadcast", "Broadcasting verification code");
        Intent intent = new Intent("RECEIVER_SONG_PLAYED");
        intent.putExtra("songId", songId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void startRecognition(String audioFilePath,
                                 String recognitionKey,
                                 String recognitionSecret,
                                 Integer sourceId)
    {
        this.audioFilePath = audioFilePath;
        this.recognitionKey = recognitionKey;
        this.recognitionSecret = recognitionSecret;
        this.sourceId = sourceId;
        // Removing the pending task first restarts the 10-second delay, so repeated calls keep
        // postponing recognition until they stop.
        handler.removeCallbacks(recognitionTask);
        handler.postDelayed(recognitionTask, 10000);
    }
}
