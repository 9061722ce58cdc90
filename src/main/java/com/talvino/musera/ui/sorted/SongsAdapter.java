/*
 * Binds song summaries into rows of a stateful list: the listen count in compact form, the cover
 * through Glide, comma-joined artists, the title, and the rate with two decimals. Position-aware
 * binding adds extra bottom space under the last row and plays a bounce-in animation when the
 * bound position grows. Row taps and the error row's retry button are forwarded to an ItemListener
 * supplied by the owning fragment.
 */
package com.talvino.musera.ui.sorted;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.SumSongModel;
import com.talvino.musera.databinding.SongCardBaseBinding;
import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.ui.common.StatefulListAdapter;

import java.util.Locale;

class SongsAdapter extends StatefulListAdapter {

  /**
   * Position of the previously bound row; it starts at 0, so row 0 never animates and later rows
   * animate only while scrolling downward.
   */
  private int lastPosition;
  private AppRequestManager glide;
  private final ItemListener itemListener;
  private final Context context;

  /**
   * Both casts assume every content item is a SumSongModel and every row binding is a
   * SongCardBaseBinding; anything else throws ClassCastException.
   */
  @Override
  public void bindContent(Object obj, ViewDataBinding binding) {
    bindSongFields((SumSongModel) obj, (SongCardBaseBinding) binding);
  }

  @Override
  public void bindContent(Object obj, ViewDataBinding binding, int position) {
    bindSongAtPosition((SumSongModel)obj, (SongCardBaseBinding) binding, position);
  }

  /**
   * Callbacks to the owner: a tapped song's id and list position, or a retry request from the
   * error row.
   */
  interface ItemListener {

    void onSongSelected(int songId, int position);

    void onRetry();
  }

  SongsAdapter(AppRequestManager glide, ItemListener itemListener, Context context) {
    super(R.layout.linear_item_layout);

    this.glide = glide;
    this.itemListener = itemListener;
    this.context = context;
  }

  public void bindSongFields(SumSongModel song, SongCardBaseBinding binding) {

    String strNum = com.talvino.musera.util.CompactNumberFormatter.format(song.getSongListened());

    binding.txtNumListened.setText(strNum);

    glide
      .asDrawable()
      .placeholder(846)
      .load(song.getSongImage())
      .into(binding.imgCover);

    StringBuilder artists = new StringBuilder();

    // Joins artists with a bare comma, e.g. ["A", "B", "C"] gives "A,B,C"; an empty list leaves
    // the text empty.
    for (int i = 0; i < song.getArtists().size(); i++) {
      if (i == song.getArtists().size() - 1) {
        artists.append(song.getArtists().get(i));
      } else {
        artists.append(song.getArtists().get(i));
        artists.append(",");
      }
    }

    binding.txtArtistName.setText(artists.toString());
    binding.txtSongTitle.setText(song.getSongTitle());

    // A null rate clears the text, so a recycled row never keeps the previous song's rate.
    if (song.getSongRate() != null) {

      // Locale.US forces a dot separator on every device, e.g. 4.5 becomes "4.50".
      binding.txtSongRate.setText(String.format(Locale.US, "%.02f", song.getSongRate()));
    } else {
      binding.txtSongRate.setText("");
    }
  }


  public void bindSongAtPosition(SumSongModel song, SongCardBaseBinding binding, int position
  ) {
    // The base binding runs first, then the layout params and animation are adjusted on top of it.
    super.bindContent(song, binding, position);

    RecyclerView.LayoutParams params =
      (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();

    // With 10 items, only position 9 gets bottom space equal to recognize_box_height; every other
    // position is reset to zero because rows are recycled and a view that was once last would
    // otherwise keep the extra margin.
    if (position == getItemCount() - 1) {
      params.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.recognize_box_height));
    } else if (position == 0) {
      params.setMargins(0, 0, 0, 0);
    } else {
      params.setMargins(0, 0, 0, 0);
    }

    binding.getRoot().setLayoutParams(params);

    // E.g. binding 5 after 4 animates, but scrolling back to 3 does not; lastPosition is updated
    // either way.
    if (position > lastPosition) {
      YoYo.with(Techniques.BounceInUp).duration(500)
        .playOn(binding.getRoot());
    }
    lastPosition = position;

  }

  @Override
  protected void onContentViewHolderCreated(ContentViewHolder holder) {
    super.onContentViewHolderCreated(holder);

    ((SongCardBaseBinding) holder.getBinding()).getRoot().setOnClickListener((v) -> {
      onItemClick(holder, v);
    });
  }

  private void onItemClick(ContentViewHolder holder, View v) {
    itemListener.onSongSelected(((SumSongModel) getItems().get(holder.getAdapterPosition())).getSongId(), holder.getAdapterPosition());
  }

  @Override
  protected void onErrorViewHolderCreated(ErrorViewHolder errorHolder) {
    super.onErrorViewHolderCreated(errorHolder);

    // Retry on the error row only notifies the listener; the owner decides how to reload.
    errorHolder.getBinding().btnRetry.setOnClickListener((v) -> {
      onRetryClick(v);
    });
  }

  private void onRetryClick(View v) {
    itemListener.onRetry();
  }
}
