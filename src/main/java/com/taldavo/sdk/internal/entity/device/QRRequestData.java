/*
 * Mutable holder for device serial number, activation code, MAC address, network SSID and network
 * password. Each value is set and read through plain accessors, and the class carries a Parcelable
 * CREATOR built from the class object.
 */
package com.taldavo.sdk.internal.entity.device;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

public class QRRequestData extends AbsSDKEntity{

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<QRRequestData> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<QRRequestData>(QRRequestData.class);

    /**
     * Every field starts as null and changes only through its own setter. No getter substitutes a
     * default for an unset value.
     */
    private String deviceSerialNumber;
    private String deviceActivationCode;
    private String deviceMacAddress;
    private String networkPassword;
    private String networkSsid;

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getDeviceActivationCode() {
        return deviceActivationCode;
    }

    public void setDeviceActivationCode(String deviceActivationCode) {
        this.deviceActivationCode = deviceActivationCode;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    public void setDeviceMacAddress(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public String getNetworkPassword() {
        return networkPassword;
    }

    public String getNetworkSsid() {
        return networkSsid;
    }

    public void setNetworkPassword(String networkPassword) {
        this.networkPassword = networkPassword;
    }

    public void setNetworkSsid(String networkSsid) {
        this.networkSsid = networkSsid;
    }
}
