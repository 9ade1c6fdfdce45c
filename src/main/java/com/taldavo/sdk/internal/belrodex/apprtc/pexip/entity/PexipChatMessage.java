/*
 * Gson model of a chat message event with origin, payload, type and uuid strings, all returned
 * unchanged by the getters. When PexipClient receives one, it only logs it.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipChatMessage {

  @Expose
  @SerializedName("origin\t")
  private String origin;

  @Expose
  @SerializedName("payload")
  private String payload;

  @Expose
  @SerializedName("type")
  private String type;

  @Expose
  @SerializedName("uuid")
  private String uuid;


  /**
   * @return The origin
   */
  public String getOrigin() {
    return origin;
  }

  /**
   * @return The payload
   */
  public String getPayload() {
    return payload;
  }

  /**
   * @return The type
   */
  public String getType() {
    return type;
  }

  /**
   * @return The uuid
   */
  public String getUuid() {
    return uuid;
  }

}
