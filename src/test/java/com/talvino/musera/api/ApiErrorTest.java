package com.talvino.musera.api;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.talvino.musera.AppHost;
import com.talvino.musera.api.endpoints.AccountsApi;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.RegistrationStatus;
import com.talvino.musera.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import backend.MuseraBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorTest {

    private MockWebServer server;
    private AccountsApi api;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        api = new Retrofit.Builder().baseUrl(server.url("/app/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccountsApi.class);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private Error failedCall(String body) throws IOException {
        server.enqueue(new MockResponse().setResponseCode(400).setBody(body));
        Call<RegistrationStatus> call = api.sendVerificationCode(98, "9120000000");
        AtomicReference<Error> result = new AtomicReference<>();
        new ErrorHandlingCallback<RegistrationStatus>() {
            @Override
            protected void onError(Call<RegistrationStatus> c, Error error) {
                result.set(error);
            }

            @Override
            protected void onSuccess(Call<RegistrationStatus> c, Response<RegistrationStatus> response) {
            }
        }.onResponse(call, call.execute());
        return result.get();
    }

    @Test
    public void errorBodyBecomesTheAppErrorAndItsMessage() throws IOException {
        Error plain = failedCall("{\"ErrorCode\":1114,\"ErrorType\":\"WrongCode\"}");
        assertEquals(1114, plain.getErrorCode());
        assertEquals("WrongCode", plain.getErrorType());
        assertEquals("The verification code is wrong",
                new ErrorMessageResolver(RuntimeEnvironment.getApplication()).resolveMessage(plain));

        Error wrapped = failedCall("{\"error\":\"{\\\"ErrorCode\\\":1017,\\\"ErrorType\\\":\\\"Wrong\\\"}\"}");
        assertEquals(1017, wrapped.getErrorCode());

        assertEquals(1302, failedCall("not json").getErrorCode());
    }

    @Test
    public void appClientSendsTheCommonHeadersAndTheBearerToken() throws Exception {
        MuseraBackend backend = AppHost.startBackend();
        try {
            AtomicReference<Map<String, String>> headers = new AtomicReference<>();
            backend.route("GET", "api/AccountsApi/GetRecentUserInfo", r -> {
                headers.set(r.headers());
                return backend.ok(backend.obj());
            });
            AppPreferences.getInstance().setAccessToken("token-1");
            AppPreferences.getInstance().setDeviceId(5);
            RetrofitProvider.create(AccountsApi.class).getRecentUserInfoCall().execute();
            assertEquals("Bearer token-1", headers.get().get("authorization"));
            assertEquals("5", headers.get().get("device_id"));
            assertEquals("Android", headers.get().get("os"));
            assertEquals("CafeBazaar", headers.get().get("client_type"));
            assertEquals("6.0", headers.get().get("api-version"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void errorMapperReadsHttpAndConnectionFailures() throws IOException {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"ErrorCode\":1113}"));
        Response<RegistrationStatus> response = api.sendVerificationCode(98, "1").execute();
        assertEquals(1113, ErrorMapper.toError(new HttpException(response)).getErrorCode());
        server.enqueue(new MockResponse().setResponseCode(502).setBody("<html>Bad Gateway</html>"));
        assertEquals(1302, ErrorMapper.toError(new HttpException(api.sendVerificationCode(98, "1").execute())).getErrorCode());
        assertEquals(1301, ErrorMapper.toError(new IOException("down")).getErrorCode());
        assertEquals(1401, ErrorMapper.toError(new RuntimeException()).getErrorCode());
    }
}
