/*
 * Handles taps in the permission-denied sheet, with behaviour chosen by the action code given at
 * construction. The sheet is stored as Object and cast on each tap, so it must be a
 * PermissionDeniedSheet.
 */
package app.permission.visit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeniedClickListener implements View.OnClickListener {
  /**
   * 0 is the close icon and 1 the settings button, as wired by the sheet.
   */
  public final int action;
  public final Object sheet;

  public PermissionDeniedClickListener(int action,Object sheet) {
    this.action=action;
    this.sheet=sheet;
  }

  // Action 0 only closes the sheet; action 1 also opens the app's system settings page
  @Override
  public final void onClick(View view) {
    int action=this.action;
    if (action != 0) {
      if (action != 1) {
        throw null;
      }
      ((PermissionDeniedSheet)sheet).dismiss();
      // Opens the system screen for this app's details, so the user can grant the refused
      // permissions there.
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      Activity activity = ((PermissionDeniedSheet)sheet).requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // The target page is named by a package: URI built from the host activity's package name.
      intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
      ((PermissionDeniedSheet)sheet).startActivity(intent);
    }
    else {
      ((PermissionDeniedSheet)sheet).dismiss();
    }
  }
}
