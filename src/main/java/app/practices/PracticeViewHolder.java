/*
 * Row holder for one practice in PracticesAdapter. The adapter sets practice when it binds the
 * row. A click finds the NavController from the clicked view and, only while the current
 * destination is practicesFragment, opens the providers screen with the practice's source id under
 * "practiceSourceId".
 */
package app.practices;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class PracticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Null until the adapter first binds this holder.
     */
    public app.model.scheduling.SchedulingOptions practice;
    public final View view;

    public PracticeViewHolder(View view2) {
        super(view2);
        Intrinsics.checkNotNullParameter(view2, "v");
        this.view = view2;
        view2.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        NavController navController;
        // A null view yields no controller, and the click is dropped.
        if (v != null) {
            Intrinsics.checkParameterIsNotNull(v, "$this$findNavController");
            NavController foundController = Navigation.findNavController(v);
            Intrinsics.checkExpressionValueIsNotNull(foundController, "Navigation.findNavController(this)");
            navController = foundController;
        } else {
            navController = null;
        }
        if (navController != null) {
            NavDestination destination = navController.getCurrentDestination();
            // Checking the destination keeps a second tap during the transition from firing the
            // action from a screen that does not own it.
            if (destination != null && destination.getId() == R.id.practicesFragment) {
                app.model.scheduling.SchedulingOptions practice = this.practice;
                // With no practice bound, null is put in the bundle and navigation still happens.
                String sourceId = practice != null ? practice.getSourceId() : null;
                Bundle bundle = new Bundle();
                bundle.putString("practiceSourceId", sourceId);
                navController.navigate(R.id.action_practicesFragment_to_providersFragment, bundle, null);
            }
        }
    }
}
