package com.talvino.musera.ui.nowlistening;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.api.jsonModels.response.PagedResult;
import com.talvino.musera.api.jsonModels.response.UserSum;

import java.util.List;

public class NowListeningViewModel extends ViewModel
{
    private io.b.b.a_2 disposables = new io.b.b.a_2();
    private SongApi repository;
    private MutableLiveData<Resource<List<UserSum>>> users;
    private int currentSongId;
    private final Application application;

    public NowListeningViewModel(Application application, SongApi repository)
    {
        this.application = application;
        this.repository = repository;
        users = new MutableLiveData<>();
    }

    MutableLiveData<Resource<List<UserSum>>> getUsers()
    {
        return users;
    }

    @SuppressLint("CheckResult")
    void loadUsers(int songId)
    {
        if (this.currentSongId == songId)
            return;

        this.currentSongId = songId;

        disposables.a(repository.getSongListeners(songId,20,null)
                .b(io.b.h.a_2.a())
                .a(io.b.h.a_2.a())
                .c(new io.b.f.a_2<PagedResult<UserSum>>()
                {
                    @Override
                    public void a(PagedResult<UserSum> pagedResult)
                    {
                        users.a(Resource.success(pagedResult.getResults()));
                    }

                    @Override
                    public void a(Throwable exception)
                    {
                        // Let a retry load the same song again
                        currentSongId = 0;
                        users.a(Resource.error(ApiErrorHelper.getErrorMessage(application,ApiErrorHelper.getApiError(exception).getErrorCode())));
                    }
                }));
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        disposables.c();
    }
}
