package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.DeviceInfoJson;
import com.talvino.musera.api.jsonModels.response.UpdateCheckResult;

import d.b_2;
import d.c.a_2;
import d.c.f;
import d.c.o;
import d.c.t;

public interface DeviceApi {
    @f(a = "api/DeviceApi/update")
    b_2<UpdateCheckResult> checkForUpdate();

    @o(a = "api/DeviceApi/RegisterDevice")
    b_2<Integer> registerDevice(@a_2 DeviceInfoJson deviceInfo);

    @o(a = "api/DeviceApi/UpdateDevice")
    b_2<Void> updateDevice(@t(a = "deviceId") Integer deviceId,
                        @a_2 DeviceInfoJson deviceInfo);

    @o(a = "api/DeviceApi/UpdateDevice")
    io.b.b_2 updateDeviceCompletable(@t(a = "deviceId") Integer deviceId,
                                   @a_2 DeviceInfoJson deviceInfo);
}
