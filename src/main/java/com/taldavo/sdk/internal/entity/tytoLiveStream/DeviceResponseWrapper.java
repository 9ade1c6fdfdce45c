/*
 * Unwraps a pairing response nested under the JSON key "deviceLiveStreamPairingResponse".
 * getEntity and getDevicePairingResponse return the same object, or null when that key is missing.
 */
package com.taldavo.sdk.internal.entity.tytoLiveStream;

import com.taldavo.sdk.internal.entity.wrapper.LinkedWrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceResponseWrapper extends LinkedWrapper<DevicePairingResponse> {
    @Expose
    @SerializedName("deviceLiveStreamPairingResponse")
    private DevicePairingResponse devicePairingResponse;

    @Override
    public DevicePairingResponse getEntity() {
        return devicePairingResponse;
    }


    public DevicePairingResponse getDevicePairingResponse() {
        return devicePairingResponse;
    }

}
