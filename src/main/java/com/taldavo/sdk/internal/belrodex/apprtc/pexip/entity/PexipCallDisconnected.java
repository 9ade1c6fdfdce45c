/*
 * Gson model of a call-disconnected event, holding the call uuid and a reason; PexipClient
 * forwards only the reason to its listener.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipCallDisconnected {

  @Expose
  @SerializedName("call_uuid")
  private String callUuid;

  @Expose
  @SerializedName("reason")
  private String reason;

  /**
   * @return The call_uuid
   */
  public String getCallUuid() {
    return callUuid;
  }

  /**
   * @return The reason
   */
  public String getReason() {
    return reason;
  }

}
