/*
 * Posts a LocationModel as the JSON request body and reads an Integer back from the response.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.LocationModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AreaApi {
    @POST("api/AreaApi/UpdateUserLocation")
    Call<Integer> updateUserLocation(@Body LocationModel location);
}
