/*
 * Delete-event payload that carries only a uuid, which PexipClient removes from its membership
 * set.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipParticipantUuid {
  @Expose
  @SerializedName("uuid")
  private String uuid;

  /**
   * @return The uuid
   */
  public String getUuid() {
    return uuid;
  }

}
