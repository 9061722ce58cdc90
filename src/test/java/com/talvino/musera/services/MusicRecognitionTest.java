package com.talvino.musera.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.acrcloud.utils.ACRCloudExtrTool;
import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.musicPlayer.service.MediaService;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class MusicRecognitionTest {

    private MuseraBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The phone's media store: the audio files on the device, answered from an SQLite table as MediaStore answers. */
    public static class PhoneMediaStore extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("audio", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's media session service: what a session publishes reaches its controller, and an active session is listed. */
    @Implements(MediaSession.class)
    public static class PhoneMediaSessions {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            shadowOf(session.getController()).executeOnMetadataChanged(metadata);
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            shadowOf(session.getController()).executeOnPlaybackStateChanged(state);
        }

        @Implementation
        protected void setActive(boolean active) {
            MediaSessionManager manager = RuntimeEnvironment.getApplication().getSystemService(MediaSessionManager.class);
            if (active && !manager.getActiveSessions(null).contains(session.getController())) {
                shadowOf(manager).addController(session.getController());
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Another player on the phone, with its media session, playing a track. */
    public static MediaController play(String player, String title, String artist, long duration) {
        Application app = RuntimeEnvironment.getApplication();
        MediaController controller = new MediaSession(app, player).getController();
        shadowOf(controller).setPackageName(player);
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        shadowOf(controller).executeOnMetadataChanged(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title).putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, duration).build());
        return controller;
    }

    /** The user gave the app notification access; the service the app started as it started (API 26+) runs. */
    public static void startRecognition() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.grantNotificationAccess();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(OreoForegroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(OreoForegroundService.class, started).create().startCommand(0, 1);
    }

    /** reads the app's database off the main thread, as Room asks */
    static <T> T onDbThread(java.util.concurrent.Callable<T> read) {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(read);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anotherPlayersLocalFileIsReportedByFingerprintThenFromTheRecognitionCache() throws Exception {
        MuseraBackend.User user = AppHost.signIn(backend, "sara", "09120000001");
        int songId = backend.addSong("Gole Sangam", "Shajarian", new byte[]{1});
        // the track on the phone: a local file, untagged, that only its fingerprint can name
        byte[] audio = new byte[64 * 1024];
        new Random(7).nextBytes(audio);
        File file = new File(app.getFilesDir(), "track01.mp3");
        Files.write(file.toPath(), audio);
        PhoneMediaStore store = Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("title", "Track 01");
        row.put("artist", "Unknown");
        row.put("duration", 200_000);
        store.insert(Uri.parse("content://media/external/audio/media"), row);
        backend.songs.get(songId).fingerprint = Base64.encodeToString(ACRCloudExtrTool.a(file.getPath(), 0, 15, false), Base64.DEFAULT);
        startRecognition();

        play("com.other.player", "Track 01", "Unknown", 200_000);
        assertTrue(AppHost.waitFor(() -> backend.listens.size() == 1));
        assertEquals("LineIns", backend.listens.get(0).kind());
        assertEquals(Integer.valueOf(songId), backend.listens.get(0).songId());
        assertEquals(user.id, backend.listens.get(0).userId());

        // the same track again: known from the recognition cache
        assertTrue(AppHost.waitFor(() -> onDbThread(() -> AppDatabase.getInstance(app).recognitionHistoryDao()
                .getByTitleArtistPlayerAndDuration("Track 01", "Unknown", 200_000, "com.other.player")) != null));
        play("com.other.player", "Track 01", "Unknown", 200_000);
        assertTrue(AppHost.waitFor(() -> backend.listens.size() == 2));
        assertEquals("LocalRecognition", backend.listens.get(1).kind());
    }

    @Test
    @Config(shadows = PhoneMediaSessions.class)
    public void subscribedUsersTwoPlaysInTheAppsPlayerReachTheBackendAsInternalPlays() {
        MuseraBackend.User user = AppHost.signIn(backend, "sara", "09120000001");
        user.subscribed = true;
        int first = backend.addSong("Blue River", "Lake Band", new byte[]{1});
        int second = backend.addSong("Green Hill", "Lake Band", new byte[]{2});
        backend.listen(backend.addUser("ana", "09120000002"), first, null, null, "InternalPlay");
        for (int song : new int[]{first, second}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.url() + "media/songs/" + song + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(180_000, 0));
        }
        startRecognition();

        // Home: the song people listen to, its screen, play, then next
        MainActivity main = AppHost.launch();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.view_song) != null));
        main.findViewById(R.id.view_song).performClick();
        SongDetailActivity screen = Robolectric.buildActivity(SongDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recycler_playlist)).getChildCount() == 2
                && AppPreferences.getInstance().isSubscribed()));
        screen.findViewById(R.id.img_play_pause).performClick();
        Robolectric.buildService(MediaService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(AppHost.waitFor(() -> backend.listens.size() == 2));
        screen.findViewById(R.id.img_next).performClick();
        assertTrue(AppHost.waitFor(() -> backend.listens.size() == 3));

        for (int i = 1; i <= 2; i++) {
            assertEquals("InternalPlay", backend.listens.get(i).kind());
            assertEquals(Integer.valueOf(i == 1 ? first : second), backend.listens.get(i).songId());
            assertEquals(user.id, backend.listens.get(i).userId());
        }
    }
}
