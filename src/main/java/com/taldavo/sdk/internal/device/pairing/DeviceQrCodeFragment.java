package com.taldavo.sdk.internal.device.pairing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.api.model.device.DeviceStatus;

import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;
import com.taldavo.sdk.internal.util.SdkLogger;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Shows the pairing QR code from BelroDexViewModel and waits for one of three outcomes. These
 * are a pairing status, a network error or a five-minute timeout. It then moves to the device
 * summary screen or the error screen.
 */
public class DeviceQrCodeFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = DeviceQrCodeFragment.class.getName();
    private ImageView qrCodeImage;

    private ProgressBar spinner;
    private View spinnerBackground;

    private boolean permanentNetworkError = false;

    /**
     * Gate for the status and network error observers: they only navigate after the user has
     * pressed continue or cancel. It is reset to false whenever this screen leaves for an error,
     * goes back or closes.
     */
    private boolean pairingStarted = false;

    /**
     * Set when the connection result observer is attached while the view model still holds the
     * result of an earlier QR screen. LiveData redelivers that value on subscribe, and it is
     * skipped, so only the result of this screen's own request opens the failure dialog.
     */
    private boolean staleConnectionResult = false;

    private Handler timeoutHandler = new Handler();
    /**
     * 300000 ms = 5 minutes, counted from onCreateView.
     */
    private int timeoutMillis = 300000;

    private BelroDexViewModel viewModel = null;

    public DeviceQrCodeFragment() {
    }

    /**
     * Navigates away from this {@link Fragment} to the Error Fragment
     *
     * @param errorMessage is the message that will be shown in the UI according to the error that occurs
     */
    private void showErrorFragment(String errorMessage) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragmentToOpen = DeviceErrorFragment.newInstance();
        qrCodeImage.setImageDrawable(null);
        // Cancels the pending timeout so it cannot later replace this error with TIMEOUT_REACHED.
        clearTimeoutCallbacks();
        // Cleared so LiveData values arriving after navigation do not open a second error screen.
        pairingStarted = false;
        Bundle args = new Bundle();
        args.putString(StatusArgs.statusKey, errorMessage);
        fragmentToOpen.setArguments(args);
        transaction.add(android.R.id.content, fragmentToOpen,
                      DeviceErrorFragment.TAG);

        transaction.addToBackStack(null);

        transaction.commitAllowingStateLoss();
    }

    /**
     * Navigates to the device summary screen once the device is paired
     */
    private void showNextScreen() {
        stopTimeout();
        // This clears every pending callback on the handler, including the posted timeout.
        clearTimeoutCallbacks();
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = TytoDeviceSummaryFragment.TAG;
        transaction.add(android.R.id.content, TytoDeviceSummaryFragment.newInstance(),
                      tag);

        transaction.addToBackStack(null);

        transaction.commit();
    }

    /**
     * Shows a "Are you sure you want to cancel?" dialog
     */
    private void showCancelDialog() {

        CloseConfirmDialog closeConfirmDialog = CloseConfirmDialog.newInstance();
        // Request code 2 identifies this dialog in onActivityResult.
        closeConfirmDialog.setTargetFragment(DeviceQrCodeFragment.this,
                                             2);
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        closeConfirmDialog.show(transaction,
                                "dialog");
    }

    /**
     * Shows the pairing error dialog
     */
    private void showFailureDialog() {

        PairingErrorDialog pairingErrorDialog = PairingErrorDialog.newInstance();
        // Request code 1 identifies this dialog in onActivityResult.
        pairingErrorDialog.setTargetFragment(DeviceQrCodeFragment.this,
                                             1);
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        pairingErrorDialog.show(transaction,
                                "dialog");
    }

    public static BelroDexViewModel getViewModel(DeviceQrCodeFragment f) {
        return f.viewModel;
    }

    /*
     * Tries to remove the pending timeout callback and catches any exception
     * */
    private void stopTimeout() {
        try {
            timeoutHandler.removeCallbacks(() -> onTimeout());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * receives a bitmap with the QRCode inside as a parameter from the BelroDexViewModel
     * and sets it onto the ImageView
     * */

    private void setQrBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            qrCodeImage.setImageBitmap(bitmap);
        }
    }

    /*
     * Receives the pairing status of the device.
     * if the status is "PAIRED" it navigates to showNextScreen()
     * otherwise it navigates to showErrorFragment()
     * */
    private void onPairingStatusChanged(DeviceStatus deviceStatus) {
        if (pairingStarted) {
            spinner.setVisibility(View.GONE);
            spinnerBackground.setVisibility(View.GONE);

            // Any status other than PAIRED is reported as PAIRING_FAILED. A null DeviceStatus or a
            // null pairing status throws here.
            if (deviceStatus.getDevicePairingStatus()
                    .equals("PAIRED")) {
                showNextScreen();
            } else {
                showErrorFragment("PAIRING_FAILED");
            }
        }
    }

    /*
     * Observer of the BelroDexViewModel; shows the failure dialog unless the result is true
     * */
    private void onConnectionResult(Boolean connected) {
        if (staleConnectionResult) {
            staleConnectionResult = false;
            return;
        }
        // A null result counts as a failure. The spinner is hidden in either case.
        if (connected == null || !connected) {
            showFailureDialog();
        }
        spinner.setVisibility(View.GONE);
        spinnerBackground.setVisibility(View.GONE);
    }

    /*
     * Observer of the BelroDexViewModel; shows the network error screen once pairing has started
     * */
    private void onNetworkError(Boolean error) {
        // The emitted value is not read, so any emission after pairing has started leads to the
        // error screen. Whether the error is permanent depends only on the flag passed in by the
        // network screen.
        if (pairingStarted) {
            showErrorFragment(!permanentNetworkError ? "NETWORK_ERROR" : "NETWORK_ERROR_PERMANENT");
        }
    }

    public static DeviceQrCodeFragment newInstance() {
        return new DeviceQrCodeFragment();
    }

    /*
     * BelroDexViewModel live data observer
     * */
    private void observeViewModel() {
        // Observers are bound to the view lifecycle. LiveData redelivers its latest value on
        // subscribe, and the pairingStarted gate keeps that value from navigating on a fresh
        // screen.
        staleConnectionResult = viewModel.getDialogVisible().getValue() != null;
        viewModel.getDialogVisible()
                .observe(getViewLifecycleOwner(),
                         connected -> onConnectionResult(connected));
        viewModel.getDeviceStatusMissing()
                .observe(getViewLifecycleOwner(),
                         error -> onNetworkError(error));
        viewModel.getQrCode()
                .observe(getViewLifecycleOwner(),
                         bitmap -> setQrBitmap(bitmap));
        viewModel.getDeviceStatus()
                .observe(getViewLifecycleOwner(),
                         deviceStatus -> onPairingStatusChanged(deviceStatus));
    }

    /**
     * Stops pairing, clears the QR code and returns to the previous screen
     */

    private void navigateBack() {
        pairingStarted = false;
        try {
            viewModel.hideCallMeBack();
            qrCodeImage.setImageDrawable(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.popBackStack();
    }

    /**
     * Stops pairing, removes the drawable from the QR Code image view and closes via the view model.
     */

    private void closeAfterError() {
        pairingStarted = false;
        try {
            viewModel.hideCallMeBack();
            qrCodeImage.setImageDrawable(null);
        } catch (Exception e) {
            SdkLogger.error("deviceLogs",
                            "an Error has accord adding a picture in device manager" + e.toString());
        }
        viewModel.setConnectingVisible(true);
    }

    /**
     * When the QR Fragment reaches the allotted timeout value it takes the user to an Error screen.
     */
    private void onTimeout() {
        showErrorFragment("TIMEOUT_REACHED");
    }

    /**
     * Removes timeout callbacks set to navigate to the Timeout Error Fragment.
     */
    private void clearTimeoutCallbacks() {
        try {
            // The null token removes every pending callback and message on this handler, including
            // the posted timeout.
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.removeMessages(0);
        } catch (Exception e) {
            SdkLogger.error("deviceLogs",
                            "an Error has accord removing Device fragment" + e.toString());
        }
    }


    /**
     * Sets value to "permanentNetworkError"
     *
     * @param permanentNetworkError the boolean to set.
     */
    public void setPermanentNetworkError(boolean permanentNetworkError) {
        this.permanentNetworkError = permanentNetworkError;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is PairingErrorDialog and 2 is CloseConfirmDialog. RESULT_OK is -1 and
        // RESULT_CANCELED is 0.
        switch (requestCode) {
            case 1:
                // Choosing close after a pairing error ends the flow through the view model.
                if (resultCode == -1) {
                    this.closeAfterError();
                    return;
                }

                if (resultCode == 0) {
                    this.navigateBack();
                    return;
                }

                return;
            case 2:
                // For the cancel dialog only go back acts here; a RESULT_OK result returns without
                // action.
                if (resultCode == 0) {
                    this.navigateBack();
                    return;
                }

                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tyto_cancel_pairing_button) {
                // Set before the dialog opens, so status updates arriving while it is open still
                // navigate.
                pairingStarted = true;
                showCancelDialog();
        } else if (viewId == R.id.tyto_qr_continue_button) {
                pairingStarted = true;
                spinner.setVisibility(View.VISIBLE);
                spinnerBackground.setVisibility(View.VISIBLE);
                // The spinner stays visible until onConnectionResult or a pairing status update
                // hides it.
                viewModel.checkDevicePairing();
        } else {
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.awsdk_device_qr_code_layout, container, false);
        qrCodeImage = v.findViewById(R.id.tyto_qr_code_image);
        spinner = v.findViewById(R.id.awsdk_tyto_qr_spinner);
        spinnerBackground = v.findViewById(R.id.awsdk_tyto_qr_spinnerBg);
        Button cancelPairingButton = v.findViewById(R.id.tyto_cancel_pairing_button);
        Button continueButton = v.findViewById(R.id.tyto_qr_continue_button);
        Button qrCodeCloseButton = v.findViewById(R.id.qrCloseButton);
        Toolbar navbarTitle = v.findViewById(R.id.tytoQrToolbar);
        viewModel = new ViewModelProvider(requireActivity())
                .get(BelroDexViewModel.class);

        cancelPairingButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        navbarTitle.setTitle(R.string.awsdk_tyto_setup_title);
        navbarTitle.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        navbarTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        qrCodeCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setConnectingVisible(true);
            }
        });
        spinner.setVisibility(View.VISIBLE);
        spinnerBackground.setVisibility(View.VISIBLE);
        // Posted once per view creation. Only showErrorFragment, showNextScreen and onDestroy
        // clear it.
        timeoutHandler.postDelayed(() -> onTimeout(), timeoutMillis);
        observeViewModel();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timeout is cleared first so it cannot fire after the fragment is destroyed. Failures
        // in the remaining cleanup are only logged.
        clearTimeoutCallbacks();
        try {
            viewModel.hideCallMeBack();
            qrCodeImage.setImageDrawable(null);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } catch (Exception e) {
            SdkLogger.error("deviceLogs",
                            "an Error has accord removing Device fragment" + e.toString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a new QR code is requested each time the screen becomes visible
        // again.
        viewModel.generateQrCode();
    }
}
