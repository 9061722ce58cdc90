package com.talvino.musera;

import androidx.fragment.app.Fragment;

import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.ui.placeholder.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.MuseraBackend;
import hub.MuseraHub;

/**
 * The start: Robolectric creates MuseraApplication and the launcher activity from the manifest, with the backend
 * and hub stand-ins up; the splash runs its flow and this prints the screen it reached. Run with `mvn -q test -Pstart`.
 */
@RunWith(RobolectricTestRunner.class)
public class MuseraStart {

    @Test
    public void start() throws Exception {
        MuseraBackend backend = AppHost.startBackend();
        MuseraHub hub = new MuseraHub(backend);
        BuildConfig.HUB_URL = hub.url();
        try {
            MainActivity activity = AppHost.launch();
            AppHost.waitFor(() -> AppHost.screen(activity) != null && !(AppHost.screen(activity) instanceof SplashFragment));
            Fragment screen = AppHost.screen(activity);
            System.out.println("Musera reached: " + (screen == null ? "(no screen)" : screen.getClass().getSimpleName()));
            System.out.println("Visible texts: " + AppHost.visibleTexts(activity.getWindow().getDecorView()));
            System.out.println("Backend saw: " + backend.calls);
        } finally {
            hub.stop();
            backend.stop();
        }
    }
}
