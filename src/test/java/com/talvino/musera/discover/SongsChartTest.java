package com.talvino.musera.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.devbrackets.android.playlistcore.a.b_2;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.enums.SortType;
import com.talvino.musera.ui.chart.ChartFragment;
import com.talvino.musera.ui.common.MainActivity;

import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.musicPlayer.cache.MusicPlayerManager;
import com.talvino.musera.musicPlayer.model.MusicItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class SongsChartTest {

    private MuseraBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void drawerChartListsNowPlayingAndSortedSongsAndOpensSongDetail() {
        MuseraBackend.User me = AppHost.signIn(backend, "sara", "+989120000001");
        int bahar = backend.addSong("Bahar", "Homayoun", new byte[]{1});
        int shab = backend.addSong("Shab", "Sirvan", new byte[]{1});
        backend.listen(me, shab, null, null, "InternalPlay");
        backend.listen(me, shab, null, null, "InternalPlay");
        backend.listen(me, bahar, System.currentTimeMillis() - 3600_000L, null, "InternalPlay");
        MainActivity activity = Shell.open();

        Shell.tap(activity.getWindow().getDecorView(), "Songs chart");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof ChartFragment));
        View chart = AppHost.screen(activity).getView();
        ViewPager pager = chart.findViewById(R.id.view_pager);
        assertTrue(AppHost.visibleTexts(chart).containsAll(List.of("Now playing", "Trending", "Rank", "Rate")));
        // now playing: only the song played in the last half hour
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(pager.getChildAt(0)).contains("Shab")));
        assertTrue(!AppHost.visibleTexts(pager.getChildAt(0)).contains("Bahar"));

        pager.setCurrentItem(1);
        AppHost.waitFor(() -> true);
        // no song rated yet: the ranked tab shows its empty row
        assertEquals(List.of("Nothing here yet"), AppHost.visibleTexts(pager.getChildAt(2)));
        assertEquals(R.id.txt_song_title, AppHost.withText(pager.getChildAt(1), "Bahar").getId());
        assertEquals(R.id.txt_artist_name, AppHost.withText(pager.getChildAt(1), "Homayoun").getId());
        Shell.tap(pager.getChildAt(1), "Bahar");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PlaylistType.SortedSongs, started.getSerializableExtra("PlaylistType"));
        assertEquals(SortType.MostTrending, started.getSerializableExtra("SortType"));
        assertEquals(1, started.getIntExtra("Position", -1));
        assertEquals(bahar, started.getIntExtra("SongId", -1));

        // song detail plays the playlist: the chart shows the mini player
        MusicPlayerManager player = MuseraApplication.getMusicPlayerManager();
        player.setPlaylist(List.of(new MusicItem(bahar, 0, 0f, null, 1, false, false, null, null, null, null, null, null,
                "Bahar", null, false, List.of(new b_2.a_2(0, "Homayoun", null)), true)), 0);
        player.play(0, false);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(chart.findViewById(R.id.frame_playing_bar)).contains("Bahar - Homayoun")));
    }
}
