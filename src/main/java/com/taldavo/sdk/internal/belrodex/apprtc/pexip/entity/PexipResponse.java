package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic POJO for Pexip responses
 */
public abstract class PexipResponse<T> {

  /**
   * Typed result of a response. Subclasses bind T to the concrete result type.
   */
  @Expose
  @SerializedName("result")
  private T result;

  /**
   * Status text is kept as sent. Nothing here interprets it.
   */
  @Expose
  @SerializedName("status")
  private String status;

  /**
   * @return The result
   */
  public T getResult() {
    return result;
  }

  /**
   * @return The status
   */
  public String getStatus() {
    return status;
  }

}
