/*
 * Holds what the private chat list needs for loading: the Application, an AccountsApi client, a
 * page size fixed at 20 in the constructor, and a LiveData for a paged chat-list resource that
 * starts with no value.
 */
package com.talvino.musera.ui.privatechat;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talvino.musera.api.Resource;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.ChatListItemModel;
import com.talvino.musera.api.jsonModels.response.PagedResult;

public class PrivateChatListViewModel extends ViewModel{
    private final Application application;
    private final AccountsApi apiClient;

    private final int pageSize;

    private MutableLiveData<Resource<PagedResult<ChatListItemModel>>> chatListLiveData = new MutableLiveData<>();

    public PrivateChatListViewModel(Application application, AccountsApi apiClient) {
        this.application = application;
        this.apiClient = apiClient;

        this.pageSize = 20;
    }
}
