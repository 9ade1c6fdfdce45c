/*
 * Enables or disables a camera button and describes the active camera for accessibility, clearing
 * the description when disabled or when the type is not 1, 2 or 3.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.util.Log;
import android.view.View;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Sets the enabled state and the camera content description of the camera button.
 */
public class CameraButtonUtil {

  private static final String TAG = "com.taldavo.sdk.internal.belrodex.view.f";

  public static void setCameraButtonState(View v, int cameraType, boolean cameraTypeEnabled) {
    v.setEnabled(cameraTypeEnabled);
    int stringId = 0;
    switch (cameraType) {
      case 2:
        stringId = R.string.awsdk_visit_rear_camera_activated_wcag;
        break;
      case 1:
        stringId = R.string.awsdk_visit_front_camera_activated_wcag;
        break;
      case 3:
        stringId = R.string.awsdk_visit_other_camera_activated_wcag;
        break;
      default:
    }
    // This reads isEnabled after the setEnabled call above, so a disabled button, or an unknown
    // type such as 0, gets a null description.
    CharSequence description = (stringId == 0 || !v.isEnabled()) ? null : v.getContext().getString(stringId);
    v.setContentDescription(description);
    Log.i(TAG, "setCameraType contentDescription=" + v.getContentDescription());
  }
}
