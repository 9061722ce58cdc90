package com.talvino.musera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.intro.IntroFragment;
import com.talvino.musera.ui.login.LoginFragment;
import com.talvino.musera.ui.placeholder.SplashFragment;
import com.talvino.musera.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
    public void applicationInjectsTheLauncherActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.talvino.musera.app.MuseraApplication);
        MainActivity activity = AppHost.launch();
        assertNotNull(activity.navigationController);
        assertNotNull(activity.viewModelFactory);
    }

    @Test
    public void freshInstallRegistersTheDeviceAndWalksTheIntroToLogin() {
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof IntroFragment));
        assertEquals(1, backend.devices.size());
        assertEquals(backend.devices.keySet().iterator().next(), AppPreferences.getInstance().getDeviceId());

        Button next = activity.findViewById(R.id.btn_next);
        for (int page = 0; page < 3; page++) {
            next.performClick();
            AppHost.waitFor(() -> true);
        }
        assertEquals(activity.getString(R.string.intro_login), next.getText().toString());
        next.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof LoginFragment));
    }

    @Test
    public void updateAnswerShowsTheUpdateDialog() {
        backend.updateCheck.addProperty("RecommendUpgrade", true);
        backend.updateCheck.addProperty("UpdateTitle", "Musera 2 is out");
        MainActivity activity = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Musera 2 is out", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(AppHost.screen(activity) instanceof SplashFragment);
        assertTrue(backend.devices.isEmpty());
    }

    @Test
    public void backendDownShowsTheNetworkErrorAndRetryGoesOn() throws Exception {
        backend.stop();
        MainActivity activity = AppHost.launch();
        TextView error = activity.findViewById(R.id.txt_net_error);
        assertTrue(AppHost.waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(activity.getString(R.string.error_no_connection), error.getText().toString());

        backend = AppHost.startBackend();
        activity.findViewById(R.id.btn_retry).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof IntroFragment));
    }
}
