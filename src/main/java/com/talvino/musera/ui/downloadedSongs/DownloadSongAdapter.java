package com.talvino.musera.ui.downloadedSongs;

import android.app.Activity;

import com.talvino.musera.R;
import com.talvino.musera.databinding.SongItemBaseBinding;
import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.model.SimpleSongDto;
import com.talvino.musera.room.Country;
import com.talvino.musera.ui.common.StatefulListAdapter;

/**
 * The downloaded songs: cover, title and artists; a tap opens the song.
 */
public class DownloadSongAdapter extends StatefulListAdapter<SimpleSongDto, SongItemBaseBinding> {

    private final Activity activity;
    private final AppRequestManager requestManager;
    private final Callback callback;

    public DownloadSongAdapter(Activity activity, AppRequestManager requestManager, Callback callback) {
        super(R.layout.item_downloaded_song);
        this.activity = activity;
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void bindContent(SimpleSongDto item, SongItemBaseBinding binding) {
        binding.txtTitle.setText(item.getSongTitle());
        StringBuilder artists = new StringBuilder();
        for (Country artist : item.getArtists()) {
            if (artists.length() > 0) {
                artists.append(", ");
            }
            artists.append(artist.getName());
        }
        binding.txtArtist.setText(artists);
        requestManager.load(item.getLocalPhotoUri()).into(binding.imageView);
    }

    @Override
    protected void onContentViewHolderCreated(ContentViewHolder<? extends SongItemBaseBinding> holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != -1) {
                callback.onItemClick(position, getItems().get(position).getSongId());
            }
        });
    }

    @Override
    protected void onErrorViewHolderCreated(ErrorViewHolder holder) {
        holder.getBinding().btnRetry.setOnClickListener(v -> callback.onRetryClick());
    }

    public interface Callback {
        void onItemClick(int position, int songId);

        void onRetryClick();
    }
}
