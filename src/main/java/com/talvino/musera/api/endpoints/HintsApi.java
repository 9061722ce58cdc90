/*
 * Marks a hint seen with a POST and reads its seen status with a GET on the same path, with the id
 * filled into the {id} segment.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.response.HintSeenResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Observable;

public interface HintsApi {
    @POST("api/Hints/{id}/Seen")
    Call<Void> markHintSeen(@Path("id") int hintId);

    @GET("api/Hints/{id}/Seen")
    Observable<HintSeenResult> getHintSeenStatus(@Path("id") int hintId);
}
