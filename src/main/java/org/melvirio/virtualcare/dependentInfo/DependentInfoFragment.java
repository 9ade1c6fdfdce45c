/*
 * Shows the signed-in member's dependents in a list and routes taps to the edit or add screens.
 * Views are inflated through data binding in onCreateView, and onViewCreated then attaches the
 * adapter and observes the view model's dependent list. The view model and a ToggleFlag service
 * come from Lazy fields, so they are fetched only when onViewCreated first reads them. The adapter
 * gets this fragment as its DependentListListener, and that is how the two click callbacks are
 * reached. Both callbacks navigate only while the current destination is still this screen.
 */
package org.melvirio.virtualcare.dependentInfo;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.ui.binding.DependentListBinding;
import app.dependent.repository.DependentListAdapter;
import app.dependent.repository.DependentListAdapter.DependentListListener;
import app.dependent.repository.DependentListObserver;
import app.dependent.repository.DependentViewModel;
import app.valvaTra.AppExtensionsKt;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.melvirio.android.ascn.onlinecare.R;

public final class DependentInfoFragment extends Fragment implements DependentListListener {
    /**
     * Opens the edit screen for the tapped dependent. The destination check drops a tap that comes
     * after the controller has already left this screen, so the action is never asked of a
     * destination that lacks it.
     */
    @Override
    public void onDependentClick(DependentModel dependent) {
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination destination = controller.getCurrentDestination();
        if (destination == null) return;
        if (destination.getId() == R.id.dependentInfoFragment) {
            Bundle bundle = new Bundle();
            // DependentModel implements Parcelable, so the model goes into the bundle as a
            // Parcelable under "dependentData". The else path accepts only Serializable types and
            // throws for anything else.
            if (Parcelable.class.isAssignableFrom(DependentModel.class)) {
                bundle.putParcelable("dependentData", dependent);
            } else {
                if (!Serializable.class.isAssignableFrom(DependentModel.class)) {
                    throw new UnsupportedOperationException(DependentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("dependentData", (Serializable) (Object) dependent);
            }

            controller.navigate(R.id.action_dependentInfoFragment_to_editDependentFragment, bundle, null);
        }
    }

    /**
     * Holds a DependentViewModelProvider, which is invoked on the first getValue in onViewCreated;
     * later reads return the same instance.
     */
    public final Lazy dependentViewModel;
    /**
     * Supplies the ToggleFlag resolved by DependentServiceProvider, again fetched only on first
     * getValue.
     */
    public final Lazy appService;
    /**
     * Built in the constructor with this fragment as its listener, so it exists before any view
     * does.
     */
    public final DependentListAdapter dependentAdapter;
    /**
     * Assigned in onCreateView and read in onViewCreated, which relies on the framework calling
     * onCreateView first.
     */
    public DependentListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the root view to the fragment manager.
        DependentListBinding it = (DependentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dependent_info, container, false, null);
        it.setLifecycleOwner(this);
        FragmentActivity requireActivity = requireActivity();
        String dependents_title = this.getString(R.string.dependents_title);

        // Sets the activity toolbar to the dependents title each time the view is created.
        AppExtensionsKt.updateToolbarState(requireActivity, dependents_title, 0, 0);

        binding = it;
        return it.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = binding.dependentsRecyclerView;
        recyclerView.setAdapter(dependentAdapter);
        // The loading dialog call, the ToggleFlag change and the data request all run before any
        // dependents are shown.
        AppExtensionsKt.showLoadingDialog(this, false);
        ((ToggleFlag) appService.getValue()).setEnabled(false);
        DependentViewModel viewModel = (DependentViewModel) dependentViewModel.getValue();
        // Observing with the view lifecycle owner means LiveData drops the observer when the view
        // is destroyed, so a recreated view does not add a second live observer.
        viewModel.loadDependents().observe(getViewLifecycleOwner(), new DependentListObserver<>(this));
    }

    @Override
    public void onResume() {
        // Runs on every resume, including a return from the edit or add screens, so each visit
        // logs one screen view.
        super.onResume();
        AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        analytics.logScreenView(requireActivity, "app_view_children");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses the same current-destination guard as onDependentClick, then navigates by destination
     * id with no arguments.
     */
    @Override
    public void onAddDependentClick() {
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination destination = controller.getCurrentDestination();
        if (destination == null) return;
        if (destination.getId() == R.id.dependentInfoFragment) {
            controller.navigate(R.id.addDependentFragment, null, null);
        }
    }

    /**
     * Only the Lazy wrappers and the adapter are built here, so nothing is fetched from the
     * dependency container before the fragment is attached.
     */
    public DependentInfoFragment() {
        dependentViewModel = LazyKt.lazy(new DependentViewModelProvider(this, null, null));
        appService = LazyKt.lazy(new DependentServiceProvider(this, null, null));
        dependentAdapter = new DependentListAdapter(null, this, 1);
    }

}
