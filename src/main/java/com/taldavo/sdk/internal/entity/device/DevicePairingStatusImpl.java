/*
 * Mutable holder for a device's online flag and pairing-status string. Values go in through the
 * setters and come out through the DeviceStatus getters; none of its fields carry Gson
 * annotations.
 */
package com.taldavo.sdk.internal.entity.device;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.api.model.device.DeviceStatus;

public class DevicePairingStatusImpl extends AbsSDKEntity implements DeviceStatus {

    public static final AbsParcelableEntity.ParcelableEntityCreator<DevicePairingStatusImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<DevicePairingStatusImpl>(DevicePairingStatusImpl.class);

    /**
     * Stays false until setIsDeviceOnline is called.
     */
    private boolean isDeviceOnline;
    /**
     * Stays null until setDevicePairingStatus is called.
     */
    private String devicePairingStatus;

    public void setDevicePairingStatus(String devicePairingStatus) {
        this.devicePairingStatus = devicePairingStatus;
    }

    public void setIsDeviceOnline(boolean isDeviceOnline) {
        this.isDeviceOnline = isDeviceOnline;
    }

    @Override
    public String getDevicePairingStatus() { return devicePairingStatus; }

    @Override
    public boolean getIsDeviceOnline() { return isDeviceOnline; }

}
