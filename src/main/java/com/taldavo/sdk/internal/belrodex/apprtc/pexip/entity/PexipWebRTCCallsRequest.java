/*
 * Body of a calls request. The constructor fixes call_type to "WEBRTC", while sdp and the optional
 * present value are set through setters.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipWebRTCCallsRequest extends PexipCallsRequest {

  @Expose
  @SerializedName("sdp")
  private String sdp;

  public String getPresent() {
    return present;
  }

  public void setPresent(String present) {
    this.present = present;
  }

  @Expose
  @SerializedName("present")
  private String present;

  public String getSdp() {
    return sdp;
  }

  public void setSdp(String sdp) {
    this.sdp = sdp;
  }

  public PexipWebRTCCallsRequest() {
    super("WEBRTC");
  }

}
