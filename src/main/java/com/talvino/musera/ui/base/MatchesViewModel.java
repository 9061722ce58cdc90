package com.talvino.musera.ui.base;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.ApiErrorHelper;
import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.SimilarUserInfo;
import com.talvino.musera.api.jsonModels.response.SimilarUsersModel;

import java.util.Iterator;
import java.util.List;

public class MatchesViewModel extends ViewModel
{
    private io.b.b.a_2 disposables;
    private final Application application;
    private final AccountsApi apiClient;
    private final MutableLiveData<Resource<SimilarUsersModel>> similarUsers;

    LiveData<Resource<SimilarUsersModel>> getSimilarUsers() {
        return (LiveData<Resource<SimilarUsersModel>>)this.similarUsers;
    }

    // Marks the matching user as read and republishes the current value.
    void markAsRead(final String userId) {
        if (this.similarUsers.b().data != null) {
            final List<SimilarUserInfo> list = ((SimilarUsersModel)((Resource)this.similarUsers.b()).data).getSimilarUserInfoModelList();
            final Iterator<SimilarUserInfo> iterator = list.iterator();
            SimilarUserInfo model;
            while (true) {
                if (iterator.hasNext()) {
                    model = iterator.next();
                    if (model.getUserId().equals(userId)) {
                        break;
                    }
                    continue;
                }
                return;
            }

            model.setRead(true);
            this.similarUsers.a(this.similarUsers.b());
        }
    }

    void loadSimilarUsers() {
        this.similarUsers.b(Resource.loading());
        this.disposables.a(this.apiClient.getSimilarUsers().b(io.b.h.a_2.a()).a(io.b.h.a_2.a()).a((io.b.d.d_2<? super SimilarUsersModel>)new io.b.d.d_2() {
            public final void accept(final Object o) {
                postSuccess((SimilarUsersModel)o);
            }
        }, (io.b.d.d_2<? super Throwable>)new io.b.d.d_2() {
            public final void accept(final Object o) {
                postError((Throwable)o);
            }
        }));
    }

    private final void postSuccess(final SimilarUsersModel model) {
        this.similarUsers.a(Resource.success(model));
    }

    private final void postError(final Throwable throwable) {
        this.similarUsers.a(Resource.error(ApiErrorHelper.getErrorMessage(this.application,
                ApiErrorHelper.parseError(throwable).getErrorCode())));
    }

    @Override
    protected void a() {
        super.a();
        this.disposables.c();
    }


    public MatchesViewModel(final Application application, final AccountsApi apiClient) {
        this.disposables = new io.b.b.a_2();
        this.application = application;
        this.apiClient = apiClient;
        this.similarUsers = new MutableLiveData<>();

        this.loadSimilarUsers();
    }
}
