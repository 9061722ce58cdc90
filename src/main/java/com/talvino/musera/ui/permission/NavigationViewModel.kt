package com.talvino.musera.ui.permission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvino.musera.api.endpoints.AccountsApi
import com.talvino.musera.api.jsonModels.response.UserUnreadMessagesInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads the numbers of unread private and artist messages shown on the main screen's chat tabs. */
class NavigationViewModel(private val accountsApi: AccountsApi) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val unreadMessagesInfo = MutableLiveData<UserUnreadMessagesInfo>()
    val unreadMessages: LiveData<UserUnreadMessagesInfo>
        get() = unreadMessagesInfo

    fun loadUnreadMessages() {
        disposables.add(accountsApi.getUserUnreadMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ unreadMessagesInfo.value = it }, { /* the counts stay as they are */ }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
