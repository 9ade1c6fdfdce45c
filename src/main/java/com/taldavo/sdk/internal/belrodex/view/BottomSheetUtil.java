/*
 * Sets the peek height, in pixels, on the bottom sheet behavior attached to the given view.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetUtil {

  public static void setPeekHeight(View view, int peekHeight) {
    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
    bottomSheetBehavior.setPeekHeight(peekHeight);
  }
}
