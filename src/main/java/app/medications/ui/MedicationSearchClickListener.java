package app.medications.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import g0.s.n;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.medications.currentMedications.MedicationsFragment;

public final class MedicationSearchClickListener implements View.OnClickListener {
    public final MedicationsFragment fragment;

    public MedicationSearchClickListener(MedicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The controller is resolved from the fragment on every click.
        NavController navController = g0.h.b.f.r(this.fragment);
        // After the first navigation the destination differs, so a repeated tap is ignored.
        n destination = navController.c();
        // Navigate only while the medications screen is the current destination.
        if (destination != null && destination.c == R.id.medicationsFragment) {
            // The search screen receives an empty Bundle, with no arguments.
            navController.e(R.id.action_medications_to_medicationSearchFragment, new Bundle(), null);
        }
    }
}
