/*
 * Gson model of the token response. Besides the token and expiry from PexipToken, it holds this
 * participant's uuid, role, display name, service types, feature flags, a list of STUN URLs and
 * version info.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipRequestToken extends PexipToken {

  @Expose
  @SerializedName("analytics_enabled")
  private boolean analayticsEnabled;

  @Expose
  @SerializedName("chat_enabled")
  private boolean chatEnabled;

  @Expose
  @SerializedName("current_service_type")
  private String currentServiceType;

  @Expose
  @SerializedName("display_name")
  private String displayName;

  /**
   * PexipClient keeps this as its own id and sends it in the calls request and the ack.
   */
  @Expose
  @SerializedName("participant_uuid")
  private String participantUuid;

  @Expose
  @SerializedName("role")
  private String role;

  @Expose
  @SerializedName("service_type")
  private String serviceType;

  /**
   * Null when the response has no stun key; the getter returns this array itself.
   */
  @Expose
  @SerializedName("stun")
  private PexipUrl[] stun;

  @Expose
  @SerializedName("version")
  private PexipVersion version;

  /**
   * Passes the token and expiry to the base class; Gson fills the remaining fields when it
   * deserializes.
   */
  public PexipRequestToken(String token, int expires) {
    super(token, expires);
  }

  /**
   * @return The analayticsEnabled
   */
  public boolean isAnalayticsEnabled() {
    return analayticsEnabled;
  }

  /**
   * @return The chatEnabled
   */
  public boolean isChatEnabled() {
    return chatEnabled;
  }

  /**
   * @return The currentServiceType
   */
  public String getCurrentServiceType() {
    return currentServiceType;
  }

  /**
   * @return The displayName
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return The participantUuid
   */
  public String getParticipantUuid() {
    return participantUuid;
  }

  /**
   * @return The role
   */
  public String getRole() {
    return role;
  }

  /**
   * @return The serviceType
   */
  public String getServiceType() {
    return serviceType;
  }

  /**
   * @return The STUN server
   */
  public PexipUrl[] getStun() {
    return stun;
  }

  /**
   * @return The version
   */
  public PexipVersion getVersion() {
    return version;
  }

}
