/*
 * Builds a two-button alert that asks the user to confirm cancelling pairing, then hands the
 * choice back to the fragment set as its target. The close button calls that fragment's
 * onActivityResult with RESULT_OK and the go-back button calls it with RESULT_CANCELED, both under
 * the target request code, so setTargetFragment must be called before show.
 */
package com.taldavo.sdk.internal.device.pairing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * "Are you sure?" confirmation dialog for cancelling pairing on the Tyto QR Code screen
 */

public class CloseConfirmDialog extends DialogFragment {

    /**
     * Public no-argument constructor lets the framework recreate the dialog, for example after a
     * configuration change.
     */
    public CloseConfirmDialog() {
    }

    public static CloseConfirmDialog newInstance() {
        return new CloseConfirmDialog();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        getTargetFragment().onActivityResult(
                getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        // The activity's own intent is passed as the data, so only the result code carries the
        // user's choice.
        getTargetFragment().onActivityResult(
                getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.awsdk_tyto_dialog_header)
                .setMessage(getString(R.string.awsdk_tyto_dialog_content))
                .setPositiveButton(R.string.awsdk_visit_invite_guest_navigation_close_wcag,
                                   (dialog, which) -> onPositiveClick(dialog, which))
                .setNegativeButton(R.string.awsdk_tyto_go_back,
                                   (dialog, which) -> onNegativeClick(dialog, which))
                .create();
    }
}
