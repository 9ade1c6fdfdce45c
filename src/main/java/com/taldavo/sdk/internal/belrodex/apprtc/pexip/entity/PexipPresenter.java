/*
 * Gson model of a presenter, holding the presenter's name and URI as strings that are returned
 * unchanged.
 */
package com.taldavo.sdk.internal.belrodex.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PexipPresenter {

  @Expose
  @SerializedName("presenter_name")
  private String presenterName;

  @Expose
  @SerializedName("presenter_uri")
  private String presenterUri;

  /**
   * @return The presenterName
   */
  public String getPresenterName() {
    return presenterName;
  }

  /**
   * @return The presenterUri
   */
  public String getPresenterUri() {
    return presenterUri;
  }

}
