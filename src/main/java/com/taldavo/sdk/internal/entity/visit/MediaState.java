/*
 * Holds a snapshot of a call's audio, camera and telephony settings in twelve fields and renders
 * them as one line of text.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

public class MediaState extends AbsSDKEntity {

    @SuppressWarnings("unused")
    public static final AbsParcelableEntity.ParcelableEntityCreator<MediaState> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(MediaState.class);

    private int status = 0;
    private boolean micMuted = false;
    private boolean speakerMuted = false;
    private int currentCamera = 0;
    private boolean cameraMuted = false;
    private int volume = 0;
    private int bluetoothVolume = 0;
    private boolean speakerOn = false;
    private boolean bluetoothActive = false;
    private int telephonyState = 0;
    private boolean wiredHeadsetConnected = false;
    private boolean inVisit = false;

    @Override
    public String toString() {
        // Joins every field as Label: value after the Media State - prefix, separated by tab
        // characters. With the initial values (numbers 0, flags false) this gives Media State -
        // Status: 0, a tab, Mic Muted: false, and so on through Is in Visit: false.
        return "Media State - " +
                "Status: " + status +
                "\tMic Muted: " + micMuted +
                "\tSpeaker Muted: " + speakerMuted +
                "\tCurrent Camera: " + currentCamera +
                "\tCamera Muted: " + cameraMuted +
                "\tVolume: " + volume +
                "\tBlueTooth Volume: " + bluetoothVolume +
                "\tSpeaker On: " + speakerOn +
                "\tBluetooth Active: " + bluetoothActive +
                "\tTelephony State: " + telephonyState +
                "\tWiredHeadset Connected: " + wiredHeadsetConnected +
                "\tIs in Visit: " + inVisit;
    }

}
