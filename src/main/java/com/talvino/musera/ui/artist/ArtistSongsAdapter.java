package com.talvino.musera.ui.artist;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.SongPageItemModel;
import com.talvino.musera.databinding.SongPageBindingBase;
import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.ui.common.PagedAdapter;
import com.talvino.musera.util.CompactNumberFormatter;

import java.util.Locale;

/**
 * Paged adapter for an artist's songs. It adds an entry animation, row clicks and a retry footer.
 */
public class ArtistSongsAdapter extends PagedAdapter<SongPageItemModel, SongPageBindingBase> {

    private final AppRequestManager requestManager;
    private final SongClickListener listener;
    private int lastPosition;

    public ArtistSongsAdapter(AppRequestManager requestManager, SongClickListener listener) {
        super(R.layout.song_info_item, listener);

        this.requestManager = requestManager;
        this.listener = listener;
    }

    @Override
    protected void bindItemAt(SongPageItemModel item, SongPageBindingBase binding, int position) {
        super.bindItemAt(item, binding, position);

        // Only rows bound below the last bound row bounce in, so scrolling back up does not
        // animate. Row 0 never animates because lastPosition starts at 0.
        if (position > lastPosition) {
            YoYo.with(Techniques.BounceInUp).duration(500L).playOn(binding.getRoot());
        }

        lastPosition = position;
    }

    @Override
    public void bindItem(SongPageItemModel item, SongPageBindingBase binding) {
        binding.listenedCountText.setText(CompactNumberFormatter.format(item.getSongListened()));
        if (item.getSongRate() != null) {
            // Locale.US fixes the decimal point, so 4.5 becomes "4.50". A null rate clears the
            // text, so a recycled row shows no stale value.
            binding.songRateText.setText(String.format(Locale.US, "%.02f", item.getSongRate()));
        } else {
            binding.songRateText.setText("");
        }
        binding.titleText.setText(item.getSongTitle());
        binding.albumText.setText(item.getSongAlbum());

        requestManager.asBitmap()
                .override(846)
                .load(item.getSongImage())
                .into(binding.songImage);
    }

    @Override
    protected void onBindBindingHolder(BindingViewHolder<? extends SongPageBindingBase> holder) {
        super.onBindBindingHolder(holder);

        holder.getBinding().getRoot().setOnClickListener(v -> onItemClicked(holder, v));
    }

    private void onItemClicked(BindingViewHolder holder, View sender) {
        // The position is read at click time rather than captured at bind time, so it reflects
        // later inserts.
        listener.onSongClicked((SongPageItemModel) getItems().get(holder.getAdapterPosition()), holder.getAdapterPosition());
    }

    @Override
    protected void onBindErrorHolder(ErrorViewHolder holder) {
        super.onBindErrorHolder(holder);

        // The error footer asks the listener to reload, not to fetch the next page.
        holder.getBinding().layoutRoot.setOnClickListener(this::onFooterClicked);
    }

    private void onFooterClicked(View sender) {
        listener.onLoadMoreRequested();
    }

    interface SongClickListener extends OnNextPageListener {
        void onSongClicked(SongPageItemModel song, int position);

        void onLoadMoreRequested();
    }
}
