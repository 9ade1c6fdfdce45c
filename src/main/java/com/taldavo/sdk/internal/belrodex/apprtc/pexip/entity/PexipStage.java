/*
 * Gson model of one stage entry, pairing a participant uuid with a stage index and a vad value.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipStage {

  @Expose
  @SerializedName("participant_uuid")
  private String participantUuid;

  @Expose
  @SerializedName("stage_index")
  private int stageIndex;

  @Expose
  @SerializedName("vad")
  private int vad;
}
