/*
 * Builds device pairing payloads and reports device pairing status, all through asynchronous
 * callbacks. requestPairingCode and fetchPairingStatus each build a VisitAPI service from a link
 * on the consumer entity and enqueue a call whose outcome is wrapped by ErrorParsingCallback.
 * generatePairingQrCode chains onto requestPairingCode and packs the returned pairing code and
 * server URL, with network details, into a QR payload string. buildQRCodeObject renders that
 * string into an ImageView, while retrieveQRCode hands it back as text. getDevicePairingStatus
 * turns the raw status response into a DevicePairingStatusImpl through toPairingStatus, and each
 * public operation validates its device argument before any request is built.
 */
package com.taldavo.sdk.internal.consumer;

import android.widget.ImageView;

import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.device.DevicePairingStatusImpl;
import com.taldavo.sdk.internal.entity.device.QRRequestData;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DevicePairingCodeRequest;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DevicePairingResponse;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.QrPayloadBuilder;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;
import com.google.zxing.WriterException;

import sdk.client.SdkClient;
import app.model.ErrorResponse;
import app.consumer.ConsumerMember;
import app.api.model.device.DeviceEntity;
import app.api.model.device.DeviceStatus;
import app.api.service.ResponseCallback;
import app.api.service.ServiceMarker;

/**
 * Manager to perform device pairing functions
 */
public class DevicePairingManager extends BaseApiService implements ServiceMarker {


    private static final String logTag = "com.taldavo.sdk.internal.b.g";

    /**
     * Passes the client to BaseApiService, which supplies the serviceFactory field and the
     * getUserAuth method that every request in this class relies on.
     */
    public DevicePairingManager(SdkClient sdk) {
        super(sdk);
    }

    /**
     * Reduces the server's status string to one of three values. Only the exact, case-sensitive
     * strings PAIRED and PREVIOUSLY_PAIRED pass through, and anything else, including null or
     * "paired", becomes NOT_PAIRED. The online flag is copied unchanged.
     */
    private DevicePairingStatusImpl toPairingStatus(final DevicePairingResponse response) {
        final DevicePairingStatusImpl devicePairingStatus = new DevicePairingStatusImpl();
        devicePairingStatus.setIsDeviceOnline(response.getIsDeviceOnline());
        if ("PAIRED".equals(response.getDevicePairingStatus())) {
            devicePairingStatus.setDevicePairingStatus("PAIRED");
        } else if ("PREVIOUSLY_PAIRED".equals(response.getDevicePairingStatus())) {
            devicePairingStatus.setDevicePairingStatus("PREVIOUSLY_PAIRED");
        } else {
            devicePairingStatus.setDevicePairingStatus("NOT_PAIRED");
        }
        return devicePairingStatus;
    }

