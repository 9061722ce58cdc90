/*
 * Retrofit endpoints for the update check, device registration and device updates; registerDevice
 * reads an Integer back from the server.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.DeviceInfoJson;
import com.talvino.musera.api.jsonModels.response.UpdateCheckResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceApi {
    @GET("api/DeviceApi/update")
    Call<UpdateCheckResult> checkForUpdate();

    @POST("api/DeviceApi/RegisterDevice")
    Call<Integer> registerDevice(@Body DeviceInfoJson deviceInfo);

    /**
     * Combines a deviceId query with a JSON body, and a null deviceId is dropped from the URL. The
     * Completable method below sends the identical request for Rx callers.
     */
    @POST("api/DeviceApi/UpdateDevice")
    Call<Void> updateDevice(@Query("deviceId") Integer deviceId,
                        @Body DeviceInfoJson deviceInfo);

    @POST("api/DeviceApi/UpdateDevice")
    io.reactivex.Completable updateDeviceCompletable(@Query("deviceId") Integer deviceId,
                                   @Body DeviceInfoJson deviceInfo);
}
