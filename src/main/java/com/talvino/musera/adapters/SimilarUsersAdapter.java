/*
 * Shows a list of similar users in a RecyclerView, or a single placeholder row for the error,
 * loading or empty state. The state comes from three fields checked in order: errorMessage, then
 * the loading flag, then whether the user list is empty. setLoading, setUsers and setErrorMessage
 * each clear the list, switch state, and tell the RecyclerView that row 0 changed and that the
 * rows after it were removed or inserted. Clicks go from each view holder to a static listener
 * that the constructor installs, which passes them on to the caller's SimilarUsersListener.
 */
package com.talvino.musera.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.talvino.musera.R;
import com.talvino.musera.api.jsonModels.response.SimilarUserInfo;
import com.talvino.musera.api.jsonModels.response.SimilarUsersModel;
import com.talvino.musera.glide.AppRequestManager;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.view.CustomDonutProgress;

import java.util.ArrayList;
import java.util.List;

public class SimilarUsersAdapter extends RecyclerView.Adapter {
    private final List<SimilarUserInfo> users;
    private boolean loading;
    private int selectedPosition;
    private AppPreferences settings;
    private String            errorMessage;
    private final AppRequestManager imageRequests;
    /**
     * Starts at 0, so the row at position 0 never plays the entry animation when it is first
     * bound.
     */
    private int lastBoundPosition;

    public SimilarUsersAdapter(final AppRequestManager imageRequests, final SimilarUsersListener listener) {
        super();
        this.imageRequests = imageRequests;
        users = new ArrayList<SimilarUserInfo>();
        settings = AppPreferences.getInstance();

        // The listener is static, so building another adapter replaces this one for every view
        // holder.
        SimilarUserViewHolder.setListener(new SimilarUserViewHolder.SimilarUserClickListener() {
            @Override
            public void onItemClick(final int position) {
                // getAdapterPosition gives NO_POSITION (-1) for a holder that is not bound to a
                // position, and users.get(-1) would throw.
                if (position == RecyclerView.NO_POSITION) return;
                final SimilarUserInfo user = users.get(position);
                listener.onUserSelected((user.getUserId()));
                selectedPosition = position;
            }

            @Override
            public void onRetry() {
                listener.onRetry();
            }
        });
    }

    /**
     * Every position gets the same type: 6 error, 4 loading, 2 empty, 1 user row. The error check
     * comes first, so it wins if loading is also set.
     */
    @Override
    public int getItemViewType(final int position) {
        if (errorMessage != null) {
            return 6;
        } else if (loading) {
            return 4;
        } else if (users.isEmpty()) {
            return 2;
        } else {
            return 1;
        }

    }

