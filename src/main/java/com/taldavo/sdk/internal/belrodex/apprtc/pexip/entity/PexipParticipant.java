/*
 * Gson model of one participant as sent in create and update events. Several flags arrive as
 * strings and are turned into booleans by their getters: audio-only, muted, presenting and video
 * are true for "yes" in any letter case, and encryption is true for "on". hasMedia, isExternal and
 * isStreamingConference are real JSON booleans and are returned directly. Other fields pass
 * through unchanged.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipParticipant {

  /**
   * Compared only in isEncryption.
   */
  private static final String ON = "on";

  /**
   * Used by the four string flags read through is* getters.
   */
  private static final String YES = "yes";

  @Expose
  @SerializedName("call_direction")
  private String callDirection;

  @Expose
  @SerializedName("display_name")
  private String displayName;

  @Expose
  @SerializedName("encryption")
  private String encryption;

  @Expose
  @SerializedName("external_node_uuid")
  private String externalNodeUuid;

  /**
   * A JSON boolean, unlike the string flags around it, so a missing key means false.
   */
  @Expose
  @SerializedName("has_media")
  private boolean hasMedia;

  /**
   * Kept as the raw string; isAudioOnlyCall() gives the boolean view of it.
   */
  @Expose
  @SerializedName("is_audio_only_call")
  private String isAudioOnlyCall;

  @Expose
  @SerializedName("is_external")
  private boolean isExternal;

  @Expose
  @SerializedName("is_muted")
  private String isMuted;

  @Expose
  @SerializedName("is_presenting")
  private String isPresenting;

  @Expose
  @SerializedName("is_streaming_conference")
  private boolean isStreamingConference;

  @Expose
  @SerializedName("is_video_call")
  private String isVideoCall;

  @Expose
  @SerializedName("local_alias")
  private String localAlias;

  @Expose
  @SerializedName("overlay_text")
  private String overlayText;

  @Expose
  @SerializedName("protocol")
  private String protocol;

  @Expose
  @SerializedName("role")
  private String role;

  @Expose
  @SerializedName("rx_presentation_policy")
  private String rxPresentationPolicy;

  @Expose
  @SerializedName("service_type")
  private String serviceType;

  /**
   * Stored as received; no unit is applied here.
   */
  @Expose
  @SerializedName("spotlight")
  private double spotlight;

  @Expose
  @SerializedName("start_time")
  private double startTime;

  @Expose
  @SerializedName("uri")
  private String uri;

  @Expose
  @SerializedName("uuid")
  private String uuid;

  @Expose
  @SerializedName("vendor")
  private String vendor;

  /**
   * @return The callDirection
   */
  public String getCallDirection() {
    return callDirection;
  }

  /**
   * @return The displayName
   */
  public String getDisplayName() {
    return displayName;
  }


  /**
   * @return The externalNodeUuid
   */
  public String getExternalNodeUuid() {
    return externalNodeUuid;
  }

  /**
   * @return The hasMedia
   */
  public boolean hasMedia() {
    return hasMedia;
  }


  /**
   * @return The isAudioOnlyCall
   */
  public boolean isAudioOnlyCall() {
    // equalsIgnoreCase returns false for null, so "YES" or "Yes" gives true, while "no" or a
    // missing key gives false.
    return YES.equalsIgnoreCase(isAudioOnlyCall);
  }

  /**
   * @return The isExternal
   */
  public boolean isExternal() {
    return isExternal;
  }

  /**
   * @return The isMuted
   */
  public boolean isMuted() {
    return YES.equalsIgnoreCase(isMuted);
  }

  /**
   * @return The isPresenting
   */
  public boolean isPresenting() {
    return YES.equalsIgnoreCase(isPresenting);
  }

  /**
   * @return The isStreamingConference
   */
  public boolean isStreamingConference() {
    return isStreamingConference;
  }


  /**
   * @return The isVideoCall
   */
  public boolean isVideoCall() {
    return YES.equalsIgnoreCase(isVideoCall);
  }

  /**
   * @return The localAlias
   */
  public String getLocalAlias() {
    return localAlias;
  }

  /**
   * @return The overlayText
   */
  public String getOverlayText() {
    return overlayText;
  }

  /**
   * @return The protocol
   */
  public String getProtocol() {
    return protocol;
  }

  /**
   * @return The role
   */
  public String getRole() {
    return role;
  }

  /**
   * @return The rxPresentationPolicy
   */
  public String getRxPresentationPolicy() {
    return rxPresentationPolicy;
  }

  /**
   * @return The serviceType
   */
  public String getServiceType() {
    return serviceType;
  }

  /**
   * @return The spotlight
   */
  public double getSpotlight() {
    return spotlight;
  }

  /**
   * @return The startTime
   */
  public double getStartTime() {
    return startTime;
  }

  /**
   * @return The uri
   */
  public String getUri() {
    return uri;
  }

  /**
   * @return The uuid
   */
  public String getUuid() {
    return uuid;
  }

  /**
   * @return The vendor
   */
  public String getVendor() {
    return vendor;
  }

  /**
   * @return The encryption
   */
  public boolean isEncryption() {
    // "on" in any case gives true; any other value, or a missing encryption key, gives false.
    return ON.equalsIgnoreCase(encryption);
  }

}
