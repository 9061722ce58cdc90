package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.response.HintSeenResult;

import d.b_2;
import d.c.f;
import d.c.o;
import d.c.s;

import io.b.g_2;

public interface HintsApi {
    @o(a = "api/Hints/{id}/Seen")
    b_2<Void> markHintSeen(@s(a = "id") int hintId);

    @f(a = "api/Hints/{id}/Seen")
    g_2<HintSeenResult> getHintSeenStatus(@s(a = "id") int hintId);
}
