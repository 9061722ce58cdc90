package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.InternalPlayListen;
import com.talvino.musera.api.jsonModels.request.LineInListen;
import com.talvino.musera.api.jsonModels.request.LocalRecognitionListen;
import com.talvino.musera.api.jsonModels.request.MetadataListen;
import com.talvino.musera.api.jsonModels.request.RecordingListen;
import com.talvino.musera.api.jsonModels.response.ListenResult;

import d.b_2;
import d.c.a_2;
import d.c.o;

public interface ListenApi {
    @o(a = "api/Listens/Recordings")
    b_2<ListenResult> reportRecordingListen(@a_2 RecordingListen listen);


    @o(a = "api/Listens/metadatas")
    b_2<ListenResult> reportMetadataListen(@a_2 MetadataListen listen);


    @o(a = "api/Listens/LineIns")
    b_2<ListenResult> reportLineInListen(@a_2 LineInListen listen);


    @o(a = "api/Listens/LocalRecognition")
    b_2<Void> reportLocalRecognition(@a_2 LocalRecognitionListen listen);


    @o(a = "api/Listens/InternalPlay")
    b_2<Void> reportInternalPlay(@a_2 InternalPlayListen listen);

}
