/*
 * Carries a device pairing code for a request body. The code is set through setPairingCode and
 * written to JSON under the key "id", not "pairingCode".
 */
package com.taldavo.sdk.internal.entity.tytoLiveStream;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DevicePairingCodeRequest extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<DevicePairingCodeRequest> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DevicePairingCodeRequest.class);

    @SerializedName("id")
    @Expose
    public String pairingCode;


    public void setPairingCode(String pairingCode) {
        this.pairingCode = pairingCode;
    }
}
