package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

/**
 * Response of the refresh_token request: status and a PexipToken result.
 */
public class PexipRefreshTokenWrapper extends PexipResponse<PexipToken> {
}
