package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

/**
 * Response of the request_token request: status and a PexipRequestToken result.
 */
public class PexipRequestTokenWrapper extends PexipResponse<PexipRequestToken> {
}
