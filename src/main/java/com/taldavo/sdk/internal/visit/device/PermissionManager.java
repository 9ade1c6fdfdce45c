/*
 * Tracks the runtime permissions a visit needs, namely camera, microphone and, on API 22 and
 * below, phone state, each as a PermissionViewModel keyed by permission name. checkPermissions
 * walks the models, marks granted ones and stops at the first one still missing, which it asks the
 * system for, hands to the model's rationale flow or marks with setPermanentlyDenied, so at most
 * one system request with request code 10 is made per call. Results passed to
 * onRequestPermissionsResult record grants on the matching models, observers can be attached to
 * every model through observePermissions, and allPermissionsGranted answers from the models'
 * status.
 */
package com.taldavo.sdk.internal.visit.device;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.visit.viewmodel.PermissionViewModel;


import java.util.HashMap;
import java.util.Map;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * {@code PermissionManager } handles permission requests.
 */
public class PermissionManager {

    private static final String TAG = "com.taldavo.sdk.internal.d.g.c";

    /**
     * HashMap iteration order is unspecified, so the order in which checkPermissions asks for
     * missing permissions is not fixed; adding the same name again replaces its model.
     */
    private Map<String, PermissionViewModel> permissionRequests = new HashMap<>();

    public PermissionManager() {
        addPermission(Manifest.permission.CAMERA,
                R.string.awsdk_camera_permission_rationale_text, R.string.awsdk_camera_permission_denied_text);
        addPermission(Manifest.permission.RECORD_AUDIO,
                R.string.awsdk_audio_permission_rationale_text, R.string.awsdk_audio_permission_denied_text);

        // check that the phone state permission is needed before adding the permission to the
        // list of permission requests
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            addPermission(Manifest.permission.READ_PHONE_STATE,
                    R.string.awsdk_phone_permission_rationale_text, R.string.awsdk_phone_permission_denied_text);
        }
    }

    private void addPermission(String permissionName,
                               @StringRes int rationaleText,
                               @StringRes int permissionDeniedText) {
        PermissionViewModel permissionViewModel = PermissionViewModel.create(permissionName, rationaleText, permissionDeniedText);
        permissionRequests.put(permissionName, permissionViewModel);
    }

    /**
     * Checking all permissions.
     *
     * @param currentActivity the current activity
     */
    public void checkPermissions(Activity currentActivity) {

        SdkLogger.verbose("PERMISSIONS", TAG, "checkPermissions");

        // No entries means there is nothing to request.
        if (permissionRequests.isEmpty()) {
            return;
        }

        // Holds at most one name, because every path that handles a missing permission ends the
        // loop.
        String requestedPermission = null;
        for (PermissionViewModel permissionViewModel : permissionRequests.values()) {
            String permissionName = permissionViewModel.getPermissionName();
            SdkLogger.verbose("PERMISSIONS", TAG, permissionName + ": checking permission");

            // is permission granted?
            if (ContextCompat.checkSelfPermission(currentActivity, permissionName) == PackageManager.PERMISSION_GRANTED) {
                SdkLogger.verbose("PERMISSIONS", TAG, permissionName + ": granted");
                // Granted permissions are marked and the loop moves on to the next model.
                permissionViewModel.setGranted();

                // permission isn't granted
            } else {
                SdkLogger.verbose("PERMISSIONS", TAG, permissionName + ": NOT granted");

                // was this permission experiencing a rationale message? (102: rationale shown)
                if (permissionViewModel.getPermissionStatus() == 102) {
                    SdkLogger.verbose("PERMISSIONS", TAG, permissionName + ": rationale was shown");

                    // were we in the rationale message state and the permission was blocked?
                    if (permissionViewModel.isPermissionRequested()) {
                        SdkLogger.verbose("PERMISSIONS", TAG, permissionName + ": Yes. it was denied");
                        // A permission still missing after a request made from the rationale state
                        // goes to the model's rationale flow instead of a new system request.
                        permissionViewModel.requestRationale();
                        break;
                    }

                } else {
                    // were we NOT in the rationale message state and was the permission denied
                    // the first time or permanently?
                    SdkLogger.verbose("PERMISSIONS", TAG, permissionName + ": rationale was not shown");

                    // When the platform says a rationale should be shown, the model is marked with
                    // setPermanentlyDenied and no request is made on this pass.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permissionName)) {
                        permissionViewModel.setPermanentlyDenied();
                        break;
                    } else {
                        SdkLogger.verbose("PERMISSIONS", TAG, permissionName + ": Ask user");
                    }
                }

                // Reached when the status is 102 but no request was made yet, or when the platform
                // reports no rationale is needed; the model is flagged as requested and its name
                // is asked for below.
                permissionViewModel.setPermissionRequested(true);
                requestedPermission = permissionName;
                break;
            }
        }

        // isEmpty also covers null, so a pass where all permissions are granted, or that ended at
        // a rationale or denial, makes no request.
        if (!TextUtils.isEmpty(requestedPermission)) {
            String[] requestedPermissionArray = new String[1];
            requestedPermissionArray[0] = requestedPermission;
            SdkLogger.verbose("PERMISSIONS", TAG, requestedPermission + ": asking for permission");
            // Request code 10 identifies this request when its result comes back.
            ActivityCompat.requestPermissions(currentActivity, requestedPermissionArray, 10);
        }
    }

    public void observePermissions(LifecycleOwner lifecycleOwner, Observer<Bundle> observer) {
        for (PermissionViewModel viewModel : permissionRequests.values()) {
            // The same observer is attached to every non-null model.
            if (viewModel != null) viewModel.observe(lifecycleOwner, observer);
        }
    }

    /**
     * Updating the permission state.
     */
    public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {

        // Process the result for each permission
        for (int i = 0; i < grantResults.length; i++) {
            // Results past the end of the names array are skipped, and names not in the map are
            // ignored.
            if (i >= permissions.length) {
                continue;
            }

            PermissionViewModel permissionViewModel = permissionRequests.get(permissions[i]);
            if (permissionViewModel == null) {
                continue;
            }

            // Only grants change a model; a denial leaves its status for the next checkPermissions
            // pass to handle.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permissionViewModel.setGranted();
            }
        }
    }

    /**
     * Returns true for an empty map; otherwise false as soon as any model's status is not the
     * granted value.
     */
    public boolean allPermissionsGranted() {
        for (PermissionViewModel viewModel : permissionRequests.values()) {
            // 100: permission granted
            if (viewModel.getPermissionStatus() != 100) {
                return false;
            }
        }
        return true;
    }
}
