/*
 * Sends the two device live-stream pairing requests for a visit's consumer and adapts Retrofit
 * callbacks to a ResponseCallback. Both methods read the target URL from a named link on the
 * consumer, authorize it with a stored bearer token, and report non-2xx replies as failures
 * carrying a new exception, while transport errors are passed through unchanged.
 */
package com.taldavo.sdk.internal.visit.poll;

import android.content.Context;
import android.text.TextUtils;

import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DevicePairingCodeRequest;
import com.taldavo.sdk.internal.entity.tytoLiveStream.DeviceResponseWrapper;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.AuthTokenStore;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;

import app.visit.VisitDetails;
import app.api.service.ResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DevicePairingService
 */
public class DevicePairingService {
    /**
     * Only used to root visitApi; the pairing calls pass absolute URLs taken from consumer links.
     */
    public String visitBaseUrl;
    public VisitAPI visitApi;

    public DevicePairingService(VideoConfig config) {
        Context applicationContext = config.getContext();
        ApiCache apiCache = new ApiCache(applicationContext, config.getPreferredLocale());
        visitBaseUrl = config.getHref();
        visitApi = apiCache.createRxService(visitBaseUrl, VisitAPI.class);
    }

    /**
     * Gives "Bearer " plus the stored token for the URL, or null when the token is null or empty.
     */
    public String getAuthHeader(String url) {
        final String token = AuthTokenStore.getInstance().getToken(url);
        return TextUtils.isEmpty(token) ? null : "Bearer " + token;
    }

    /**
     * The consumer must be both an AbsSDKEntity carrying a deviceLiveStreamPairingRequest link and
     * an AbsIdEntity; its encrypted id is sent as the pairing code. A consumer of another type
     * makes the casts throw ClassCastException before any request is sent.
     */
    public void requestPairingCode(VisitDetails visitDetails, final ResponseCallback<DeviceResponseWrapper, app.model.ErrorResponse> callback) {
        String url = ((AbsSDKEntity) visitDetails.getConsumer()).getLink("deviceLiveStreamPairingRequest").getUrl();
        String pairingCode = ((AbsIdEntity) visitDetails.getConsumer()).getId().getEncryptedId();
        DevicePairingCodeRequest request = new DevicePairingCodeRequest();
        request.setPairingCode(pairingCode);

        visitApi.getDevicePairingCode(getAuthHeader(url), url, request).enqueue(new Callback<DeviceResponseWrapper>() {
            @Override
            public void onResponse(Call<DeviceResponseWrapper> call, Response<DeviceResponseWrapper> response) {
                // Unsuccessful statuses go to onFailure; successful responses are handed to
                // onResponse with null as the second argument.
                if (!response.isSuccessful()) {
                    // The message is built from the status, e.g. "HTTP 404 Not Found" for a 404
                    // reply.
                    callback.onFailure(new Exception("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                callback.onResponse(response.body(), null);
            }

            @Override
            public void onFailure(Call<DeviceResponseWrapper> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Same flow as requestPairingCode but with the deviceLiveStreamPairingStatus link and no
     * request body, so only the AbsSDKEntity cast is needed.
     */
    public void requestPairingStatus(VisitDetails visitDetails, final ResponseCallback<DeviceResponseWrapper, app.model.ErrorResponse> callback) {
        String url = ((AbsSDKEntity) visitDetails.getConsumer()).getLink("deviceLiveStreamPairingStatus").getUrl();
        visitApi.getDevicePairingStatus(getAuthHeader(url), url).enqueue(new Callback<DeviceResponseWrapper>() {
            @Override
            public void onResponse(Call<DeviceResponseWrapper> call, Response<DeviceResponseWrapper> response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(new Exception("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                callback.onResponse(response.body(), null);
            }

            @Override
            public void onFailure(Call<DeviceResponseWrapper> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }
}
