/*
 * Base for call request bodies. It serializes call_type, which each subclass fixes through this
 * constructor.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class PexipCallsRequest {

  @Expose
  @SerializedName("call_type")
  private String callType;

  public PexipCallsRequest(String callType) {
    this.callType = callType;
  }

  public String getCallType() {
    return callType;
  }
}
