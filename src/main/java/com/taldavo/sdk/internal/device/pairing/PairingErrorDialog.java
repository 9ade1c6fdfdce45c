/*
 * Builds a two-button alert for a failed pairing and reports the choice to its target fragment.
 * The close button sends RESULT_OK and the go-back button sends RESULT_CANCELED to the target's
 * onActivityResult under the target request code. DeviceQrCodeFragment shows it with request code
 * 1, closes the flow through the view model on OK and pops back on cancel.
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
 * Dialog shown when pairing fails, letting the user close or go back.
 */
public class PairingErrorDialog extends DialogFragment {

    /**
     * Public no-argument constructor lets the framework recreate the dialog after a configuration
     * change.
     */
    public PairingErrorDialog() {
    }

    public static PairingErrorDialog newInstance() {
        return new PairingErrorDialog();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        // The activity's own intent is passed as the data; only the result code carries the
        // choice.
        getTargetFragment().onActivityResult(
                getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        getTargetFragment().onActivityResult(
                getTargetRequestCode(), Activity.RESULT_CANCELED, getActivity().getIntent());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.awsdk_tyto_dialog_header))
                .setMessage(getString(R.string.awsdk_tyto_dialog_error_content))
                .setPositiveButton(R.string.awsdk_visit_invite_guest_navigation_close_wcag,
                                   (dialog, which) -> onPositiveClick(dialog, which))
                .setNegativeButton(R.string.awsdk_tyto_go_back,
                                   (dialog, which) -> onNegativeClick(dialog, which))
                .create();
    }
}
