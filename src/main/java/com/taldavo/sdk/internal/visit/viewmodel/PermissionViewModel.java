/*
 * Tracks one runtime permission and publishes its state as a Bundle holding a status code and an
 * alert string resource. The three status methods write into the same Bundle instance and
 * republish it, so observers always receive that one object carrying its latest pair of values.
 * Whether a request has already been made is a separate flag that is never published.
 */
package com.taldavo.sdk.internal.visit.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

public class PermissionViewModel extends MutableLiveData<Bundle> {
    private String permissionName;
    private boolean permissionRequested;
    private int deniedAlertRes;
    private int rationaleAlertRes;
    private Bundle state;

    private PermissionViewModel(String permissionName, int deniedAlertRes, int rationalAlertRes) {
        this.state = new Bundle();
        this.permissionRequested = false;
        this.permissionName = permissionName;
        this.deniedAlertRes = deniedAlertRes;
        this.rationaleAlertRes = rationalAlertRes;
    }

    public static PermissionViewModel create(String permissionName, int deniedAlertRes, int rationalAlertRes) {
        return new PermissionViewModel(permissionName, deniedAlertRes, rationalAlertRes);
    }

    private void postPermissionState(int status, int alertRes) {
        state.putInt("permission_status", status);
        state.putInt("permission_alert_string", alertRes);
        setValue(state);
    }

    public void requestRationale() {
        postPermissionState(101, rationaleAlertRes);
    }

    /**
     * Granted stores 0 as the alert resource instead of either alert id.
     */
    public void setGranted() {
        postPermissionState(100, 0);
    }

    public void setPermanentlyDenied() {
        postPermissionState(102, deniedAlertRes);
    }

    public void setPermissionRequested(boolean permissionRequested) {
        this.permissionRequested = permissionRequested;
    }

    public String getPermissionName() {
        return permissionName;
    }

    /**
     * Before any status method runs the Bundle has no status key, so this reports 101, the same
     * code requestRationale stores.
     */
    public int getPermissionStatus() {
        return state.getInt("permission_status", 101);
    }

    public boolean isPermissionRequested() {
        return permissionRequested;
    }
}
