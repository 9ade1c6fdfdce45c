/*
 * Handles camera and microphone access before a visit and, once both are held, runs a tech check
 * before moving to the waiting room. Action-button taps go to PermissionRequestClickListener.
 * onRequestPermissionsResult logs what was granted and then continues, returns so the user can be
 * asked again, or shows PermissionDeniedSheet. requestTechCheck disables the shared ToggleFlag,
 * shows a loading dialog and hands the lookup to TechCheckObserver, which reads this fragment's
 * fields and calls navigateToWaitingRoom. onResume also starts a tech check whenever both
 * permissions are already granted.
 */
package org.melvirio.virtualcare.valvaTra.paymentSelection.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.permission.visit.PermissionDeniedSheet;
import app.permission.visit.PermissionRequestClickListener;
import app.permission.visit.PermissionViewModel;
import app.ui.binding.ButtonPanelBinding;


import kotlin.Lazy;

import org.melvirio.android.ascn.onlinecare.R;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.Result;

public final class VisitPermissionRequestFragment extends Fragment {
    public static final int SCREEN_ID;
    /**
     * Set in onCreateView; TechCheckObserver reads it to anchor its error snack bar.
     */
    public ButtonPanelBinding binding;
    /**
     * TechCheckObserver reads this directly to re-enable the flag after a passed check.
     */
    public final Lazy accessServiceLazy = LazyKt.lazy(new ServiceLoader(this, null, null));
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLoader(this, null, null));

    static {
        SCREEN_ID = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonPanelBinding it = DataBindingUtil.inflate(
                inflater, R.layout.fragment_permission_request, container, false, null);
        binding = it;
        it.setLifecycleOwner(this);
        return it.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.actionButton.setOnClickListener(
                new PermissionRequestClickListener(this)
        );

        FragmentActivity activity = getActivity();
        if (activity != null) {
            String title = getString(R.string.app_permissions);
            AppExtensionsKt.updateToolbarState(activity, title, 0, 8);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(requireActivity(), "app_readiness_check");
        // With both permissions already granted, every resume starts a new tech check.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED) {
            requestTechCheck();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 3000 are handled; results for any other code are ignored.
        if (requestCode == 3000) {
            AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this);
            // An empty grantResults, as Android delivers for an interrupted request, skips both
            // checks and ends at the denied sheet.
            if (grantResults.length != 0) {
                boolean allGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    // Logs the fixed camera and microphone list, not the permissions array.
                    analytics.logReadinessCheck(CollectionsKt.listOf(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}));
                    // The view model's granted flag decides between running the tech check and
                    // going straight to the waiting room.
                    if (getViewModel().granted) {
                        requestTechCheck();
                        return;
                    }
                    navigateToWaitingRoom();
                    return;
                }
            }
            if (grantResults.length != 0) {
                boolean anyDenied = false;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        anyDenied = true;
                        break;
                    }
                }
                // While either permission can still show a rationale, the user can be asked again.
                // In that case only the allowed permissions are logged and no sheet is shown.
                if (anyDenied && (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)
                        || ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO))) {
                    // Example: camera granted and microphone denied, with a rationale still
                    // available, logs only CAMERA and returns. indexOf finds the first matching
                    // entry, so each name's result is read from its first position in the array.
                    for (String permission : permissions) {
                        if (grantResults[ArraysKt.indexOf(permissions, permission)] == PackageManager.PERMISSION_GRANTED) {
                            analytics.logReadinessCheck(CollectionsKt.listOf(permission));
                        }
                    }
                    return;
                }
            }
            // Reached when grantResults is empty, or when a permission is denied and neither has a
            // rationale left, as after the user chose not to be asked again.
            new PermissionDeniedSheet().show(
                    getChildFragmentManager(),
                    "Add Permission Denied BottomSheet"
            );
        }
    }

    /**
     * Requires the fragment to be attached for the loading dialog. The lookup is observed with the
     * fragment's lifecycle, not its view's.
     */
    public final void requestTechCheck() {
        //disable service while performing tech check
        ((ToggleFlag) accessServiceLazy.getValue()).setEnabled(false);

        AppExtensionsKt.showLoadingDialog(this, false);

        PermissionViewModel viewModel = getViewModel();
        // The lookup runs in the view model's scope for the current consumer. TechCheckObserver
        // receives both the LiveData and this fragment so it can detach itself after the first
        // value.
        LiveData<Result<app.consumer.TechCheck>> data = viewModel.repository.getAppointmentReadinessForConsumer(
                viewModel.coreRepository.getConsumer(), viewModel.scope);
        data.observe(this, new TechCheckObserver(data, this));
    }

    public final void navigateToWaitingRoom() {
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination destination = controller.getCurrentDestination();
        // Navigates only while visitPermissionFragment is current, so a second call after the move
        // does nothing.
        if (destination != null && destination.getId() == R.id.visitPermissionFragment) {
            controller.navigate(R.id.action_visitPermissionFragment_to_WaitingRoomFragment, new Bundle(), null);
        }
    }

    /**
     * Returns the cached PermissionViewModel; the first call resolves it through ViewModelLoader.
     */
    public final PermissionViewModel getViewModel() {
        return (PermissionViewModel) viewModelLazy.getValue();
    }
}
