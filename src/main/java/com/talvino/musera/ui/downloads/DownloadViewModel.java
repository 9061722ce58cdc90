/*
 * Rebuilds database records for song files already in the public "Musera" folder.
 * downloadMissingSongs scans that folder and sends the numeric file ids to SongApi. It hands the
 * returned song list to SongListConsumer on the main thread. That consumer starts one thread per
 * song, whose SongSaveRunnable reaches persistSong through saveSongAsync to insert the song, its
 * artists and song-artist links. A preference flag lets the scan run once and is cleared only if
 * the request fails.
 */
package com.talvino.musera.ui.downloads;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.request.DownloadSongIds;
import com.talvino.musera.api.jsonModels.response.ArtistLinkModel;
import com.talvino.musera.api.jsonModels.response.SongInfoModel;
import com.talvino.musera.musicRecognition.MusicRecognitionHelper;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.room.Country;
import com.talvino.musera.room.ArtistDao;
import com.talvino.musera.room.MediaPlaylistCrossRef;
import com.talvino.musera.room.SongDao;
import com.talvino.musera.room.SongEntity;
import com.talvino.musera.util.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class DownloadViewModel extends ViewModel {
    private final CompositeDisposable disposables;
    private final AppPreferences sessionManager;
    private final Application application;
    private final AppDatabase database;
    private final SongApi songService;

    public final AppDatabase getDatabase() {
        return this.database;
    }

    public final void initMusicRecognition() {
        // The recognition service starts only when MusicRecognitionHelper reports support.
        if (MusicRecognitionHelper.isRecognitionSupported()) {
            MusicRecognitionHelper.startRecognitionService((Context) this.application);
        }
    }

    // Runs once: collects the ids of the mp3 files in the public "Musera" folder and stores their song data.
    public final void downloadMissingSongs() {
        AppPreferences sessionManager = this.sessionManager;
        Intrinsics.checkNotNullExpressionValue(sessionManager, "sessionManager");
        // The flag is set before scanning. A missing folder or an empty one therefore leaves it
        // true, and the scan is not tried again; only a failed request clears it.
        if (!sessionManager.isDownloadedFileChecked()) {
            AppPreferences sessionManager1 = this.sessionManager;
            Intrinsics.checkNotNullExpressionValue(sessionManager1, "sessionManager");
            sessionManager1.setDownloadedFileChecked(true);
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory("Musera");
            Intrinsics.checkNotNullExpressionValue(externalStoragePublicDirectory, "Environment.getExternalS\u2026                \"Musera\")");
            String absolutePath = externalStoragePublicDirectory.getAbsolutePath();
            File file = new File(absolutePath);
            ArrayList<Integer> list = new ArrayList<>();
            if (file.exists()) {
                File[] files = file.listFiles();
                // listFiles gives null when the path is not a readable directory. A folder holding
                // no mp3 files still sends a request with an empty id list.
                if (files == null || (files.length != 0 ? false : true)) {
                    return;
                }
                for (File file1 : files) {
                    Intrinsics.checkNotNullExpressionValue(file1, "file");
                    String name = file1.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "fileName");
                    // The suffix test is case-sensitive, so "42.MP3" is skipped.
                    if (StringsKt.endsWith(name, "mp3", false)) {
                        // "42.mp3" becomes 42. A name whose remainder is not a decimal integer
                        // makes parseInt throw NumberFormatException after the flag is already
                        // set.
                        list.add(Integer.parseInt(StringsKt.removeSuffix(name, (CharSequence) ".mp3")));
                    }
                }
                // The request runs on an IO thread and its result comes back on the main thread.
                // The folder path goes to SongListConsumer so stored file paths point into it. On
                // error the flag is reset so a later call scans again, and the throwable then goes
                // to a consumer that does nothing.
                disposables.add(songService.syncDownloadedSongsData(new DownloadSongIds((List) list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SongListConsumer(this, absolutePath), throwable -> {
                    sessionManager1.setDownloadedFileChecked(false);
                    ErrorIgnoringConsumer.INSTANCE.accept(throwable);
                }));
            }
        }
    }

    /**
     * Called from the per-song threads, so these Room calls run off the main thread. Inserts the
     * song with its local paths, then each linked artist.
     */
    private final void persistSong(SongInfoModel model, String thumbnailPath, String imagePath, String audioPath) {
        AppDatabase appDatabase = this.database;
        SongDao songDao = appDatabase.downloadedSongDao();
        SongEntity songEntity = new SongEntity(model.getSongId(), model.getSongTitle(), model.getSongImage(), model.getSongThumbnail(), model.getAudioUrl(), audioPath, imagePath, thumbnailPath, Boolean.valueOf(model.isFavorite()), model.getNumOfListened(), 0, model.getSongRate(), model.IsRated(), model.getUserRate());
        songDao.insert(songEntity);
        if (model.getArtistLinks() != null) {
            Iterable<ArtistLinkModel> artistLinks = model.getArtistLinks();
            if (artistLinks == null) {
                Intrinsics.throwNpe();
            }
            Iterator it = artistLinks.iterator();
            while (it.hasNext()) {
                ArtistLinkModel artistLinkModel = (ArtistLinkModel) it.next();
                ArtistDao countryDao = this.database.artistDao();
                Intrinsics.checkNotNullExpressionValue(artistLinkModel, "artist");
                // An artist is stored through insert(Country) only when getCountry finds none for
                // that id, so an artist shared by several songs is stored once.
                if (countryDao.getCountry(artistLinkModel.getArtistId()) == null) {
                    this.database.artistDao().insert(new Country(artistLinkModel.getArtistId(), artistLinkModel.getArtistName()));
                }
                // One link row per song and artist pair, added only when getBySongAndArtist finds
                // none.
                if (this.database.songArtistDao().getBySongAndArtist(model.getSongId(), artistLinkModel.getArtistId()) == null) {
                    this.database.songArtistDao().insert(new MediaPlaylistCrossRef(model.getSongId(), artistLinkModel.getArtistId()));
                }
            }
        }
    }

    public DownloadViewModel(Application application, SongApi songApi, AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(songApi, "songClient");
        Intrinsics.checkNotNullParameter(appDatabase, "database");
        this.application = application;
        this.songService = songApi;
        this.database = appDatabase;
        this.disposables = new CompositeDisposable();
        // Preferences come from the shared AppPreferences instance, which holds the scan flag.
        AppPreferences instance = AppPreferences.getInstance();
        this.sessionManager = instance;
    }

    /**
     * Static bridge that lets SongSaveRunnable reach the private persistSong.
     */
    public static final void saveSongAsync(DownloadViewModel downloadViewModel, SongInfoModel model, String thumbnailPath, String imagePath, String audioPath) {
        downloadViewModel.persistSong(model, thumbnailPath, imagePath, audioPath);
    }
}
