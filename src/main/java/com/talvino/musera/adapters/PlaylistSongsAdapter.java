/*
 * Shows a playlist's songs in a RecyclerView, picking one of two row layouts from each song's
 * offline flag and highlighting one selected row. Clicks on a row or on its heart icon go from the
 * view holder, through a bridge listener built in createItemViewHolder, to the
 * PlaylistSongListener given to the constructor, carrying only the adapter position.
 * setSelectedPosition and setFavorite change state and then request partial rebinds tagged with an
 * integer payload: 1 for the selection background and 2 for the favorite icon. The payload form of
 * bindItem applies just that part, and falls back to the full bind when there is no payload.
 */
package com.talvino.musera.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.model.MusicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that displays the songs of a playlist with their artist, cover and favorite state.
 */
public class PlaylistSongsAdapter extends RecyclerView.Adapter {
    private List<MusicItem> songs;
    private Context context;
    private PlaylistSongListener listener;
    /**
     * Starts at 0, so the first row is drawn highlighted until setSelectedPosition picks another.
     */
    private int selectedPosition = 0;


    /**
     * Sets up the internal list and provides the {@code listener}
     * on any clicks
     *
     * @param listener The listener to notify when a song or favorite is selected
     */
    public PlaylistSongsAdapter(Context context, PlaylistSongListener listener) {
        this.listener = listener;
        this.songs = new ArrayList<>();
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((PlaylistSongViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List payloads) {
        // RecyclerView hands over the payloads given to notifyItemChanged; an empty list means a
        // full rebind.
        bindItem((PlaylistSongViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Used to update the list of songs
     *
     * @param songs The list of songs
     */
    public void setSongs(List<MusicItem> songs) {
        // The list is kept as given rather than copied, so setFavorite also changes the caller's
        // MusicItem objects.
        this.songs = songs;
        notifyDataSetChanged();
    }

    /**
     * Scans in order and updates only the first song whose id matches, redrawing just its heart
     * with payload 2; if no song matches, nothing changes or redraws.
     */
    public void setFavorite(int songId, boolean favorite) {
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getSongId() == songId) {
                songs.get(i).setFavorite(favorite);
                notifyItemChanged(i, 2);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        MusicItem song = songs.get(position);
        // Offline songs get type 1 and every other song gets type 2; createItemViewHolder maps
        // these to the available and not-available layouts.
        return song.isOffline() ? 1 : 2;
    }

    public PlaylistSongViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_song_available, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_song_not_available, parent, false);
        }


        // Bridges the holder's two click callbacks to the adapter's listener, passing the position
        // through unchanged.
        PlaylistSongViewHolder.PlaylistSongClickListener clickListener = new PlaylistSongViewHolder.PlaylistSongClickListener() {
            @Override
            public void onRowClick(int position) {
                PlaylistSongsAdapter.this.listener.onSongClick(position);
            }

            @Override
            public void onRowFavoriteClick(int position) {
                PlaylistSongsAdapter.this.listener.onFavoriteClick(position);
            }
        };

        return new PlaylistSongViewHolder(view, clickListener);
    }

    public void setSelectedPosition(int position) {


        // Selecting the row that is already selected does nothing, which avoids two needless
        // redraws.
        if (position == selectedPosition)
            return;
        // Both the old and the new row get payload 1, so only their backgrounds are redrawn; e.g.
        // moving from 0 to 3 turns row 0 white and row 3 gray.
        notifyItemChanged(selectedPosition, 1);
        selectedPosition = position;
        notifyItemChanged(selectedPosition, 1);
    }

    public void bindItem(final PlaylistSongViewHolder holder, final int position, final List<Object> payloads) {
        // Only the first payload is read, and it picks a single part of the row to refresh; the
        // text, the cover and the other part keep what they last showed.
        if (!payloads.isEmpty()) {
            if (payloads.get(0) != null) {
                // The payload is cast back to the Integer passed to notifyItemChanged and unboxed;
                // any other type would throw ClassCastException.
                switch ((int) payloads.get(0)) {
                    case 1:
                        if (selectedPosition == position) {
                            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent_light_gray));
                        } else {
                            holder.itemView.setBackgroundColor(Color.WHITE);
                        }
                        break;
                    case 2:
                        if (songs.get(position).getFavorite()) {
                            holder.favoriteImage.setImageResource(R.drawable.ic_heart_purple);

                        } else {
                            holder.favoriteImage.setImageResource(R.drawable.ic_favorite);
                        }
                        break;
                }
            }
        } else {
            bindItem(holder, position);
        }
    }

    public void bindItem(PlaylistSongViewHolder holder, int position) {
        MusicItem song = songs.get(position);
        holder.titleText.setText(song.getTitle());
        holder.artistText.setText(song.getArtist());
        GlideHelper.with(context).asBitmap().placeholder(846).load(song.getThumbnail()).into(holder.coverImage);

        // The background and heart follow the same rules as payload cases 1 and 2, so a full
        // rebind and a partial one draw the same result.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.transparent_light_gray));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

        if (song.getFavorite()) {
            holder.favoriteImage.setImageResource(R.drawable.ic_heart_purple);
        } else {
            holder.favoriteImage.setImageResource(R.drawable.ic_favorite);
        }
    }

    /**
     * The ViewHolder used to display a {@link MusicItem} in a list
     */
    public static class PlaylistSongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleText;
        private TextView artistText;
        private ImageView coverImage;
        private ImageView favoriteImage;

        private PlaylistSongClickListener listener;

        public PlaylistSongViewHolder(View itemView, PlaylistSongClickListener listener) {
            super(itemView);

            this.listener = listener;

            // Both layouts need all four ids, since one holder class serves view types 1 and 2 and
            // the heart gets a click listener straight away.
            artistText = itemView.findViewById(R.id.txt_artist_name);
            titleText = itemView.findViewById(R.id.txt_song_title);
            coverImage = itemView.findViewById(R.id.img_album_cover);
            favoriteImage = itemView.findViewById(R.id.img_favorite);
            // The heart and the whole row share this holder as their click listener; onClick tells
            // them apart by view id.
            favoriteImage.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Determines if it was the favorite image click (by id) and notifies the appropriate listener
            if (v.getId() == R.id.img_favorite) {
                listener.onRowFavoriteClick(getAdapterPosition());
            } else {
                listener.onRowClick(getAdapterPosition());
            }
        }

        /**
         * Internal callback from holder to adapter, keyed by adapter position.
         */
        interface PlaylistSongClickListener {
            void onRowClick(int position);

            void onRowFavoriteClick(int position);
        }
    }

    /**
     * The listener that will be notified when a song or favorite is selected
     */
    public interface PlaylistSongListener {

        /**
         * Called whenever a song is selected
         *
         * @param position The position of the selected song
         */
        void onSongClick(int position);

        /**
         * Called whenever the favorite is selected
         *
         * @param position The position of the selected favorite
         */
        void onFavoriteClick(int position);
    }
}
