package com.talvino.musera.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that displays a list of artists.
 */
public class ArtistsAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and is replaced as a whole by setItems; bindItem reads rows from it by adapter
     * position.
     */
    private List<com.devbrackets.android.playlistcore.a.b_2.a_2> artists;
    private ArtistSelectionListener listener;
    private Context context;

    /**
     * Sets up the internal list and provides the {@code listener}
     * on any clicks
     *
     * @param listener The listener to notify when an artist is selected
     */
    public ArtistsAdapter(Context context, ArtistSelectionListener listener) {
        this.listener = listener;
        this.artists = new ArrayList<>();
        this.context = context;
    }

    public ArtistViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_song_artist, parent, false);
        // The holder reports clicks by adapter position, and the position is passed on unchanged.
        // The selection listener must index the same list that was given to setItems.
        return new ArtistViewHolder(view, position -> onArtistClicked(position));
    }

    public void bindItem(ArtistViewHolder holder, int position) {
        holder.nameText.setText(artists.get(position).b());
        GlideHelper.with(context).asBitmap().placeholder(414).load(artists.get(position).c()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ArtistViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemViewHolder(parent, viewType);
    }

    /**
     * Used to update the list of artists
     * @param artists The list of artists
     */
    public void setItems(List<com.devbrackets.android.playlistcore.a.b_2.a_2> artists) {
        // Keeps the caller's list reference and sends no change notification. Later changes the
        // caller makes to that list appear on the next bind.
        this.artists = artists;
    }

    /**
     * Invoked when an artist is clicked.  This will notify the listener.
     *
     * @param position The position of the item that was clicked
     */
    private void onArtistClicked(int position) {
        listener.selectArtist(position);
    }

    /**
     * The ViewHolder used to display an artist in a list
     */
    public static class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private ImageView imageView;
        private ArtistClickListener listener;

        /**
         * Looks up the views once, so each bind only sets values on them.
         */
        public ArtistViewHolder(View itemView, ArtistClickListener listener) {
            super(itemView);

            this.listener = listener;
            nameText = itemView.findViewById(R.id.txt_artist_name);
            imageView = itemView.findViewById(R.id.img_artist_image);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or before layout catches up. That value is forwarded as is.
            listener.onArtistClick(getAdapterPosition());
        }

        interface ArtistClickListener {
            void onArtistClick(int position);
        }
    }

    /**
     * The listener that will be notified when an artist is selected
     */
    public interface ArtistSelectionListener {

        /**
         * Called whenever an artist is selected
         *
         * @param position The position of the selected artist
         */
        void selectArtist(int position);
    }


}
