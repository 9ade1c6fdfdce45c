/*
 * Builds a two-button alert for a network error and reports the user's choice to its target
 * fragment. Retry calls the target's onActivityResult with RESULT_OK and cancel calls it with
 * RESULT_CANCELED, both under the target request code. For that reason, setTargetFragment has to
 * be called before the dialog is shown.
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
 * Dialog shown on a network error, letting the user retry or cancel.
 */
public class NetworkErrorDialog extends DialogFragment {

    /**
     * Public no-argument constructor lets the framework recreate the dialog after a configuration
     * change.
     */
    public NetworkErrorDialog() {
    }

    public static NetworkErrorDialog newInstance() {
        return new NetworkErrorDialog();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        // The activity's own intent is passed as the data; only the result code tells the target
        // which button was pressed.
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
                .setMessage(getString(R.string.awsdk_tyto_network_error_headline))
                .setPositiveButton(R.string.awsdk_generic_retry,
                                   (dialog, which) -> onPositiveClick(dialog, which))
                .setNegativeButton(R.string.awsdk_console_cancel,
                                   (dialog, which) -> onNegativeClick(dialog, which))
                .create();
    }
}
