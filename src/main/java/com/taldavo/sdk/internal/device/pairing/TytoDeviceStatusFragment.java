/*
 * Shows a device status screen whose content is driven by a view model shared across the activity.
 * On view creation it hides the status views, subscribes to the view model's title text and
 * device-online values, and then asks the view model to check device status. Each title-text value
 * picks one of four layouts. A true device-online value opens a network error dialog whose result
 * is delivered back here. Taps on the pair-different-device area, the connected area or the
 * continue button stack a DeviceNetworkFragment over the activity content.
 */
package com.taldavo.sdk.internal.device.pairing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;

import org.melvirio.android.ascn.onlinecare.R;

public class TytoDeviceStatusFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = TytoDeviceStatusFragment.class.getName();
    private TextView pairedDescription;
    private RelativeLayout pairDifferentDeviceLayout;
    private ImageView pairedLogo;
    private TextView pairedHeadline;
    private RelativeLayout connectedLayout;
    private Button continueButton;

    /**
     * Stays null until onCreateView fetches it from the activity's ViewModelProvider, so every
     * fragment of the same activity that asks for BelroDexViewModel gets this same instance.
     */
    private BelroDexViewModel viewModel = null;

    public TytoDeviceStatusFragment() {
    }

    private void showPairingDialog() {
        final NetworkErrorDialog networkErrorDialog = NetworkErrorDialog.newInstance();
        // Targeting this fragment routes the dialog's result to onActivityResult here, which only
        // reacts to request code 1.
        networkErrorDialog.setTargetFragment(TytoDeviceStatusFragment.this, 1);
        final FragmentManager manager = getParentFragmentManager();
        // The dialog is shown through a fresh transaction on the parent manager under the tag
        // "dialog".
        networkErrorDialog.show(manager.beginTransaction(), "dialog");
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Three views share this handler and lead to the same screen; any other id is ignored. The
        // connected layout only gets this listener once showReadyToConnect has run.
        if (i == R.id.pair_different_device_layout || i == R.id.tyto_connected_layout || i == R.id.tyto_init_continue_button) {
            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment connectFragment = DeviceNetworkFragment.newInstance();
            Bundle deviceBundle = new Bundle();
            // The new fragment's arguments bundle is set but left empty.
            connectFragment.setArguments(deviceBundle);
            // 1 is the add operation
            transaction.add(android.R.id.content, connectFragment, DeviceNetworkFragment.TAG);
            // Because the transaction adds rather than replaces, this fragment stays beneath the
            // new one, and Back pops the entry to reveal it again.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    public static TytoDeviceStatusFragment newInstance() {
        return new TytoDeviceStatusFragment();
    }

    /**
     * A false value leaves the screen as it is.
     */
    private void maybeShowPairingDialog(Boolean shouldShow) {
        if (shouldShow) {
            showPairingDialog();
        }
    }

    private void onStateChanged(String state) {
        applyState(state);

    }

    private void observeViewModel() {
        // Observers tied to the view lifecycle are removed when the view is destroyed. Each value
        // they receive either reapplies a layout state or may open the dialog.
        viewModel.getTitleText().observe(getViewLifecycleOwner(), this::onStateChanged);
        viewModel.getDeviceOnline().observe(getViewLifecycleOwner(), this::maybeShowPairingDialog);
    }

    private void applyState(String state) {

        // Any string other than these four cases leaves the views unchanged.
        switch (state) {
            case "CLEAR_ALL":
                clearViews();
                break;
            case "SHOW_ALL":
                showAll();
                break;
            case "SHOW_READY_TO_CONNECT":
                showReadyToConnect();
                break;
            case "SHOW_MAIN_IMAGE":
                showMainImage();
                break;
        }
    }

    /**
     * Only the four status views are hidden; the continue button and the connected layout keep
     * whatever state they had.
     */
    private void clearViews() {
        pairDifferentDeviceLayout.setVisibility(View.GONE);
        pairedDescription.setVisibility(View.GONE);
        pairedLogo.setVisibility(View.GONE);
        pairedHeadline.setVisibility(View.GONE);
    }

    /**
     * This state leaves the continue button's visibility untouched and is the only place that
     * makes the connected layout respond to taps.
     */
    private void showReadyToConnect() {
        pairDifferentDeviceLayout.setVisibility(View.GONE);
        pairedDescription.setVisibility(View.VISIBLE);
        pairedLogo.setVisibility(View.VISIBLE);
        pairedHeadline.setVisibility(View.VISIBLE);
        pairedHeadline.setText(R.string.awsdk_tyto_intake_headline_message);
        pairedDescription.setText(R.string.awsdk_tyto_intake_body_message);
        pairedLogo.setImageDrawable(getResources().getDrawable(R.drawable.tyto_logo));
        connectedLayout.setOnClickListener(TytoDeviceStatusFragment.this);
    }

    private void showMainImage() {
        pairDifferentDeviceLayout.setVisibility(View.VISIBLE);
        pairedDescription.setVisibility(View.VISIBLE);
        pairedLogo.setVisibility(View.VISIBLE);
        pairedHeadline.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);
        pairedHeadline.setText(R.string.awsdk_tyto_live_stream_paired_headline);
        pairedDescription.setText(R.string.awsdk_tyto_live_stream_paired_visit_description);
        pairedLogo.setImageDrawable(getResources().getDrawable(R.drawable.tyto_live_stream_complete_icon));
    }

    /**
     * Sets the same visibility, texts and logo as showMainImage, so "SHOW_ALL" and
     * "SHOW_MAIN_IMAGE" look identical.
     */
    private void showAll() {
        pairDifferentDeviceLayout.setVisibility(View.VISIBLE);
        pairedDescription.setVisibility(View.VISIBLE);
        pairedLogo.setVisibility(View.VISIBLE);
        pairedHeadline.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);
        pairedHeadline.setText(R.string.awsdk_tyto_live_stream_paired_headline);
        pairedDescription.setText(R.string.awsdk_tyto_live_stream_paired_visit_description);
        pairedLogo.setImageDrawable(getResources().getDrawable(R.drawable.tyto_live_stream_complete_icon));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 1 is the dialog shown by showPairingDialog()
        if (requestCode == 1) {
            // RESULT_OK asks for a fresh status check, which can emit device-online again and
            // reopen the dialog. RESULT_CANCELED does what the close button does. Any other result
            // code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.checkDeviceStatus();
            } else if (resultCode == Activity.RESULT_CANCELED) {
               viewModel.setConnectingVisible(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.awsdk_device_status_layout, container, false);
        this.pairDifferentDeviceLayout =(RelativeLayout) view.findViewById(R.id.pair_different_device_layout);
        this.pairedDescription =(TextView) view.findViewById(R.id.tyto_paired_description);
        this.pairedHeadline =(TextView) view.findViewById(R.id.tyto_paired_headline);
      this.connectedLayout = (RelativeLayout) view.findViewById(R.id.tyto_connected_layout);
        this.pairedLogo =(ImageView) view.findViewById(R.id.tyto_paired_logo);
        this.continueButton = (Button) view.findViewById(R.id.tyto_init_continue_button);
        Toolbar toolbar = view.findViewById(R.id.tytoInitToolbar);
        // The view model must be fetched before observeViewModel and checkDeviceStatus below,
        // which use it.
        viewModel = new ViewModelProvider(requireActivity()).get(BelroDexViewModel.class);
        continueButton.setOnClickListener(this);
        toolbar.setTitle(R.string.awsdk_tyto_setup_title);
            Button closeButton = view.findViewById(R.id.initCloseButton);
        closeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setConnectingVisible(true);
            }
        });

        pairDifferentDeviceLayout.setOnClickListener(this);
        // Starting from "CLEAR_ALL" keeps the status views hidden until the first state arrives.
        // Observing before checkDeviceStatus ensures the check's outcome reaches the observers.
        applyState("CLEAR_ALL");
        observeViewModel();
        viewModel.checkDeviceStatus();
        // Portrait is locked on every view creation but only released in onDestroy, not when the
        // view alone is destroyed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
