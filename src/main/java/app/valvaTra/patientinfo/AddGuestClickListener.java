package app.valvaTra.patientinfo;

import android.view.View;

import org.melvirio.virtualcare.valvaTra.patientInformation.PatientInformationFragment;
import kotlin.collections.CollectionsKt;

/**
 * Appends an empty guest row when the add-guest button is tapped.
 */
public final class AddGuestClickListener implements View.OnClickListener {
  public final PatientInformationFragment fragment;

  public AddGuestClickListener(PatientInformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    GuestEmailAdapter adapter = fragment.inviteGuestsAdapter;

    // Add a new row only below the limit and when the last row has been filled in.
    if (adapter.emails.size() < adapter.maxGuests && (adapter.emails.isEmpty() || ((CharSequence) CollectionsKt.last(adapter.emails)).length() > 0)) {
      // The new row starts empty, so further taps do nothing until it is filled in. With maxGuests
      // 3, a fourth row is never added.
      adapter.emails.add("");
      adapter.notifyItemInserted(adapter.emails.size() - 1);
    }
  }
}
