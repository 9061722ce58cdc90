/*
 * Shows artist search results in a RecyclerView, switching between no rows, a single status row
 * (error with retry, a no-results layout or a loading layout) and one row per artist, depending on
 * the error object and the searched and loading flags. The hosting screen drives it through
 * setResults, showEmptyState, showError or onError, and clearResults; each of these updates the
 * flags and notifies the list. Tapping an artist hides the soft keyboard and opens the artist
 * screen with that artist's id. Tapping retry clears state and reruns the last query through the
 * host activity. Row clicks reach the adapter through a static listener on the view holder.
 */
package com.talvino.musera.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.activities.SearchTabActivity;
import com.talvino.musera.api.ErrorCallback;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.GenericObjectModel;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.view.CustomImageView;

import java.util.ArrayList;
import java.util.List;

public class ArtistSearchAdapter extends RecyclerView.Adapter<ArtistSearchAdapter.SearchViewHolder>
        implements ErrorCallback {
    private final FragmentActivity activity;
    /**
     * setResults replaces this list with the caller's list rather than copying it, so resetSearch
     * and clearResults clear whichever list is current.
     */
    private List<GenericObjectModel> artists = new ArrayList<>();
    /**
     * setResults sets this true; showEmptyState, clearResults and resetSearch set it false.
     * Together with searched it selects which status row appears.
     */
    private boolean loading;
    private boolean searched;
    /**
     * While non-null it overrides every other state: the list shows one row using the error
     * layout.
     */
    private com.talvino.musera.api.jsonModels.response.Error error;
    private final ErrorMessageResolver errorHelper;

    public ArtistSearchAdapter(
            FragmentActivity activity,
            boolean loading,
            Error error) {
        this.activity = activity;
        this.loading = loading;
        this.error = error;
        errorHelper = new ErrorMessageResolver(activity);

        // The holder keeps this listener in a static field, so the adapter constructed last
        // handles clicks for every SearchViewHolder.
        SearchViewHolder.setArtistClickListener(new SearchViewHolder.SearchClickListener() {
            @Override
            public void onArtistClicked(int position) {
                InputMethodManager imm =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus can be null when no view has focus, hence the check before
                // asking for its window token.
                if (activity.getCurrentFocus() != null && imm != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                Intent intent = MainActivity.createIntent(activity, Destination.ArtistInfo, null, false);
                // The position comes from getAdapterPosition in the holder and indexes straight
                // into artists.
                intent.putExtra("ArtistId", artists.get(position).getId());
                activity.startActivity(intent);
            }

            @Override
            public void onRetryClicked() {
                resetSearch();
            }
        });
    }

    /**
     * Runs when retry is tapped: drops results and error, refreshes row 0, then asks the host to
     * search again with the static lastQuery. The cast requires the adapter's activity to be a
     * SearchTabActivity.
     */
    private void resetSearch() {
        artists.clear();
        error = null;
        loading = false;

        notifyItemChanged(0);

        ((SearchTabActivity) activity).search(SearchTabActivity.lastQuery);
    }

    /**
     * View type 1 is an artist row, 2 the error row with retry, 4 the loading layout, and anything
     * else (only 5 is produced) the no-results layout.
     */
    public SearchViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_error, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_artist_item, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.loading_item, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_song_nothing, parent, false);
        }

        return new SearchViewHolder(view, viewType);
    }


    /**
     * Only error and artist rows carry data; the loading and no-results layouts are bound as
     * inflated.
     */
    public void bindItem(SearchViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 2:
                // errorHelper turns the stored Error into display text.
                holder.errorText.setText(errorHelper.resolveMessage(error));
                break;
            case 1:
                GenericObjectModel content = artists.get(position);
                holder.nameText.setText(content.getName());
                GlideHelper.with(activity)
                        .asBitmap()
                        .override(414)
                        .load(content.getImageUrl())
                        .into(holder.artistImage);

                break;
        }
    }

    /**
     * Row count from the flags, checked in order: error gives 1; not searched, not loading and no
     * artists gives 0; searched and loading with no artists gives 1 (no-results row); searched and
     * not loading gives 1 (loading row); otherwise one row per artist. For example, setResults
     * with 3 artists leaves searched and loading true, giving 3 artist rows.
     */
    @Override
    public int getItemCount() {
        if (error != null)
            return 1;
        if (!searched && !loading && artists.size() == 0)
            return 0;
        if (searched && loading && (artists.size() == 0))
            return 1;
        if (searched && !loading)
            return 1;
        return artists.size();
    }

    /**
     * Type 5 reaches the default branch of inflateHolder. When artists exist and loading is true,
     * every row is an artist row; otherwise the single row uses type 4.
     */
    @Override
    public int getItemViewType(int position) {
        if (error != null)
            return 2;
        if ((artists.size() == 0) && searched && loading)
            return 5;
        if (artists.size() != 0 && loading)
            return 1;
        else
            return 4;
    }

    @Override
    public void onError(Error error) {
        // Removes every row after the first before setting error, so the count reported afterwards
        // (1) matches. For example, with 5 artists it removes 4 rows starting at 1, then rebinds
        // row 0 as the error layout.
        notifyItemRangeRemoved(1, getItemCount() - 1);
        this.error = error;
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder searchViewHolder, int i) {
        bindItem(searchViewHolder, i);
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }

    /**
     * Returns to the initial state, where getItemCount is 0; a full refresh is used because the
     * row count can drop straight to zero.
     */
    public void clearResults() {
        artists.clear();
        error = null;
        searched = false;
        loading = false;
        notifyDataSetChanged();
    }

    /**
     * Sets both searched and loading, so a non-empty list shows artist rows and an empty one shows
     * the no-results row.
     */
    public void setResults(List<GenericObjectModel> searchResults) {
        artists = searchResults;
        searched = true;
        loading = true;
        error = null;
        notifyDataSetChanged();
    }

    /**
     * Unlike onError, this redraws all rows at once; the error then becomes the single row.
     */
    public void showError(Error error) {
        this.error = error;

        notifyDataSetChanged();
    }

    /**
     * searched true and loading false yields one row of type 4, which uses the loading_item
     * layout.
     */
    public void showEmptyState() {
        loading = false;
        searched = true;
        notifyDataSetChanged();
    }


    public static class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        interface SearchClickListener {
            void onArtistClicked(int position);

            void onRetryClicked();
        }

        private static SearchClickListener clickListener;
        private TextView nameText;
        private CustomImageView artistImage;
        private TextView errorText;

        static void setArtistClickListener(SearchClickListener clickListener) {
            SearchViewHolder.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            // Whole artist rows and the retry button in the error row share this handler; only the
            // button has the btn_retry id.
            if (view.getId() != R.id.btn_retry)
                clickListener.onArtistClicked(getAdapterPosition());
            else
                clickListener.onRetryClicked();
        }

        SearchViewHolder(View view, int viewType) {
            super(view);
            // Only artist and error rows wire clicks and look up views; holders of other types
            // keep every view field null.
            switch (viewType) {
                case 1:
                    view.setClickable(true);
                    view.setOnClickListener(this);
                    nameText = view.findViewById(R.id.search_artist_name_txt);

                    artistImage = view.findViewById(R.id.search_artist_img);
                    break;
                case 2:
                    errorText = view.findViewById(R.id.txt_error);
                    Button ButtonRetry = view.findViewById(R.id.btn_retry);
                    ButtonRetry.setOnClickListener(this);
                    break;
            }
        }
    }
}
