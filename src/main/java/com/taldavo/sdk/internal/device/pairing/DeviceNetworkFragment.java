/*
 * Collects a Wi-Fi name and password, stores them in the activity-scoped BelroDexViewModel and
 * opens the QR code screen on top of itself. The hasResult flag, which the error screen sets
 * before showing this one, is passed on to the QR screen as its permanent network error flag. A
 * button toggles the password field between masked and plain text. On every start, it removes from
 * the parent fragment manager a device summary screen and any error screen added before itself.
 * Portrait orientation is locked from view creation until destruction.
 */
package com.taldavo.sdk.internal.device.pairing;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;
import com.taldavo.sdk.internal.util.SdkLogger;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * This {@link Fragment} is responsible for some processes and actions for example:
 * <p>
 * 1.- Refresh the UI behavior according to user interactions (Creating a listener of the components)
 * 2.- Passes the entered network credentials to the {@link com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel}
 */
public class DeviceNetworkFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = DeviceNetworkFragment.class.getName();
    public Button continueButton;

    public EditText ssidEditText;

    private EditText passwordEditText;
    private Button revealPasswordButton;

    /**
     * True when this screen was opened from the error screen's continue button; the next QR screen
     * then reports a network failure as permanent.
     */
    private boolean hasResult = false;

    private BelroDexViewModel viewModel = null;

    public DeviceNetworkFragment() {
    }

    /**
     * Navigates to the QR Code screen after setting user credentials to {@link BelroDexViewModel}
     */
    private void submitCredentials() {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragmentToOpen = DeviceQrCodeFragment.newInstance();
        ((DeviceQrCodeFragment) fragmentToOpen).setPermanentNetworkError(this.hasResult);
        // The credentials are stored before the commit, so the QR screen finds them in the shared
        // view model. The password goes first and the SSID second, and an empty field is passed as
        // an empty string.
        viewModel.setNetworkCredentials(String.valueOf(passwordEditText.getText()),
                                        String.valueOf(ssidEditText.getText()));

        // Added over this screen and put on the back stack, so back from the QR screen returns
        // here.
        transaction.add(android.R.id.content, fragmentToOpen,
                      DeviceQrCodeFragment.TAG);

        transaction.addToBackStack(null);

        transaction.commit();
    }

    /**
     * Removes this fragment, returning to the screen beneath it.
     *
     * @param view the clicked navigation view
     */

    private void onNavigateBack(View view) {
        // Uses the activity's support fragment manager and a plain remove with no back stack
        // entry, so this screen is dropped rather than popped.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }

    /**
     * Returns null until onCreateView has run.
     */
    public static BelroDexViewModel getViewModel(DeviceNetworkFragment f) {
        return f.viewModel;
    }

    public static DeviceNetworkFragment newInstance() {
        return new DeviceNetworkFragment();
    }

    /**
     * The flag is read only when continue is pressed, so it can be set at any time before that.
     */
    public void setHasResult(boolean value) {
        this.hasResult = value;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.continue_button) {
                submitCredentials();
        } else if (viewId == R.id.tyto_reveal_password) {

                // The button text tracks the state. If it shows the hide label, the password is
                // currently plain, so this branch masks it and switches to the show label.
                if (revealPasswordButton.getText().equals(getString(R.string.awsdk_tyto_hide_tag))) {
                    revealPasswordButton.setText(getString(R.string.awsdk_tyto_show_tag));
                    passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    revealPasswordButton.setText(getString(R.string.awsdk_tyto_hide_tag));
                    // A null transformation shows the characters as typed.
                    passwordEditText.setTransformationMethod(null);
                }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.awsdk_device_network_layout, container, false);
        continueButton = v.findViewById(R.id.continue_button);
        ssidEditText = v.findViewById(R.id.ssid_edit_text);
        passwordEditText = v.findViewById(R.id.password_edit_text);
        revealPasswordButton = v.findViewById(R.id.tyto_reveal_password);
        Toolbar navbarTitle = v.findViewById(R.id.tytoSsidVisitToolbar);
        // Activity scope means this screen shares one view model with the QR and error screens.
        viewModel = new ViewModelProvider(requireActivity())
                .get(BelroDexViewModel.class);

        revealPasswordButton.setOnClickListener(this);
        navbarTitle.setTitle(R.string.awsdk_tyto_setup_title);
        navbarTitle.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        navbarTitle.setNavigationOnClickListener(view1 -> onNavigateBack(view1));

        Button closeBtn = v.findViewById(R.id.ssidVisitCloseButton);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only sets the connecting flag in the view model; it does not remove this
                // screen itself.
                viewModel.setConnectingVisible(true);
            }
        });

        continueButton.setOnClickListener(this);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /*
     * This removes any fragments that might be in the background
     * */
    private void removeStaleFragments() {
        // Called from onStart, so it runs again each time this screen returns to the foreground.
        FragmentManager fragmentManager = getParentFragmentManager();
        Fragment deviceFragment = fragmentManager.findFragmentByTag(TytoDeviceSummaryFragment.TAG);
        Fragment errorFragment = fragmentManager.findFragmentByTag(DeviceErrorFragment.TAG);
        // An error screen added after this one lies on top of it, not in the background, and stays
        // when the app returns to it.
        if(errorFragment != null && fragmentManager.getFragments().indexOf(errorFragment) < fragmentManager.getFragments().indexOf(this)){
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(errorFragment);

                // commitAllowingStateLoss lets the removal go ahead even after the activity has
                // saved its state; the removal is then missing from that saved state.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                SdkLogger.error("deviceLogs",
                                "an Error has accord removing Device fragment" + e.toString());
            }
        }
        // The summary screen is removed wherever it sits in the fragment list.
        if (deviceFragment != null) {

            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(deviceFragment);

                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                SdkLogger.error("deviceLogs",
                                "an Error has accord removing Device fragment" + e.toString());
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        removeStaleFragments();
    }
}
