/*
 * On click, shows a confirmation dialog built from the stored fragment with the
 * cancel_visit_warning message and buttons labelled with the platform's yes and no strings. Only
 * the Yes button navigates.
 */
package app.care.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import org.melvirio.android.ascn.onlinecare.R;

public final class CancelVisitClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public CancelVisitClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireActivity throws if the fragment is not attached, so this listener must only fire
        // while the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
        String string = this.fragment.getString(R.string.cancel_visit_warning);
        builder.setMessage(string);
        builder.setPositiveButton(this.fragment.getString(android.R.string.yes), new DialogInterface.OnClickListener() {

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Go back to the practices screen, popping it inclusively
                NavHostFragment.findNavController(CancelVisitClickListener.this.fragment)
                        .navigate(R.id.practicesFragment, null, new NavOptions.Builder().setPopUpTo(R.id.practicesFragment, true).build());
            }
        });
        // No is given a null listener, so tapping it only dismisses the dialog.
        builder.setNegativeButton(this.fragment.getString(android.R.string.no), null);
        builder.create().show();
    }
}
