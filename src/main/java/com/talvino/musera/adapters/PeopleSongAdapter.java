/*
 * Backs a home feed list that shows an optional card for the caller's own song at position 0,
 * followed by songs other people listened to, or a single loading, empty or error row instead. The
 * fields callerSong, peopleSongs, loading and errorMessage together decide getItemCount and
 * getItemViewType, and each show or set method changes them and then sends RecyclerView
 * notifications whose ranges depend on counts taken before or after the change. Clicks go from
 * each view holder through one static ViewHolderListener, which turns adapter positions into list
 * indexes, and reach the ItemListener as a song id, a user id or a SongInfo. showCallerSong
 * scrolls the RecyclerView, so it needs the adapter already attached to a list using a
 * LinearLayoutManager.
 */
package com.talvino.musera.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;
import com.talvino.musera.api.ErrorMessageResolver;
import com.talvino.musera.api.jsonModels.response.HomePageListening;
import com.talvino.musera.api.jsonModels.response.PeopleSong;
import com.talvino.musera.api.jsonModels.response.SongListening;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.TimeAgoFormatter;
import com.talvino.musera.view.CustomDonutProgress;

import java.util.ArrayList;
import java.util.List;

public class PeopleSongAdapter extends RecyclerView.Adapter<PeopleSongAdapter.ItemViewHolder> {

    /**
     * Used as the Glide context for every image load and to build the ErrorMessageResolver.
     */
    private final AppCompatActivity activity;

    /**
     * Header song; when non-null it holds position 0 and pushes every people-song row down by one
     * position.
     */
    private SongListening callerSong;

    /**
     * Replaced as a whole by showHomePage, cleared by setLoading, and trimmed by showCallerSong.
     */
    private List<PeopleSong> peopleSongs;

    private boolean loading;
    /**
     * When non-null it overrides all other state and the list shows exactly one error row.
     */
    private String errorMessage;

    /**
     * Set in onAttachedToRecyclerView; showCallerSong dereferences it to read the first visible
     * row.
     */
    private RecyclerView recyclerView;

    private final AppPreferences preferences;
    private final ErrorMessageResolver listeningApi;

