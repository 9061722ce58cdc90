package com.talvino.musera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;

import com.talvino.musera.AppHost;
import com.talvino.musera.room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class PendingListenJobTest {

    private MuseraBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** the job the app scheduled for this service, if any */
    static JobInfo pendingJob(Class<?> service) {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return scheduler.getAllPendingJobs().stream().filter(j -> j.getService().getClassName().equals(service.getName()))
                .findFirst().orElse(null);
    }

    /** what the system hands a job service when its job is due */
    static JobParameters parameters(JobInfo job) {
        return new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null);
    }

    /** the server back up after an outage, with what it held */
    static MuseraBackend restart(MuseraBackend down) throws Exception {
        MuseraBackend up = new MuseraBackend(Integer.parseInt(down.url().replaceAll(".*:(\\d+)/.*", "$1")));
        up.users.putAll(down.users);
        up.tokens.putAll(down.tokens);
        up.tokenExpiry.putAll(down.tokenExpiry);
        up.refreshTokens.putAll(down.refreshTokens);
        up.songs.putAll(down.songs);
        up.artists.putAll(down.artists);
        return up;
    }

    @Test
    public void failedUploadIsQueuedAndTheScheduledJobSendsItLater() throws Exception {
        AppHost.signIn(backend, "sara", "09120000001");
        int songId = backend.addSong("Gole Sangam", "Shajarian", new byte[]{1});
        MusicRecognitionTest.startRecognition();
        backend.stop();

        MusicRecognitionTest.play("com.other.player", "Gole Sangam", "Shajarian", 200_000);
        assertTrue(AppHost.waitFor(() -> pendingJob(PendingListenJob.class) != null));
        assertEquals(1, MusicRecognitionTest.onDbThread(() -> AppDatabase.getInstance(app).pendingMetadataListenDao().getAll()).size());

        backend = restart(backend);
        JobInfo job = pendingJob(PendingListenJob.class);
        assertTrue(job.isPeriodic());
        assertTrue(Robolectric.buildService(PendingListenJob.class).create().get().onStartJob(parameters(job)));
        assertTrue(AppHost.waitFor(() -> backend.listens.size() == 1));
        assertEquals("metadatas", backend.listens.get(0).kind());
        assertEquals(Integer.valueOf(songId), backend.listens.get(0).songId());
        assertTrue(AppHost.waitFor(() -> MusicRecognitionTest.onDbThread(
                () -> AppDatabase.getInstance(app).pendingMetadataListenDao().getAll()).isEmpty()));
    }
}
