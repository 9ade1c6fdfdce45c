/*
 * Wraps one URL string; the token response uses an array of these for its STUN list.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipUrl {

  @Expose
  @SerializedName("url")
  private String url;

  /**
   * @return The STUN url
   */
  public String getUrl() {
    return url;
  }

}