    public SimilarUserViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_users_item, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_error, parent, false);
                break;
            default:
                // Type 2 and any unknown type use the "nothing" layout.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_user_nothing, parent, false);
                break;
        }
        return new SimilarUserViewHolder(view, viewType);
    }

    @SuppressLint("RecyclerView")
    public void bindItem(final SimilarUserViewHolder holder, final int position) {
        // Loading and empty rows have no data to bind.
        if (holder.viewType == 1) {
            final SimilarUserInfo user = users.get(position);
            holder.nameText.setText(user.getUserName());

            // intValue drops any fraction for both the bar and the label. When similarity is
            // enabled but null, only the bar is reset and the label text is left as it was.
            if (settings.isSimilarityEnabled() && (user.getSimilarity() != null)) {
                holder.similarityBar.setProgress(user.getSimilarity().intValue());
                final String text = String.valueOf(user.getSimilarity().intValue()) + "%";
                holder.similarityText.setText(text);
            } else if (settings.isSimilarityEnabled()) {
                holder.similarityBar.setProgress(0);
            } else {
                holder.similarityBar.setVisibility(View.INVISIBLE);
            }

            // The placeholder depends on gender and is shown while the user image loads.
            imageRequests.asBitmap().genderPlaceholder(user.getGender()).load(user.getUserImage()).into(holder.image);
            if (!user.isRead()) {
                holder.newMatchBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newMatchBadge.setVisibility(View.GONE);
            }
            // Only a position above the last bound one animates. Scrolling down bounces rows in,
            // and scrolling back up does not.
            if (position > lastBoundPosition) {
                YoYo.with(Techniques.BounceInUp).duration(500).playOn(holder.itemView);
            }
            lastBoundPosition = position;
        } else if (holder.viewType == 6) {
            holder.errorText.setText(errorMessage);
        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row, for the placeholder: 0 users gives 1 row, 5 users give
        // 5 rows.
        return users.size() != 0 ? users.size() : 1;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder only creates SimilarUserViewHolder.
        bindItem((SimilarUserViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The count is read before the clear so the removed range covers the old rows. With 5
        // users, row 0 becomes the loading row and rows 1 to 4 are removed (start 1, count 4).
        final int previousSize = getItemCount();
        errorMessage = null;
        users.clear();
        notifyItemChanged(0);
        notifyItemRangeRemoved(1, previousSize - 1);
    }

    public void setUsers(final SimilarUsersModel similarUsersModel) {
        this.loading = false;
        errorMessage = null;
        users.clear();
        users.addAll(similarUsersModel.getSimilarUserInfoModelList());
        notifyItemChanged(0);
        // Row 0 was the placeholder and now shows the first user. With 3 users, rows 1 and 2 are
        // inserted. With an empty list the count is 0 and row 0 becomes the empty row.
        notifyItemRangeInserted(1, getItemCount() - 1);
    }

    public void setErrorMessage(final String error) {
        errorMessage = error;
        // loading is cleared here as well, though the error type takes priority over it anyway.
        loading = false;
        final int previousSize = getItemCount();
        users.clear();
        notifyItemRangeRemoved(1, previousSize - 1);
        notifyItemChanged(0);
    }

    public static class SimilarUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private CustomDonutProgress similarityBar;
        private TextView nameText;
        private TextView similarityText;
        private TextView newMatchBadge;
        private TextView errorText;
        private final int viewType;

        /**
         * All holders of every adapter share this one field.
         */
        private static SimilarUserClickListener listener;

        /**
         * Only the child views for this holder's type are looked up, so fields for other types
         * stay null.
         */
        SimilarUserViewHolder(final View itemView, final int viewType) {
            super(itemView);
            this.viewType = viewType;

            itemView.setClickable(true);
            // For an error row, a click on the whole row calls onRetry, the same as the retry
            // button. Loading and empty rows can be clicked but onClick ignores them.
            itemView.setOnClickListener(this);
            if (viewType == 1) {
                itemView.setOnClickListener(this);
                image = itemView.findViewById(R.id.img_user_image);
                similarityBar = itemView.findViewById(R.id.progress_similarity);
                nameText = itemView.findViewById(R.id.user_name);
                similarityText = itemView.findViewById(R.id.txt_similarity);
                newMatchBadge = itemView.findViewById(R.id.txt_new_match);
            } else if (viewType == 6) {
                errorText = itemView.findViewById(R.id.txt_error);
                final View btnRetry = itemView.findViewById(R.id.btn_retry);
                btnRetry.setOnClickListener(this);
            }

        }

        static void setListener(final SimilarUserClickListener listener) {
            SimilarUserViewHolder.listener = listener;
        }

        @Override
        public void onClick(final View v) {
            if (viewType == 1) {
                listener.onItemClick(getAdapterPosition());
            } else if (viewType == 6) {
                listener.onRetry();
            }
        }

        interface SimilarUserClickListener {
            void onItemClick(int position);

            void onRetry();
        }
    }

    public interface SimilarUsersListener {
        /**
         * Gets the id of the clicked user.
         */
        void onUserSelected(String userId);

        void onRetry();
    }
}
