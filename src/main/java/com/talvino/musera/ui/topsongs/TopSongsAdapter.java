/*
 * Shows a user's top songs in a StatefulListAdapter, one row per song with the title, comma-joined
 * artists, listen count and cover art. A click on a row reports the song id through
 * TopSongsListener, and the error row's retry button reports onRetry. When the base class binds
 * with a position, a row further down than the previously bound one plays a bounce-in animation,
 * tracked through lastPosition.
 */
package com.talvino.musera.ui.topsongs;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.TopSongSumModel;
import com.talvino.musera.databinding.SongDetailsBindingBase;
import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.ui.common.StatefulListAdapter;

public class TopSongsAdapter extends StatefulListAdapter
  {


    interface TopSongsListener
    {
      void onSongClick(int songId);

      void onRetry();
    }

    private AppRequestManager glideRequests;
    private TopSongsListener listener;
    /**
     * Position of the most recently bound row, starting at 0; it is used only to decide whether to
     * animate.
     */
    private int lastPosition;

    TopSongsAdapter(AppRequestManager glideRequests, TopSongsListener listener)
    {
      super(R.layout.top_songs_item);
      this.glideRequests = glideRequests;
      this.listener = listener;
    }

    @Override
    protected void onContentViewHolderCreated(final ContentViewHolder viewHolder)
    {
      super.onContentViewHolderCreated(viewHolder);

      viewHolder.getBinding().getRoot().setOnClickListener(view ->
      {
        onSongClicked(viewHolder, view);
      });
    }

    private void onSongClicked(ContentViewHolder viewHolder, View view)
    {
      // Looks the song up by the holder's current position, since holders are reused for other
      // rows.
      TopSongSumModel item = (TopSongSumModel) getItems().get(viewHolder.getAdapterPosition());
      listener.onSongClick(item.getSongId());
    }

    @Override
    protected void onErrorViewHolderCreated(ErrorViewHolder errorHolder)
    {
      super.onErrorViewHolderCreated(errorHolder);

      errorHolder.getBinding().btnRetry.setOnClickListener((view) ->
      {
        onRetryClicked(view);
      });
    }

    private void onRetryClicked(View view) {
      listener.onRetry();
    }

    @Override
    public void bindContent(Object item, ViewDataBinding binding)
    {
      bindSong((TopSongSumModel) item, (SongDetailsBindingBase) binding);
    }

    @Override
    public void bindContent(Object item, ViewDataBinding binding, int position)
    {
      bindSongAnimated((TopSongSumModel) item, (SongDetailsBindingBase) binding, position);
    }

    /**
     * Hands the binding to the base class first, then animates. Starting from 0, binding rows 1, 2
     * and 3 animates each one; scrolling back to row 1 does not animate it and sets lastPosition
     * to 1, so binding row 2 afterwards animates again. Row 0 does not animate while lastPosition
     * is 0.
     */
    public void bindSongAnimated(TopSongSumModel songSumModel, SongDetailsBindingBase binding, int position)
    {
      super.bindContent(songSumModel, binding, position);

      // Only items appearing further down the list get the entry animation
      if(position > lastPosition)
      {
        YoYo.with(Techniques.BounceInUp)
                .duration(500)
                .playOn(binding.getRoot());
      }
      lastPosition = position;
    }

    public void bindSong(TopSongSumModel songSumModel, SongDetailsBindingBase binding)
    {
      binding.titleText.setText(songSumModel.getSongTitle());

      String result = "";
      // Joins the artists with commas and no spaces: ["A", "B"] gives "A,B", and an empty list
      // leaves the text empty.
      for (int i = 0; i < songSumModel.getArtists().size(); i++)
      {
        if (i == songSumModel.getArtists().size() - 1)
          result = result + songSumModel.getArtists().get(i);
        else
          result = result + songSumModel.getArtists().get(i) + ",";
      }
      binding.albumText.setText(result);

      String listend = String.valueOf(songSumModel.getSongListened());
      binding.listenedText.setText(listend);

      // Resets the image to the app drawable first, so a recycled row does not keep the previous
      // song's cover before Glide takes over.
      binding.coverImage.setImageResource(R.drawable.ic_musera_invert);

      glideRequests.asDrawable().placeholder(846).load(songSumModel.getSongImage()).into(binding.coverImage);
    }
  }
