/*
 * Shows a message dialog each time its view is tapped, with text from the
 * cant_find_your_medication_dialog string. createMessageDialog builds the dialog from the
 * fragment's context and layout inflater, and the builder is then created and shown.
 */
package g.a.a.b.medicationsearch;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.valvaTra.AppExtensionsKt;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.medications.searchMedications.MedicationSearchFragment;

public final class CantFindMedicationClickListener implements View.OnClickListener {
  public final MedicationSearchFragment fragment;

  public CantFindMedicationClickListener(MedicationSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    Context context = fragment.requireContext();

    LayoutInflater layoutInflater = fragment.getLayoutInflater();

    String message = fragment.getString(R.string.cant_find_your_medication_dialog);

    Dialog dialog = AppExtensionsKt.createMessageDialog(
        context,
        layoutInflater,
        message,
        null
    ).create();

    dialog.show();
  }
}
