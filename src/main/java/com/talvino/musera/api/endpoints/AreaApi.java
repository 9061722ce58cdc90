package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.LocationModel;

import d.b_2;
import d.c.a_2;
import d.c.o;

public interface AreaApi {
    @o(a = "api/AreaApi/UpdateUserLocation")
    b_2<Integer> updateUserLocation(@a_2 LocationModel location);
}
