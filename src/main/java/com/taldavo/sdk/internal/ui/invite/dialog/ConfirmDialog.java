/*
 * Gathers a request code, a message, up to three button texts and a cancelable flag in a builder,
 * then turns them into a DialogFragment that builds an AlertDialog from them. The builder fills
 * one Bundle, and build copies it into the fragment's arguments, so the fragment reads every text
 * and the code from those arguments. A button tap goes back to the hosting activity as that code
 * plus the DialogInterface button constant.
 */
package com.taldavo.sdk.internal.ui.invite.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Builds a confirmation dialog identified by a request code. The hosting activity must implement
 * ConfirmDialogListener; the chosen button is reported through onDialogResult under that code.
 * Buttons whose text is not set are not shown.
 */
public class ConfirmDialog {

    private static final String REQUEST_CODE_KEY = "confirmDialogRequestCode";
    private static final String MESSAGE_KEY = "confirmDialogMessage";
    private static final String POSITIVE_KEY = "confirmDialogPositive";
    private static final String NEGATIVE_KEY = "confirmDialogNegative";
    private static final String NEUTRAL_KEY = "confirmDialogNeutral";

    /**
     * Every setter writes into this one bundle, and a key set twice keeps its last value:
     * setPositiveButton("Yes") followed by setPositiveButton("OK") shows only OK.
     */
    private final Bundle args = new Bundle();
    private boolean cancelable = true;

    public ConfirmDialog(int requestCode) {
        args.putInt(REQUEST_CODE_KEY, requestCode);
    }

    public ConfirmDialog setMessage(String message) {
        args.putString(MESSAGE_KEY, message);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text) {
        args.putString(POSITIVE_KEY, text);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text) {
        args.putString(NEGATIVE_KEY, text);
        return this;
    }

    public ConfirmDialog setNeutralButton(String text) {
        args.putString(NEUTRAL_KEY, text);
        return this;
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogFragment build() {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        // The bundle is copied, so setters called on this builder after build, or a second build,
        // do not change a fragment that was already made.
        fragment.setArguments(new Bundle(args));
        // Cancelability is set on the fragment rather than put in the arguments, and
        // DialogFragment keeps it across recreation on its own.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    /**
     * The dialog itself; its texts and request code live in the arguments so it survives
     * recreation.
     */
    public static class ConfirmDialogFragment extends DialogFragment {

        public ConfirmDialogFragment() {
            // required
        }

        private void onButtonClick(DialogInterface dialog, int which) {
            // If the activity does not implement the listener, the tap is dropped, and the dialog
            // still closes as an AlertDialog does on any button. For example, with request code 7,
            // a tap on the positive button calls onDialogResult(7,
            // DialogInterface.BUTTON_POSITIVE), which is -1.
            if (getActivity() instanceof ConfirmDialogListener) {
                ((ConfirmDialogListener) getActivity())
                        .onDialogResult(requireArguments().getInt(REQUEST_CODE_KEY), which);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = requireArguments();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                    .setMessage(arguments.getString(MESSAGE_KEY));
            // A button is hidden only when its key is absent, and each check reads its own key, so
            // any mix of the three buttons can appear.
            if (arguments.getString(POSITIVE_KEY) != null) {
                builder.setPositiveButton(arguments.getString(POSITIVE_KEY), this::onButtonClick);
            }
            if (arguments.getString(NEGATIVE_KEY) != null) {
                builder.setNegativeButton(arguments.getString(NEGATIVE_KEY), this::onButtonClick);
            }
            if (arguments.getString(NEUTRAL_KEY) != null) {
                builder.setNeutralButton(arguments.getString(NEUTRAL_KEY), this::onButtonClick);
            }
            return builder.create();
        }
    }
}
