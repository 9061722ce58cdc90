package com.talvino.musera.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.talvino.musera.util.CountryList;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The app never touches Room on the main thread (Room forbids it), so each step runs on a worker thread.
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private static AppDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static <T> T bg(Callable<T> job) throws Exception {
        return worker.submit(job).get();
    }

    @AfterClass
    public static void stopWorker() {
        worker.shutdown();
    }

    @Test
    public void countriesSeededFromCountryListAreFoundByDialingCodeAndName() throws Exception {
        assertSame(db(), AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
        CountryDao dao = db().countryDao();
        bg(() -> {
            if (dao.count() == 0) dao.insertAll(CountryList.getCountries());
            return null;
        });
        assertEquals(CountryList.getCountries().length, (int) bg(dao::count));
        Country2 us = bg(() -> dao.findByDialingCodeAndName((short) 1, "United States"));
        assertNotNull(us);
        assertEquals("United States", us.getCountryName());
        assertNotNull(us.getCountryId());
        Country2 iran = bg(() -> dao.findByDialingCodeAndName((short) 98, "Iran, Islamic Republic of"));
        assertEquals(98, iran.getDialingCode());
        assertEquals(null, bg(() -> dao.findByDialingCodeAndName((short) 98, "United States")));
    }

    @Test
    public void downloadedSongIsSavedWithItsArtistsAndReadBack() throws Exception {
        AppDatabase db = db();
        bg(() -> {
            db.downloadedSongDao().insert(new SongEntity(7, "Song", "img", "thumb", "audio", "/a.mp3", "/p.jpg", "/t.jpg",
                    true, 10, 0, 4.5f, false, null));
            for (int artistId : new int[]{31, 32}) {
                if (db.artistDao().getCountry(artistId) == null) db.artistDao().insert(new Country(artistId, "Artist " + artistId));
                if (db.songArtistDao().getBySongAndArtist(7, artistId) == null) db.songArtistDao().insert(new MediaPlaylistCrossRef(7, artistId));
            }
            return null;
        });
        assertEquals("/a.mp3", bg(() -> db.downloadedSongDao().findById(7)).getLocalPath());

        LiveData<List<SongDetail>> live = db.downloadedSongDao().observeAll();
        AtomicReference<List<SongDetail>> seen = new AtomicReference<>();
        live.observeForever(seen::set);
        for (int i = 0; i < 500 && seen.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        SongDetail detail = seen.get().get(0);
        assertEquals("Song", detail.getSong().getSongTitle());
        assertTrue(detail.getSong().isFavorite());
        assertEquals(2, detail.getGenres().size());
        assertEquals("Artist 31", detail.getGenres().get(0).getCountries().get(0).getName());
        assertEquals("Artist 32", detail.getGenres().get(1).getCountries().get(0).getName());
    }

    @Test
    public void pendingListenIsQueuedAndRemoved() throws Exception {
        PendingSongListenDao dao = db().pendingSongListenDao();
        bg(() -> {
            dao.insert(new PendingSongListen(35.7, 51.4, 3, 7, "player", 1000L));
            return null;
        });
        List<PendingSongListen> queued = bg(dao::getAll);
        assertEquals(1, queued.size());
        assertEquals(7, queued.get(0).getSongId());
        assertEquals(Integer.valueOf(3), queued.get(0).getAreaId());
        bg(() -> {
            dao.delete(queued.get(0));
            return null;
        });
        assertTrue(bg(dao::getAll).isEmpty());
    }

    @Test
    public void pendingPrivateMessageIsQueuedAndListed() throws Exception {
        PendingPrivateMessageDao dao = db().pendingPrivateMessageDao();
        PendingPrivateMessage message = new PendingPrivateMessage();
        message.setUserId("u1");
        message.setMessageBody("hello");
        message.setTime(2000L);
        long id = bg(() -> dao.insert(message));
        List<PendingPrivateMessage> outbox = bg(() -> dao.getByUserId("u1"));
        assertEquals(1, outbox.size());
        assertEquals(id, outbox.get(0).getLocalMessageId());
        assertEquals("hello", outbox.get(0).getMessageBody());
        assertEquals(1, bg(dao::getAll).size());
    }
}
