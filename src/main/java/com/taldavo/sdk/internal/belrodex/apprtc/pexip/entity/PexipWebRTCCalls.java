/*
 * Calls response: PexipClient stores the call uuid for the ack and wraps the sdp as the remote
 * ANSWER.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipWebRTCCalls {

  @Expose
  @SerializedName("call_uuid")
  private String callUuid;

  @Expose
  @SerializedName("sdp")
  private String sdp;

  /**
   * @return The callUuid
   */
  public String getCallUuid() {
    return callUuid;
  }

  /**
   * @return The sdp
   */
  public String getSdp() {
    return sdp;
  }
}
