/*
 * Reports listen events of five kinds, each posted as a JSON body to its own path under
 * api/Listens.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.InternalPlayListen;
import com.talvino.musera.api.jsonModels.request.LineInListen;
import com.talvino.musera.api.jsonModels.request.LocalRecognitionListen;
import com.talvino.musera.api.jsonModels.request.MetadataListen;
import com.talvino.musera.api.jsonModels.request.RecordingListen;
import com.talvino.musera.api.jsonModels.response.ListenResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ListenApi {
    /**
     * The recording, metadata and line-in reports read a ListenResult back. The local recognition
     * and internal play reports return Call<Void> and ignore any response body.
     */
    @POST("api/Listens/Recordings")
    Call<ListenResult> reportRecordingListen(@Body RecordingListen listen);


    @POST("api/Listens/metadatas")
    Call<ListenResult> reportMetadataListen(@Body MetadataListen listen);


    @POST("api/Listens/LineIns")
    Call<ListenResult> reportLineInListen(@Body LineInListen listen);


    @POST("api/Listens/LocalRecognition")
    Call<Void> reportLocalRecognition(@Body LocalRecognitionListen listen);


    @POST("api/Listens/InternalPlay")
    Call<Void> reportInternalPlay(@Body InternalPlayListen listen);

}
