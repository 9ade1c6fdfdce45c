/*
 * Handles the camera button. If the camera permission is missing, it asks for it with request code
 * 2000; if the permission is already granted, it opens the fragment's image selector.
 */
package app.valvaTra.triage;

import android.view.View;

import androidx.core.content.ContextCompat;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class CameraClickListener implements View.OnClickListener {
    public final TriageFragment fragment;

    public final void onClick(View view) {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result asks for permission. The
        // answer arrives in the fragment's permission callback under request code 2000.
        if(ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.CAMERA") != 0) {
            this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 2000);
        } else {
            TriageFragment triageFragment = this.fragment;
            int unusedCode = TriageFragment.REQUEST_CODE_UNUSED;
            triageFragment.showImageSelector();
        }

    }

    public CameraClickListener(TriageFragment fragment) {
        this.fragment = fragment;
    }
}
