package com.talvino.musera.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.google.gson.JsonObject;
import com.talvino.musera.activities.EditProfileActivity;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.datingsetting.DatingSettingFragment;
import com.triggertrap.seekarc.SeekArc;
import io.apptik.widget.MultiSlider;
import com.talvino.musera.services.NotificationSongRecognitionService;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;
import com.talvino.musera.ui.permission.NavigationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** the Matches tab, then its preferences button: the match settings */
    private MainActivity openMatchSettings() {
        MainActivity activity = start();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(NavigationDestination.Matches.ordinal() + 1);
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.btn_match_preferences) != null));
        activity.findViewById(R.id.btn_match_preferences).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof DatingSettingFragment));
        return activity;
    }

    @Test
    public void matchSettingsLoadAndSaveTheSetting() {
        me.gender = "Female";
        me.birthYear = 1992;
        me.dating = backend.obj("minAge", 20, "maxAge", 40, "gender", "Male", "distance", 50, "minSimilarity", 30);
        MainActivity activity = openMatchSettings();
        View save = activity.findViewById(R.id.btn_save);
        assertTrue(AppHost.waitFor(() -> save.getVisibility() == View.VISIBLE));
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_male)).isChecked());
        assertEquals(30, ((SeekArc) activity.findViewById(R.id.seek_similarity)).getProgress());
        String ageLabel = ((TextView) activity.findViewById(R.id.txt_age_range_label)).getText().toString();
        assertTrue(ageLabel, ageLabel.contains("20") && ageLabel.contains("40"));

        activity.findViewById(R.id.radio_female).performClick();
        ((MultiSlider) activity.findViewById(R.id.seek_age_range)).getThumb(1).setValue(35);
        ((SeekArc) activity.findViewById(R.id.seek_similarity)).setProgress(45);
        save.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        assertEquals(activity.getString(R.string.message_dating_registered), ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.users.get(me.id).dating;
        assertEquals("Female", saved.get("gender").getAsString());
        assertEquals(20, saved.get("minAge").getAsInt());
        assertEquals(35, saved.get("maxAge").getAsInt());
        assertEquals(50, saved.get("distance").getAsInt());
        assertEquals(45, saved.get("minSimilarity").getAsInt());
    }

    @Test
    public void matchSettingsFailingToLoadSayWhy() {
        backend.route("GET", "api/AccountsApi/GetDatingSetting", r -> backend.error(500, 1201, "Server error"));
        MainActivity activity = openMatchSettings();
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void unfilledProfileIsCompletedInEditProfileBeforeTheMatchSettings() {
        MainActivity activity = openMatchSettings();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditProfileActivity.class.getName(), started.getComponent().getClassName());

        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, started).setup().get();
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.message_complete_profile), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edt_full_name)).setText("Ana Rad");
        edit.findViewById(R.id.radio_female).performClick();
        edit.findViewById(R.id.txt_birth_date).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1994, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHost.waitFor(edit::isFinishing));
        MuseraBackend.User saved = backend.users.get(me.id);
        assertEquals("Female", saved.gender);
        assertEquals("Ana Rad", saved.fullName);
        assertEquals(Integer.valueOf(1994), saved.birthYear);
        assertEquals(Integer.valueOf(5), saved.birthMonth);

        shadowOf(activity).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        RadioButton anyGender = activity.findViewById(R.id.radio_not_specified);
        assertTrue(AppHost.waitFor(anyGender::isChecked));
        assertEquals(2, backend.calls.stream().filter(c -> c.endsWith("GetDatingSetting")).count());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
