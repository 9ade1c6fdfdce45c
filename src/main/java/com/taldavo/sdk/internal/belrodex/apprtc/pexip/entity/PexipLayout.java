/*
 * Gson model of a layout event: a view string and an ordered list of participant uuids whose first
 * entry counts as the main speaker.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PexipLayout {

  @Expose
  @SerializedName("view")
  private String view;

  @Expose
  @SerializedName("participants")
  private List<String> participantUuidList;

  /**
   * @return The main speaker uuid, or null if no main speaker
   */
  public String getMainSpeakerParticipantUuid() {
    // A null or empty list gives null, which PexipClient treats as having no main speaker;
    // ["x","y"] gives "x".
    if (participantUuidList != null && !participantUuidList.isEmpty()) {
      return participantUuidList.get(0);
    }
    return null;
  }

  public List<String> getParticipantUuidList() {
    return participantUuidList;
  }

  /**
   * @return The view
   */
  public String getView() {
    return view;
  }

}
