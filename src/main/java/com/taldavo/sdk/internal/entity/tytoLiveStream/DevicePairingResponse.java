package com.taldavo.sdk.internal.entity.tytoLiveStream;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import h0.f.c.d0.c;

/**
 * Pairing result; this class only reads its fields and never sets them.
 */
public class DevicePairingResponse extends AbsParcelableEntity {


    public static final AbsParcelableEntity.ParcelableEntityCreator<DevicePairingResponse> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DevicePairingResponse.class);

    @h0.f.c.d0.a
    @c("applicationServerUrl")
    private String applicationServerUrl;
    @h0.f.c.d0.a
    @c("pairingCode")
    private String pairingCode;

    @c("devicePairingStatus")
    @h0.f.c.d0.a
    private String devicePairingStatus;

    /**
     * Boxed Boolean defaults to null rather than false. Callers of getIsDeviceOnline must check
     * for null before unboxing.
     */
    @h0.f.c.d0.a
    @c("isDeviceOnline")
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
