package com.talvino.musera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.d.a.subscription.PremiumFragment;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.AboutUs;
import com.talvino.musera.activities.SearchTabActivity;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.artistchat.ArtistChatFragment;
import com.talvino.musera.ui.base.MatchesFragment;
import com.talvino.musera.ui.chart.ChartFragment;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.datingsetting.DatingSettingFragment;
import com.talvino.musera.ui.home.HomeFragment;
import com.talvino.musera.ui.nowlistening.NowListeningFragment;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;
import com.talvino.musera.ui.permission.NavigationFragment;
import com.talvino.musera.ui.profile.OwnerProfileFragment;
import com.talvino.musera.ui.privatechat.PrivateChatListFragment;
import com.talvino.musera.services.MusicRecognitionTest;
import com.talvino.musera.signalR.SignalRService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import backend.BackendCore;
import backend.MuseraBackend;

/** The main shell a signed-in user reaches through the splash: tabs, drawer, home feed. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private MuseraBackend backend;
    private MuseraBackend.User me;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        me = AppHost.signIn(backend, "sara", "+15550001");
        // the user gave the app notification access on the permission screen
        AppHost.grantNotificationAccess();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void notificationOpensTheShellOnItsTabAndTheBottomBarSwitchesTabs() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = launch(MainActivity.createIntent(app, Destination.Navigation, NavigationDestination.PrivateChatList, true));
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof PrivateChatListFragment));

        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        bar.setSelectedItemId(NavigationDestination.Matches.ordinal() + 1);
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof MatchesFragment));
        // a user's profile over the shell, then back: still on Matches, content and bar
        activity.navigationController.showUserProfile(backend.addUser("ali", "+15550002").id, true);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OtherProfileFragment));
        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof MatchesFragment));
        assertEquals(NavigationDestination.Matches.ordinal() + 1, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        bar = activity.findViewById(R.id.navigation);
        bar.setSelectedItemId(NavigationDestination.ArtistChatList.ordinal() + 1);
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof ArtistChatFragment));
        bar.setSelectedItemId(NavigationDestination.Home.ordinal() + 1);
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof HomeFragment));

        activity.findViewById(R.id.btn_img_search).performClick();
        assertEquals(SearchTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerShowsTheUserAndOpensItsScreens() {
        me.subscribed = false;
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof HomeFragment));
        View list = openDrawer(activity);
        assertTrue(AppHost.waitFor(() -> backend.calls.contains("GET api/subscription/status")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_subscribe).getVisibility());
        assertTrue(AppHost.visibleTexts(list).contains("sara"));

        clickText(list, "About");
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        assertTrue(AppHost.visibleTexts(aboutUs.getWindow().getDecorView()).contains(aboutUs.getString(R.string.musera)));

        clickText(list, "sara");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OwnerProfileFragment));
        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof HomeFragment));
        clickText(openDrawer(activity), "Match settings");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof DatingSettingFragment));
        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof HomeFragment));
        clickText(openDrawer(activity), "Songs chart");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof ChartFragment));
        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof HomeFragment));

        me.subscribed = true;
        openDrawer(activity);
        activity.findViewById(R.id.btn_subscribe).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof PremiumFragment));
        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> tab(activity) instanceof HomeFragment
                && activity.findViewById(R.id.btn_subscribe).getVisibility() == View.GONE));
    }

    @Test
    public void homeFeedShowsListeningsRefreshesAndOpensSongListenersAndUser() {
        MuseraBackend.User ali = backend.addUser("ali", "+15550002");
        ali.city = "Tehran";
        int song = backend.addSong("Sky", "Ebi", new byte[]{1});
        int mine = backend.addSong("Sea", "Dariush", new byte[]{1});
        backend.listen(ali, song, null, null, "Recording");
        backend.listen(me, mine, null, null, "Recording");
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home(activity)).containsAll(List.of("Sea", "ali", "Sky"))));

        MuseraBackend.User reza = backend.addUser("reza", "+15550003");
        backend.listen(reza, backend.addSong("Rain", "Googoosh", new byte[]{1}), null, null, "Recording");
        refreshListener(activity).onRefresh();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home(activity)).containsAll(List.of("reza", "Rain", "ali"))));

        clickText(home(activity), "Sky");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(song, detail.getIntExtra("SongId", 0));

        View aliCard = cardOf(home(activity), "ali");
        aliCard.findViewById(R.id.view_listeners).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NowListeningFragment));
        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home(activity)).contains("ali")));

        clickText(home(activity), "ali");
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OtherProfileFragment));
        assertEquals(ali.id, AppHost.screen(activity).getArguments().getString("USER_ID"));
    }

    @Test
    public void theFirstListenOnAnEmptyFeedBecomesTheUsersCard() {
        backend.addSong("Sky", "Ebi", new byte[]{1});
        MusicRecognitionTest.startRecognition();
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> home(activity) != null && AppHost.visibleTexts(home(activity)).contains("Nothing to show yet")));
        MusicRecognitionTest.play("com.other.player", "Sky", "Ebi", 200_000);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home(activity)).contains("Sky")));
    }

    @Test
    public void homeFeedFailureShowsItsErrorViewAndRetryLoadsAgain() {
        MuseraBackend.User ali = backend.addUser("ali", "+15550002");
        backend.listen(ali, backend.addSong("Sky", "Ebi", new byte[]{1}), null, null, "Recording");
        AtomicBoolean down = new AtomicBoolean(true);
        Function<BackendCore.Request, BackendCore.Response> feed = backend.handler("GET", "api/SongApi/GetPeopleListeningSongs");
        backend.route("GET", "api/SongApi/GetPeopleListeningSongs", r -> down.get() ? backend.error(500, 1201, "Server error") : feed.apply(r));
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> home(activity) != null && home(activity).findViewById(R.id.btn_retry) != null));
        TextView error = home(activity).findViewById(R.id.txt_error);
        assertTrue(error.getText().length() > 0);

        down.set(false);
        home(activity).findViewById(R.id.btn_retry).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(home(activity)).containsAll(List.of("ali", "Sky"))));
    }

    // ---- helpers of this test class

    private static MainActivity launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, SignalRService.class);
        SignalRService service = Robolectric.buildService(SignalRService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SignalRService.class), service.onBind(bind));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** taps the toolbar's drawer toggle and lets the drawer slide in (Robolectric draws no frames: its scroll is run here) */
    private static View openDrawer(MainActivity activity) {
        activity.findViewById(R.id.btn_img_nav_toggle).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return activity.findViewById(R.id.recycler_navigation_drawer);
    }

    /** the fragment the shell shows for its current tab */
    private static Fragment tab(MainActivity activity) {
        Fragment screen = AppHost.screen(activity);
        return screen instanceof NavigationFragment && screen.getView() != null
                ? screen.getChildFragmentManager().findFragmentById(R.id.frame_container) : null;
    }

    private static RecyclerView home(MainActivity activity) {
        Fragment home = tab(activity);
        return home instanceof HomeFragment && home.getView() != null ? home.getView().findViewById(R.id.recycler_home) : null;
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(MainActivity activity) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(tab(activity).getView().findViewById(R.id.swipe_refresh));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** the recycler row showing the text */
    private static View cardOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** clicks the nearest clickable view around the text, as a finger would */
    private static void clickText(View root, String text) {
        View view = AppHost.withText(root, text);
        if (view == null) {
            throw new AssertionError("no view with " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.waitFor(() -> true);
    }
}
