// Stand-in for ExoMedia 4's AudioPlayer (ProGuard names kept; ExoMedia 4 is not served), over android.media.MediaPlayer.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class a_2 {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private com.devbrackets.android.exomedia.a.a_2 bufferListener;
    private com.devbrackets.android.exomedia.a.b_2 completionListener;
    private com.devbrackets.android.exomedia.a.c_2 errorListener;
    private com.devbrackets.android.exomedia.a.d_2 preparedListener;
    private com.devbrackets.android.exomedia.a.e seekListener;

    public a_2(Context context) {
        this.context = context;
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferListener != null) bufferListener.a(percent);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null) completionListener.b();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) ->
                errorListener != null && errorListener.a(new Exception("MediaPlayer error " + what + "/" + extra)));
        mediaPlayer.setOnPreparedListener(mp -> {
            if (preparedListener != null) preparedListener.c();
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (seekListener != null) seekListener.a();
        });
    }

    public void a(com.devbrackets.android.exomedia.a.a_2 listener) { bufferListener = listener; }

    public void a(com.devbrackets.android.exomedia.a.b_2 listener) { completionListener = listener; }

    public void a(com.devbrackets.android.exomedia.a.c_2 listener) { errorListener = listener; }

    public void a(com.devbrackets.android.exomedia.a.d_2 listener) { preparedListener = listener; }

    public void a(com.devbrackets.android.exomedia.a.e listener) { seekListener = listener; }

    /** wake mode */
    public void a(Context context, int mode) { mediaPlayer.setWakeMode(context, mode); }

    /** audio stream type */
    public void a(int streamType) { mediaPlayer.setAudioStreamType(streamType); }

    /** data source */
    public void a(Uri uri) {
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            if (errorListener != null) errorListener.a(e);
        }
    }

    /** prepare asynchronously */
    public void a() { mediaPlayer.prepareAsync(); }

    /** reset */
    public void b() { mediaPlayer.reset(); }

    public boolean c() { return mediaPlayer.isPlaying(); }

    /** start */
    public void d() { mediaPlayer.start(); }

    /** pause */
    public void e() {
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    /** stop playback */
    public void f() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
            // not prepared yet: nothing to stop
        }
    }

    /** release */
    public void g() { mediaPlayer.release(); }

    /** duration (ms) */
    public long h() { return mediaPlayer.getDuration(); }

    /** current position (ms) */
    public long i() { return mediaPlayer.getCurrentPosition(); }

    public void a(float left, float right) { mediaPlayer.setVolume(left, right); }

    public void a(long milliseconds) { mediaPlayer.seekTo((int) milliseconds); }
}
