package com.talvino.musera.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.AppHost;
import com.talvino.musera.R;
import com.talvino.musera.activities.ArtistMessagesActivity;
import com.talvino.musera.activities.SongDetailActivity;
import com.talvino.musera.enums.Destination;
import com.talvino.musera.enums.PlaylistType;
import com.talvino.musera.ui.artist.ArtistInfoFragment;
import com.talvino.musera.ui.common.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class ArtistInfoTest {

    private MuseraBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** the artist screen as song detail and search open it: MainActivity with the ArtistInfo destination */
    private MainActivity openArtist(int artistId) {
        MainActivity shell = Shell.open();
        Intent intent = MainActivity.createIntent(shell, Destination.ArtistInfo, null, false).putExtra("ArtistId", artistId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.screen(activity) instanceof ArtistInfoFragment));
        return activity;
    }

    @Test
    public void artistHeaderAfterAFailureFanToggleSongsPagesAndGroupChat() {
        MuseraBackend.User me = AppHost.signIn(backend, "sara", "+989120000001");
        MuseraBackend.User reza = backend.addUser("reza", "+989120000002");
        int bahar = backend.addSong("Bahar", "Babak", new byte[]{1});
        int shab = backend.addSong("Shab", "Babak", new byte[]{1});
        for (int i = 1; i <= 50; i++) {
            backend.addSong("Track " + i, "Babak", new byte[]{1});
        }
        int babak = backend.songs.get(bahar).artistIds.get(0);
        backend.artists.get(babak).fans.add(reza.id);
        backend.listen(reza, shab, null, null, "InternalPlay");
        Shell.failOnce(backend, "GET", "api/SongApi/GetArtist");
        MainActivity activity = openArtist(babak);
        // the first answer fails: a toast says so and the screen asks again
        assertTrue(AppHost.waitFor(() -> "Something went wrong on the server".equals(ShadowToast.getTextOfLatestToast())));

        View screen = AppHost.screen(activity).getView();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).containsAll(List.of("1 fans", "Bahar"))));
        assertEquals(List.of("1 fans", "52 songs listened 1 times", "Fan", "Babak", "Bahar", "0"), AppHost.visibleTexts(screen));
        ImageView fan = screen.findViewById(R.id.img_fan);
        assertEquals(R.drawable.ic_loving_heart_shape, shadowOf(fan.getDrawable()).getCreatedFromResId());

        fan.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("2 fans")));
        assertEquals(R.drawable.ic_heart_red, shadowOf(fan.getDrawable()).getCreatedFromResId());
        assertTrue(backend.artists.get(babak).fans.contains(me.id));

        Shell.tap(screen, "Bahar");
        Intent song = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongDetailActivity.class.getName(), song.getComponent().getClassName());
        assertEquals(PlaylistType.ArtistSongs, song.getSerializableExtra("PlaylistType"));
        assertEquals(babak, song.getIntExtra("ArtistId", 0));
        assertEquals(0, song.getIntExtra("Position", -1));
        assertEquals(bahar, song.getIntExtra("SongId", -1));

        screen.findViewById(R.id.img_group_chat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtistMessagesActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(babak, chat.getIntExtra("artistId", 0));
        assertEquals("Babak", chat.getStringExtra("artistName"));

        // the songs come in pages of 50: scrolling to the end loads the rest
        RecyclerView songs = screen.findViewById(R.id.recycler_songs_of_artist);
        assertEquals(51, songs.getAdapter().getItemCount());
        // the rows the adapter announces add up to the rows it holds
        int[] announced = {51};
        songs.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced[0] += itemCount;
            }
        });
        songs.scrollToPosition(50);
        assertTrue(AppHost.waitFor(() -> songs.getAdapter().getItemCount() == 52));
        assertEquals(52, announced[0]);
    }
}
