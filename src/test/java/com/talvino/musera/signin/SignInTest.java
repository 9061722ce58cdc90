package com.talvino.musera.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.provider.Telephony;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.karumi.dexter.DexterActivity;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.OptionalProfileActivity;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.downloads.MusicPermissionFragment;
import com.talvino.musera.ui.emailVerification.EmailVerificationFragment;
import com.talvino.musera.ui.emailtransfer.EmailTransferFragment;
import com.talvino.musera.ui.login.LoginFragment;
import com.talvino.musera.ui.permission.NavigationFragment;
import com.talvino.musera.ui.phoneVerification.VerificationFragment;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.CountryList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import backend.MuseraBackend;

/** Signing in from the start: phone code, SMS auto-fill, optional profile, email-account transfer, music permission gate. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PHONE = "9121234567";
    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicInteger recognitionStarts = new AtomicInteger();
    private MuseraBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        AppPreferences.getInstance().markIntroShown();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", ""); // a new install
        // the app starts recognition on Android O+ with this local broadcast
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                recognitionStarts.incrementAndGet();
            }
        }, new IntentFilter("RECEIVER_NOTIFICATION_ACCESS_ALREADY_GRANTED"));
    }

    @After
    public void tearDown() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        backend.stop();
    }

    // ---- the phone's part ----

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** an SMS from the operator as the phone broadcasts it */
    private void receiveSms(String body) {
        byte[] tpdu = com.android.internal.telephony.gsm.SmsMessage.getDeliverPdu(null, "+98300", body, System.currentTimeMillis()).encodedMessage;
        byte[] pdu = new byte[tpdu.length + 1]; // no service-centre address
        System.arraycopy(tpdu, 0, pdu, 1, tpdu.length);
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{pdu});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(FragmentActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static boolean toast(String expected) {
        return expected.equals(ShadowToast.getTextOfLatestToast());
    }

    private static <T> T onDatabaseThread(Supplier<T> query) {
        Object[] result = new Object[1];
        Thread thread = new Thread(() -> result[0] = query.get());
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    // ---- the app's screens ----

    /** splash -> login screen, the default country (Iran) shown */
    private MainActivity openLogin() {
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof LoginFragment));
        assertTrue(AppHost.waitFor(() -> "+98".equals(text(activity, R.id.txt_country_code))));
        return activity;
    }

    private void sendCode(MainActivity activity, String phone) {
        type(activity, R.id.edt_phone_number_or_email, phone);
        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.edt_verification_code).isShown()));
        assertTrue(text(activity, R.id.txt_timer).startsWith(activity.getString(R.string.retry_in) + " 60"));
    }

    private void assertSignedInAs(MuseraBackend.User user) {
        AppPreferences preferences = AppPreferences.getInstance();
        assertEquals(user, backend.tokens.get(preferences.getAccessToken()));
        assertEquals(user, backend.refreshTokens.get(preferences.getRefreshToken()));
        assertEquals(user.id, preferences.getUserId());
        assertEquals(user.username, preferences.getUsername());
    }

    // ---- tests ----

    @Test
    public void registeredUserSignsInWithThePhoneCodeToTheMainShell() {
        MuseraBackend.User user = backend.addUser("sara", PHONE);
        grant(Manifest.permission.RECEIVE_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.grantNotificationAccess();
        MainActivity activity = openLogin();

        sendCode(activity, PHONE);
        String first = backend.codes.get(PHONE);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.touch_to_resend), text(activity, R.id.txt_timer));
        activity.findViewById(R.id.txt_timer).performClick();
        assertTrue(AppHost.waitFor(() -> !first.equals(backend.codes.get(PHONE))));
        type(activity, R.id.edt_verification_code, backend.codes.get(PHONE));
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));

        assertSignedInAs(user);
        assertTrue(backend.calls.containsAll(java.util.List.of("GET api/AccountsApi/sendVerificationCode", "POST oauth/token",
                "POST api/DeviceApi/UpdateDevice", "GET api/AccountsApi/GetRecentUserInfo")));
        assertTrue(recognitionStarts.get() > 0);
    }

    @Test
    public void smsCodeFillsItselfInAndSignsInToThePermissionGate() {
        MuseraBackend.User user = backend.addUser("sara", PHONE);
        MainActivity activity = openLogin();

        // the app asks for RECEIVE_SMS first; the user allows it
        type(activity, R.id.edt_phone_number_or_email, PHONE);
        activity.findViewById(R.id.btn_continue).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECEIVE_SMS, request.requestedPermissions[0]);
        assertTrue(backend.codes.isEmpty());
        grant(Manifest.permission.RECEIVE_SMS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.edt_verification_code).isShown()));

        receiveSms("Your Musera code: " + backend.codes.get(PHONE));
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof MusicPermissionFragment));
        assertSignedInAs(user);
    }

    @Test
    public void newUserGivesAUsernameThenTheOptionalProfile() {
        grant(Manifest.permission.RECEIVE_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.grantNotificationAccess();
        MainActivity activity = openLogin();
        // the country picker lists the app's countries; the user picks Germany
        activity.findViewById(R.id.txt_country_code).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView countries = picker.getListView();
        assertEquals(CountryList.getCountries().length, countries.getAdapter().getCount());
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            if (countries.getAdapter().getItem(i).toString().equals("Germany (+49)")) {
                shadowOf(countries).performItemClick(i);
            }
        }
        assertTrue(AppHost.waitFor(() -> "+49".equals(text(activity, R.id.txt_country_code))));

        sendCode(activity, PHONE);
        type(activity, R.id.edt_verification_code, backend.codes.get(PHONE));
        AppHost.waitFor(() -> true);
        assertTrue(activity.findViewById(R.id.edt_username).isShown());
        // a taken username is refused, and the same code goes on with another one
        type(activity, R.id.edt_username, backend.addUser("sara", "9350000001").username);
        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(AppHost.waitFor(() -> toast(activity.getString(R.string.error_duplicate_username))));
        type(activity, R.id.edt_username, "newcomer");
        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(AppHost.waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && OptionalProfileActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        MuseraBackend.User user = backend.users.values().stream().filter(u -> "newcomer".equals(u.username)).findFirst().get();
        assertEquals(PHONE, user.phoneNumber);
        assertEquals(137, user.dialingCountryId); // Germany's id on the server
        assertSignedInAs(user);

        OptionalProfileActivity profile = Robolectric.buildActivity(OptionalProfileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        type(profile, R.id.edt_full_name, "Sara Tehrani");
        profile.findViewById(R.id.btn_save).performClick();
        assertTrue(AppHost.waitFor(profile::isFinishing));
        assertEquals("Sara Tehrani", user.fullName);
        assertEquals("Sara Tehrani", AppPreferences.getInstance().getFullName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneAndWrongCodeShowTheLoginMessages() {
        backend.addUser("sara", PHONE);
        grant(Manifest.permission.RECEIVE_SMS);
        MainActivity activity = openLogin();

        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(toast(activity.getString(R.string.error_empty_phone_or_email)));
        assertTrue(backend.codes.isEmpty());

        sendCode(activity, PHONE);
        String wrong = backend.codes.get(PHONE).equals("000000") ? "111111" : "000000";
        type(activity, R.id.edt_verification_code, wrong);
        assertTrue(AppHost.waitFor(() -> toast(activity.getString(R.string.error_wrong_verification_code))));
        assertTrue(AppHost.screen(activity) instanceof LoginFragment);
        assertNull(AppPreferences.getInstance().getAccessToken());
    }

    /** login -> "already registered with email" */
    private MainActivity openEmailTransfer() {
        MainActivity activity = openLogin();
        activity.findViewById(R.id.btn_already_registered_with_email).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof EmailTransferFragment
                && "+98".equals(text(activity, R.id.txt_country_code))));
        return activity;
    }

    @Test
    public void emailAccountMovesToTheNewPhone() {
        MuseraBackend.User user = backend.createUser(null, "sara@example.com");
        user.username = "sara";
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.grantNotificationAccess();
        MainActivity activity = openEmailTransfer();

        type(activity, R.id.edt_email, "sara@example.com");
        type(activity, R.id.edt_phone_number, PHONE);
        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof EmailVerificationFragment
                && backend.codes.containsKey("sara@example.com")));

        type(activity, R.id.edt_verification_code, backend.codes.get("sara@example.com"));
        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof VerificationFragment && backend.codes.containsKey(PHONE)));
        assertEquals(user, backend.tokens.get(AppPreferences.getInstance().getAccessToken()));

        type(activity, R.id.edt_verification_code, backend.codes.get(PHONE));
        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        assertEquals(PHONE, user.phoneNumber);
        assertTrue(backend.calls.containsAll(java.util.List.of("GET api/AccountsApi/CheckAccountTransferEligibility",
                "POST oauth/token", "GET api/AccountsApi/SendCodeForUpdatePhoneNumber", "GET api/AccountsApi/UpdatePhoneNumber",
                "POST api/DeviceApi/UpdateDevice", "GET api/AccountsApi/GetRecentUserInfo")));
        assertSignedInAs(user);
        assertTrue(recognitionStarts.get() > 0);
    }

    @Test
    public void eachTransferEligibilityAnswerIsShown() {
        backend.createUser(null, "free@example.com");
        backend.createUser("9350000000", "taken@example.com");
        backend.addUser("other", PHONE);
        MainActivity activity = openEmailTransfer();

        activity.findViewById(R.id.btn_continue).performClick();
        assertTrue(toast(activity.getString(R.string.error_null_email_and_phone_number)));

        String[][] answers = {
                {"nobody@example.com", "9120000000", activity.getString(R.string.error_not_existing_email)},
                {"taken@example.com", "9120000000", activity.getString(R.string.error_already_connected_email)},
                {"free@example.com", PHONE, activity.getString(R.string.error_already_registered_phone_number)}};
        for (String[] answer : answers) {
            type(activity, R.id.edt_email, answer[0]);
            type(activity, R.id.edt_phone_number, answer[1]);
            activity.findViewById(R.id.btn_continue).performClick();
            assertTrue(answer[2], AppHost.waitFor(() -> toast(answer[2])));
        }
        assertTrue(AppHost.screen(activity) instanceof EmailTransferFragment);
    }

    @Test
    public void permissionGateAsksForStorageAndNotificationAccessThenReimportsSongs() throws Exception {
        AppHost.signIn(backend, "sara", PHONE);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int songId = backend.addSong("Gole Sangam", "Banan", new byte[]{1, 2, 3});
        File folder = Environment.getExternalStoragePublicDirectory("Musera");
        folder.mkdirs();
        Files.write(new File(folder, songId + ".mp3").toPath(), new byte[]{1, 2, 3});
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof MusicPermissionFragment));
        assertEquals(activity.getString(R.string.enable_music_access), text(activity, R.id.btn_enable_music_access));
        assertEquals(activity.getString(R.string.enable_player_access), text(activity, R.id.btn_enable_player_access));

        activity.findViewById(R.id.btn_enable_player_access).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        AppHost.grantNotificationAccess();

        activity.findViewById(R.id.btn_enable_music_access).performClick();
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE); // the user allows
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof NavigationFragment));
        assertTrue(recognitionStarts.get() > 0);
        assertTrue(AppHost.waitFor(() -> onDatabaseThread(() ->
                AppDatabase.getInstance(app).downloadedSongDao().findById(songId)) != null));
        assertTrue(backend.calls.contains("POST api/songDetails/syncDownloadedSongsData"));
    }
}
