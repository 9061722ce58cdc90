package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvino.musera.api.jsonModels.response.BearerToken;
import com.talvino.musera.api.jsonModels.response.Error;
import com.talvino.musera.api.jsonModels.response.ListenResult;
import com.talvino.musera.api.jsonModels.response.RegistrationStatus;
import com.talvino.musera.api.jsonModels.response.SongInfoModel;
import com.talvino.musera.api.jsonModels.response.UserSyncResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Rules of the backend stand-in that the app's jobs rest on, read back through the app's own JSON models. */
public class MuseraBackendTest {

    private MuseraBackend backend;
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private int lastCode;

    @Before
    public void setUp() throws IOException {
        backend = new MuseraBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private <T> T call(String method, String path, String token, RequestBody body, Class<T> type) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.url() + path).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            lastCode = response.code();
            return type == byte[].class ? type.cast(response.body().bytes()) : gson.fromJson(response.body().string(), type);
        }
    }

    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    private BearerToken signIn(String phone, String code, String username) throws IOException {
        return call("POST", "oauth/token", null, new FormBody.Builder().add("grant_type", "verification").add("device_id", "1")
                .add("phone_number_or_email", phone).add("dialing_country_id", "98").add("username", username)
                .add("verification_code", code).add("client_id", "id").add("client_secret", "secret").build(), BearerToken.class);
    }

    @Test
    public void codeGivesTokensForTheUserAndRefreshReplacesThem() throws IOException {
        String phone = "9121234567";
        assertFalse(call("GET", "api/AccountsApi/sendVerificationCode?dialingCountryId=98&phoneNumber=" + phone, null, null,
                RegistrationStatus.class).isRegistered());
        BearerToken token = signIn(phone, backend.codes.get(phone), "sara");
        assertEquals(200, lastCode);
        assertTrue(token.getExpires_in() > 0);

        UserSyncResult user = call("GET", "api/AccountsApi/GetRecentUserInfo", token.getAccessToken(), null, UserSyncResult.class);
        assertEquals("sara", user.getUsername());
        assertEquals(phone, user.getPhoneNumber());
        assertEquals(98, user.getDialingCountryId());
        assertTrue(call("GET", "api/AccountsApi/sendVerificationCode?dialingCountryId=98&phoneNumber=" + phone, null, null,
                RegistrationStatus.class).isRegistered());

        RequestBody refresh = new FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", token.getRefreshToken()).build();
        BearerToken renewed = call("POST", "oauth/token", null, refresh, BearerToken.class);
        assertEquals(user.getUserId(), call("GET", "api/AccountsApi/GetRecentUserInfo", renewed.getAccessToken(), null,
                UserSyncResult.class).getUserId());
        assertEquals(1113, call("POST", "oauth/token", null, refresh, Error.class).getErrorCode());
        assertEquals(400, lastCode);
    }

    @Test
    public void wrongCodeAndMissingTokenAreRefused() throws IOException {
        call("GET", "api/AccountsApi/sendVerificationCode?dialingCountryId=98&phoneNumber=9120000000", null, null, RegistrationStatus.class);
        String wrong = backend.codes.get("9120000000").equals("000000") ? "111111" : "000000";
        assertEquals(1114, call("POST", "oauth/token", null, new FormBody.Builder().add("grant_type", "verification")
                .add("phone_number_or_email", "9120000000").add("username", "ali").add("verification_code", wrong).build(),
                Error.class).getErrorCode());
        assertEquals(400, lastCode);
        assertTrue(backend.users.isEmpty());

        assertEquals(1113, call("GET", "api/AccountsApi/GetRecentUserInfo", null, null, Error.class).getErrorCode());
        assertEquals(401, lastCode);
        assertEquals(1113, call("GET", "api/AccountsApi/GetRecentUserInfo", "not-a-token", null, Error.class).getErrorCode());
    }

    @Test
    public void onlyASubmittedPurchaseSubscribesAndCancelUndoesIt() throws IOException {
        String token = backend.issueToken(backend.addUser("reza", "9350000000"));
        assertEquals("1", call("GET", "api/subscription/status", token, null, JsonObject.class).get("Status").getAsString());
        call("POST", "api/subscription/purchase", token, json("{\"sku\":\"premium\"}"), JsonObject.class);
        assertEquals(400, lastCode);
        assertEquals("1", call("GET", "api/subscription/status", token, null, JsonObject.class).get("Status").getAsString());

        call("POST", "api/subscription/purchase", token, json("{\"subscription\":true,\"token\":\"t-1\",\"sku\":\"premium\"}"), byte[].class);
        assertEquals(200, lastCode);
        assertEquals(1, backend.purchases.size());
        assertEquals("0", call("GET", "api/subscription/status", token, null, JsonObject.class).get("Status").getAsString());

        assertTrue(call("GET", "api/subscription/InAppCancel", token, null, JsonObject.class).get("UnsubscribedOnServer").getAsBoolean());
        assertEquals("1", call("GET", "api/subscription/status", token, null, JsonObject.class).get("Status").getAsString());
    }

    @Test
    public void listensAreRecognisedCountedAndTheAudioIsServed() throws IOException {
        byte[] audio = {1, 2, 3, 4};
        int songId = backend.addSong("Gole Sangam", "Banan", audio);
        String token = backend.issueToken(backend.addUser("mina", "9360000000"));
        ListenResult result = call("POST", "api/Listens/metadatas", token,
                json("{\"SongTitle\":\"gole sangam\",\"SongArtist\":\"Banan\",\"PlayerName\":\"x\",\"Latitude\":0,\"Longitude\":0}"), ListenResult.class);
        assertTrue(result.isRecognized());
        assertEquals(songId, result.getSongId());

        SongInfoModel song = call("GET", "api/songDetails/getSongDetails?SongId=" + songId, token, null, SongInfoModel.class);
        assertEquals(1, song.getNumOfListened());
        assertArrayEquals(audio, call("GET", song.getAudioUrl().substring(backend.url().length()), null, null, byte[].class));
    }
}
