/*
 * Holds a disconnect reason. It can be filled by Gson or built directly through the constructor.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipDisconnect {

  @Expose
  @SerializedName("reason")
  private String reason;

  public PexipDisconnect(String reason) {
    this.reason = reason;
  }

  /**
   * @return The reason
   */
  public String getReason() {
    return reason;
  }

}
