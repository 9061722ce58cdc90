package com.talvino.musera.song;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.playlistcore.data.PlaybackState;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.tabs.TabLayout;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.musicPlayer.service.MediaService;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.SongEntity;
import com.talvino.musera.ui.artist.ArtistInfoFragment;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.promotion.PromotionDialogFragment;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.FileStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import backend.MuseraBackend;

/** The song screen as the app opens it: signed-in user, main shell, a song tapped in the people's list on Home. */
@RunWith(RobolectricTestRunner.class)
public class SongDetailTest {

    private static final byte[] AUDIO = {1, 2, 3, 4, 5, 6, 7, 8};

    private MuseraBackend backend;
    private MuseraBackend.User me;
    private int song;
    private int song2;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        me = AppHost.signIn(backend, "sam", "+15550001");
        MuseraBackend.User ana = backend.addUser("ana", "+15550002");
        ana.gender = "Female";
        song = backend.addSong("Blue River", "Lake Band", AUDIO);
        song2 = backend.addSong("Green Hill", "Lake Band", new byte[]{9, 9, 9});
        backend.listen(ana, song, null, null, "InternalPlay");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The phone plays a source for 3 minutes. */
    private static void mediaInfo(String source) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(180_000, 0));
    }

    private void streams(int songId) {
        mediaInfo(backend.url() + "media/songs/" + songId + ".mp3");
    }

    /** Main shell, Home: the first song of the people's list tapped; returns the activity the app starts, with its list loaded. */
    private SongDetailActivity openFromHome(int songs) {
        // the phone: the user has given the app notification (player) access
        AppHost.grantNotificationAccess();
        main = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.view_song) != null));
        main.findViewById(R.id.view_song).performClick();
        return start(shadowOf(main).getNextStartedActivity(), songs);
    }

    private static SongDetailActivity start(Intent intent, int songs) {
        assertNotNull(intent);
        SongDetailActivity activity = Robolectric.buildActivity(SongDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_playlist);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == songs));
        return activity;
    }

    /** The phone starts the service the app asked for (Robolectric only records the request). */
    private static void startRequestedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildService(MediaService.class, intent).create().startCommand(0, 1);
    }

    private static MusicPlayerManager player() {
        return MuseraApplication.getMusicPlayerManager();
    }

    private static boolean playing(String title) {
        return player().getPlaybackState() == PlaybackState.PLAYING && player().getCurrentItem().getSongTitle().equals(title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T> T fromDatabase(Supplier<T> query) {
        AtomicReference<T> result = new AtomicReference<>();
        AppHost.waitFor(() -> {
            Thread thread = new Thread(() -> result.set(query.get()));
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                return true;
            }
            return result.get() != null;
        });
        return result.get();
    }

    @Test
    public void relatedPlaylistLoadsWithTheSongFirst() {
        SongDetailActivity activity = openFromHome(2);

        assertEquals("Blue River", text(activity.getWindow().getDecorView(), R.id.txt_song_title));
        List<String> playlist = AppHost.visibleTexts(activity.findViewById(R.id.recycler_playlist));
        assertEquals(List.of("Blue River", "Lake Band", "Favorite", "Green Hill", "Lake Band", "Favorite"), playlist);
        assertEquals(List.of("Lake Band"), AppHost.visibleTexts(activity.findViewById(R.id.recycler_artists)));
        assertTrue(backend.calls.contains("GET api/SongDetails/relatedSongs"));
    }

    @Test
    public void playsThePlaylistInTheServiceWithNotificationAndMiniPlayer() {
        streams(song);
        streams(song2);
        SongDetailActivity activity = openFromHome(2);
        View screen = activity.getWindow().getDecorView();

        activity.findViewById(R.id.img_play_pause).performClick();
        startRequestedService();
        assertTrue(AppHost.waitFor(() -> playing("Blue River")));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // two seconds at least: the frames Robolectric draws while the screen animates move the clock on as well
        assertTrue(text(screen, R.id.txt_player_position).matches("00:0[2-9]"));
        assertEquals("03:00", text(screen, R.id.txt_player_duration));
        assertTrue(AppHost.visibleTexts(main.findViewById(R.id.frame_playing_bar)).contains("Blue River - Lake Band"));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Blue River", notification.extras.getString(Notification.EXTRA_TITLE));

        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener seeking = shadowOf(seekBar).getOnSeekBarChangeListener();
        seeking.onStartTrackingTouch(seekBar);
        seeking.onProgressChanged(seekBar, 90_000, true);
        seeking.onStopTrackingTouch(seekBar);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(text(screen, R.id.txt_player_position).matches("01:3[0-9]"));

        activity.findViewById(R.id.img_shuffle).performClick();
        assertTrue(AppPreferences.getInstance().isShuffleMode());
        activity.findViewById(R.id.img_shuffle).performClick();
        activity.findViewById(R.id.img_next).performClick();
        assertTrue(AppHost.waitFor(() -> playing("Green Hill")));
        assertEquals("Green Hill", text(screen, R.id.txt_song_title));
        activity.findViewById(R.id.img_prev).performClick();
        assertTrue(AppHost.waitFor(() -> playing("Blue River")));
        activity.findViewById(R.id.img_play_pause).performClick();
        assertTrue(AppHost.waitFor(() -> player().getPlaybackState() == PlaybackState.PAUSED));

        // the notification opens the song screen on the player's queue
        SongDetailActivity fromNotification = start(shadowOf(notification.contentIntent).getSavedIntent(), 2);
        assertEquals("Blue River", text(fromNotification.getWindow().getDecorView(), R.id.txt_song_title));
    }

    @Test
    public void likeRateStatsYoutubeArtistAndHints() {
        backend.songs.get(song).videoUrl = "abc123";
        SongDetailActivity activity = openFromHome(2);
        View favorite = activity.findViewById(R.id.img_favorite);

        // the hints: the first tap target is shown, tapping it marks the hint seen on the server
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof TapTargetView));
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        assertTrue(AppHost.waitFor(() -> backend.hintsSeen.contains(me.id + ":4")));

        favorite.performClick();
        assertTrue(AppHost.waitFor(() -> me.favorites.contains(song) && favorite.isClickable()));
        favorite.performClick();
        assertTrue(AppHost.waitFor(() -> !me.favorites.contains(song) && favorite.isClickable()));

        activity.findViewById(R.id.img_rate).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.dialog_ratingbar)).setRating(4f);
        rating.findViewById(R.id.rank_dialog_button).performClick();
        assertTrue(AppHost.waitFor(() -> !rating.isShowing()));
        assertEquals(4f, backend.songs.get(song).rates.get(me.id), 0f);

        activity.findViewById(R.id.img_stats).performClick();
        AppHost.waitFor(() -> false);
        DialogFragment stats = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Stats");
        assertTrue(AppHost.waitFor(() -> text(stats.getDialog().getWindow().getDecorView(), R.id.rank_stat).equals("1")));
        assertEquals("100.00%", text(stats.getDialog().getWindow().getDecorView(), R.id.women_percentage));
        stats.dismiss();

        activity.findViewById(R.id.img_youtube).performClick();
        assertEquals("http://www.youtube.com/watch?v=abc123", shadowOf(activity).getNextStartedActivity().getDataString());

        ((RecyclerView) activity.findViewById(R.id.recycler_artists)).getChildAt(0).performClick();
        MainActivity artistScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(artistScreen) instanceof ArtistInfoFragment));
    }

    @Test
    public void subscribedUserDownloadsEncryptedAndPlaysItOfflineFromRoom() throws Exception {
        me.subscribed = true;
        SongDetailActivity activity = openFromHome(2);
        AppDatabase database = AppDatabase.getInstance(activity);

        activity.findViewById(R.id.img_download).performClick();
        SongEntity saved = fromDatabase(() -> database.downloadedSongDao().findById(song));
        assertEquals("Blue River", saved.getSongTitle());
        assertNotNull(fromDatabase(() -> database.songArtistDao().getBySongAndArtist(song, backend.songs.get(song).artistIds.get(0))));
        File file = new File(Environment.getExternalStoragePublicDirectory("Musera"), song + ".mp3");
        assertEquals(file.getAbsolutePath(), saved.getLocalPath());
        assertFalse(java.util.Arrays.equals(AUDIO, FileStore.readFile(file.getAbsolutePath())));
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.img_download).isClickable()));
        ((RecyclerView) activity.findViewById(R.id.recycler_playlist)).getChildAt(1).performClick();

        // My music, Downloaded: the song opens on the playlist from Room and plays the decrypted file
        main.findViewById(NavigationDestination.MyMusic.ordinal() + 1).performClick();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.tabs_music) != null));
        ((TabLayout) main.findViewById(R.id.tabs_music)).getTabAt(2).select();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.recycler_downloaded_songs) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_downloaded_songs)).getChildCount() == 1));
        ((RecyclerView) main.findViewById(R.id.recycler_downloaded_songs)).getChildAt(0).performClick();
        SongDetailActivity offline = start(shadowOf(main).getNextStartedActivity(), 1);
        File playing = new File(offline.getCacheDir(), "playing_song.mp3");
        mediaInfo(playing.getAbsolutePath());
        offline.findViewById(R.id.img_play_pause).performClick();
        startRequestedService();
        assertTrue(AppHost.waitFor(() -> playing("Blue River")));
        assertArrayEquals(AUDIO, FileStore.readFile(playing.getAbsolutePath()));

        // liking a downloaded song also marks it in Room
        offline.findViewById(R.id.img_favorite).performClick();
        assertTrue(AppHost.waitFor(() -> me.favorites.contains(song)));
        assertEquals(Boolean.TRUE, fromDatabase(() -> database.downloadedSongDao().findById(song).isFavorite() ? true : null));

        // a download that no longer decrypts: the error reaches the playlist, which stops the player
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        ((RecyclerView) offline.findViewById(R.id.recycler_playlist)).getChildAt(0).performClick();
        assertTrue(AppHost.waitFor(() -> player().getPlaybackState() == PlaybackState.STOPPED));
    }

    @Test
    public void unsubscribedUserGetsThePromotionInsteadOfTheDownload() {
        SongDetailActivity activity = openFromHome(2);

        activity.findViewById(R.id.img_download).performClick();
        AppHost.waitFor(() -> false);
        PromotionDialogFragment promotion = (PromotionDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PromotionDialogFragment).findFirst().orElse(null);
        assertNotNull(promotion);
        assertFalse(backend.calls.contains("GET media/songs/" + song + ".mp3"));
        View dialog = promotion.getDialog().getWindow().getDecorView();
        assertTrue(AppHost.visibleTexts(dialog).contains("Listen offline"));

        dialog.findViewById(R.id.btn_subscribe).performClick();
        AppHost.waitFor(() -> false);
        Fragment premium = activity.getSupportFragmentManager().findFragmentByTag("Premium");
        assertNotNull(premium);
        assertTrue(AppHost.visibleTexts(premium.getView()).contains("Premium features"));
    }

    @Test
    public void songNotPermittedCannotBePlayed() {
        backend.notPermitted.add(song);
        SongDetailActivity activity = openFromHome(2);

        assertEquals(activity.getString(R.string.not_allowed_to_play), text(activity.getWindow().getDecorView(), R.id.txt_song_unavailable));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_song_unavailable).getVisibility());
        assertFalse(activity.findViewById(R.id.img_play_pause).isClickable());
    }

    @Test
    public void failedLoadShowsTheError() {
        AppHost.grantNotificationAccess();
        main = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.view_song) != null));
        backend.songs.remove(song);
        main.findViewById(R.id.view_song).performClick();
        SongDetailActivity activity = Robolectric.buildActivity(SongDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertTrue(AppHost.waitFor(() -> activity.getString(R.string.error_internal_server).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_playlist)).getChildCount());
    }
}
