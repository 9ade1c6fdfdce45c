/*
 * Gson model of the version block in the token response, holding a pseudo version string and a
 * version id, both returned unchanged.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipVersion {

  @Expose
  @SerializedName("pseudo_version")
  private String pseudoVersion;

  @Expose
  @SerializedName("version_id")
  private String versionId;

  /**
   * @return The pseudoVersion
   */
  public String getPseudoVersion() {
    return pseudoVersion;
  }

  /**
   * @return The versionId
   */
  public String getVersionId() {
    return versionId;
  }

}
