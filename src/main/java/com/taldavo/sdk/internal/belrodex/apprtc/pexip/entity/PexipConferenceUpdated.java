/*
 * Gson model of a conference update with three boolean flags: guests muted, locked and started. A
 * key missing from the JSON leaves its field false.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipConferenceUpdated {

  @Expose
  @SerializedName("guests_muted")
  private boolean guestsMuted;

  @Expose
  @SerializedName("locked")
  private boolean locked;

  @Expose
  @SerializedName("started")
  private boolean started;

  /**
   * @return The guestsMuted
   */
  public boolean isGuestsMuted() {
    return guestsMuted;
  }

  /**
   * @return The locked
   */
  public boolean isLocked() {
    return locked;
  }

  /**
   * @return The started
   */
  public boolean isStarted() {
    return started;
  }

}
