package com.talvino.musera.musicPlayer.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f.a.f;
import com.bumptech.glide.l;
import com.talvino.musera.R;
import com.talvino.musera.musicPlayer.model.MusicItem;

/**
 * An implementation of {@link com.devbrackets.android.playlistcore.components.b.a_2} that loads artwork or remote media
 * using Glide.
 */
public class NotificationArtworkProvider implements com.devbrackets.android.playlistcore.components.b.a_2<MusicItem> {

    private l requestManager;
    private ArtworkTarget artworkTarget = new ArtworkTarget();
    private ThumbnailTarget thumbnailTarget = new ThumbnailTarget();
    private Bitmap defaultArtwork;

    // Cached bitmaps
    private Bitmap artwork;
    private Bitmap thumbnail;

    // Other members
    private OnArtworkLoadedListener listener;

    /**
     * Initializes the NotificationArtworkProvider by creating the RequestManager used
     * to load the thumbnail and artwork bitmap files.  The <code>listener</code>
     * passed in will be called once the resource files have been loaded.
     *
     * @param context  The context used for creating the Glide RequestManager
     * @param listener An object to inform what artwork or remote media bitmaps have
     *                 been determined to be successfully loaded.
     */
    public NotificationArtworkProvider(Context context, OnArtworkLoadedListener listener) {
        requestManager = e_2.b(context.getApplicationContext());
        this.listener = listener;
        defaultArtwork = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher);
    }

    @Override
    public Bitmap b() {
        return artwork != null ? artwork : defaultArtwork;
    }

    @Override
    public Bitmap c() {
        // There is no default thumbnail in the case of failed/in-progress load
        return thumbnail;
    }

    @Override
    public void a(MusicItem item) {
        // These methods are asynchronous and will call the Target classes
        // once the resources have been retrieved
        if(item.getCoverUrl() == null) {
            requestManager.f()
                .a(getDefaultArtworkResId())
                .a(artworkTarget);
        } else {
            requestManager.f()
                    .a(item.getCoverUrl())
                    .a(artworkTarget);
        }

        requestManager.f()
            .a(item.getCoverThumbnailUrl())
            .a(thumbnailTarget);
    }

    @Override
    public int a() {
        return R.mipmap.icon_launcher;
    }
    /**
     * Retrieves the default artwork resources ID associated with this instance
     *
     * @return The resource id for the default artwork to display
     */
    public int getDefaultArtworkResId() {
        return R.mipmap.icon_launcher;
    }

    private class ArtworkTarget extends f<Bitmap> {
        @Override
        public void a(Bitmap resource, com.bumptech.glide.f.b.b_2<? super Bitmap> transition) {
            artwork = resource;
            listener.onArtworkLoaded();
        }
    }

    private class ThumbnailTarget extends f<Bitmap> {
        @Override
        public void a(Bitmap resource, com.bumptech.glide.f.b.b_2<? super Bitmap> transition) {
            thumbnail = resource;
            listener.onArtworkLoaded();
        }
    }

    /**
     * This handles updating the notification once artwork has been loaded
     */
    interface OnArtworkLoadedListener {
        /**
         * Called once the artwork and/or thumbnail bitmaps have been
         * successfully loaded
         */
        void onArtworkLoaded();
    }

}
