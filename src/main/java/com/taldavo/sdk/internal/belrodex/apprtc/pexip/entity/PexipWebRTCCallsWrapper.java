package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

/**
 * Response of the calls request: status and a PexipWebRTCCalls result.
 */
public class PexipWebRTCCallsWrapper extends PexipResponse<PexipWebRTCCalls> {
}
