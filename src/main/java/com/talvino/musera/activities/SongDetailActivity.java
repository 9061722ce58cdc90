/*
 * Runs the song player screen: the current song's details, its queue list, its artist row, the
 * playback controls, and the rate, favorite, download and stats actions. onCreate builds the views
 * and requests the subscription status. onResume picks a song id from the intent or from the
 * shared MusicPlayerManager, then either mirrors the player's existing queue or loads the song and
 * its list from the API or Room. Lists arrive as SongInfoModel, become MusicItem on a background
 * thread, and go to the player, whose playlist, state and progress callbacks (registered only
 * between onResume and onPause) redraw the screen through bindSong.
 */
package com.talvino.musera.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.devbrackets.android.playlistcore.a.b_2.a_2;
import com.devbrackets.android.playlistcore.data.MediaProgress;
import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.devbrackets.android.playlistcore.data.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.talvino.musera.BuildConfig;
import com.talvino.musera.R;
import com.talvino.musera.adapters.ArtistsAdapter;
import com.talvino.musera.adapters.PlaylistSongsAdapter;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.endpoints.SubscriptionApi;
import com.talvino.musera.api.jsonModels.request.FavoriteSongPost;
import com.talvino.musera.api.jsonModels.request.UnFavoriteSong;
import com.talvino.musera.api.jsonModels.response.ArtistLinkModel;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.SongInfoModel;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.databinding.PlayerBaseBinding;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.enums.SortType;
import com.talvino.musera.enums.SubscriptionStatus;
import com.talvino.musera.enums.UserProfileListType;
import com.talvino.musera.fragments.SongStatsDialogFragment;
import com.talvino.musera.glide.GlideHelper;
import com.talvino.musera.listeners.SubscriptionEventListener;
import com.talvino.musera.model.AdSet;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.musicPlayer.model.MusicItem;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country;
import com.talvino.musera.room.CountryState;
import com.talvino.musera.room.SongDetail;
import com.talvino.musera.room.SongEntity;
import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.promotion.PromotionDialogFragment;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.AudioDownloadTask;
import com.talvino.musera.util.HintPresenter;
import com.talvino.musera.util.LineDividerDecoration;
import com.talvino.musera.util.ToastErrorHelper;
import com.talvino.musera.util.UserSession;

