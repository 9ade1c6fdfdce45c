/*
 * SDK entity type for devices that exposes a creator built from its own class.
 */
package app.api.model.device;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

/**
 * A parcelable SDK entity.
 */
public class DeviceEntity extends AbsSDKEntity {

    /**
     * Android rebuilds Parcelable instances from a Parcel through this public static field.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<DeviceEntity> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DeviceEntity.class);
}
