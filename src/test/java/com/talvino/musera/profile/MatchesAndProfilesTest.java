package com.talvino.musera.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.services.NotificationSongRecognitionService;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;
import com.talvino.musera.ui.permission.NavigationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MuseraBackend;

/** Musical matches, match settings, the own profile and another user's profile, each reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class MatchesAndProfilesTest {

    private MuseraBackend backend;
    private MuseraBackend.User me;
    private MuseraBackend.User bob;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        me = AppHost.signIn(backend, "ana", "+1000");
        bob = backend.addUser("bob", "+2000");
        bob.gender = "Male";
        bob.birthYear = 1990;
        bob.city = "Shiraz";
        bob.country = "Iran";
        int shared = backend.addSong("Shared song", "Band", new byte[]{1});
        int other = backend.addSong("Bob's song", "Band", new byte[]{1});
        backend.listen(me, shared, null, null, "InternalPlay");
        backend.listen(bob, shared, null, null, "InternalPlay");
        backend.listen(bob, other, null, null, "InternalPlay");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** signed in: splash, then the main shell */
    private MainActivity start() {
        // the user has given the app notification access on this phone (the song recognition needs it)
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationSongRecognitionService.class).flattenToString());
        MainActivity activity = AppHost.launch();
        AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment);
        assertEquals(NavigationFragment.class, AppHost.screen(activity).getClass());
        return activity;
    }

    private static boolean shows(MainActivity activity, String text) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void matchesTabListsSimilarUsersAndOpeningOneMarksItSeen() {
        MainActivity activity = start();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(NavigationDestination.Matches.ordinal() + 1);
        assertTrue(AppHost.waitFor(() -> shows(activity, "bob")));
        assertTrue(shows(activity, "50%"));
        assertTrue(shows(activity, "New match"));

        RecyclerView list = activity.findViewById(R.id.recycler_musical_matches);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OtherProfileFragment));
        assertTrue(AppHost.waitFor(() -> backend.users.get(me.id).seenMatches.contains(bob.id)));

        activity.onBackPressed();
        assertTrue(AppHost.waitFor(() -> shows(activity, "bob") && !shows(activity, "New match")));
    }
}
