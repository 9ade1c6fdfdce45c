package com.taldavo.sdk.internal.device.pairing;

/**
 * Holds the argument key under which the pairing error status is passed to
 * {@link DeviceErrorFragment}.
 */

public class StatusArgs {
    /**
     * Arguments name value used to select the status string
     */
    public static String statusKey = "status";
}