import com.getkeepsafe.taptargetview.TapTarget;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SongDetailActivity extends AppCompatActivity implements HasAndroidInjector, View.OnClickListener,
        PlaylistListener<MusicItem>, ProgressListener, ArtistsAdapter.ArtistSelectionListener,
        PlaylistSongsAdapter.PlaylistSongListener, SubscriptionEventListener {
    /**
     * Shared by every instance and used only by formatTime. The Formatter writes into timeBuilder,
     * so formatTime must reset its length before each call or results would pile up.
     */
    private static StringBuilder timeBuilder = new StringBuilder();
    private static Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can resolve the vector drawable resources set on this screen's image views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Held as fields so each offline handler can remove its own observer after the first list
     * arrives, instead of reloading the queue on every later database change.
     */
    private LiveData<List<SongDetail>> mostListenedOfflineSongs;
    private LiveData<List<SongDetail>> favoriteOfflineSongs;
    private LiveData<List<SongDetail>> downloadedSongs;
    /**
     * Holds the subscription-status request started in onCreate; onDestroy clears it so the result
     * is not delivered to a destroyed screen.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created in setupViews, but only attached to recyclerPlaylist in updateSongAdapter, once a
     * list exists.
     */
    private PlaylistSongsAdapter songAdapter;
    private ArtistsAdapter artistAdapter;
    /**
     * Set on every playlist item change and cleared by onProgressUpdated at the first progress
     * report with a positive duration, so the seek bar maximum and duration label are set once per
     * song.
     */
    private boolean pendingSeek;
    /**
     * True while the user drags the seek bar; onProgressUpdated then leaves the bar and position
     * label alone so player updates do not fight the finger.
     */
    private boolean isSeeking;
    /**
     * Built lazily by downloadSong with the media host base URL. downloadApi is created from it,
     * apart from songApi, which comes from RetrofitProvider.
     */
    private Retrofit retrofit;
    /**
     * The item shown on screen. Every onClick case except shuffle and back returns early while it
     * is null, and the player callbacks replace it on every song change.
     */
    private MusicItem currentItem;
    private PlayerBaseBinding binding;
    private SongApi songApi, downloadApi;
    private ToastErrorHelper errorHandlerApi;
    /**
     * Becomes true on the first bindSong. Together with lastSongId it lets onPlaylistItemChanged
     * run the subscribe reminder on the very first bound song.
     */
    private boolean isItemLoaded = false;
    /**
     * Id of the last song that got the subscribe check in onPlaylistItemChanged. It stays null
     * until then, so rebinding the same song does not repeat the toast.
     */
    private Integer lastSongId = null;
    /**
     * Read from the intent extras in loadSong. It selects the source in loadSongList, and through
     * isOffline() it decides whether setSongs starts playback.
     */
    private PlaylistType playlistType;
    private AppDatabase database;
    /**
     * Recreated on each tap on the rate icon. The rank_dialog_button case and its callback read
     * the bar's value and dismiss this dialog.
     */
    private Dialog ratingDialog;
    private RatingBar ratingBar;
    /**
     * When true, onProgressUpdated fills the seek bar's secondary progress to the full duration
     * instead of the buffered share.
     */
    private boolean isOfflineList = false;
    /**
     * Created once in setupViews. bindSong re-registers it for each song with the action
     * "download" plus the song id.
     */
    private BroadcastReceiver downloadReceiver;
    /**
     * Despite its name it is a HintPresenter and only builds and shows the tap-target hints.
     */
    private HintPresenter errorHandler;
    /**
     * Last toast shown through showToast. It is cancelled before a new one appears and when a new
     * song is bound.
     */
    private Toast toast;
    private AppPreferences preferences;
    /**
     * Song the screen is about. onResume chooses it, onPlaylistItemChanged overwrites it on every
     * song change, and initPlayback compares it with the player's current item.
     */
    private int currentSongId;
    /**
     * Set by onNewIntent so the next onResume re-reads the SongId extra instead of keeping the
     * song already shown. initPlayback resets it.
     */
    boolean fromNewIntent = false;
    /**
     * Queue index to start from, read from the Position extra. prepareMediaItems resets it to 0
     * when it is past the end of the loaded list.
     */
    private int position = 0;
    /**
     * The application-wide player, fetched again in each onResume. It outlives this activity,
     * which is why its queue can be mirrored back on return.
     */
    private MusicPlayerManager playbackManager;
    /**
     * songInfos and mediaItems are kept in the same order: entry i in one describes entry i in the
     * other, and toMusicItems stores i as the MusicItem position. Index-based handlers such as
     * onFavoriteClick rely on that.
     */
    private List<SongInfoModel> songInfos = new ArrayList<>();
    private List<MusicItem> mediaItems = new ArrayList<>();
    /**
     * Null until the status request returns. bindSong and onPlaylistItemChanged compare against
     * it, so a song bound before the reply is drawn as if no status were known.
     */
    private SubscriptionStatus subscriptionStatus;
    /**
     * Read in initPlayback from a boolean extra whose key is a string resource. When set, the
     * player's queue is mirrored instead of loading the intent's song.
     */
    private boolean fromNotification = false;
    /**
     * Injected through the activity's Dagger injector. It opens the premium screen when the
     * subscribe button is tapped.
     */
    @Inject
    FragmentNavigator navigator;

    /**
     * Returned from androidInjector() so Dagger can inject fragments hosted by this activity.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Given to setSongs, which runs it right after starting the background conversion, so the
     * state refresh uses whatever the player already holds, before the new queue reaches it.
     */
    SuccessCallback successCallback = () -> refreshState();


    /**
     * One-method hook run when a song list has been accepted.
     */
    private interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Passes true, so refreshPlaybackState does not rebind the player's current item and only
     * syncs the shuffle icon, the playback state and the progress.
     */
    private void refreshState() {
        refreshPlaybackState(true);
    }

    /**
     * setIntent makes later getIntent calls (onResume, loadSong, loadSongList) see the new extras,
     * and the flag makes onResume take the new SongId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fromNewIntent = true;
        setIntent(intent);
    }

    /**
     * Order matters: the binding must exist before setupViews wires listeners to its views. The
     * subscription result arrives later, so subscriptionStatus may still be null when the first
     * song is bound.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_song_detail);
        errorHandlerApi = new ToastErrorHelper();
        songApi = RetrofitProvider.create(SongApi.class);
        database = AppDatabase.getInstance(this);
        preferences = AppPreferences.getInstance();

        setupViews();

        SubscriptionApi subscriptionApi = RetrofitProvider.create(SubscriptionApi.class);
        // The request runs on the io scheduler and is observed on the main thread because
        // bindSubscriptionStatus touches views. Failures go to logError.
        disposables.add(subscriptionApi.getSubscriptionStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> bindSubscriptionStatus(s), e -> logError(e)));

        errorHandler = new HintPresenter(this);
        binding.subscribeButton.setOnClickListener(this::onSubscribeClick);
    }

    /**
     * Maps the reported status onto the UI and the saved preference. Unsubscribed shows the
     * subscribe button and stores false. SubscriptionNotSupported stores false and leaves the
     * button alone. Any other status stores true.
     */
    private void bindSubscriptionStatus(com.shared.core.api.model.subscription.SubscriptionStatus2 status) {
        subscriptionStatus = status.getStatus();

        if (subscriptionStatus == SubscriptionStatus.Unsubscribed)
        {
            binding.subscribeButton.setVisibility(View.VISIBLE);
            preferences.setSubscribed(false);
        }
        else if (subscriptionStatus == SubscriptionStatus.SubscriptionNotSupported) {
            preferences.setSubscribed(false);
        }
        else {
            preferences.setSubscribed(true);
        }
    }

    /**
     * Bound to the subscribe button in onCreate. It opens the premium screen through the injected
     * navigator.
     */
    private void onSubscribeClick(View view) {
        navigator.showPremium();
    }

    /**
     * Builds three tap targets, for rate, favorite and download, from title and body string
     * resources, and hands them to HintPresenter in that order. It is called only from the online
     * single-song path in loadSong, after the first song starts.
     */
    private void showHints() {
        TapTarget[] targets = new TapTarget[3];
        targets[0] = errorHandler.createTapTarget(binding.imgRate,
                4,
                getString(R.string.hint_title_rate),
                getString(R.string.hint_body_rate),
                true);
        targets[1] = errorHandler.createTapTarget(binding.imgFavorite,
                9,
                getString(R.string.hint_title_favorite),
                getString(R.string.hint_body_favorite),
                true);
        targets[2] = errorHandler.createTapTarget(binding.imgDownload,
                8,
                getString(R.string.hint_title_download),
                getString(R.string.hint_body_download),
                true);
        errorHandler.showHints(targets);
    }

    /**
     * A download progress of 100 means finished. Then the is_succeed flag chooses between the
     * downloaded icon plus telling the player about the saved files, or a failure toast. Any
     * smaller value, including a missing extra that defaults to 0, shows the determinate bar, for
     * example 40 drawn as 40 out of 100, and keeps the button disabled.
     */
    private void initDownloadReceiver() {
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int downloadProgress = intent.getIntExtra("download_progress", 0);

                if (downloadProgress == 100) {
                    int mediaItemId = intent.getIntExtra("media_item_id", 0);
                    String imagePath = intent.getStringExtra("image_path");
                    String thumbnailPath = intent.getStringExtra("thumbnail_path");
                    String audioPath = intent.getStringExtra("audio_path");
                    boolean isSucceed = intent.getBooleanExtra("is_succeed", false);

                    // Re-enabled in both outcomes so a failed download can be retried.
                    binding.imgDownload.setClickable(true);
                    if (isSucceed) {
                        binding.progressDownload.setVisibility(View.INVISIBLE);
                        binding.imgDownload.setImageResource(R.drawable.ic_downloaded);
                        // Hands the item id and the saved image, thumbnail and audio paths to the
                        // shared player manager.
                        playbackManager.onMediaDownloaded(mediaItemId, imagePath, thumbnailPath, audioPath);
                    } else {
                        showToast("Download failed!");
                        binding.progressDownload.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Disabled while progress arrives, and the waiting spinner is swapped for the
                    // percentage bar.
                    binding.imgDownload.setClickable(false);
                    binding.progressWaitDownload.setVisibility(View.INVISIBLE);
                    binding.progressDownload.setVisibility(View.VISIBLE);
                    binding.progressDownload.setProgress(downloadProgress);
                    binding.progressDownload.setMax(100);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.clear();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }

    /**
     * Every control except the seek bar goes through onClick by view id. The YouTube listener set
     * here is replaced in bindSong by either setYoutubeDisabled or setYoutubeClick.
     */
    private void setupListeners() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        binding.imgRate.setOnClickListener(this);
        binding.imgFavorite.setOnClickListener(this);
        binding.imgYoutube.setOnClickListener(this);
        binding.imgStats.setOnClickListener(this);
        binding.imgNext.setOnClickListener(this);
        binding.imgPrev.setOnClickListener(this);
        binding.imgPlayPause.setOnClickListener(this);
        binding.imgShuffle.setOnClickListener(this);
        binding.imgDownload.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
    }

    /**
     * The artist row scrolls horizontally and is refilled per song by setSongArtists.
     */
    private void setupArtistList() {
        artistAdapter = new ArtistsAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        binding.recyclerArtists.setAdapter(artistAdapter);
        binding.recyclerArtists.setLayoutManager(layoutManager);
    }

    /**
     * Tints both spinners with the primary color. It creates the download receiver before any song
     * is bound, so bindSong never registers a null receiver.
     */
    private void setupViews() {
        binding.progressWaitDownload.getIndeterminateDrawable().
                setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        binding.progressPlay.getIndeterminateDrawable().
                setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        initDownloadReceiver();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        binding.recyclerPlaylist.addItemDecoration(new LineDividerDecoration(this));
        binding.recyclerPlaylist.setLayoutManager(mLayoutManager);
        binding.recyclerPlaylist.setHasFixedSize(true);
        binding.recyclerPlaylist.setNestedScrollingEnabled(false);

        songAdapter = new PlaylistSongsAdapter(this, this);

        setupListeners();
        setupArtistList();
    }

    /**
     * Binds the UI to the chosen entry first, then gives the player the whole list, the start
     * index, the song id and the saved shuffle mode. Playback is restarted only when the player is
     * already playing, paused, preparing or retrieving. Otherwise the queue is set and waits for
     * the play button. For example, from PAUSED, play(0L, false) starts the new song from its
     * beginning. position must be a valid index into mediaItems.
     */
    private void playSongAt(int position) {
        onPlaylistItemChanged(mediaItems.get(position), true, true);
        playbackManager.setPlaylist(mediaItems, position);
        playbackManager.setCurrentSongId((long) mediaItems.get(position).getSongId());
        playbackManager.setCurrentPosition(position);
        playbackManager.setShuffle(preferences.isShuffleMode());

        if (playbackManager.getPlaybackState() == PlaybackState.PLAYING ||
                playbackManager.getPlaybackState() == PlaybackState.PAUSED ||
                playbackManager.getPlaybackState() == PlaybackState.PREPARING ||
                playbackManager.getPlaybackState() == PlaybackState.RETRIEVING) {
            playbackManager.play(0L, false);
        }
    }

    /**
     * Rebuilds songInfos from the player's current playlist, so returning to a running queue shows
     * the same songs in the same order. Each artist entry becomes an ArtistLinkModel from its a(),
     * b() and c() values. The adapter updates at once, while mediaItems is rebuilt off the main
     * thread because toMusicItems queries Room.
     */
    private void loadQueueFromPlayer() {
        List<MusicItem> queue = playbackManager.getPlaylist();

        songInfos = new ArrayList<>();

        for (MusicItem item : queue) {
            List<ArtistLinkModel> artistLinks = new ArrayList<>();

            for (a_2 artist : item.getArtists()) {
                artistLinks.add(new ArtistLinkModel(
                        artist.a(),
                        artist.b(),
                        artist.c()
                ));
            }

            songInfos.add(new SongInfoModel(
                    item.getSongId(),
                    item.getSongTitle(),
                    item.getSongRate(),
                    item.getSongThumbnail(),
                    item.getSongImage(),
                    item.getAudioUrl(),
                    item.getVideoUrl(),
                    item.getNumOfListened(),
                    artistLinks,
                    item.isRated(),
                    item.isFavorite(),
                    item.getUserRate(),
                    item.isPermitted()
            ));
        }
        updateSongAdapter(songInfos);

        new Thread(() -> updateMediaItems()).start();
    }

    /**
     * Runs on a worker thread, since toMusicItems performs a Room query.
     */
    private void updateMediaItems() {
        mediaItems = toMusicItems(songInfos);
    }

    /**
     * Chooses between mirroring and loading. If the screen was opened from the player
     * notification, or the player already holds currentSongId, the player's queue is mirrored and
     * its state redrawn with shouldPlay false, so playback is not restarted. Anything else goes
     * through loadSong. fromNewIntent is cleared first so later resumes keep the chosen song.
     */
    private void initPlayback() {
        fromNewIntent = false;

        fromNotification = getIntent().getBooleanExtra(getResources().getString(R.string.player_notification_extra), false);

        if (!fromNewIntent && fromNotification || fromNotification ||
                playbackManager.getCurrentItem() != null &&
                        playbackManager.getCurrentItem().getSongId() == currentSongId) {
            loadQueueFromPlayer();
            refreshPlaybackState(false);
            return;
        }
        loadSong();
    }

    /**
     * The player is fetched before anything else uses it. The song id comes from the intent on
     * first start or after a new intent, with -1 if the extra is missing. Otherwise the player's
     * current song wins when it differs from the intent's. Example: opened for song 7, the player
     * moved on to song 9, then resume sets 9, so initPlayback mirrors the queue instead of
     * reloading song 7.
     */
    @Override
    protected void onResume() {
        super.onResume();

        playbackManager = MuseraApplication.getMusicPlayerManager();

        if (currentSongId == 0 || fromNewIntent) {
            currentSongId = getIntent().getIntExtra("SongId", -1);
        } else {
            if (playbackManager.getCurrentItem() != null) {
                int newSongId = getIntent().getIntExtra("SongId", -1);
                if (newSongId != playbackManager.getCurrentItem().getSongId()) {
                    currentSongId = playbackManager.getCurrentItem().getSongId();
                }
            }
        }

        initPlayback();
        // Listeners are added after initPlayback and removed in onPause, so callbacks only reach a
        // visible screen.
        playbackManager.addPlaylistListener(this);
        playbackManager.addProgressListener(this);
    }

    /**
     * Redraws the screen from the player. With shouldPlay false it binds the player's current item
     * directly. It then reads the current playlist item when there is one, replays the playback
     * state, and pushes the latest progress so the seek bar matches at once.
     */
    private void refreshPlaybackState(boolean shouldPlay) {
        if (!preferences.isShuffleMode()) {
            binding.imgShuffle.setImageResource(R.drawable.ic_shuffle_off);
        } else {
            binding.imgShuffle.setImageResource(R.drawable.ic_shuffle_on);
        }

        PlaylistItemChange<MusicItem> playlistItem = playbackManager.getCurrentPlaylistItem();

        if (!shouldPlay) {
            currentItem = playbackManager.getCurrentItem();
            onPlaylistItemChanged(currentItem, true, true);
        }

        if (playlistItem != null) {
            currentItem = playlistItem.getCurrentItem();
        }

        PlaybackState state = playbackManager.getPlaybackState();
        // STOPPED is skipped because onPlaybackStateChanged finishes the activity on that state,
        // which would close the screen when nothing has played yet.
        if (state != PlaybackState.STOPPED) {
            onPlaybackStateChanged(state);
        }

        MediaProgress progress = playbackManager.getPlaybackProgress();
        if (progress != null) {
            onProgressUpdated(progress);
        }
    }

    /**
     * Turns API models into player items with one batched Room lookup for all ids, then matches
     * each model against the returned rows. A match gives a downloaded item carrying the row's
     * local path, image and thumbnail. No match gives nulls for those. Example: ids [5, 8] with a
     * stored row for 8 gives item 0 streamed and item 1 local, with positions 0 and 1. Must run
     * off the main thread.
     */
    private List<MusicItem> toMusicItems(List<SongInfoModel> songInfoModels) {
        List<MusicItem> musicItems = new ArrayList<>();

        //Batch songDao queries
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < songInfoModels.size(); i++) {
            ids.add(songInfoModels.get(i).getSongId());
        }
        List<SongEntity> entities = database.downloadedSongDao().findByIds(ids);

        for (int i = 0; i < songInfoModels.size(); i++) {
            SongInfoModel info = songInfoModels.get(i);
            List<a_2> artists = new ArrayList<>();

            // A model without artist links gets an empty artist list rather than null.
            if (info.getArtistLinks() != null) {
                for (ArtistLinkModel artist : info.getArtistLinks()) {
                    artists.add(new a_2(
                            artist.getArtistId(),
                            artist.getArtistName(),
                            artist.getArtistImage()));
                }
            }

            boolean isFound = false;
            for (SongEntity entity : entities) {
                if (entity.getSongId() == info.getSongId()) {
                    musicItems.add(new MusicItem(
                            info.getSongId(), i, info.getSongRate(), info.getVideoUrl(), info.getNumOfListened(), info.IsRated(), true,
                            info.getAudioUrl(), entity.getLocalPath(), entity.getSongImage(), entity.getSongThumbnail(), info.getSongThumbnail(),
                            info.getSongImage(), info.getSongTitle(), info.getUserRate(), info.isFavorite(), artists,
                            info.isIranPermitted()));
                    isFound = true;
                }
            }

            if (!isFound) {
                musicItems.add(new MusicItem(info.getSongId(), i, info.getSongRate(), info.getVideoUrl(), info.getNumOfListened(), info.IsRated(), false,
                        info.getAudioUrl(), null, null, null, info.getSongThumbnail(),
                        info.getSongImage(), info.getSongTitle(), info.getUserRate(), info.isFavorite(), artists,
                        info.isIranPermitted()));
            }
        }

        return musicItems;
    }

    /**
     * Starts loading from the intent extras. Offline playlist types go straight to the list
     * loader. Online types first fetch the single requested song, play it at index 0, and then
     * load the surrounding list, which replaces songInfos. Without a connection only a toast
     * appears and nothing is loaded.
     */
    private void loadSong() {
        Bundle extras = getIntent().getExtras();

        int songId = extras.getInt("SongId");
        songInfos.clear();
        position = extras.getInt("Position", 0);
        playlistType = (PlaylistType) getIntent().getExtras().getSerializable("PlaylistType");
        if (playlistType.isOffline()) {
            loadSongList();
        } else if (UserSession.isOnline(this)) {
            // The single-song response is added to the just-cleared songInfos, so it sits at index
            // 0. Conversion moves to a worker thread because it queries Room.
            songApi.getSongDetails(songId).enqueue(new ErrorHandlingCallback<SongInfoModel>() {
                @Override
                protected void onSuccess(Call<SongInfoModel> call,
                                         Response<SongInfoModel> response) {
                    SongDetailActivity.this.songInfos.add(response.body());

                    new Thread(() -> processInBackground()).start();
                }

                private void processInBackground() {
                    SongDetailActivity.this.mediaItems = toMusicItems(songInfos);
                    // currentItem is set before playSongAt so the click handlers work as soon as
                    // the UI is bound.
                    SongDetailActivity.this.currentItem = mediaItems.get(0);
                    runOnUiThread(() -> updateUi());
                }

                // Back on the UI thread: start the song, refresh the state, and then fetch the
                // full list. Because the type is online, setSongs will swap the player's queue
                // without restarting playback.
                private void updateUi() {
                    SongDetailActivity.this.playSongAt(0);
                    successCallback.onSuccess();
                    loadSongList();
                    showHints();
                }

                @Override
                protected void onError(Call<SongInfoModel> call, Error error) {
                    errorHandlerApi.showError(error);
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.error_no_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dispatches on playlistType. Each online case enqueues one API call and passes the body to
     * setSongs. The three offline cases observe a Room LiveData whose first emission is converted
     * by its handler. PageLimit is used only by OtherUserSongs, and any type not listed only shows
     * a failure toast.
     */
    private void loadSongList() {
        Bundle extras = getIntent().getExtras();
        int songId = extras.getInt("SongId");
        int pageLimit = extras.getInt("PageLimit");
        switch (playlistType) {
            case UserMostListenedOnline:
                songApi.getUserSongs(200, 1).enqueue(new ErrorHandlingCallback<List<SongInfoModel>>() {
                    @Override
                    protected void onSuccess(Call<List<SongInfoModel>> call,
                                             Response<List<SongInfoModel>> response) {
                        setSongs(response.body(), successCallback);
                    }

                    @Override
                    protected void onError(Call<List<SongInfoModel>> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });
                break;
            case UserMostListenedOffline:
                // For this source isOfflineList is set here, right away. The favorites and
                // downloads handlers set it only when their data arrives.
                mostListenedOfflineSongs = database.downloadedSongDao().observeRecent();
                mostListenedOfflineSongs.observe(this, (songDetails) -> onMostListenedOffline(songDetails));

                isOfflineList = true;
                break;
            case NowPlaying:
                songApi.getNowPlaying().enqueue(new ErrorHandlingCallback<List<SongInfoModel>>() {
                    @Override
                    protected void onSuccess(Call<List<SongInfoModel>> call,
                                             Response<List<SongInfoModel>> response) {
                        setSongs(response.body(), successCallback);
                    }

                    @Override
                    protected void onError(Call<List<SongInfoModel>> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });
                break;
            case RelatedSongs:
                songApi.getRelatedSongs(songId).enqueue(new ErrorHandlingCallback<List<SongInfoModel>>() {
                    @Override
                    protected void onSuccess(Call<List<SongInfoModel>> call,
                                             Response<List<SongInfoModel>> response) {
                        setSongs(response.body(), successCallback);
                    }

                    @Override
                    protected void onError(Call<List<SongInfoModel>> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });
                break;
            case ArtistSongs:
                int artistId = extras.getInt("ArtistId");
                songApi.getArtistSongs(artistId).enqueue(new ErrorHandlingCallback<List<SongInfoModel>>() {
                    @Override
                    protected void onSuccess(Call<List<SongInfoModel>> call,
                                             Response<List<SongInfoModel>> response) {
                        setSongs(response.body(), successCallback);
                    }

                    @Override
                    protected void onError(Call<List<SongInfoModel>> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });
                break;
            case SortedSongs:
                SortType sortType = (SortType) extras.get("SortType");
                int locationId = extras.getInt("LocationId");
                songApi.getSortedSongsList(locationId, sortType).enqueue(new ErrorHandlingCallback<List<SongInfoModel>>() {
                    @Override
                    protected void onSuccess(Call<List<SongInfoModel>> call,
                                             Response<List<SongInfoModel>> response) {
                        setSongs(response.body(), successCallback);
                    }

                    @Override
                    protected void onError(Call<List<SongInfoModel>> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });
                break;
            case OtherUserSongs:
                String userId = extras.getString("UserId");
                UserProfileListType listType = (UserProfileListType) extras.get("UserProfileListType");
                songApi.getOtherUserSongs(userId, listType, pageLimit).enqueue(new ErrorHandlingCallback<List<SongInfoModel>>() {
                    @Override
                    protected void onSuccess(Call<List<SongInfoModel>> call,
                                             Response<List<SongInfoModel>> response) {
                        setSongs(response.body(), successCallback);
                    }

                    @Override
                    protected void onError(Call<List<SongInfoModel>> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });
                break;
            case FavoriteSongsOnline:
                songApi.getPlaylistFavorites().enqueue(new ErrorHandlingCallback<List<SongInfoModel>>() {
                    @Override
                    protected void onSuccess(Call<List<SongInfoModel>> call,
                                             Response<List<SongInfoModel>> response) {
                        setSongs(response.body(), successCallback);
                    }

                    @Override
                    protected void onError(Call<List<SongInfoModel>> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });
                break;
            case FavoriteSongsOffline:
                favoriteOfflineSongs = database.downloadedSongDao().observeFavorites();
                favoriteOfflineSongs.observe(this, (songDetails) -> onFavoriteOffline(songDetails));
                break;
            case DownloadedSong:
                downloadedSongs = database.downloadedSongDao().observeAll();
                downloadedSongs.observe(this, (songDetails) -> onDownloadedOffline(songDetails));
                break;
            default:
                showToast("Failed!");
                break;
        }
    }

    /**
     * Converts stored rows into API models. For each genre entry, the first country's id and name
     * form an artist link with no image. The video URL is null, which makes bindSong disable the
     * YouTube button, and the last flag is always true. The observer is then removed, so later row
     * changes, such as a new rating, do not reload the queue.
     */
    private void onMostListenedOffline(List<SongDetail> songDetails) {
        List<SongInfoModel> songList = new ArrayList<>();
        for (SongDetail songDetail : songDetails) {
            List<ArtistLinkModel> artistLinkModels = new ArrayList<>();
            for (CountryState countryState : songDetail.getGenres()) {
                Country country = countryState.getCountries().get(0);

                artistLinkModels.add(new ArtistLinkModel(
                        country.getId(),
                        country.getName(),
                        null));
            }
            songList.add(new SongInfoModel(
                    songDetail.getSong().getSongId(),
                    songDetail.getSong().getSongTitle(),
                    songDetail.getSong().getSongRate(),
                    songDetail.getSong().getSongThumbnail(),
                    songDetail.getSong().getSongImage(),
                    songDetail.getSong().getAudioUrl(),
                    null,
                    songDetail.getSong().getNumOfListened(),
                    artistLinkModels,
                    songDetail.getSong().isRated(),
                    songDetail.getSong().isFavorite(),
                    songDetail.getSong().getUserRate(),
                    true
            ));
        }

        setSongs(songList, successCallback);
        mostListenedOfflineSongs.removeObservers(this);
    }

    /**
     * Same conversion as onMostListenedOffline for favorite rows. It also flags the list as
     * offline for seek-bar buffering.
     */
    private void onFavoriteOffline(List<SongDetail> songDetails) {
        List<SongInfoModel> songList = new ArrayList<>();
        for (SongDetail songDetail : songDetails) {
            List<ArtistLinkModel> artistLinkModels = new ArrayList<>();
            for (CountryState countryState : songDetail.getGenres()) {
                Country country = countryState.getCountries().get(0);

                artistLinkModels.add(new ArtistLinkModel(
                        country.getId(),
                        country.getName(),
                        null));
            }

            songList.add(new SongInfoModel(
                    songDetail.getSong().getSongId(),
                    songDetail.getSong().getSongTitle(),
                    songDetail.getSong().getSongRate(),
                    songDetail.getSong().getSongThumbnail(),
                    songDetail.getSong().getSongImage(),
                    songDetail.getSong().getAudioUrl(),
                    null,
                    songDetail.getSong().getNumOfListened(),
                    artistLinkModels,
                    songDetail.getSong().isRated(),
                    songDetail.getSong().isFavorite(),
                    songDetail.getSong().getUserRate(),
                    true
            ));
        }

        setSongs(songList, successCallback);
        favoriteOfflineSongs.removeObservers(this);
        isOfflineList = true;
    }

    /**
     * Same conversion for all downloaded rows, then detaches the observer and marks the list as
     * offline.
     */
    private void onDownloadedOffline(List<SongDetail> songDetails) {
        List<SongInfoModel> songList = new ArrayList<>();
        for (SongDetail songDetail : songDetails) {
            List<ArtistLinkModel> artistLinkModels = new ArrayList<>();
            for (CountryState countryState : songDetail.getGenres()) {
                Country country = countryState.getCountries().get(0);

                artistLinkModels.add(new ArtistLinkModel(
                        country.getId(),
                        country.getName(),
                        null));
            }

            songList.add(new SongInfoModel(
                    songDetail.getSong().getSongId(),
                    songDetail.getSong().getSongTitle(),
                    songDetail.getSong().getSongRate(),
                    songDetail.getSong().getSongThumbnail(),
                    songDetail.getSong().getSongImage(),
                    songDetail.getSong().getAudioUrl(),
                    null,
                    songDetail.getSong().getNumOfListened(),
                    artistLinkModels,
                    songDetail.getSong().isRated(),
                    songDetail.getSong().isFavorite(),
                    songDetail.getSong().getUserRate(),
                    true
            ));
        }

        setSongs(songList, successCallback);
        downloadedSongs.removeObservers(this);
        isOfflineList = true;
    }

    /**
     * Replaces songInfos and starts the background conversion. Offline types pass true and start
     * playing at position; online types pass false because loadSong already plays the single song.
     * The callback runs before the conversion finishes.
     */
    private void setSongs(List<SongInfoModel> songs, SuccessCallback successCallback) {
        songInfos = songs;
        loadMediaItemsAsync(playlistType.isOffline());
        successCallback.onSuccess();
    }

    /**
     * A worker thread is needed because toMusicItems queries Room.
     */
    private void loadMediaItemsAsync(boolean shouldPlay) {
        new Thread(() -> prepareMediaItems(shouldPlay)).start();
    }

    /**
     * Clamps a stale index before returning to the UI thread. Example: Position extra 12 with a
     * list of 10 gives 0.
     */
    private void prepareMediaItems(boolean shouldPlay) {
        mediaItems = toMusicItems(songInfos);

        if (position >= mediaItems.size()) {
            position = 0;
        }

        runOnUiThread(() -> applyMediaItems(shouldPlay));
    }

    /**
     * The adapter is refreshed even for an empty list so the screen clears, but nothing reaches
     * the player then. The non-playing branch sets the player's queue and the list selection
     * without rebinding the song or calling play.
     */
    private void applyMediaItems(boolean shouldPlay) {
        updateSongAdapter(songInfos);

        if (mediaItems.isEmpty()) {
            return;
        }

        if (shouldPlay) {
            playSongAt(position);
        } else {
            songAdapter.setSelectedPosition(position);
            playbackManager.setPlaylist(mediaItems, position);
            playbackManager.setCurrentSongId((long) mediaItems.get(position).getSongId());
            playbackManager.setCurrentPosition(position);
        }
    }

    /**
     * Sets the adapter on the RecyclerView again after each update.
     */
    private void updateSongAdapter(List<SongInfoModel> songList) {
        List<com.talvino.musera.model.MusicItem> songs = toSongDetailItems(songList);

        songAdapter.setSongs(songs);

        binding.recyclerPlaylist.setAdapter(songAdapter);
    }

    /**
     * Builds list rows, joining artist names with " , ". Example: A, B and C give "A , B , C";
     * null links give an empty string. The last flag is true when the song has an audio URL.
     */
    private List<com.talvino.musera.model.MusicItem> toSongDetailItems(List<SongInfoModel> songList) {
        List<com.talvino.musera.model.MusicItem> songs = new ArrayList<>();
        String songArtists;

        for (SongInfoModel song : songList) {
            if (song.getArtistLinks() != null) {
                songArtists = "";
                for (int j = 0; j < song.getArtistLinks().size(); j++) {
                    songArtists = songArtists.concat(song.getArtistLinks().get(j).getArtistName());
                    if (j != song.getArtistLinks().size() - 1) {
                        songArtists = songArtists.concat(" , ");
                    }
                }
            } else {
                songArtists = "";
            }

            songs.add(new com.talvino.musera.model.MusicItem(
                    song.getSongId(),
                    song.getSongThumbnail(),
                    songArtists,
                    song.getSongTitle(),
                    song.isFavorite(),
                    song.getAudioUrl() != null));
        }

        return songs;
    }

    private void showNoYoutube(View view) {
        Toast.makeText(this, getResources().getString(R.string.no_youtube),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces the click listener so taps on the disabled button explain why instead of opening
     * anything.
     */
    private void setYoutubeDisabled() {
        binding.imgYoutube.setOnClickListener(view -> showNoYoutube(view));
    }

    /**
     * Opens a YouTube watch URL built from the stored video value with a VIEW intent. The view
     * argument is not used.
     */
    private void openYoutube(String videoId, View view) {
        Intent yotubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
        startActivity(yotubeIntent);
    }

    private void setYoutubeClick(String videoId) {
        binding.imgYoutube.setOnClickListener(view ->
                openYoutube(videoId, view));
    }

    /**
     * Redraws every per-song control from the item. It also moves the download receiver to this
     * song's action and loads the cover image.
     */
    private void bindSong(MusicItem item) {
        // Drops any pending toast left from the previous song.
        if (toast != null) {
            toast.cancel();
        }

        binding.imgFavorite.setClickable(true);
        if (item.isFavorite()) {
            binding.imgFavorite.setImageResource(R.drawable.ic_heart_purple);
        } else {
            binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
        }

        // Three states: already downloaded; unavailable (no audio, or subscription not supported),
        // shown with a disabled button; or downloadable.
        if (item.isDownloaded()) {
            binding.imgDownload.setImageResource(R.drawable.ic_downloaded);
        } else if (item.getAudioUrl() == null || subscriptionStatus == SubscriptionStatus.SubscriptionNotSupported) {
            binding.imgDownload.setClickable(false);
            binding.imgDownload.setImageResource(R.drawable.ic_download_not_available);
        } else {
            binding.imgDownload.setClickable(true);
            binding.imgDownload.setImageResource(R.drawable.ic_download);
        }

        // Hidden by default and shown only in the no-audio branches below.
        binding.txtSongUnavailable.setVisibility(View.INVISIBLE);
        // Without audio: if subscriptions are not supported, the song is reported unavailable.
        // Otherwise the subscribe button is hidden and the text shows either that the song will be
        // added or that it may not be played, based on the item's permission flag. With audio,
        // only the not-supported and unsubscribed statuses change the visible controls.
        if (item.getAudioUrl() == null) {
            if (subscriptionStatus == SubscriptionStatus.SubscriptionNotSupported) {
                binding.txtSongUnavailable.setText(R.string.song_unavailable);
                binding.txtSongUnavailable.setVisibility(View.VISIBLE);
                binding.deezerLogoLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.subscribeButton.setVisibility(View.GONE);
                if (item.isPermitted() || "CafeBazaar".equals("MyKet") || "CafeBazaar".equals("GooglePlay")) {
                    binding.deezerLogoLayout.setVisibility(View.INVISIBLE);
                    binding.txtSongUnavailable.setText(R.string.will_be_added_soon);
                    binding.txtSongUnavailable.setVisibility(View.VISIBLE);
                } else {
                    binding.deezerLogoLayout.setVisibility(View.INVISIBLE);
                    binding.txtSongUnavailable.setVisibility(View.VISIBLE);
                    binding.txtSongUnavailable.setText(R.string.not_allowed_to_play);
                }
            }
        } else {
            if (subscriptionStatus == SubscriptionStatus.SubscriptionNotSupported) {
                binding.deezerLogoLayout.setVisibility(View.VISIBLE);
            } else if (subscriptionStatus == SubscriptionStatus.Unsubscribed) {
                binding.deezerLogoLayout.setVisibility(View.INVISIBLE);
                binding.subscribeButton.setVisibility(View.VISIBLE);
            }
        }

        binding.progressDownload.setVisibility(View.INVISIBLE);
        binding.progressWaitDownload.setVisibility(View.INVISIBLE);
        // Unregistering first keeps one registration at a time. The per-song action means only
        // this song's progress updates reach the screen, for example action "download42" for song
        // 42.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver,
                new IntentFilter("download" + item.getSongId()));

        if (fromNotification) {
            fromNotification = false;
        }

        // Highlights the row at the item's stored index, which matches the list order built by
        // toMusicItems.
        songAdapter.setSelectedPosition(item.getPosition());

        if (item.isRated()) {
            binding.imgRate.setImageResource(R.drawable.rated_star);
        } else {
            binding.imgRate.setImageResource(R.drawable.not_rated);
        }

        binding.txtSongTitle.setText(item.getSongTitle());

        isItemLoaded = true;

        // A song without audio gets a grey, non-clickable play button and blank time labels.
        if (item.getAudioUrl() == null) {
            binding.imgPlayPause.setImageResource(R.drawable.ic_play_gray_24dp);
            binding.txtPlayerDuration.setText("");
            binding.txtPlayerPosition.setText("");
            binding.imgPlayPause.setClickable(false);
        } else {
            binding.imgPlayPause.setImageResource(R.drawable.ic_play_black_24dp);
            binding.imgPlayPause.setClickable(true);
        }

        if (item.getVideoUrl() == null) {
            binding.imgYoutube.setClickable(false);
            binding.imgYoutube.setImageResource(R.drawable.youtube_disabled);
            setYoutubeDisabled();
        } else {
            binding.imgYoutube.setClickable(true);
            binding.imgYoutube.setImageResource(R.drawable.youtube_btn);
            setYoutubeClick(item.getVideoUrl());
        }

        if (item.getArtists() != null) {
            setSongArtists(item.getArtists());
        }

        // The stats row is rebuilt for each song. The int cast truncates, so a rate of 0.7 counts
        // as 0 and only the listen count appears. Otherwise a spacer, a star and the rate follow,
        // formatted with two decimals in the US locale, for example 3.456 shown as "3.46".
        binding.linearRateAndListens.removeAllViews();
        if ((int) item.getSongRate() == 0) {
            ImageView listensPhoto = new ImageView(this);
            listensPhoto.setBackgroundResource(R.drawable.ic_headphone_small);
            TextView listens = new TextView(this);
            listens.setText(String.valueOf(item.getNumOfListened()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            listens.setLayoutParams(params);
            binding.linearRateAndListens.addView(listensPhoto);
            binding.linearRateAndListens.addView(listens);
        } else {
            ImageView listensPhoto = new ImageView(this);
            listensPhoto.setBackgroundResource(R.drawable.ic_headphone_small);
            TextView listens = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            listens.setLayoutParams(params);
            listens.setText(String.valueOf(item.getNumOfListened()));
            View view = new View(this);
            view.setLayoutParams(new LinearLayout.LayoutParams(25, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView ratePhoto = new ImageView(this);
            ratePhoto.setBackgroundResource(R.drawable.rated_star_small);
            TextView rate = new TextView(this);
            rate.setLayoutParams(params);
            rate.setText(String.format(Locale.US, "%.02f", item.getSongRate()));
            binding.linearRateAndListens.addView(listensPhoto);
            binding.linearRateAndListens.addView(listens);
            binding.linearRateAndListens.addView(view);
            binding.linearRateAndListens.addView(ratePhoto);
            binding.linearRateAndListens.addView(rate);
        }

        // isDestroyed exists only from API 17, so older devices fall back to isFinishing. Glide
        // rejects loads started for a destroyed activity, which late background callbacks could
        // otherwise trigger.
        if (Build.VERSION.SDK_INT >= 17) {
            if (!isDestroyed()) {
                GlideHelper.with(this).asBitmap().override(847)
                        .load(item.getImageUrl())
                        .into(binding.imgAlbumCover);
            }
        } else {
            if (!isFinishing()) {
                GlideHelper.with(this).asBitmap().override(847)
                        .load(item.getImageUrl())
                        .into(binding.imgAlbumCover);
            }

        }
    }

    /**
     * Replaces the artist row's items and redraws the whole adapter.
     */
    private void setSongArtists(List<a_2> artists) {
        artistAdapter.setItems(artists);
        artistAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume so the shared player stops calling into a paused
        // screen.
        playbackManager.removePlaylistListener(this);
        playbackManager.removeProgressListener(this);
    }

    /**
     * Routes every button by view id, including the rating dialog's submit button, which is wired
     * to this listener when the dialog is built.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_prev:
                if (currentItem == null) {
                    return;
                }

                playbackManager.previous();
                break;
            case R.id.img_play_pause:
                if (currentItem == null) {
                    return;
                }

                togglePlayPause();
                break;
            case R.id.img_next:
                if (currentItem == null) {
                    return;
                }

                playbackManager.next();
                break;
            case R.id.img_favorite:
                if (currentItem == null) {
                    return;
                }
                // Optimistic toggle. The icon and the list row flip at once and the button is
                // disabled until the server replies. Success flips the item's own flag through
                // setSongFavorite, and an error restores both the icon and the row from the
                // unchanged flag.
                if (currentItem.isFavorite()) {
                    binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
                    songAdapter.setFavorite(currentItem.getSongId(), !currentItem.isFavorite());
                    final UnFavoriteSong unFavoriteSong = new UnFavoriteSong(currentItem.getSongId());
                    binding.imgFavorite.setClickable(false);
                    songApi.unlikeSong(unFavoriteSong).enqueue(new ErrorHandlingCallback<Void>() {
                        @Override
                        protected void onSuccess(Call<Void> call,
                                                 Response<Void> response) {
                            binding.imgFavorite.setClickable(true);
                            setSongFavorite(currentItem, currentItem.getPosition());
                        }

                        @Override
                        protected void onError(Call<Void> call, Error error) {
                            errorHandlerApi.showError(error);
                            binding.imgFavorite.setClickable(true);
                            binding.imgFavorite.setImageResource(R.drawable.ic_heart_purple);
                            songAdapter.setFavorite(currentItem.getSongId(), currentItem.isFavorite());
                        }
                    });
                } else {
                    binding.imgFavorite.setClickable(false);
                    binding.imgFavorite.setImageResource(R.drawable.ic_heart_purple);
                    songAdapter.setFavorite(currentItem.getSongId(), !currentItem.isFavorite());
                    final FavoriteSongPost favoriteSongPost = new FavoriteSongPost(currentItem.getSongId());
                    songApi.likeSong(favoriteSongPost).enqueue(new ErrorHandlingCallback<Void>() {
                        @Override
                        protected void onSuccess(Call<Void> call,
                                                 Response<Void> response) {
                            binding.imgFavorite.setClickable(true);
                            setSongFavorite(currentItem, currentItem.getPosition());
                        }

                        @Override
                        protected void onError(Call<Void> call, Error error) {
                            errorHandlerApi.showError(error);
                            binding.imgFavorite.setClickable(true);
                            binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
                            songAdapter.setFavorite(currentItem.getSongId(), currentItem.isFavorite());
                        }
                    });
                }

                break;

            case R.id.img_download:
                if (currentItem == null) {
                    return;
                }

                // The promotion dialog appears only when both the fetched status and the saved
                // status are Unsubscribed. Otherwise a downloaded song just gets a toast, and any
                // other song starts downloading with the button disabled until the receiver or an
                // error callback enables it again.
                if (subscriptionStatus == SubscriptionStatus.Unsubscribed &&
                        preferences.getSubscriptionStatus() == SubscriptionStatus.Unsubscribed) {
                    new PromotionDialogFragment().show(getSupportFragmentManager(), null);
                } else if (currentItem.isDownloaded()) {
                    showToast("Already downloaded!");
                } else {
                    downloadSong(currentItem);
                    binding.imgDownload.setClickable(false);
                }

                break;

            case R.id.img_shuffle:
                // The icon is chosen from the old value, then the preference is flipped and the
                // new value is sent to the player.
                if (preferences.isShuffleMode()) {
                    binding.imgShuffle.setImageResource(R.drawable.ic_shuffle_off);
                } else {
                    binding.imgShuffle.setImageResource(R.drawable.ic_shuffle_on);
                }
                preferences.setShuffleMode(!preferences.isShuffleMode());
                playbackManager.setShuffle(preferences.isShuffleMode());
                break;

            case R.id.img_stats:
                if (currentItem == null) {
                    return;
                }

                // The stats dialog needs a connection; offline a toast is shown instead.
                if (UserSession.isOnline(this)) {
                    SongStatsDialogFragment.newInstance(currentItem.getSongId()).show(getSupportFragmentManager(), "Stats");
                } else
                    Toast.makeText(this, getResources().getString(R.string.error_no_connection), Toast.LENGTH_LONG).show();
                break;

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.rank_dialog_button:
                if (currentItem == null) {
                    return;
                }

                // Sends the bar's current value for the current song. On success the dialog closes
                // and the in-memory item is marked rated with that value. The stored row is
                // updated on a worker thread, and only when the song has been downloaded.
                songApi.rateSong(currentItem.getSongId(), ratingBar.getRating()).enqueue(new ErrorHandlingCallback<Float>(this) {
                    @Override
                    public void onSuccess(Call<Float> call, Response<Float> response) {
                        ratingDialog.dismiss();

                        currentItem.setRated(true);
                        currentItem.setUserRate(ratingBar.getRating());
                        binding.imgRate.setImageResource(R.drawable.rated_star);

                        new Thread(() -> updateRatingInDb()).start();
                    }

                    private void updateRatingInDb() {
                        if (database.downloadedSongDao().findById(currentItem.getSongId()) != null) {
                            database.downloadedSongDao().setRating(currentItem.getSongId(),
                                    ratingBar.getRating());
                        }
                    }

                    @Override
                    public void onError(Call<Float> call, Error error) {
                        errorHandlerApi.showError(error);
                    }
                });

                break;

            case R.id.img_rate:
                if (currentItem == null) {
                    return;
                }

                // A fresh dialog per tap, so ratingDialog and ratingBar always refer to the one
                // now open.
                ratingDialog = new Dialog(this);
                ratingDialog.setContentView(R.layout.rank_dialog);
                Button addRankButton = ratingDialog.findViewById(R.id.rank_dialog_button);
                ratingDialog.setCancelable(true);
                ratingBar = ratingDialog.findViewById(R.id.dialog_ratingbar);

                // Any rating below 0.5 is raised to 0.5. The set fires the listener again with
                // 0.5, which enables the submit button, so touching 0 still leaves 0.5 ready to
                // send.
                ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                    if (rating != 0) {
                        addRankButton.setEnabled(true);
                        addRankButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    }
                    if (rating < 0.5) {
                        ratingBar.setRating(0.5f);
                    }
                });

                // Previously rated songs start from the user's earlier value.
                if (currentItem.isRated()) {
                    ratingBar.setRating(currentItem.getUserRate());
                }

                TextView dialogText = ratingDialog.findViewById(R.id.rank_dialog_txt);
                dialogText.setText(currentItem.getSongTitle());

                addRankButton.setOnClickListener(this);
                ratingDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * From any state other than playing, paused, preparing or retrieving, the current item is
     * started from position 0. In those four states the player just toggles between play and
     * pause.
     */
    private void togglePlayPause() {
        if (playbackManager.getPlaybackState() != PlaybackState.PLAYING
                && playbackManager.getPlaybackState() != PlaybackState.PAUSED
                && playbackManager.getPlaybackState() != PlaybackState.PREPARING
                && playbackManager.getPlaybackState() != PlaybackState.RETRIEVING) {
            playbackManager.play(0L, false);
        } else {
            playbackManager.playPause();
        }
    }

    /**
     * Flips the item's own flag first, even when the index check then fails. An index past
     * songInfos is logged to Crashlytics with both list sizes and the index instead of throwing.
     * Otherwise the model, the player and, on a worker thread, any stored row all get the new
     * value.
     */
    private void setSongFavorite(MusicItem item, int position) {
        item.setFavorite(!item.isFavorite());

        if (position >= songInfos.size()) {
            String f = String.format("setSongFavorite Exception song.size = %d | mediaitems.size = %d | position = %d ", songInfos.size(), mediaItems.size(), position);

            Crashlytics.logException(new Exception(f));
            return;
        }
        songInfos.get(position).setFavorite(item.isFavorite());

        playbackManager.setFavorite(item.getSongId(), item.isFavorite());

        new Thread(() -> saveFavoriteToDb(item)).start();
    }

    /**
     * Only songs that have a Room row are updated, so streamed songs are not inserted here.
     */
    private void saveFavoriteToDb(MusicItem item) {
        if (database.downloadedSongDao().findById(item.getSongId()) != null) {
            database.downloadedSongDao().setFavorite(item.getSongId(), item.isFavorite());
        }
    }

    /**
     * Shows the waiting spinner, then prepares a Musera folder in the public external storage. On
     * first creation it adds a .nomedia file so the system media scanner skips it. Without an
     * image URL only the audio is fetched. Otherwise image, thumbnail and audio are fetched one
     * after another, each request starting only after the previous one succeeds. Any failure shows
     * a toast and makes the button usable again.
     */
    private void downloadSong(final MusicItem item) {
        binding.progressWaitDownload.setVisibility(View.VISIBLE);

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.MEDIA_HOST_URL)
                    .build();
        }

        if (downloadApi == null) {
            downloadApi = retrofit.create(SongApi.class);
        }

        final String downloadDirectory = Environment.getExternalStoragePublicDirectory("Musera").getAbsolutePath();
        File downloadDir = new File(downloadDirectory);

        if (!downloadDir.exists()) {
            downloadDir.mkdirs();

            File noMedia = new File(downloadDirectory, ".nomedia");
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (item.getImageUrl() == null) {
            downloadApi.downloadFileByUrl(item.getAudioUrl()).enqueue(new ErrorHandlingCallback<ResponseBody>() {
                @Override
                protected void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Audio-only download: the image and thumbnail slots are null, and
                    // AudioDownloadTask runs on the shared thread pool with the response body.
                    AdSet audio = new AdSet(null, null, response.body());
                    AudioDownloadTask audioDownloadTask = new AudioDownloadTask(database, downloadDirectory, item, audio);
                    audioDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
                }

                @Override
                protected void onError(Call<ResponseBody> call, Error error) {
                    showToast("Download failed!");
                    binding.imgDownload.setClickable(true);
                    binding.progressWaitDownload.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            downloadApi.downloadFileByUrlRaw(item.getImageUrl()).enqueue(new ErrorHandlingCallback<ResponseBody>() {
                @Override
                protected void onSuccess(Call<ResponseBody> call,
                                         Response<ResponseBody> imageResponse) {
                    downloadApi.downloadFileByUrlRaw(item.getThumbnailUrl()).enqueue(new ErrorHandlingCallback<ResponseBody>() {
                        @Override
                        protected void onSuccess(Call<ResponseBody> call,
                                                 Response<ResponseBody> thumbnailResponse) {
                            downloadApi.downloadFileByUrl(item.getAudioUrl()).enqueue(new ErrorHandlingCallback<ResponseBody>() {
                                @Override
                                protected void onSuccess(Call<ResponseBody> call,
                                                         Response<ResponseBody> response) {
                                    // The three bodies are bundled so AudioDownloadTask, on the
                                    // shared thread pool, receives them together with the item and
                                    // the target folder.
                                    AdSet adSet = new AdSet(imageResponse.body(), thumbnailResponse.body(), response.body());
                                    AudioDownloadTask audioDownloadTask = new AudioDownloadTask(database, downloadDirectory, item, adSet);
                                    audioDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
                                }

                                @Override
                                protected void onError(Call<ResponseBody> call, Error error) {
                                    showToast("Download failed!");
                                    binding.imgDownload.setClickable(true);
                                    binding.progressWaitDownload.setVisibility(View.INVISIBLE);
                                }
                            });
                        }

                        @Override
                        protected void onError(Call<ResponseBody> call, Error error) {
                            showToast("Download failed!");
                            binding.imgDownload.setClickable(true);
                            binding.progressWaitDownload.setVisibility(View.INVISIBLE);
                        }
                    });
                }

                @Override
                protected void onError(Call<ResponseBody> call, Error error) {
                    showToast("Download failed!");
                    binding.imgDownload.setClickable(true);
                    binding.progressWaitDownload.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Called by the player on every song change and called directly by this activity. A null item
     * is ignored. Otherwise the id, the seek-bar reset flag, the previous and next buttons and the
     * bound UI are updated.
     */
    @Override
    public boolean onPlaylistItemChanged(MusicItem item, boolean hasNext, boolean hasPrevious) {
        if (item == null) {
            return true;
        }

        currentSongId = item.getSongId();

        pendingSeek = true;

        binding.imgNext.setEnabled(hasNext);
        binding.imgPrev.setEnabled(hasPrevious);
        currentItem = item;

        bindSong(item);

        // Runs the subscribe reminder once per distinct song. Example: first song 5 (lastSongId
        // null, isItemLoaded already set by bindSong) records 5 and checks; rebinding 5 skips;
        // song 6 checks again. The toast needs an audio URL and Unsubscribed in either the fetched
        // status or the saved one.
        if ((lastSongId != null && currentSongId != lastSongId) ||
                isItemLoaded && lastSongId == null) {
            lastSongId = currentSongId;
            if (item.getAudioUrl() != null && ((subscriptionStatus != null && subscriptionStatus == SubscriptionStatus.Unsubscribed) ||
                    preferences.getSubscriptionStatus() == SubscriptionStatus.Unsubscribed)) {
                Toast.makeText(this, getString(R.string.subscribe_to_listen), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Loading states show the spinner, and playing and paused show the button with the matching
     * icon. STOPPED closes the screen, which is why refreshPlaybackState does not forward that
     * state.
     */
    @Override
    public boolean onPlaybackStateChanged(PlaybackState state) {
        switch (state) {
            case RETRIEVING:
                updateLoadingState();
            case PREPARING:
            case SEEKING:
                updateLoadingState();
                break;
            case PLAYING:
                updatePlaybackUi(true);
                break;
            case PAUSED:
                updatePlaybackUi(false);
                break;
            case STOPPED:
                this.finish();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * A song without audio never loads, so the spinner stays hidden and the disabled play button
     * remains visible.
     */
    private void updateLoadingState() {
        if (currentItem == null) {
            return;
        }

        if (currentItem.getAudioUrl() == null) {
            binding.progressPlay.setVisibility(View.INVISIBLE);
            binding.imgPlayPause.setVisibility(View.VISIBLE);
        } else {
            binding.progressPlay.setVisibility(View.VISIBLE);
            binding.imgPlayPause.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The seek bar works in milliseconds. The maximum is set once per song at the first positive
     * duration. Unless the user is dragging, the position and buffered share are updated. Example
     * online: duration 200000 with a buffer of 0.25 gives a secondary progress of 50000. Offline
     * files count as fully buffered.
     */
    @Override
    public boolean onProgressUpdated(MediaProgress progress) {
        if (pendingSeek && progress.getDuration() > 0) {
            pendingSeek = false;
            setDuration(progress.getDuration());
        }
        if (!isSeeking) {
            if (isOfflineList) {
                binding.seekBar.setSecondaryProgress((int) (progress.getDuration()));
            } else {
                binding.seekBar.setSecondaryProgress((int) (progress.getDuration() * progress.getBufferPercentFloat()));
            }
            binding.seekBar.setProgress((int) progress.getPosition());
            binding.txtPlayerPosition.setText(formatTime(progress.getPosition()));
        }

        return true;
    }

    /**
     * Sets the duration in the UI.
     *
     * @param duration The duration to set
     */
    private void setDuration(long duration) {
        // The seek bar takes int milliseconds, and the cast keeps tracks up to about 24 days.
        binding.seekBar.setMax((int) duration);
        binding.txtPlayerDuration.setText(formatTime(duration));
    }

    /**
     * Shows the play button and sets its icon
     * for the current playing state.
     *
     * @param isPlaying True if the media is playing
     */
    private void updatePlaybackUi(boolean isPlaying) {
        showPlayButton();
        setPlayIcon(isPlaying);
    }

    /**
     * Shows the play button and hides the loading
     * progress bar.
     */
    public void showPlayButton() {
        binding.progressPlay.setVisibility(View.INVISIBLE);
        binding.imgPlayPause.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the play image based on the current state
     *
     * @param isPlaying True if the media is currently playing
     */
    private void setPlayIcon(boolean isPlaying) {
        int resId = isPlaying ? R.drawable.ic_pause_black_24dp : R.drawable.ic_play_black_24dp;
        binding.imgPlayPause.setImageResource(resId);
    }

    /**
     * Formats the specified time into either
     * HH:MM:SS or MM:SS.  If the time is
     * less than 0 then it will return
     * --:-- as the time.
     *
     * @param timeMs The time to convert in milliseconds
     * @return The time formatted in HH:MM:SS or MM:SS
     */
    public static String formatTime(long timeMs) {
        // Examples: 65000 ms gives "01:05"; 3725000 ms gives 3725 s, or 1 h 2 min 5 s, shown as
        // "1:02:05". Hours wrap at 24, so 25 hours shows as "1:00:00".
        if (timeMs < 0) {
            return "--:--";
        }

        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = (totalSeconds / 3600) % 24;

        //Clears the builder
        timeBuilder.setLength(0);

        return hours > 0 ?
                timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Moves the player to the tapped index and binds that entry. It relies on the player already
     * holding mediaItems as its queue. Playback restarts only when the player is active; otherwise
     * the song waits for play.
     */
    @Override
    public void onSongClick(int position) {
        playbackManager.setCurrentPosition(position);
        onPlaylistItemChanged(mediaItems.get(position), true, true);

        if (playbackManager.getPlaybackState() == PlaybackState.PLAYING ||
                playbackManager.getPlaybackState() == PlaybackState.PAUSED ||
                playbackManager.getPlaybackState() == PlaybackState.PREPARING ||
                playbackManager.getPlaybackState() == PlaybackState.RETRIEVING) {
            playbackManager.play(0L, false);
        }
    }

    /**
     * Optimistic toggle for a list row. The row flips at once, and the header icon only when that
     * row is the current song. The pre-tap value captured in isFavorite restores the row on error.
     * Success flips the mediaItems entry at the same index, which relies on songInfos and
     * mediaItems sharing one order.
     */
    @Override
    public void onFavoriteClick(int position) {
        final boolean isFavorite = songInfos.get(position).isFavorite();
        songAdapter.setFavorite(songInfos.get(position).getSongId(), !isFavorite);
        if (songInfos.get(position).getSongId() == currentItem.getSongId()) {
            if (currentItem.isFavorite()) {
                binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
            } else {
                binding.imgFavorite.setImageResource(R.drawable.ic_heart_purple);
            }
        }

        if (isFavorite) {
            final UnFavoriteSong unFavoriteSong = new UnFavoriteSong(songInfos.get(position).getSongId());
            songApi.unlikeSong(unFavoriteSong).enqueue(new ErrorHandlingCallback<Void>() {
                @Override
                protected void onSuccess(Call<Void> call,
                                         Response<Void> response) {
                    setSongFavorite(mediaItems.get(position), position);
                }

                @Override
                protected void onError(Call<Void> call, Error error) {
                    if (songInfos.get(position).getSongId() == currentItem.getSongId()) {
                        if (currentItem.isFavorite()) {
                            binding.imgFavorite.setImageResource(R.drawable.ic_heart_purple);
                        } else {
                            binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
                        }
                    }
                    songAdapter.setFavorite(songInfos.get(position).getSongId(), isFavorite);
                }
            });
        } else {
            final FavoriteSongPost favoriteSongPost = new FavoriteSongPost(songInfos.get(position).getSongId());
            songApi.likeSong(favoriteSongPost).enqueue(new ErrorHandlingCallback<Void>() {
                @Override
                protected void onSuccess(Call<Void> call,
                                         Response<Void> response) {
                    setSongFavorite(mediaItems.get(position), position);
                }

                @Override
                protected void onError(Call<Void> call, Error error) {
                    if (songInfos.get(position).getSongId() == currentItem.getSongId()) {
                        if (currentItem.isFavorite()) {
                            binding.imgFavorite.setImageResource(R.drawable.ic_heart_purple);
                        } else {
                            binding.imgFavorite.setImageResource(R.drawable.ic_favorite);
                        }
                    }
                    songAdapter.setFavorite(songInfos.get(position).getSongId(), isFavorite);
                }
            });
        }
    }

    @Override
    public void selectArtist(int position) {
        Intent artistIntent = MainActivity.createIntent(this, Destination.ArtistInfo, null, false);
        artistIntent.putExtra("ArtistId", currentItem.getArtists().get(position).a());
        startActivity(artistIntent);
    }

    /**
     * Cancels the previous toast so rapid messages replace each other instead of queueing.
     */
    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for this request code are passed to the fragment tagged "Premium", if one is
        // attached.
        if (requestCode == 12320) {
            Fragment subFragment = getSupportFragmentManager().findFragmentByTag("Premium");
            if (subFragment != null) {
                subFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Only user drags move the position label, so the player's own updates do not overwrite the
     * value being chosen. Touch start pauses progress redraws and tells the player a seek is
     * starting. Release seeks to the last dragged position and resets the marker to -1. Example:
     * dragging to 90000 shows "01:30" and then seeks to 90000 ms.
     */
    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        private int lastProgress = -1;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
            if (!isUser) {
                return;
            }

            lastProgress = progress;
            binding.txtPlayerPosition.setText(formatTime(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
            // Starts from the current position, so a tap without movement seeks to where playback
            // already is.
            lastProgress = seekBar.getProgress();
            playbackManager.beginSeeking();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;
            playbackManager.seekTo((long) lastProgress);
            lastProgress = -1;
        }
    }

    private static void logError(Throwable throwable) {
    }
}
