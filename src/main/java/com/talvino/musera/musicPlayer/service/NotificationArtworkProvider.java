package com.talvino.musera.musicPlayer.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvino.musera.R;
import com.talvino.musera.musicPlayer.model.MusicItem;

/**
 * An implementation of {@link com.devbrackets.android.playlistcore.components.b.a_2} that loads artwork or remote media
 * using Glide.
 */
public class NotificationArtworkProvider implements com.devbrackets.android.playlistcore.components.b.a_2<MusicItem> {

    private RequestManager requestManager;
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
        // Uses the application context, so Glide requests are not tied to an activity lifecycle.
        requestManager = Glide.with(context.getApplicationContext());
        this.listener = listener;
        defaultArtwork = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher);
    }

    @Override
    public Bitmap b() {
        // Falls back to the launcher icon until artwork has loaded, or if it never does.
        return artwork != null ? artwork : defaultArtwork;
    }

    @Override
    public Bitmap c() {
        // There is no default thumbnail in the case of failed/in-progress load
        return thumbnail;
    }

    /**
     * Both loads run asynchronously, and each success calls the listener separately, so it can
     * fire twice per item. Neither cached bitmap is reset here, so the previous item's images
     * remain until the new ones arrive.
     */
    @Override
    public void a(MusicItem item) {
        // These methods are asynchronous and will call the Target classes
        // once the resources have been retrieved
        if(item.getImageUrl() == null) {
            // Without an image URL, the launcher icon is loaded through Glide so the artwork
            // target still receives a bitmap.
            requestManager.asBitmap()
                .load(getDefaultArtworkResId())
                .into(artworkTarget);
        } else {
            requestManager.asBitmap()
                    .load(item.getImageUrl())
                    .into(artworkTarget);
        }

        requestManager.asBitmap()
            .load(item.getThumbnailUrl())
            .into(thumbnailTarget);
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

    private class ArtworkTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // Only success is handled, so after a failed load the previously cached bitmap stays
            // in place.
            artwork = resource;
            listener.onArtworkLoaded();
        }
    }

    private class ThumbnailTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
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
