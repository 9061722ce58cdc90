package com.talvino.musera.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.ChatActivity;
import com.talvino.musera.activities.EditProfileActivity;
import com.talvino.musera.activities.ShowImageActivity;
import com.talvino.musera.enums.NavigationDestination;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.datingsetting.DatingSettingFragment;
import com.talvino.musera.ui.login.LoginFragment;
import com.talvino.musera.ui.otherprofile.OtherProfileFragment;
import com.talvino.musera.ui.permission.NavigationFragment;
import com.talvino.musera.ui.profile.OwnerProfileFragment;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.view.CustomDonutProgress;
import com.triggertrap.seekarc.SeekArc;
import com.yalantis.ucrop.UCropActivity;

import io.apptik.widget.MultiSlider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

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
        AppHost.grantNotificationAccess();
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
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

    /** the own profile, as the app opens it when the user picks themself (navigator.showOwnerProfile) */
    private MainActivity openOwnProfile() {
        MainActivity activity = start();
        activity.navigationController.showOwnerProfile(true);
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof OwnerProfileFragment
                && activity.findViewById(R.id.txt_num_of_matches).getVisibility() == View.VISIBLE));
        return activity;
    }

    private static void confirm(Dialog dialog) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
    }

    /** opens the profile's overflow menu and taps its item at this position */
    private static void chooseFromMenu(MainActivity activity, int position) {
        activity.findViewById(R.id.btn_more).performClick();
        AppHost.waitFor(() -> true);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        items.performItemClick(null, position, position);
        AppHost.waitFor(() -> true);
    }

    @Test
    public void ownProfileShowsStatsUnsubscribesAndLeadsToMatches() {
        me.subscribed = true;
        MainActivity activity = openOwnProfile();
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_num_of_matches)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_num_of_songs)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_num_of_listens)).getText().toString());

        View unsubscribe = activity.findViewById(R.id.btn_unsubscribe);
        assertTrue(AppHost.waitFor(() -> unsubscribe.getVisibility() == View.VISIBLE));
        unsubscribe.performClick();
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(AppHost.waitFor(() -> unsubscribe.getVisibility() == View.GONE));
        assertEquals(activity.getString(R.string.successful_unsubscribed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.txt_unsubscribe_guide).getVisibility() == View.VISIBLE);
        assertFalse(backend.users.get(me.id).subscribed);

        activity.findViewById(R.id.txt_num_of_matches).performClick();
        assertTrue(AppHost.waitFor(() -> shows(activity, "bob")));
    }

    @Test
    public void ownProfilePhotoIsTakenCroppedAndUploaded() throws Exception {
        MainActivity activity = openOwnProfile();
        activity.findViewById(R.id.img_user_photo).performClick();
        android.app.AlertDialog sources = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(sources).clickOnItem(0);
        AppHost.waitFor(() -> true);
        // the user allows the camera
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // the camera writes its photo where the app asked
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(activity.getCacheDir(), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> true);

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertTrue(AppHost.waitFor(() -> backend.users.get(me.id).picture != null));
        assertTrue(AppHost.waitFor(() -> activity.getString(R.string.message_photo_uploaded).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(backend.users.get(me.id).picture, AppPreferences.getInstance().getProfilePictureUrl());
        assertTrue(backend.media.get(backend.users.get(me.id).picture).length > 0);
    }

    @Test
    public void ownProfileMenuEditsTheProfileAndLogsOutToLogin() {
        MainActivity activity = openOwnProfile();
        chooseFromMenu(activity, 0);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        chooseFromMenu(activity, 1);
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertTrue(backend.calls.contains("GET api/AccountsApi/Logout"));
        assertFalse(AppPreferences.getInstance().hasAccessToken());
        Intent login = shadowOf(activity).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(again) instanceof LoginFragment));
    }

    @Test
    public void otherUsersProfileShowsTheUserTheirSongsPhotoAndChat() {
        bob.picture = "media/pictures/bob.jpg";
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        backend.media.put(bob.picture, jpeg.toByteArray());
        MainActivity activity = start();
        activity.navigationController.showUserProfile(bob.id, true);
        assertTrue(AppHost.waitFor(() -> shows(activity, "Shiraz, Iran")));
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        assertEquals("bob, " + age, ((TextView) activity.findViewById(R.id.txt_username)).getText().toString());
        assertEquals(activity.getString(R.string.male), ((TextView) activity.findViewById(R.id.txt_gender)).getText().toString());
        assertEquals(50, ((CustomDonutProgress) activity.findViewById(R.id.progress_similarity)).getProgress());
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_num_of_songs)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_num_of_listens)).getText().toString());

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(pager.getChildAt(0)).contains("Shared song")));
        TabLayout tabs = activity.findViewById(R.id.user_tab_layout);
        assertEquals(activity.getString(R.string.common_songs), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.male_other_songs), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertTrue(AppHost.waitFor(() -> pager.getCurrentItem() == 1));
        Fragment others = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(others.getView()).contains("Bob's song")));
        assertFalse(AppHost.visibleTexts(others.getView()).contains("Shared song"));

        activity.findViewById(R.id.img_user_image).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        ShowImageActivity shown = Robolectric.buildActivity(ShowImageActivity.class, photo).setup().get();
        assertEquals("bob", ((TextView) shown.findViewById(R.id.txt_user_name)).getText().toString());
        assertTrue(photo.getStringExtra("userImage").endsWith(bob.picture));
        ImageView full = shown.findViewById(R.id.photo_view);
        // the backend's 120x80 photo, fitted to the screen's width
        assertTrue(AppHost.waitFor(() -> full.getDrawable() instanceof BitmapDrawable));
        assertEquals(full.getWidth(), full.getDrawable().getIntrinsicWidth());
        assertEquals(Math.round(full.getWidth() * 80 / 120f), full.getDrawable().getIntrinsicHeight());

        activity.findViewById(R.id.img_chat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob.id, chat.getStringExtra("receiverId"));
        assertEquals("bob", chat.getStringExtra("userName"));
    }
}
