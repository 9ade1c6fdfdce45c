/*
 * Shows an informational dialog about inviting guests each time its view is tapped. The text comes
 * from the inviteGuestsInformation string, and createMessageDialog builds the dialog with the
 * fragment's context and inflater before it is created and shown.
 */
package app.valvaTra.patientinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.valvaTra.AppExtensionsKt;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;

public final class GuestInfoClickListener implements View.OnClickListener {
  public final PatientInformationFragment fragment;

  public GuestInfoClickListener(PatientInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    Context context = fragment.requireContext();
    LayoutInflater layoutInflater = fragment.getLayoutInflater();
    String message = fragment.getString(R.string.inviteGuestsInformation);
    Dialog dialog = AppExtensionsKt.createMessageDialog(context, layoutInflater, message, null).create();
    dialog.show();
  }
}
