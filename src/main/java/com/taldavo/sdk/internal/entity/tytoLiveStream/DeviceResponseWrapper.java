package com.taldavo.sdk.internal.entity.tytoLiveStream;

import com.taldavo.sdk.internal.entity.wrapper.LinkedWrapper;

import h0.f.c.d0.c;

/**
 * Wrapper around one pairing response. getEntity and getDevicePairingResponse return the same
 * object.
 */
public class DeviceResponseWrapper extends LinkedWrapper<DevicePairingResponse> {
    @h0.f.c.d0.a
    @c("deviceLiveStreamPairingResponse")
    private DevicePairingResponse devicePairingResponse;

    @Override
    public DevicePairingResponse getEntity() {
        return devicePairingResponse;
    }


    public DevicePairingResponse getDevicePairingResponse() {
        return devicePairingResponse;
    }

}
