package com.talvino.musera.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.nowlistening.NowListeningFragment;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;
import com.talvino.musera.ui.profile.OwnerProfileFragment;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class NowListeningTest {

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
    public void homeCardListsTheSongsListenersAfterARetryWhoOpenTheirProfilesAndPlaysTheSong() {
        MuseraBackend.User me = AppHost.signIn(backend, "sara", "+989120000001");
        MuseraBackend.User reza = backend.addUser("reza", "+989120000002");
        reza.city = "Tabriz";
        int bahar = backend.addSong("Bahar", "Homayoun", new byte[]{1});
        backend.listen(me, bahar, null, null, "InternalPlay");
        // reza listened at 23:59 two days ago, less than 48 hours before now
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.set(twoDaysAgo.get(Calendar.YEAR), twoDaysAgo.get(Calendar.MONTH), twoDaysAgo.get(Calendar.DAY_OF_MONTH) - 1, 0, -1, 0);
        backend.listen(reza, bahar, twoDaysAgo.getTimeInMillis(), null, "InternalPlay");
        Shell.failOnce(backend, "GET", "api/SongApi/GetSongListeners");
        MainActivity activity = Shell.open();

        // the home card of reza's song: its listeners
        View home = AppHost.screen(activity).getView();
        assertTrue(AppHost.waitFor(() -> AppHost.withText(home, "reza") != null));
        Shell.rowOf(AppHost.withText(home, "reza")).findViewById(R.id.view_listeners).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NowListeningFragment));
        View screen = AppHost.screen(activity).getView();
        // the first answer fails: the list shows the error; retry loads the listeners
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Retry")));
        assertTrue(AppHost.visibleTexts(screen).contains("Something went wrong on the server"));
        Shell.tap(screen, "Retry");
        assertTrue(AppHost.waitFor(() -> AppHost.withText(screen, "reza") != null));
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("1 users are listening", "Bahar", "Homayoun", "sara")));
        assertTrue(AppHost.visibleTexts(screen).stream().anyMatch(t -> t.endsWith(" days ago in Tabriz")));
        assertEquals(R.id.txt_username, AppHost.withText(screen, "reza").getId());

        Shell.tap(screen, "reza");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OtherProfileFragment));
        // back to the listeners: oneself opens the own profile
        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NowListeningFragment));
        View back = AppHost.screen(activity).getView();
        assertTrue(AppHost.waitFor(() -> AppHost.withText(back, "sara") != null));
        Shell.tap(back, "sara");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OwnerProfileFragment));
        activity.onBackPressed();

        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NowListeningFragment));
        // the song's header plays it with its related songs
        Shell.tap(AppHost.screen(activity).getView(), "Bahar");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PlaylistType.RelatedSongs, started.getSerializableExtra("PlaylistType"));
        assertEquals(bahar, started.getIntExtra("SongId", -1));
    }
}
