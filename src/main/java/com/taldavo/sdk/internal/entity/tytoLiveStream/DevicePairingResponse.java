/*
 * Holds a device pairing response read from JSON: the application server URL, the pairing code, a
 * pairing status string and whether the device is online. Each value is exposed through a getter
 * and left unparsed.
 */
package com.taldavo.sdk.internal.entity.tytoLiveStream;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DevicePairingResponse extends AbsParcelableEntity {


    public static final AbsParcelableEntity.ParcelableEntityCreator<DevicePairingResponse> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DevicePairingResponse.class);

    @Expose
    @SerializedName("applicationServerUrl")
    private String applicationServerUrl;
    @Expose
    @SerializedName("pairingCode")
    private String pairingCode;

    @SerializedName("devicePairingStatus")
    @Expose
    private String devicePairingStatus;

    /**
     * A boxed Boolean, so it is null rather than false when the key is absent; unboxing it without
     * a check throws NullPointerException.
     */
    @Expose
    @SerializedName("isDeviceOnline")
    private Boolean deviceOnline;

    /**
     * Return the server url.
     *
     * @return the server url
     */
    public String getApplicationServerUrl() {
        return applicationServerUrl;
    }

    public String getPairingCode() {
        return pairingCode;
    }

    public String getDevicePairingStatus() {
        return devicePairingStatus;
    }

    public Boolean getIsDeviceOnline() {
        return deviceOnline;
    }
}
