/*
 * Wraps an exomedia player, forwarding each BasePlayer control call to it and registering this
 * object as its listener for five callback types. Loading an item resets the playing flag and
 * position, then picks a source. If the item's g() is true and its i() path names an existing
 * file, that file is read, decrypted with the key from CryptoHelper and written back out through
 * FileStore, and the new file's path is played. Otherwise h() is parsed as the URI.
 */
package com.talvino.musera.musicPlayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import com.devbrackets.android.exomedia.a.c_2;
import com.devbrackets.android.exomedia.a.d_2;
import com.devbrackets.android.exomedia.a.e;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.util.CryptoHelper;
import com.talvino.musera.util.FileStore;

import java.io.File;

import javax.crypto.SecretKey;

public class ExoMediaPlayer extends BasePlayer {

    private com.devbrackets.android.exomedia.a_2 mediaPlayer;

    public ExoMediaPlayer(Context context) {
        mediaPlayer = new com.devbrackets.android.exomedia.a_2(context.getApplicationContext());
        // The casts choose which overload of a(...) receives this object, so it is registered once
        // under each listener interface.
        mediaPlayer.a((c_2)this);
        mediaPlayer.a((d_2)this);
        mediaPlayer.a((com.devbrackets.android.exomedia.a.b_2) this);
        mediaPlayer.a((e) this);
        mediaPlayer.a((com.devbrackets.android.exomedia.a.a_2) this);
        mediaPlayer.a(context, 1);
        mediaPlayer.a(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean d() {
        return mediaPlayer.c();
    }

    @Override
    public void i() {
        mediaPlayer.d();
    }

    @Override
    public void j() {
        mediaPlayer.e();
    }

    @Override
    public void k() {
        mediaPlayer.f();
    }

    @Override
    public void l() {
        mediaPlayer.b();
    }

    @Override
    public void m() {
        mediaPlayer.g();
    }

    @Override
    public void a(float left, float right) {
        mediaPlayer.a(left, right);
    }

    @Override
    public void a(long ms) {
        // The (int) cast narrows the value to 32 bits before it is widened back to long, so only
        // values within int range pass through unchanged.
        mediaPlayer.a((long)(int)ms);
    }

    @Override
    public void b(MusicItem item) {
        try {
            // The state is reset before loading, so f() and g() report 0 until isPlaying becomes
            // true again.
            this.isPlaying = false;
            this.position = 0;
            final boolean isOffLine = item.g();
            Uri uri;
            // An item whose local file is missing falls back to h() rather than failing on the
            // read.
            if (isOffLine && item.i() != null && (new File(item.i())).exists()) {
                byte[] encryptedContent = FileStore.readFile(item.i());
                SecretKey loadedKey = CryptoHelper.getInstance(MuseraApplication.getInstance()).getOrCreateKey();
                byte[] rawContent = CryptoHelper.decrypt(loadedKey, encryptedContent);
                final File outputFile = FileStore.writeToFile(MuseraApplication.getInstance(), rawContent);

                uri = Uri.parse(outputFile.getAbsolutePath());
            } else {
                uri = Uri.parse(item.h());
            }
            mediaPlayer.a(uri);
            this.mediaPlayer.a();
        } catch (Exception e) {
            // Any exception from reading, decrypting, writing or loading is passed to a(e) and not
            // rethrown.
            a(e);
        }
    }

    @Override
    public long f() {
        return isPlaying ? this.mediaPlayer.i(): 0;
    }

    @Override
    public long g() {
        return isPlaying ? this.mediaPlayer.h() : 0;
    }

    @Override
    public int h() {
        return this.position;
    }

    @Override
    public boolean a(MusicItem item) {
        return true;
    }

    @Override
    public boolean e() {
        return false;
    }
}
