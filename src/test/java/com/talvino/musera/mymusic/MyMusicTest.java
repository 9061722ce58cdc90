package com.talvino.musera.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country;
import com.talvino.musera.room.MediaPlaylistCrossRef;
import com.talvino.musera.room.SongEntity;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.downloadedSongs.DownloadedSongsFragment;
import com.talvino.musera.ui.favoriteSongs.FavoriteSongsFragment;
import com.talvino.musera.ui.mostListenedSongs.MostListenedSongsFragment;
import com.talvino.musera.ui.myMusic.MyMusicFragment;
import com.talvino.musera.ui.permission.NavigationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

import backend.MuseraBackend;

/** The My Music tab of the main shell: favourite, downloaded and most listened songs. */
@RunWith(RobolectricTestRunner.class)
public class MyMusicTest {

    private static final String EMPTY = "Nothing here yet";

    private MuseraBackend backend;
    private MuseraBackend.User user;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        user = AppHost.signIn(backend, "sara", "+15550001");
        // the user has also given the app notification access (the player-access step of the permission screen)
        AppHost.grantNotificationAccess();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** the phone has no network: the connectivity manager reports a disconnected network */
    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
    }

    /** a song the user downloaded earlier, as the app stores it (song row, its artist, the link) */
    private static void downloaded(int songId, String title, String artist, boolean favorite, int userListens) throws InterruptedException {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Thread write = new Thread(() -> {
            db.downloadedSongDao().insert(new SongEntity(songId, title, null, null, null, "/music/" + songId + ".mp3",
                    null, null, favorite, userListens, userListens, 0f, false, null));
            db.artistDao().insert(new Country(100 + songId, artist));
            db.songArtistDao().insert(new MediaPlaylistCrossRef(songId, 100 + songId));
        });
        write.start();
        write.join();
    }

    /** signed-in start → main shell; online the user taps the My Music tab, offline the app opens on it; then the given tab */
    private static Fragment openTab(MainActivity activity, Class<? extends Fragment> tab, boolean tapMyMusic) {
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        NavigationFragment shell = (NavigationFragment) AppHost.screen(activity);
        if (tapMyMusic) {
            activity.findViewById(NavigationDestination.MyMusic.ordinal() + 1).performClick();
        }
        assertTrue(AppHost.waitFor(() -> shell.getChildFragmentManager().findFragmentById(R.id.frame_container) instanceof MyMusicFragment));
        MyMusicFragment myMusic = (MyMusicFragment) shell.getChildFragmentManager().findFragmentById(R.id.frame_container);
        List<Class<?>> tabs = Arrays.asList(FavoriteSongsFragment.class, DownloadedSongsFragment.class, MostListenedSongsFragment.class);
        ((ViewPager) myMusic.getView().findViewById(R.id.viewpager_music)).setCurrentItem(tabs.indexOf(tab));
        AppHost.waitFor(() -> true);
        return myMusic.getChildFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
    }

    /** the rows the tab shows once it has loaded */
    private static List<String> rows(Fragment tab, String expectedFirst) {
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(tab.getView()).contains(expectedFirst)));
        return AppHost.visibleTexts(tab.getView());
    }

    /** taps the row at this position and returns the song detail intent it started */
    private static Intent tapRow(MainActivity activity, Fragment tab, int position) {
        AppHost.findList(tab.getView()).getChildAt(position).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void favouriteSongsFromTheServerOpenSongDetailWithTheFavourites() {
        int moon = backend.addSong("Blue Moon", "Nora", new byte[1]);
        int rain = backend.addSong("Rain Song", "Omid", new byte[1]);
        backend.addSong("Not Liked", "Omid", new byte[1]);
        user.favorites.add(moon);
        user.favorites.add(rain);
        MainActivity activity = AppHost.launch();
        Fragment tab = openTab(activity, FavoriteSongsFragment.class, true);

        assertEquals(Arrays.asList("Favorites", "Downloaded", "Most listened"),
                AppHost.visibleTexts(tab.getParentFragment().getView().findViewById(R.id.tabs_music)));
        assertEquals(Arrays.asList("Blue Moon", "Nora", "Rain Song", "Omid"), rows(tab, "Blue Moon"));
        assertTrue(backend.calls.contains("GET api/songDetails/favorites"));
        Intent intent = tapRow(activity, tab, 1);
        assertEquals(rain, intent.getIntExtra("SongId", 0));
        assertEquals(PlaylistType.FavoriteSongsOnline, intent.getSerializableExtra("PlaylistType"));
    }

    @Test
    public void noFavouriteSongsShowsTheEmptyMessage() {
        backend.addSong("Blue Moon", "Nora", new byte[1]);
        MainActivity activity = AppHost.launch();
        assertEquals(Arrays.asList(EMPTY), rows(openTab(activity, FavoriteSongsFragment.class, true), EMPTY));
    }

    @Test
    public void offlineFavouriteSongsComeFromTheDownloadedFavourites() throws Exception {
        downloaded(7, "Blue Moon", "Nora", true, 0);
        downloaded(8, "Not Liked", "Omid", false, 0);
        goOffline();
        MainActivity activity = AppHost.launch();
        Fragment tab = openTab(activity, FavoriteSongsFragment.class, false);

        assertEquals(Arrays.asList("Blue Moon", "Nora"), rows(tab, "Blue Moon"));
        assertFalse(backend.calls.contains("GET api/songDetails/favorites"));
        Intent intent = tapRow(activity, tab, 0);
        assertEquals(7, intent.getIntExtra("SongId", 0));
        assertEquals(PlaylistType.FavoriteSongsOffline, intent.getSerializableExtra("PlaylistType"));
    }

    @Test
    public void downloadedSongsOpenSongDetailWithTheDownloads() throws Exception {
        downloaded(7, "Blue Moon", "Nora", false, 0);
        downloaded(8, "Rain Song", "Omid", true, 0);
        MainActivity activity = AppHost.launch();
        Fragment tab = openTab(activity, DownloadedSongsFragment.class, true);

        assertEquals(Arrays.asList("Blue Moon", "Nora", "Rain Song", "Omid"), rows(tab, "Blue Moon"));
        Intent intent = tapRow(activity, tab, 1);
        assertEquals(8, intent.getIntExtra("SongId", 0));
        assertEquals(PlaylistType.DownloadedSong, intent.getSerializableExtra("PlaylistType"));
    }

    @Test
    public void noDownloadedSongsShowsTheEmptyMessage() {
        MainActivity activity = AppHost.launch();
        assertEquals(Arrays.asList(EMPTY), rows(openTab(activity, DownloadedSongsFragment.class, true), EMPTY));
    }

    @Test
    public void mostListenedSongsFromTheServerOpenSongDetailWithThem() {
        int moon = backend.addSong("Blue Moon", "Nora", new byte[1]);
        int rain = backend.addSong("Rain Song", "Omid", new byte[1]);
        backend.listen(user, moon, null, null, "InternalPlay");
        backend.listen(user, rain, null, null, "InternalPlay");
        backend.listen(user, rain, null, null, "InternalPlay");
        MainActivity activity = AppHost.launch();
        Fragment tab = openTab(activity, MostListenedSongsFragment.class, true);

        assertEquals(Arrays.asList("Rain Song", "Omid", "Blue Moon", "Nora"), rows(tab, "Rain Song"));
        Intent intent = tapRow(activity, tab, 1);
        assertEquals(moon, intent.getIntExtra("SongId", 0));
        assertEquals(PlaylistType.UserMostListenedOnline, intent.getSerializableExtra("PlaylistType"));
    }

    @Test
    public void noListensShowsTheEmptyMostListened() {
        backend.addSong("Blue Moon", "Nora", new byte[1]);
        MainActivity activity = AppHost.launch();
        assertEquals(Arrays.asList(EMPTY), rows(openTab(activity, MostListenedSongsFragment.class, true), EMPTY));
    }

    @Test
    public void offlineMostListenedSongsAreTheDownloadsTheUserPlayedMost() throws Exception {
        downloaded(7, "Blue Moon", "Nora", false, 1);
        downloaded(8, "Rain Song", "Omid", false, 5);
        goOffline();
        MainActivity activity = AppHost.launch();
        Fragment tab = openTab(activity, MostListenedSongsFragment.class, false);

        assertEquals(Arrays.asList("Rain Song", "Omid", "Blue Moon", "Nora"), rows(tab, "Rain Song"));
        assertFalse(backend.calls.contains("GET api/SongApi/getMostListenedSongsByUser"));
        Intent intent = tapRow(activity, tab, 0);
        assertEquals(8, intent.getIntExtra("SongId", 0));
        assertEquals(PlaylistType.UserMostListenedOffline, intent.getSerializableExtra("PlaylistType"));
    }
}
