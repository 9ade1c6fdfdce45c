/*
 * Applies an optional activated state to a view and, when the description is non-empty, installs
 * an accessibility delegate that gives the view's click action that spoken label. A null activated
 * leaves the state as it is, and an empty or null description leaves any earlier delegate in
 * place.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taldavo.sdk.internal.util.SdkLogger;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Sets the activated state and the click action description of a view.
 */
public class AccessibilityUtil {

  private static final String TAG = "com.taldavo.sdk.internal.belrodex.view.b";

  public static void setActionDescription(final View view, final String actionDescription, final Boolean activated) {
    SdkLogger.debug("VISIT", TAG, "activated" + activated);
    SdkLogger.debug("VISIT", TAG, "action description" + actionDescription);
    if (activated != null) {
      view.setActivated(activated);
    }
    if (!TextUtils.isEmpty(actionDescription)) {
      // Replaces any delegate already on the view, so only this description is added to the click
      // action.
      ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
          super.onInitializeAccessibilityNodeInfo(host, info);
          AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, actionDescription);
          info.addAction(action);
        }
      });
    }
  }
}
