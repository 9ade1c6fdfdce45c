package com.taldavo.sdk.internal.entity.tytoLiveStream;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import h0.f.c.d0.c;

/**
 * Request entity holding only a pairing code, which is set after construction through
 * setPairingCode.
 */
public class DevicePairingCodeRequest extends AbsSDKEntity {
    public static final AbsParcelableEntity.ParcelableEntityCreator<DevicePairingCodeRequest> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DevicePairingCodeRequest.class);

    @c("id")
    @h0.f.c.d0.a
    public String pairingCode;


    public void setPairingCode(String pairingCode) {
        this.pairingCode = pairingCode;
    }
}
