/*
 * Base model holding a token string and an integer expiry, which PexipRequestToken extends.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base POJO for Pexip token response
 */
public class PexipToken {

  @Expose
  @SerializedName("expires")
  private int expires;

  @Expose
  @SerializedName("token")
  private String token;

  /**
   * Subclasses pass values through here; Gson can also set both fields directly from the JSON.
   */
  public PexipToken(String token, int expires) {
      this.token = token;
      this.expires = expires;
  }

  public int getExpires() {
    return expires;
  }

  public String getToken() {
    return token;
  }
}