    public PeopleSongAdapter(final AppCompatActivity activity, final ItemListener listener) {
        this.activity = activity;
        this.peopleSongs = new ArrayList<>();

        preferences = AppPreferences.getInstance();
        listeningApi = new ErrorMessageResolver(activity);

        // The holder listener is static, so constructing another adapter replaces the callbacks
        // used by every holder; these callbacks map an adapter position to a list index before
        // calling the outer listener.
        ItemViewHolder.setListener(new ItemViewHolder.ViewHolderListener() {
            @Override
            public void onSongClick(int position) {
                int songId;
                // With a header present, position 0 is the caller's song and people rows are
                // shifted; for example position 3 becomes peopleSongs index 2. Without a header
                // the position is used as the index unchanged.
                if (callerSong != null && position == 0) {
                    songId = callerSong.getSongId();
                } else {
                    List<PeopleSong> peopleSongList;
                    if (callerSong == null) {
                        peopleSongList = peopleSongs;
                    } else {
                        peopleSongList = peopleSongs;
                        position--;
                    }

                    songId = peopleSongList.get(position).getSongId();
                }
                listener.onSongClick(songId);
            }

            @Override
            public void onUserClick(int position) {
                // Same shift as for songs: with a header, position 2 reads peopleSongs index 1.
                int offset = callerSong == null ? 0 : 1;
                String otherUserId = peopleSongs.get(position - offset).getUserId();
                // The other user's id is handed over through onErrorRetry, the only ItemListener
                // method that takes a String.
                listener.onErrorRetry(otherUserId);
            }

            @Override
            public void onListenersClick(int position) {
                SongInfo songInfo;
                if (callerSong != null && position == 0) {
                    // Artists are joined with a bare comma, so a list of "A" and "B" becomes "A,B"
                    // in the SongInfo.
                    songInfo = new SongInfo(callerSong.getSongId(), callerSong.getSongTitle(), TextUtils.join(",", callerSong.getArtists()), callerSong.getSongImage(), callerSong.getNumOfOtherListeners());
                }
                else {
                    List<PeopleSong> peopleSongList;
                    if (callerSong == null) {
                        peopleSongList = peopleSongs;
                    } else {
                        peopleSongList = peopleSongs;
                        position--;
                    }
                    PeopleSong peopleSong = peopleSongList.get(position);
                    songInfo = new SongInfo(peopleSong.getSongId(), peopleSong.getSongTitle(), TextUtils.join(",", peopleSong.getArtists()), peopleSong.getSongImage(), peopleSong.getNumOfOtherListeners());
                }
                listener.onSongInfo(songInfo);
            }

            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns the five constants handled below, so each case picks the
        // layout that the matching holder branch expects.
        View itemView = null;
        switch (viewType) {
            case ItemViewHolder.VIEW_TYPE_MY_SONG:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_song, parent, false);
                break;
            case ItemViewHolder.VIEW_TYPE_PEOPLE_SONG:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_song, parent, false);
                break;
            case ItemViewHolder.VIEW_TYPE_EMPTY:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_home, parent, false);
                break;
            case ItemViewHolder.VIEW_TYPE_ERROR:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_error, parent, false);
                break;
            case ItemViewHolder.VIEW_TYPE_LOADING:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
                break;
        }

        return new ItemViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The type is fixed when the holder is created, so binding follows the layout that was
        // inflated rather than recomputing it from the position.
        switch (holder.viewType) {
            case ItemViewHolder.VIEW_TYPE_MY_SONG:
                // This type only appears at position 0 while callerSong is non-null, so callerSong
                // is read directly.
                holder.songTitle.setText(callerSong.getSongTitle());
                holder.artistName.setText(TextUtils.join(",", callerSong.getArtists()));

                // A count of exactly 1 hides the whole listener strip. The number label and the
                // more image appear above 2 for the header card but above 3 for people rows, so a
                // count of 3 shows "3" here and nothing on a people row.
                if (callerSong.getNumOfOtherListeners() == 1) {
                    holder.listenersView.setVisibility(View.GONE);
                } else {
                    holder.listenersView.setVisibility(View.VISIBLE);
                }

                if (callerSong.getNumOfOtherListeners() > 2) {
                    holder.listenerCountText.setVisibility(View.VISIBLE);
                    holder.moreListenersImage.setVisibility(View.VISIBLE);
                    holder.listenerCountText.setText(String.valueOf(callerSong.getNumOfOtherListeners()));
                } else {
                    holder.moreListenersImage.setVisibility(View.GONE);
                    holder.listenerCountText.setVisibility(View.GONE);
                }

                // Each avatar slot shows the real profile image through Glide if one is given,
                // otherwise a generic drawable when the count is high enough, otherwise it is
                // hidden; a count of 2 with no profiles shows the man drawable in slot one and
                // hides slot two.
                if (callerSong.getSecondListenerProfile() != null) {
                    holder.listener1Image.setVisibility(View.VISIBLE);
                    GlideHelper.with(activity).asBitmap().genderPlaceholder(Gender.Male).load(callerSong.getSecondListenerProfile()).into(holder.listener1Image);
                } else if (callerSong.getNumOfOtherListeners() > 1) {
                    holder.listener1Image.setVisibility(View.VISIBLE);
                    holder.listener1Image.setImageResource(R.drawable.man_profile);
                } else {
                    holder.listener1Image.setVisibility(View.GONE);
                }

                if (callerSong.getThirdListenerProfile() != null) {
                    holder.listener2Image.setVisibility(View.VISIBLE);
                    GlideHelper.with(activity).asBitmap().genderPlaceholder(Gender.Female).load(callerSong.getThirdListenerProfile()).into(holder.listener2Image);
                } else if (callerSong.getNumOfOtherListeners() > 2) {
                    holder.listener2Image.setVisibility(View.VISIBLE);
                    holder.listener2Image.setImageResource(R.drawable.woman_profile);
                } else {
                    holder.listener2Image.setVisibility(View.GONE);
                }

                GlideHelper.with(activity)
                        .asBitmap()
                        .placeholder(846)
                        .load(callerSong.getSongImage())
                        .into(holder.songImage);
                break;
            case ItemViewHolder.VIEW_TYPE_PEOPLE_SONG:
                // Converts the adapter position to a peopleSongs index, subtracting one when the
                // header takes position 0.
                int offset = callerSong == null ? 0 : 1;
                holder.songTitle.setText(peopleSongs.get(position - offset).getSongTitle());
                holder.userName.setText(peopleSongs.get(position - offset).getUserName());

                if (peopleSongs.get(position - offset).getNumOfOtherListeners() == 1) {
                    holder.listenersView.setVisibility(View.GONE);
                } else {
                    holder.listenersView.setVisibility(View.VISIBLE);
                }

                if (peopleSongs.get(position - offset).getNumOfOtherListeners() > 3) {
                    holder.listenerCountText.setVisibility(View.VISIBLE);
                    holder.moreListenersImage.setVisibility(View.VISIBLE);
                    holder.listenerCountText.setText(String.valueOf(peopleSongs.get(position - offset).getNumOfOtherListeners()));
                } else {
                    holder.moreListenersImage.setVisibility(View.GONE);
                    holder.listenerCountText.setVisibility(View.GONE);
                }

                if (peopleSongs.get(position - offset).getSecondListenerProfile() != null) {
                    holder.listener1Image.setVisibility(View.VISIBLE);
                    GlideHelper.with(activity).asBitmap().genderPlaceholder(Gender.Male).load(peopleSongs.get(position - offset).getSecondListenerProfile()).into(holder.listener1Image);
                } else if (peopleSongs.get(position - offset).getNumOfOtherListeners() > 1) {
                    holder.listener1Image.setVisibility(View.VISIBLE);
                    holder.listener1Image.setImageResource(R.drawable.man_profile);
                } else {
                    holder.listener1Image.setVisibility(View.GONE);
                }

                if (peopleSongs.get(position - offset).getThirdListenerProfile() != null) {
                    holder.listener2Image.setVisibility(View.VISIBLE);
                    GlideHelper.with(activity).asBitmap().genderPlaceholder(Gender.Female).load(peopleSongs.get(position - offset).getThirdListenerProfile()).into(holder.listener2Image);
                } else if (peopleSongs.get(position - offset).getNumOfOtherListeners() > 2) {
                    holder.listener2Image.setVisibility(View.VISIBLE);
                    holder.listener2Image.setImageResource(R.drawable.woman_profile);
                } else {
                    holder.listener2Image.setVisibility(View.GONE);
                }

                // The similarity ring appears only when an access token is stored; a missing
                // similarity shows 0, and intValue drops the fraction, so 72.9 becomes 72.
                // INVISIBLE keeps the ring's space in the layout for signed-out users.
                if (preferences.hasAccessToken() && peopleSongs.get(position - offset).getSimilarity() != null) {
                    holder.similarityProgress.setVisibility(View.VISIBLE);

                    holder.similarityProgress.setProgress(peopleSongs.get(position - offset).getSimilarity().intValue());
                } else if (preferences.hasAccessToken()) {
                    holder.similarityProgress.setVisibility(View.VISIBLE);
                    holder.similarityProgress.setProgress(0.0F);
                } else {
                    holder.similarityProgress.setVisibility(View.INVISIBLE);
                }

                // A null location or the value "World" shows only the relative time; any other
                // location is appended, giving "<time ago> in Berlin" for "Berlin".
                String timeAgoFormat = TimeAgoFormatter.format(peopleSongs.get(position - offset).getListenTimeStamp());
                if (peopleSongs.get(position - offset).getLocation() != null && !peopleSongs.get(position - offset).getLocation().equals("World")) {
                    holder.userLocation.setText(String.format("%s in %s", timeAgoFormat, peopleSongs.get(position - offset).getLocation()));
                } else {
                    holder.userLocation.setText(timeAgoFormat);
                }

                // Joins artists with commas and no trailing comma, the same result as
                // TextUtils.join; an empty artist list leaves the label empty.
                StringBuilder artistNames = new StringBuilder();
                for (int i = 0; i < peopleSongs.get(position - offset).getArtists().size(); i++) {
                    if (i == peopleSongs.get(position - offset).getArtists().size() - 1) {
                        artistNames.append(peopleSongs.get(position - offset).getArtists().get(i));
                    } else {
                        artistNames.append(peopleSongs.get(position - offset).getArtists().get(i));
                        artistNames.append(",");
                    }
                }

                holder.artistName.setText(artistNames.toString());

                GlideHelper.with(activity)
                        .asBitmap()
                        .placeholder(846)
                        .load(peopleSongs.get(position - offset).getSongImage())
                        .into(holder.songImage);

                // The avatar placeholder follows the gender of the user who listened to this song.
                GlideHelper.with(activity)
                        .asBitmap()
                        .genderPlaceholder(peopleSongs.get(position - offset).getGender())
                        .load(peopleSongs.get(position - offset).getUserImage())
                        .into(holder.userImage);
                break;
            // Only the message text needs binding; the retry button was wired when the holder was
            // built.
            case ItemViewHolder.VIEW_TYPE_ERROR:
                holder.errorText.setText(errorMessage);
                break;
            // Loading and empty rows carry no data to bind; the empty row's refresh button is
            // wired in the holder.
            case ItemViewHolder.VIEW_TYPE_LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Checks run in order, so an error wins over any data. Error gives 1, no header and no
        // songs gives 1, header alone gives 1, songs alone give their size, and header plus 4
        // songs gives 5.
        if (errorMessage != null) {
            return 1; // show retry item
        } else if (callerSong == null && peopleSongs.isEmpty()) {
            return 1; // show loading or empty item
        } else if (callerSong != null && peopleSongs.isEmpty()) {
            return 1; // show caller song item
        } else if (callerSong == null && !peopleSongs.isEmpty()) {
            return peopleSongs.size(); // people songs only
        } else {
            return peopleSongs.size() + 1; // people songs + header item.
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the order in getItemCount. The header check comes before loading, so a header
        // keeps position 0 during loading; the empty row is used only when not loading and neither
        // a header nor songs exist.
        if (errorMessage != null) {
            return ItemViewHolder.VIEW_TYPE_ERROR;
        } else if (callerSong != null && position == 0) {
            return ItemViewHolder.VIEW_TYPE_MY_SONG;
        } else if (loading) {
            return ItemViewHolder.VIEW_TYPE_LOADING;
        } else if (peopleSongs.isEmpty() && callerSong == null) {
            return ItemViewHolder.VIEW_TYPE_EMPTY;
        }

        return ItemViewHolder.VIEW_TYPE_PEOPLE_SONG;
    }

    /**
     * The old count is read before the state is cleared so the removal range covers every old row
     * except 0, which is changed in place into the loading or empty row; for example a header plus
     * 4 songs gives oldSize 5, row 0 changed and rows 1 to 4 removed.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        int oldSize = getItemCount();
        this.callerSong = null;
        this.errorMessage = null;
        this.peopleSongs.clear();
        notifyItemChanged(0);
        notifyItemRangeRemoved(1, oldSize - 1);
    }

    public void showCallerSong(SongListening callerSong) {
        if (callerSong == null) {
            return;
        }

        // Drops people rows with the same song id as the caller's song so it is not listed twice;
        // the notified index is shifted by one while an older header already holds position 0.
        for (int i = 0; i < peopleSongs.size(); i++) {
            if (peopleSongs.get(i).getSongId() == callerSong.getSongId()) {
                peopleSongs.remove(i);
                if (this.callerSong == null) {
                    notifyItemRemoved(i);
                } else {
                    notifyItemRemoved(i + 1);
                }
            }
        }

        // Plain case with no header, error or loading row: the header either takes over the single
        // empty row or is inserted ahead of the existing songs.
        if (this.callerSong == null && errorMessage == null && !loading) {
            this.callerSong = callerSong;
            if (peopleSongs.isEmpty()) {
                notifyItemChanged(0); // the empty row becomes the caller's card
            } else {
                notifyItemInserted(0);
            }
        } else {
            // Otherwise a header, error or loading row already holds position 0. That row is
            // changed into the header, and any rows beyond the old count are inserted; for example
            // an error row (count 1) with 3 kept songs becomes a count of 4, so rows 1 to 3 are
            // inserted.
            int oldCount = getItemCount();
            this.errorMessage = null;
            this.loading = false;
            this.callerSong = callerSong;

            notifyItemChanged(0);
            if (getItemCount() > oldCount) {
                notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
            }
        }

        // The cast assumes a LinearLayoutManager; findFirstVisibleItemPosition gives NO_POSITION,
        // which is -1, when no row is visible.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();

        // Both branches above have set callerSong by now, so this scrolls to the header whenever
        // the first visible position is 1 or less, including -1, keeping the new header in view
        // for a user near the top.
        if ((this.callerSong == null && firstVisibleIndex == 0) || (this.callerSong != null && firstVisibleIndex <= 1)) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * The count is read after loading is cleared, and its last row is changed first; then the
     * lists are swapped and any rows beyond that count are inserted. For example a loading row
     * (count 1) followed by a header and 5 songs changes row 0 and inserts rows 1 to 5.
     */
    public void showHomePage(HomePageListening homePageListening) {
        loading = false;
        int itemCount = getItemCount();
        notifyItemChanged(itemCount - 1);

        peopleSongs = homePageListening.getPeopleSongs();
        callerSong = homePageListening.getCallerSongListening();

        notifyItemRangeInserted(itemCount, getItemCount() - itemCount);
    }

    /**
     * The removal is notified before errorMessage is set, so getItemCount still counts the old
     * rows; row 0 then changes into the error row. peopleSongs and callerSong are kept, so
     * showCallerSong can bring those rows back.
     */
    public void showError(String errorMessage) {
        this.loading = false;

        notifyItemRangeRemoved(1, getItemCount() - 1);
        this.errorMessage = errorMessage;

        notifyItemChanged(0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Stored so showCallerSong can read the layout manager and scroll.
        this.recyclerView = recyclerView;
    }

    /**
     * Each holder looks up only the views its layout contains, so fields for other view types stay
     * null and must not be touched for that type.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //region view types
        private static final int VIEW_TYPE_MY_SONG = 1;
        private static final int VIEW_TYPE_PEOPLE_SONG = 2;
        private static final int VIEW_TYPE_EMPTY = 5;
        private static final int VIEW_TYPE_LOADING = 4;
        private static final int VIEW_TYPE_ERROR = 6;
        //endregion

        private ImageView userImage;
        private ImageView songImage;
        private TextView artistName;
        private TextView songTitle;
        private TextView userName;
        private TextView userLocation;
        private CustomDonutProgress similarityProgress;

        private ImageView listener1Image;
        private ImageView listener2Image;
        private ImageView moreListenersImage;
        private TextView listenerCountText;

        private Button retryButton;
        private TextView errorText;

        /**
         * Kept so onBindViewHolder can pick the branch that matches the inflated layout.
         */
        private final int viewType;
        /**
         * Shared by all holders and set from the adapter constructor; clicks report adapter
         * positions, not list indexes.
         */
        private static ViewHolderListener listener;

        private View songView;
        private View userView;
        private View listenersView;

        /**
         * Registers this holder as the click handler on each tappable area, and onClick tells the
         * areas apart by view id.
         */
        private ItemViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;

            switch (viewType) {
                case VIEW_TYPE_MY_SONG:
                    userImage = itemView.findViewById(R.id.img_user_image);
                    songImage = itemView.findViewById(R.id.img_song_image);
                    artistName = itemView.findViewById(R.id.txt_artist_name);
                    songTitle = itemView.findViewById(R.id.txt_song_title);

                    listenersView = itemView.findViewById(R.id.view_listeners);

                    listener1Image = itemView.findViewById(R.id.img_listener_1);
                    listener2Image = itemView.findViewById(R.id.img_listener_2);
                    moreListenersImage = itemView.findViewById(R.id.img_more_listener);
                    listenerCountText = itemView.findViewById(R.id.txt_num_of_listeners);

                    songView = itemView.findViewById(R.id.view_song);
                    songView.setOnClickListener(this);
                    listenersView.setOnClickListener(this);
                    break;
                case VIEW_TYPE_PEOPLE_SONG:
                    userImage = itemView.findViewById(R.id.img_user_image);
                    songImage = itemView.findViewById(R.id.img_song_image);
                    artistName = itemView.findViewById(R.id.txt_artist_name);
                    songTitle = itemView.findViewById(R.id.txt_song_title);
                    userName = itemView.findViewById(R.id.txt_username);
                    userLocation = itemView.findViewById(R.id.txt_user_location);

                    songView = itemView.findViewById(R.id.view_song);
                    userView = itemView.findViewById(R.id.view_user);
                    listenersView = itemView.findViewById(R.id.view_listeners);
                    similarityProgress = itemView.findViewById(R.id.progress_similarity);

                    listener1Image = itemView.findViewById(R.id.img_listener_1);
                    listener2Image = itemView.findViewById(R.id.img_listener_2);
                    moreListenersImage = itemView.findViewById(R.id.img_more_listener);
                    listenerCountText = itemView.findViewById(R.id.txt_num_of_listeners);

                    similarityProgress = itemView.findViewById(R.id.progress_similarity);

                    songView.setOnClickListener(this);
                    userView.setOnClickListener(this);
                    listenersView.setOnClickListener(this);
                    break;
                case VIEW_TYPE_EMPTY:
                    // The refresh button is found only here, since no bind step needs it.
                    Button refreshButton = itemView.findViewById(R.id.btn_refresh);
                    refreshButton.setOnClickListener(this);
                    break;
                case VIEW_TYPE_LOADING:
                    break;
                case VIEW_TYPE_ERROR:
                    errorText = itemView.findViewById(R.id.txt_error);
                    retryButton = itemView.findViewById(R.id.btn_retry);
                    retryButton.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // Ignores taps while the holder has no adapter position, such as during a removal
            // animation, so no callback receives -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                // Refresh on the empty row and retry on the error row both ask the listener to
                // reload.
                case R.id.btn_refresh:
                    listener.onRefresh();
                    break;
                case R.id.btn_retry:
                    listener.onRefresh();
                    break;
                case R.id.view_listeners:
                    listener.onListenersClick(getAdapterPosition());
                    break;
                case R.id.view_song:
                    listener.onSongClick(getAdapterPosition());
                    break;
                case R.id.view_user:
                    listener.onUserClick(getAdapterPosition());
                    break;
            }
        }

        /**
         * Replaces the callbacks for every holder at once, because the field is static.
         */
        static void setListener(ViewHolderListener listener) {
            ItemViewHolder.listener = listener;
        }

        /**
         * Each method receives an adapter position, which counts the header row when one is shown.
         */
        private interface ViewHolderListener {
            void onSongClick(int position);
            void onUserClick(int position);
            void onListenersClick(int position);
            void onRefresh();
        }
    }

    /**
     * Receives resolved data rather than positions; onErrorRetry is also called from a user-row
     * tap in this adapter, with that user's id.
     */
    public interface ItemListener {
        void onSongClick(int songId);

        void onSongInfo(SongInfo songInfo);

        void onRefresh();

        void onErrorRetry(String errorMessage);
    }

    /**
     * Flat copy of one row's song data for onSongInfo; artists is already a comma-joined string,
     * and otherListenerCount comes from getNumOfOtherListeners.
     */
    public static class SongInfo {
        int songId;
        String songTitle;
        String artists;
        String songImage;
        int otherListenerCount;

        public SongInfo(int songId, String songTitle, String artists, String songImage, int otherListenerCount) {
            this.songId = songId;
            this.songTitle = songTitle;
            this.artists = artists;
            this.songImage = songImage;
            this.otherListenerCount = otherListenerCount;
        }

        public int getSongId() {
            return songId;
        }

        public String getSongTitle() {
            return songTitle;
        }

        public String getArtists() {
            return artists;
        }

        public String getSongImage() {
            return songImage;
        }

        public int getOtherListenerCount() {
            return otherListenerCount;
        }
    }
}
