package com.talvino.musera.services;

import android.content.Intent;
import android.util.Log;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;
import com.talvino.musera.api.ErrorHandlingCallback;
import com.talvino.musera.api.RetrofitProvider;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.BearerToken;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.RefreshTokenJobScheduler;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshTokenJob extends s {
    @Override
    public boolean a(r job) {
        Log.d("RefreshTokenJob", "on receive called");

        final AppPreferences prefs = AppPreferences.getInstance();

        prefs.setRefreshTokenRequired(true);
        if (MuseraApplication.isServiceBound()) {
            AccountsApi apiService = RetrofitProvider.create(AccountsApi.class);
            Call<BearerToken> result = apiService.refreshLoginToken("refresh_token",
                    prefs.getRefreshToken(),
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET");

            result.enqueue(new ErrorHandlingCallback<BearerToken>() {
                @Override
                public void onSuccess(Call<BearerToken> call, Response<BearerToken> response) {
                    prefs.setRefreshTokenRequired(false);
                    BearerToken loginToken = response.body();
                    prefs.setAccessToken(loginToken.getAccessToken());
                    prefs.setRefreshToken(loginToken.getRefreshToken());
                    RefreshTokenJobScheduler.scheduleLocationJob(
                            RefreshTokenJob.this, loginToken.getExpires_in());
                    a(job, false);
                }

                @Override
                public void onError(Call<BearerToken> call, Error error) {
                    if(error.getErrorCode() == 1113)
                    {
                        prefs.clearUserSession();
                        MuseraApplication.getInstance().disconnectSignalR();

                        Intent intent = new Intent(RefreshTokenJob.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    a(job, false);
                }
            });
        }

        return MuseraApplication.isServiceBound();
    }

    @Override
    public boolean b(r job) {
        return false;
    }
}
