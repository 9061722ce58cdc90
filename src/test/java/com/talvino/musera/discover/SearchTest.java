package com.talvino.musera.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.SearchTabActivity;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.ui.common.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MuseraBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** the main shell's search button opens the search screen */
    private SearchTabActivity openSearch() {
        MainActivity activity = Shell.open();
        activity.findViewById(R.id.btn_img_search).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchTabActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SearchTabActivity.class, started).setup().get();
    }

    /** types the query and lets the search wait out its pause */
    private static void type(SearchTabActivity search, String query) {
        ((EditText) search.findViewById(R.id.edt_search)).setText(query);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void queryListsArtistsAndSongsThatOpenArtistInfoAndSongDetail() {
        AppHost.signIn(backend, "sara", "+989120000001");
        int bahar = backend.addSong("Bahar", "Babak", new byte[]{1});
        backend.addSong("Shab", "Sirvan", new byte[]{1});
        SearchTabActivity search = openSearch();

        type(search, "ba");
        ViewPager pager = search.findViewById(R.id.viewpager);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(pager.getChildAt(0)).contains("Babak")));
        assertEquals(List.of("Babak"), AppHost.visibleTexts(pager.getChildAt(0)));
        Shell.tap(pager.getChildAt(0), "Babak");
        Intent artist = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals(Destination.ArtistInfo, artist.getSerializableExtra("DESTINATION"));
        assertEquals((int) backend.songs.get(bahar).artistIds.get(0), artist.getIntExtra("ArtistId", 0));

        pager.setCurrentItem(1);
        AppHost.waitFor(() -> true);
        assertEquals(List.of("Bahar"), AppHost.visibleTexts(pager.getChildAt(1)));
        Shell.tap(pager.getChildAt(1), "Bahar");
        Intent song = shadowOf(search).getNextStartedActivity();
        assertEquals(SongDetailActivity.class.getName(), song.getComponent().getClassName());
        assertEquals(PlaylistType.RelatedSongs, song.getSerializableExtra("PlaylistType"));
        assertEquals(bahar, song.getIntExtra("SongId", -1));
    }

    @Test
    public void noResultsAFailedSearchAndAnEmptyQueryShowTheirStates() {
        AppHost.signIn(backend, "sara", "+989120000001");
        backend.addSong("Bahar", "Babak", new byte[]{1});
        SearchTabActivity search = openSearch();
        ViewPager pager = search.findViewById(R.id.viewpager);

        type(search, "zz");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(pager.getChildAt(0)).contains("Nothing found")));
        assertEquals(List.of("Nothing found"), AppHost.visibleTexts(pager.getChildAt(1)));

        // the backend fails: both tabs show the error; retry searches again
        Shell.failOnce(backend, "GET", "api/SearchApi/Search");
        type(search, "ba");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(pager.getChildAt(0)).contains("Retry")));
        assertEquals(List.of("Something went wrong on the server", "Retry"), AppHost.visibleTexts(pager.getChildAt(1)));
        Shell.tap(pager.getChildAt(0), "Retry");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(pager.getChildAt(0)).contains("Babak")));

        type(search, "");
        assertEquals(List.of(), AppHost.visibleTexts(pager));
        assertEquals(View.GONE, search.findViewById(R.id.tab_search).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.btn_img_clear).getVisibility());
    }
}
