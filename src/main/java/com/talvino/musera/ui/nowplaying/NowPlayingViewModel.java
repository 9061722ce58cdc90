package com.talvino.musera.ui.nowplaying;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.Resource;
import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.NowPlayingSumModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NowPlayingViewModel extends ViewModel
{
    private final SongApi repository;
    private final Application application;
    private MutableLiveData<Resource<List<NowPlayingSumModel>>> songsLiveData;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public NowPlayingViewModel(SongApi repository, Application application)
    {
        this.application = application;
        this.repository = repository;

        songsLiveData = new MutableLiveData<>();
        loadSongs();
    }

    @Override
    protected void a()
    {
        super.a();
        disposables.c();
    }

    LiveData<Resource<List<NowPlayingSumModel>>> getSongs()
    {
        return songsLiveData;
    }

    void loadSongs()
    {
        NowPlayingViewModel self = this;
        disposables.a(
                repository.getNowPlayingSongs()
                        .b(Schedulers.a())
                        .a(Schedulers.a())
                        .c(new io.b.f.a_2<List<NowPlayingSumModel>>()
                        {
                            @Override
                            public void a(List<NowPlayingSumModel> songs)
                            {
                                self.songsLiveData.a(Resource.success(songs));
                            }

                            @Override
                            public void a(Throwable t)
                            {
                                self.songsLiveData.a(
                                        Resource.error(
                                                ApiErrorHelper.getErrorMessage(self.application,
                                                        ApiErrorHelper.parseError(t).getErrorCode())));
                            }
                        }));
    }
}
