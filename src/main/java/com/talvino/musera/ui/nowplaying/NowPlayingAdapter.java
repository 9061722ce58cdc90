/*
 * Binds now-playing song rows for a RecyclerView on top of StatefulListAdapter, which supplies the
 * content and error view holders and the item list. A bind with a position sets the row's bottom
 * margin and plays a bounce-in animation when the list reaches a higher position than before. The
 * two-argument bindContent fills the texts and the cover image through bindSongInfo. Row taps and
 * the error row's retry button are passed to the Listener the host fragment supplies.
 */
package com.talvino.musera.ui.nowplaying;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.NowPlayingSumModel;
import com.talvino.musera.databinding.SongItemBindingBase;
import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.ui.common.StatefulListAdapter;

import java.util.Locale;

public class NowPlayingAdapter extends StatefulListAdapter
{
    /**
     * Callbacks to the host: a row tap with its current adapter position and song id, and a retry
     * request from the error row.
     */
    interface Listener
    {
        void onSongClick(int position, int id);
        void onRetry();
    }

    private final Listener listener;
    private final Context context;
    private final AppRequestManager glideRequestManager;
    /**
     * Position of the most recently bound row, used to animate only rows bound below it; it starts
     * at 0, so row 0 never animates.
     */
    private int lastPosition;

    public NowPlayingAdapter(AppRequestManager glideRequestManager, Listener listener, Context context)
    {
        super(R.layout.now_playing_item_layout);
        this.listener = listener;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    protected void bindContent(Object item, ViewDataBinding binding, int position)
    {
        bindItemWithAnimation((NowPlayingSumModel) item, (SongItemBindingBase) binding, position);
    }

    @Override
    public void bindContent(Object item, ViewDataBinding binding)
    {
        bindSongInfo((NowPlayingSumModel) item, (SongItemBindingBase) binding);
    }

    @Override
    protected void onContentViewHolderCreated(ContentViewHolder holder)
    {
        super.onContentViewHolderCreated(holder);
        // The holder's position is read when the click happens, so it stays right after the list
        // changes without a rebind.
        holder.getBinding().getRoot().setOnClickListener(view -> onItemClick(holder, view));
    }

    @Override
    protected void onErrorViewHolderCreated(ErrorViewHolder errorHolder)
    {
        super.onErrorViewHolderCreated(errorHolder);
        errorHolder.getBinding().btnRetry.setOnClickListener(this::onRetryClick);
    }

    // ====================== UI functions

    private void onItemClick(StatefulListAdapter.ContentViewHolder holder, View view)
    {
        listener.onSongClick(holder.getAdapterPosition(), ((NowPlayingSumModel) getItems().get(holder.getAdapterPosition())).getSongId());
    }

    private void onRetryClick(View view)
    {
        listener.onRetry();
    }

    protected void bindItemWithAnimation(@NonNull NowPlayingSumModel item,
            @NonNull SongItemBindingBase binding, int position)
    {
        // Calls StatefulListAdapter's three-argument bindContent, not this class's override, so
        // there is no recursion back into this method.
        super.bindContent(item, binding, position);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        // Holders are recycled, so every branch sets the margins; otherwise a view that was once
        // the last row would keep its extra bottom margin at another position. With a single item,
        // position 0 is also the last, and the first branch applies.
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(0, 0, 0,
                    context.getResources().getDimensionPixelSize(R.dimen.recognize_box_height));
        } else if (position == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        binding.getRoot().setLayoutParams(layoutParams);

        // Example: after rows 0 to 5 were bound, scrolling back binds row 3 with no animation and
        // sets lastPosition to 3; binding row 4 next animates again.
        if (position > lastPosition) {
            YoYo.with(Techniques.BounceInUp)
                    .duration(500)
                    .playOn(binding.getRoot());
        }
        lastPosition = position;
    }

    public void bindSongInfo(@NonNull NowPlayingSumModel model, @NonNull SongItemBindingBase binding)
    {
        String artistsString = "";
        // Joins artists with a bare comma, so A, B and C become A,B,C; an empty list leaves the
        // text empty.
        for (int i = 0; i < model.getArtists().size(); i++) {
            if (i == model.getArtists().size() - 1) {
                artistsString += model.getArtists().get(i);
            } else {
                artistsString += model.getArtists().get(i) + ",";
            }
        }
        binding.artistNameText.setText(artistsString);
        binding.songTitleText.setText(model.getSongTitle());
        if (model.getSongRate() != null) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so 3.456
            // shows as 3.46.
            binding.songRateText.setText(String.format(Locale.US, "%.02f", model.getSongRate()));
        } else {
            binding.songRateText.setText(context.getResources().getString(R.string.not_rated));
        }

        String hitString = String.valueOf(model.getSongHit());
        binding.listenedCountText.setText(hitString);
        // Loads the cover as a bitmap and shows the placeholder until it arrives.
        glideRequestManager.asBitmap()
                .placeholder(846)
                .load(model.getSongImage())
                .into(binding.coverImage);
    }
}