    /**
     * Posts a pairing-code request to the consumer's deviceLiveStreamPairingRequest link. The
     * casts require the consumer to be both an AbsSDKEntity and an AbsIdEntity. The same URL is
     * used to look up auth and is also passed as the endpoint argument.
     */
    private void requestPairingCode(final ResponseCallback<DevicePairingResponse, ErrorResponse>
                                            callback, final ConsumerMember consumer) {
        final AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        String baseUrl = consumerEntity.getLink("deviceLiveStreamPairingRequest").getUrl();
        VisitAPI api = (VisitAPI) serviceFactory.createService(baseUrl, VisitAPI.class);
        String cvoEncryptedId = ((AbsIdEntity) consumer).getId().getEncryptedId();
        final DevicePairingCodeRequest pairingCodeRequest = new DevicePairingCodeRequest();
        // The consumer's encrypted id goes out in the pairingCode field. The pairing code used in
        // the QR payload is the one that comes back in the response.
        pairingCodeRequest.setPairingCode(cvoEncryptedId);
        // The call is enqueued, so this method returns before any result arrives. The outcome
        // reaches callback through the ErrorParsingCallback wrapper.
        api.getDevicePairingCode(getUserAuth(baseUrl), baseUrl, pairingCodeRequest)
                .enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * Requests a pairing code and then builds the QR payload from it plus the given SSID and
     * password. The payload is delivered through callback.onResponse, and failures go to
     * onFailure.
     */
    private void generatePairingQrCode(final ResponseCallback<String, ErrorResponse> callback,
                                       final ConsumerMember consumer, String networkPassword, final String networkSsid) {

        requestPairingCode(new ResponseCallback<DevicePairingResponse, ErrorResponse>() {

            @Override
            public void onResponse(DevicePairingResponse response, ErrorResponse error) {
                // Both the pairing code and the application server URL are needed for the
                // activation JSON. If either is missing, or the response itself is null, onFailure
                // is called with a null throwable, so receivers must accept a null argument.
                if (response != null && response.getPairingCode() != null && response.getApplicationServerUrl() != null) {
                    // The activation JSON is assembled by concatenation, so a pairing code C and a
                    // server URL U become {"pairingCode":"C","applicationServerUrl":"U"}, with
                    // both values inserted verbatim.
                    final String pairingData = "{\"pairingCode\":\"" + response.getPairingCode() +
                            "\",\"applicationServerUrl\":\"" + response.getApplicationServerUrl() + "\"}";

                    APIUtil util = new APIUtil();
                    QrPayloadBuilder payloadBuilder = new QrPayloadBuilder();
                    QRRequestData qrRequestData = new QRRequestData();
                    qrRequestData.setNetworkPassword(networkPassword);
                    qrRequestData.setNetworkSsid(networkSsid);
                    // The MAC-address field receives whatever APIUtil.getUtcTime returns, and the
                    // serial-number field receives encodeBitCode applied to the SSID.
                    // QrPayloadBuilder then serialises all five fields into one string.
                    qrRequestData.setDeviceMacAddress(util.getUtcTime());
                    qrRequestData.setDeviceSerialNumber(util.encodeBitCode(networkSsid));
                    qrRequestData.setDeviceActivationCode(pairingData);

                    String qrData = payloadBuilder.buildQrPayload(qrRequestData);
                    callback.onResponse(qrData, null);
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures from the pairing-code request pass straight through to the
                // caller.
                callback.onFailure(throwable);
            }
        }, consumer);
    }

    /**
     * Follows the same pattern as requestPairingCode but reads the deviceLiveStreamPairingStatus
     * link and sends no request body.
     */
    private void fetchPairingStatus(final ResponseCallback<DevicePairingResponse, ErrorResponse>
                                            callback, final ConsumerMember consumer) {
        final AbsSDKEntity consumerEntity = (AbsSDKEntity) consumer;
        String baseUrl = consumerEntity.getLink("deviceLiveStreamPairingStatus").getUrl();
        VisitAPI api = (VisitAPI) serviceFactory.createService(baseUrl, VisitAPI.class);
        api.getDevicePairingStatus(getUserAuth(baseUrl), baseUrl).enqueue(new ErrorParsingCallback<>(callback));
    }

    /**
     * <p>
     * This method generates a QR Code for a device pairing request. It calls the Device Pairing API to generate a pairing
     * code, and uses that response to generate a QR Code.
     * </p>
     *
     * @param device device for pairing
     * @param qrPairingDataImgView the image view for QR Code
     * @param callback receives whether the QR Code image was set, or the failure
     */
    public void buildQRCodeObject(DeviceEntity device, final ImageView qrPairingDataImgView,
                                   final ResponseCallback<Boolean, ErrorResponse> callback) {
        // The device is used only for this check and is not passed on. The request that follows is
        // driven by the consumer argument handed to generatePairingQrCode.
        ValidationUtils.validateAll(
                new ValidationUtils.RequestedParamsSecondCheck(device)
        );
        generatePairingQrCode(new ResponseCallback<String, ErrorResponse>() {
            @Override
            public void onResponse(String qrData, ErrorResponse error) {
                // A payload is rendered into a bitmap by APIUtil, and success is reported as TRUE.
                // A WriterException thrown during encoding is logged and reported as FALSE through
                // onResponse, not through onFailure.
                if (qrData != null) {
                    try {
                        APIUtil util = new APIUtil();
                        qrPairingDataImgView.setImageBitmap(util.generateQRImage(qrData));
                        callback.onResponse(Boolean.TRUE, null);
                    } catch (WriterException e) {
                        SdkLogger.debug(logTag, "failed setting bitmap");
                        callback.onResponse(Boolean.FALSE, null);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        }, null, null, null);
    }

    /**
     *<p>
     * This method returns the pairing status of a device, including codes for online state and the pairing
     * status of the device
     * </p>
     *
     * @param device device for pairing
     */
    public void getDevicePairingStatus(DeviceEntity device,
                                       final ResponseCallback<DeviceStatus, ErrorResponse> callback) {
        // Uses RequestedParamsCheck, whereas both QR methods validate with
        // RequestedParamsSecondCheck.
        ValidationUtils.validateAll(
                new ValidationUtils.RequestedParamsCheck(device)
        );
        fetchPairingStatus(new ResponseCallback<DevicePairingResponse, ErrorResponse>() {
            @Override
            public void onResponse(DevicePairingResponse devicePairingResponse, ErrorResponse error) {
                // A response without a status string counts as invalid. The caller then gets a
                // null status plus an SDKErrorImpl with reason INVALID_DEVICE_PAIRING_STATUS,
                // delivered through onResponse rather than onFailure.
                if (devicePairingResponse != null && devicePairingResponse.getDevicePairingStatus() != null) {
                    callback.onResponse(toPairingStatus(devicePairingResponse), null);
                } else {
                    SDKErrorImpl sdkError = new SDKErrorImpl();
                    sdkError.setSDKErrorReason("INVALID_DEVICE_PAIRING_STATUS");
                    callback.onResponse(null, sdkError);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        }, null);
    }

    /**
     * <p>
     * This method returns a QR Code for a device pairing request. It calls the Device Pairing API to generate a pairing
     * code, and returns the QR Code data generated from that response.
     * </p>
     * <p>
     * The buildQRCodeObject method renders a QR Code image from the same API response.
     * </p>
     *
     * @param device device for pairing
     */
    public void retrieveQRCode(DeviceEntity device, final ResponseCallback<String, ErrorResponse> callback) {
        ValidationUtils.validateAll(
                new ValidationUtils.RequestedParamsSecondCheck(device)
        );
        // Returns the payload string from generatePairingQrCode without rendering it. The
        // consumer, password and SSID arguments are all passed as null.
        generatePairingQrCode(callback, null, null, null);
    }
}
