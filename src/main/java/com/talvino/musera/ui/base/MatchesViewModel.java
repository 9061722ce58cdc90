/*
 * Holds the similar-users list as a LiveData of Resource and loads it from AccountsApi. The
 * constructor starts a load that publishes LOADING at once. SUCCESS or ERROR comes later from an
 * IO thread through postValue. markAsRead edits the loaded list in place and republishes it.
 * Pending requests sit in a CompositeDisposable that onCleared clears.
 */
package com.talvino.musera.ui.base;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.SimilarUserInfo;
import com.talvino.musera.api.jsonModels.response.SimilarUsersModel;

import java.util.Iterator;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.talvino.musera.api.ErrorMapper;
import com.talvino.musera.api.ErrorMessageResolver;

public class MatchesViewModel extends ViewModel
{
    private CompositeDisposable disposables;
    private final Application application;
    private final AccountsApi apiClient;
    private final MutableLiveData<Resource<SimilarUsersModel>> similarUsers;

    LiveData<Resource<SimilarUsersModel>> getSimilarUsers() {
        return (LiveData<Resource<SimilarUsersModel>>)this.similarUsers;
    }

    // Marks the matching user as read and republishes the current value.
    void markAsRead(final String userId) {
        // The search stops at the first user whose id equals userId. If none matches, it returns
        // without posting. Reposting the same Resource object still notifies observers.
        if (this.similarUsers.getValue().data != null) {
            final List<SimilarUserInfo> list = ((SimilarUsersModel)((Resource)this.similarUsers.getValue()).data).getSimilarUserInfoModelList();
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
            this.similarUsers.postValue(this.similarUsers.getValue());
        }
    }

    void loadSimilarUsers() {
        // setValue must run on the main thread; its callers here are the constructor and fragment
        // callbacks.
        this.similarUsers.setValue(Resource.loading());
        // Both subscription and callbacks run on IO threads, so results are published with
        // postValue, not setValue.
        this.disposables.add(this.apiClient.getSimilarUsers().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe((Consumer<? super SimilarUsersModel>)new Consumer() {
            public final void accept(final Object o) {
                postSuccess((SimilarUsersModel)o);
            }
        }, (Consumer<? super Throwable>)new Consumer() {
            public final void accept(final Object o) {
                postError((Throwable)o);
            }
        }));
    }

    private final void postSuccess(final SimilarUsersModel model) {
        this.similarUsers.postValue(Resource.success(model));
    }

    private final void postError(final Throwable throwable) {
        // The throwable is mapped to an error and then resolved to message text using the
        // application's resources.
        this.similarUsers.postValue(Resource.error(new ErrorMessageResolver(this.application).resolveMessage(
                ErrorMapper.toError(throwable))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing pending requests keeps a late result from being posted after the view model is
        // cleared.
        this.disposables.clear();
    }


    public MatchesViewModel(final Application application, final AccountsApi apiClient) {
        this.disposables = new CompositeDisposable();
        this.application = application;
        this.apiClient = apiClient;
        this.similarUsers = new MutableLiveData<>();

        this.loadSimilarUsers();
    }
}
