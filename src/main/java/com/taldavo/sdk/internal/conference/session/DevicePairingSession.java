/*
 * Keeps a device pairing's serial number, label and connection status text, and wraps
 * DevicePairingService's pairing-code and pairing-status requests. Each fetch method passes its
 * own ResponseCallback to the service, reshapes the result and then calls the caller's callback,
 * either onResponse or onFailure, once for each service callback. fetchDeviceInfo turns an
 * incomplete reply into a failure, and fetchPairingStatus maps the server's status text to one of
 * three values. The setters and getters touch only local fields and make no requests.
 */
package com.taldavo.sdk.internal.conference.session;

import com.taldavo.sdk.internal.visit.poll.DevicePairingService;
import com.taldavo.sdk.internal.entity.device.DevicePairingStatusImpl;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DevicePairingResponse;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DeviceResponseWrapper;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;

import androidx.lifecycle.MutableLiveData;

import app.api.service.ResponseCallback;
import app.model.ErrorResponse;
import app.api.model.device.DeviceStatus;
import app.visit.VisitDetails;

/**
 * Class to control and hold information about a Pairing of a device with another device using LiveStream.
 */
public class DevicePairingSession {
    private String serialNumber;
    private String deviceLabel;
    private String connectionStatus;
    private DevicePairingService delegate;

    public DevicePairingSession(VideoConfig config) {
        new MutableLiveData<>();
        // Shown as the status text until setConnectionStatus replaces it; no method here changes
        // it on its own.
        this.connectionStatus = "not Connected";
        // One service per session, built from the given config and reused by both fetch methods.
        delegate = new DevicePairingService(config);
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public void fetchDeviceInfo(VisitDetails liveStreamDetails, ResponseCallback<DeviceResponseWrapper, ErrorResponse> callback) {
        delegate.requestPairingCode(liveStreamDetails, new ResponseCallback<DeviceResponseWrapper, ErrorResponse>() {

            @Override
            public void onResponse(DeviceResponseWrapper deviceResponseWrapper, ErrorResponse error) {
                // Succeeds only when the wrapper, its pairing code and its application server URL
                // are all present. Any ErrorResponse passed in is not forwarded.
                if (deviceResponseWrapper != null && deviceResponseWrapper.getDevicePairingResponse().getPairingCode() != null && deviceResponseWrapper.getDevicePairingResponse().getApplicationServerUrl() != null) {

                    callback.onResponse(deviceResponseWrapper, null);
                } else {
                    // A missing wrapper, pairing code or server URL ends in a failure carrying a
                    // bare Throwable with no message.
                    Throwable e = new Throwable();
                    callback.onFailure(e);
                }
            }

            @Override public void onFailure(Throwable error) {
                // Failures from the service reach the caller unchanged.
                callback.onFailure(error);

            }
        });
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public String getDeviceLabel() {
        return deviceLabel;
    }

    public void fetchPairingStatus(VisitDetails liveStreamDetails, ResponseCallback<DeviceStatus, ErrorResponse> callback) {
        delegate.requestPairingStatus(liveStreamDetails, new ResponseCallback<DeviceResponseWrapper, ErrorResponse>() {

            @Override
            public void onResponse(DeviceResponseWrapper deviceResponseWrapper, ErrorResponse error) {
                DevicePairingStatusImpl devicePairingStatus = new DevicePairingStatusImpl();
                if (deviceResponseWrapper == null) {
                    // Without a wrapper, the service's error, possibly null, is passed on together
                    // with a null status.
                    callback.onResponse(null, error);
                    return;
                }
                // The pairing response must be non-null here, because it is not checked before use.
                DevicePairingResponse deviceStatusResponse = deviceResponseWrapper.getDevicePairingResponse();
                devicePairingStatus.setIsDeviceOnline(deviceStatusResponse.getIsDeviceOnline());
                // Only the exact strings PAIRED and PREVIOUSLY_PAIRED are kept. Any other text,
                // for example PENDING, becomes NOT_PAIRED, and the status text must be non-null
                // because equals is called on it.
                if (deviceStatusResponse.getDevicePairingStatus().equals("PAIRED")) {
                    devicePairingStatus.setDevicePairingStatus("PAIRED");
                } else if (deviceStatusResponse.getDevicePairingStatus().equals("PREVIOUSLY_PAIRED")) {
                    devicePairingStatus.setDevicePairingStatus("PREVIOUSLY_PAIRED");
                } else {
                    devicePairingStatus.setDevicePairingStatus("NOT_PAIRED");
                }
                // With a wrapper present, the caller receives a null error, even if one was passed in.
                callback.onResponse(devicePairingStatus, null);
            }

            @Override public void onFailure(Throwable error) {
                callback.onFailure(error);

            }
        });
    }

    public void setDeviceLabel(String deviceLabel) {
        // The label must be non-null because length() is called on it; an empty label is kept as
        // an empty string.
        if (deviceLabel.length() > 0) {
            this.deviceLabel = deviceLabel;
        } else {
            this.deviceLabel = "";
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        // Same rule as the label: a null serial number throws, and an empty one is stored as an
        // empty string.
        if (serialNumber.length() > 0) {
            this.serialNumber = serialNumber;
        } else {
            this.serialNumber = "";
        }
    }
}
