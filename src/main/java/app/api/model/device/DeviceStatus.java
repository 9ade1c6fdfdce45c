package app.api.model.device;

import android.os.Parcelable;

/**
 * A report of the status of a device.
 */
public interface DeviceStatus extends Parcelable {

    /**
     * @return The status of the device pairing.
     */
    String getDevicePairingStatus();

    /**
     * @return Is this device online?
     */
    boolean getIsDeviceOnline();
}
