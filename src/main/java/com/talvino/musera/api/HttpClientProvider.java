/*
 * Builds one shared OkHttpClient, created lazily on the first getClient call, with five-minute
 * connect, write and read timeouts. Its interceptors run in the order they are added. Common
 * device and app headers come first, then an Authorization bearer header from the stored access
 * token. TokenRefreshInterceptor runs last; it sets the header again and retries after a 401.
 */
package com.talvino.musera.api;

import android.os.Build;

import com.talvino.musera.util.AppPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientProvider {

    /**
     * Read at class initialization, so AppPreferences must be usable before HttpClientProvider is
     * first touched.
     */
    private static final AppPreferences session = AppPreferences.getInstance();
    private static OkHttpClient client = null;
    private static Interceptor bearerInterceptor = chain -> addBearerHeader(chain);
    private static Interceptor commonParamsInterceptor = chain -> addCommonParams(chain);

    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES);

            // Each interceptor sees the request built by those added before it, so the refresh
            // interceptor receives every header set here.
            builder.addInterceptor(commonParamsInterceptor);

            builder.addInterceptor(bearerInterceptor);

            builder.addInterceptor(new TokenRefreshInterceptor());

            client = builder.build();
        }
        return client;
    }

    private static Response addBearerHeader(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // With no stored token, the request passes through unchanged.
        if (session.getAccessToken() != null)
        {
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("Authorization", "Bearer " + session.getAccessToken());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        } else
            return chain.proceed(originalRequest);
    }

    private static Response addCommonParams(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names would send both values.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("api_level", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("app_version", String.valueOf(session.getVersionCode()))
                .addHeader("screen_density", String.valueOf(session.getDeviceDensity()))
                .addHeader("os", "Android")
                .addHeader("device_id", String.valueOf(session.getDeviceId()))
                .addHeader("api-version", "6.0")
                .addHeader("client_type", "CafeBazaar");

        String pushToken = session.getRegistrationId();
        // unique_key is sent only once a push registration id is stored.
        if (pushToken != null)
            requestBuilder.addHeader("unique_key", pushToken);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
