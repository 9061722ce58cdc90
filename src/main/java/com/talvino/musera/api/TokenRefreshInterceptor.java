/*
 * OkHttp interceptor that sets Accept and bearer headers, and on a 401 refreshes the access token
 * and replays the request with the new token. Threads that hit a 401 together serialize on the
 * instance lock. The first one refreshes; later ones see that the stored token has changed and
 * only replay. The refresh call itself runs through the same client, so a thread-local flag stops
 * its own 401 from starting another refresh. A 4xx refresh result clears the session and restarts
 * MainActivity in a fresh task.
 */
package com.talvino.musera.api;

import android.content.Intent;
import android.util.Log;

import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.BearerToken;
import com.talvino.musera.app.MuseraApplication;
import com.talvino.musera.ui.common.MainActivity;
import com.talvino.musera.util.AppPreferences;
import com.talvino.musera.util.RefreshTokenJobScheduler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class TokenRefreshInterceptor implements Interceptor {

    private AppPreferences session;

    /**
     * Set only while the refresh call runs on the current thread. Interceptors reached by that
     * nested call see TRUE and return its response untouched.
     */
    private static final ThreadLocal<Boolean> refreshing = new ThreadLocal<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("Accept", "application/json");
        session = AppPreferences.getInstance();
        // The token this attempt was sent with, compared later to detect a refresh done by another
        // thread.
        String accessToken = session.getAccessToken();
        addAuthHeader(requestBuilder, accessToken);
        Request request = requestBuilder.build();
        Response response = chain.proceed(request);
        if (response.code() == 401 && !Boolean.TRUE.equals(refreshing.get())) // unauthorized request
        {
            boolean authTokenChanged = false;
            // getClient builds one instance of this interceptor, so this lock serializes refreshes
            // through the shared client.
            synchronized (this) {
                String requestAccessToken = session.getAccessToken();
                // A null or different stored token means another thread already refreshed or the
                // session was cleared, so no new refresh is made.
                if (requestAccessToken == null || !requestAccessToken.equals(accessToken)) {//accessToken has changed
                    authTokenChanged = true;
                }
                if (!authTokenChanged) //use same access token
                {
                    // Dividing the status by 100 gives its class, so 200 becomes 2 and 401 becomes
                    // 4. A 5xx or any other class returns the original 401 response.
                    int code = refreshAccessToken() / 100;//access token refreshed
                    switch (code) {
                        case 2://ok
                            Log.d("Auth1", request.url() + " --- refreshed");
                            break;
                        case 4://unauthorized
                            // A rejected refresh ends the session: stored credentials are cleared,
                            // the SignalR link is dropped, and the app is sent back to
                            // MainActivity. The original 401 is returned to the caller.
                            session.clearUserSession();
                            MuseraApplication.getInstance().disconnectSignalR();
                            Intent intent = new Intent(MuseraApplication.getInstance(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MuseraApplication.getInstance().startActivity(intent);
                            return response;
                        default:
                            return response;

                    }

                }
            }
            Log.d("Auth1", request.url() + " --- waited request now called after refresh");
            // When no token is stored, nothing is replayed and the 401 response falls through to
            // the final return.
            if (session.getAccessToken() != null) {
                addAuthHeader(requestBuilder, session.getAccessToken());
                // Closes the 401 response so its connection is released before the replay.
                response.close();
                return chain.proceed(requestBuilder.build());//use new access token
            }
        }
        return response;
    }

    private int refreshAccessToken() throws IOException {
        AccountsApi accountsApi = RetrofitProvider.create(AccountsApi.class);
        retrofit2.Response<BearerToken> response;
        // Removing the flag in finally means an exception from execute cannot leave this thread
        // marked as refreshing.
        refreshing.set(true);
        try {
            response = accountsApi
                    .refreshLoginToken("refresh_token", session.getRefreshToken(),
                            "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").execute();
        } finally {
            refreshing.remove();
        }
        if (response.isSuccessful()) {
            Log.d("Auth1", "RefreshToken");
            BearerToken bearerToken = response.body();
            // Both tokens are replaced, so waiting threads read the new access token when they
            // leave the lock.
            session.setAccessToken(bearerToken.getAccessToken());
            session.setRefreshToken(bearerToken.getRefreshToken());
            session.setRefreshTokenRequired(false);
            // Schedules the next refresh job from the token's expires_in value.
            RefreshTokenJobScheduler.scheduleLocationJob(MuseraApplication.getInstance(), bearerToken.getExpires_in());
        }
        // The raw status is returned whatever the outcome, and the caller decides by its class.
        return response.code();
    }

    private void addAuthHeader(Request.Builder requestBuilder, String accessToken) {
        if (accessToken != null)
            requestBuilder.header("Authorization", String.format("Bearer %s", accessToken));
    }
}
