package com.talvino.musera.ui.artist;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.R;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.ArtistInfoModel;
import com.talvino.musera.api.jsonModels.response.SongPageItemModel;
import com.talvino.musera.api.jsonModels.response.SongPageModel;
import com.talvino.musera.ui.common.PagedList;
import com.talvino.musera.util.AppPreferences;

import java.text.NumberFormat;
import java.util.List;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads artist info, song pages and fan toggles, and posts each result as a Resource on a
 * LiveData. Work is observed on the io scheduler, so values go out with postValue rather than
 * setValue.
 */
public class ArtistInfoViewModel extends ViewModel {
    private final SongApi artistApi;
    private final AppPreferences session;
    private final Application application;

    private MutableLiveData<Resource<ArtistInfoState>> artistInfoLiveData;
    private MutableLiveData<Resource<PagedList<SongPageItemModel>>> songsLiveData;
    private MutableLiveData<Resource<Integer>> fanCountLiveData;

    private CompositeDisposable disposables;
    private int currentArtistId;
    /**
     * Cursor for song paging: the id of the last song received, or 0 for the first page.
     */
    private int lastSongId;

    LiveData<Resource<ArtistInfoState>> getArtistInfoLiveData() {
        return artistInfoLiveData;
    }

    LiveData<Resource<PagedList<SongPageItemModel>>> getSongsLiveData() {
        return songsLiveData;
    }

    LiveData<Resource<Integer>> getFanCountLiveData() {
        return fanCountLiveData;
    }

    public ArtistInfoViewModel(SongApi songApi, Application application, AppPreferences session) {
        artistApi = songApi;

        disposables = new CompositeDisposable();
        this.application = application;
        this.session = session;
        artistInfoLiveData = new MutableLiveData<>();
        songsLiveData = new MutableLiveData<>();
        fanCountLiveData = new MutableLiveData<>();
    }

    void loadArtistInfo(int artistId, boolean force) {
        // force bypasses the early return taken when the id equals currentArtistId.
        if (!force && artistId == currentArtistId) return;

        disposables.add(artistApi.getArtist(artistId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ArtistInfoModel>() {
                    @Override
                    public void onSuccess(ArtistInfoModel info) {
                        String name = info.getArtistName();
                        String photoUrl = info.getArtistImage();
                        int fansCount = info.getNumberOfFans();
                        String fanText = null;
                        boolean isFavorite = false;
                        boolean showFanCount = false;

                        // With zero fans fanText stays null, which the fragment treats as "hide
                        // the fan text".
                        if (info.getNumberOfFans() != 0) {
                            fanText = NumberFormat.getIntegerInstance().format(info.getNumberOfFans()) + " " + application.getString(R.string.partial_fans);
                        }

                        // The count is shown and the artist marked favourite only for a signed-in
                        // user who is already a fan.
                        if (session.hasAccessToken() && info.isFan()) {
                            showFanCount = true;
                            isFavorite = true;
                        }

                        String listenedTimes = NumberFormat.getIntegerInstance().format(info.getNumberOfListens());
                        String songText = info.getNumberOfSongs() + " " + application.getString(R.string.listened_songs) + " " + listenedTimes + " " + application.getString(R.string.partial_times);
                        int indexOfSongUnit = String.valueOf(info.getNumberOfSongs()).length();
                        // Example in a US locale: 12 songs and 3456 listens give "12 <songs> 3,456
                        // <times>". indexOfSongUnit is 2, so the first spans cover "12" at 0..2.
                        // indexOfListenTimeUnit points at the space before the times word, and
                        // subtracting listenedTimes.length() gives the start of "3,456". Both rely
                        // on the numbers sitting exactly where they are concatenated.
                        int indexOfListenTimeUnit = songText.length() - application.getString(R.string.partial_times).length() - 1;

                        SpannableStringBuilder songTextBuilder = new SpannableStringBuilder(songText);
                        songTextBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOfSongUnit - String.valueOf(info.getNumberOfSongs()).length(), indexOfSongUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        songTextBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), indexOfSongUnit - String.valueOf(info.getNumberOfSongs()).length(), indexOfSongUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        songTextBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOfListenTimeUnit - listenedTimes.length(), indexOfListenTimeUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        songTextBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), indexOfListenTimeUnit - listenedTimes.length(), indexOfListenTimeUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        artistInfoLiveData.postValue(Resource.success(
                                new ArtistInfoState(
                                        artistId,
                                        name,
                                        photoUrl,
                                        fanText,
                                        isFavorite,
                                        fansCount,
                                        showFanCount,
                                        songTextBuilder
                                ))
                        );
                    }

                    @Override
                    public void onError(Throwable error) {
                        artistInfoLiveData.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(error))));
                    }
                })
        );
    }

    void loadSongs(int artistId, boolean force) {
        // Pages hold 50 songs and are requested after lastSongId. force is passed through to the
        // API.
        disposables.add(artistApi.getArtistSongPage(artistId, 50, lastSongId, force)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<SongPageModel>() {
                    @Override
                    public void onSuccess(SongPageModel result) {
                        List<SongPageItemModel> list = result.getSongs();

                        // An empty page posts nothing and leaves the cursor unchanged, so the list
                        // and spinner keep their current state.
                        if (list.isEmpty()) return;

                        songsLiveData.postValue(Resource.success(new PagedList<>(list, !result.isEndOfSong())));
                        // The cursor advances only after the page has been posted.
                        lastSongId = list.get(list.size() - 1).getSongId();
                    }

                    @Override
                    public void onError(Throwable error) {
                        songsLiveData.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(error))));
                    }
                })
        );
    }

    void reloadSongs(int artistId) {
        // Resetting the cursor restarts paging from the first page.
        lastSongId = 0;
        loadSongs(artistId, true);
    }

    void toggleFan() {
        // No toggle runs until artist info has loaded successfully. The state used is the last
        // posted value.
        if (artistInfoLiveData.getValue() == null || artistInfoLiveData.getValue().data == null) return;

        final ArtistInfoState info = artistInfoLiveData.getValue().data;

        disposables.add(
                artistApi.toggleFanArtist(info.getArtistId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                                () -> applyFanToggle(info),
                                error -> publishFanError(error)
                        )
        );
    }

    private void applyFanToggle(ArtistInfoState info) {
        // The count is adjusted by one locally instead of refetched, and fanText keeps its earlier
        // value.
        boolean isFavorite = !info.isFavorite();
        int fanCount = isFavorite ? info.getFansCount() + 1 : info.getFansCount() - 1;

        artistInfoLiveData.postValue(Resource.success(new ArtistInfoState(
                info.getArtistId(),
                info.getArtistName(),
                info.getArtistImage(),
                info.getFanText(),
                isFavorite,
                fanCount,
                info.shouldShowFanCount(),
                info.getSongsText()
        )));

        fanCountLiveData.postValue(Resource.success(fanCount));
    }

    private void publishFanError(Throwable error) {
        fanCountLiveData.postValue(Resource.error(new ErrorMessageResolver(application).resolveMessage(ErrorMapper.toError(error))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Clearing disposes pending requests, so nothing is posted after the model is gone.
        disposables.clear();
    }
}
