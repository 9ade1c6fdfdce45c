/*
 * Makes the clicked row the only selected patient. On a click it walks every item in the adapter's
 * current list, sets selected to true at the bound position and false everywhere else, and redraws
 * only the rows whose flag changed.
 */
package app.valvaTra.patientinfo;

import android.view.View;

public final class PatientSelectionClickListener implements View.OnClickListener {
    public final PatientsAdapter adapter;
    public final int position;

    public PatientSelectionClickListener(PatientsAdapter patientsAdapter, int i) {
        this.adapter = patientsAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int itemCount = this.adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            boolean z = false;
            if (i == this.position) {
                z = true;
            }
            PatientsModel patientsModel = (PatientsModel) this.adapter.getCurrentList().get(i);
            // Rows already in the right state are skipped, so clicking the row that is already
            // selected triggers no redraw.
            if (patientsModel.selected != z) {
                patientsModel.selected = z;
                this.adapter.notifyItemChanged(i);
            }
        }
        // Recorded after the loop, so selectedPosition reflects the row that was clicked.
        this.adapter.selectedPosition = this.position;
    }
}
