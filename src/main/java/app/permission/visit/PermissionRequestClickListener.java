/*
 * Requests camera and microphone permissions on tap. The user's answer comes back through the
 * fragment's permission-result callback with request code 3000, which identifies this request
 * there.
 */
package app.permission.visit;

import android.view.View;

import org.melvirio.virtualcare.valvaTra.paymentSelection.permission.VisitPermissionRequestFragment;

public final class PermissionRequestClickListener implements View.OnClickListener {
  public final VisitPermissionRequestFragment fragment;

  public PermissionRequestClickListener(VisitPermissionRequestFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public final void onClick(View view) {
    // Both permissions are requested together, so the result reports a grant or denial for each.
    fragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 3000);
  }
}
