/*
 * Shows one of several pairing failure screens, chosen by the status string in its arguments, and
 * offers a way forward. onCreateView reads the status under StatusArgs.statusKey, binds the views,
 * wires the buttons, and fills the image, headlines and buttons through one of four show methods.
 * After a timeout the continue button reopens the QR screen; for any other status it opens the
 * network credentials screen on top of the activity content and adds it to the back stack. Skip
 * and close only set the connecting flag on the activity-scoped BelroDexViewModel.
 */
package com.taldavo.sdk.internal.device.pairing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
 * This {@link Fragment} is responsible for showing the error status of the pairing process
 * making clear to the user what was the reason for the process to fail
 */
public class DeviceErrorFragment extends Fragment implements View.OnClickListener {

    /**
     * DeviceNetworkFragment looks this tag up to find and remove an error screen that was added
     * before it.
     */
    public static final String TAG = DeviceErrorFragment.class.getName();

    private ImageView statusImage;

    private TextView mainHeadline, secondaryHeadline;

    private Button continueButton;

    private Button skipButton;

    private BelroDexViewModel viewModel = null;
    /**
     * Default used when the fragment has no arguments; a bundle without the key replaces it with
     * null, which also leads to the linked general error.
     */
    private String errorType = "PAIRING_FAILED";

    public DeviceErrorFragment() {

    }

    /**
     * Navigates to QR Code or network credentials screen depending on the error.
     */
    private void navigateOnContinue() {
        FragmentManager fragmentManager;
        FragmentTransaction transaction;
        Fragment fragmentToOpen;
        String fragmentName;
        // Example: TIMEOUT_REACHED reopens the QR code screen, while NETWORK_ERROR, PAIRING_FAILED
        // or null opens the credentials screen.
        if ("TIMEOUT_REACHED".equals(errorType)) {
            viewModel.setConnectingVisible(true);
            fragmentToOpen = DeviceQrCodeFragment.newInstance();
            fragmentName = DeviceQrCodeFragment.TAG;
        } else {
            viewModel.setConnectingVisible(true);
            DeviceNetworkFragment networkFragment = DeviceNetworkFragment.newInstance();
            fragmentToOpen = networkFragment;
            fragmentName = DeviceNetworkFragment.TAG;
            // With this flag set, the credentials screen marks the next QR screen as having a
            // permanent network error, so a second network failure shows NETWORK_ERROR_PERMANENT.
            networkFragment.setHasResult(true);
            fragmentToOpen.setArguments(new Bundle());
        }
        fragmentManager = getParentFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // The new screen is added rather than replacing this one, so this error screen stays
        // beneath it and shows again when back pops the new screen.
        transaction.add(android.R.id.content, fragmentToOpen,
                      fragmentName);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public static DeviceErrorFragment newInstance() {
        return new DeviceErrorFragment();
    }

    /**
     * Returns null until onCreateView has run.
     */
    public static BelroDexViewModel getViewModel(DeviceErrorFragment f) {
        return f.viewModel;
    }

    /**
     * Used for NETWORK_ERROR. It hides skip but keeps continue, which leads to the credentials
     * screen.
     */
    private void showGeneralError() {
        statusImage.setImageResource(R.drawable.device_failed);
        mainHeadline.setText(getString(R.string.awsdk_tyto_status_main_text_general_error));
        secondaryHeadline.setText(getString(R.string.awsdk_tyto_status_visit_connection_failed));
        skipButton.setVisibility(View.GONE);
    }

    /**
     * Reached only for NETWORK_ERROR_PERMANENT. Both buttons are hidden, leaving the toolbar close
     * button as the way out.
     */
    private void showNetworkError() {
        statusImage.setImageResource(R.drawable.device_failed);
        mainHeadline.setText(getString(R.string.awsdk_tyto_status_persistance_headline_text));
        secondaryHeadline.setText(getString(R.string.awsdk_tyto_persistance_network_reply));
        skipButton.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
    }

    private void showGeneralErrorWithLink() {
        mainHeadline.setText(R.string.awsdk_tyto_status_main_text_general_error);
        String text = getString(
                R.string.awsdk_tyto_status_secondary_text_general_error);
        SpannableString hyperlinkString = new SpannableString(text);
        ClickableSpan mClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping the span opens the support URL from resources through a VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW",
                                           Uri.parse(getString(
                                                   R.string.awsdk_tyto_live_stream_support_url)));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // Context.getColor needs API 23, so older devices fall back to plain blue.
                int viewColor = Build.VERSION.SDK_INT >= 23 ? getActivity().getColor(
                        R.color.awsdk_color_clear_blue) : Color.BLUE;
                paint.setColor(viewColor);
                paint.setUnderlineText(false);
            }
        };

        try {
            // The link covers characters 172 to 188 of the localized text. If the text is shorter
            // than 189 characters, setSpan throws, the exception is logged, and the headline shows
            // the text without a link.
            int startPoint = 172;
            int endPoint = 189;
            hyperlinkString.setSpan(mClickableSpan, startPoint, endPoint, 33);
        }
        catch (Exception e) {
            SdkLogger.info("VISIT",TAG, "hyperlinkString skipped", new Throwable(e.getMessage()));
        }

        this.secondaryHeadline.setText(hyperlinkString);
        // Without LinkMovementMethod, a ClickableSpan inside a TextView does not receive taps.
        this.secondaryHeadline.setMovementMethod(LinkMovementMethod.getInstance());
        this.continueButton.setText(this.getString(R.string.awsdk_tyto_status_main_button_general_error));
        this.skipButton.setVisibility(View.GONE);
    }

    private void showTimeoutError() {
        mainHeadline.setText(R.string.awsdk_tyto_status_main_text_timeout);
        secondaryHeadline.setText(R.string.awsdk_tyto_status_secondary_text_timeout);
        // This screen's continue click reopens the QR screen because the status is
        // TIMEOUT_REACHED.
        continueButton.setText(R.string.awsdk_tyto_status_main_button_timeout);
        skipButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tyto_status_continue_button) {
                navigateOnContinue();
        } else if (view.getId() == R.id.tyto_status_skip_button) {
                // Skip does not navigate here; it only sets the connecting flag in the view model.
                viewModel.setConnectingVisible(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.awsdk_device_error_layout,
                                  container,
                                  false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            errorType = bundle.getString(StatusArgs.statusKey);
        }
        statusImage = v.findViewById(R.id.tyto_status_main_image);
        mainHeadline = v.findViewById(R.id.tyto_status_main_headline);
        secondaryHeadline = v.findViewById(R.id.tyto_status_secondary_headline);
        continueButton = v.findViewById(R.id.tyto_status_continue_button);
        skipButton = v.findViewById(R.id.tyto_status_skip_button);
        Toolbar navbarTitle = v.findViewById(R.id.tytoQrStatusToolbar);
        Button closeEditBtn = v.findViewById(R.id.qrStatusCloseButton);
        // Scoped to the activity, so every pairing screen in that activity shares one view model
        // instance.
        viewModel = new ViewModelProvider(requireActivity())
                .get(BelroDexViewModel.class);

        continueButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        // Starts hidden while keeping its space; each of the four show methods then sets it to
        // GONE, so skip is never shown once the view is built.
        skipButton.setVisibility(View.INVISIBLE);
        navbarTitle.setTitle(R.string.awsdk_tyto_setup_title);
        closeEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setConnectingVisible(true);
            }
        });

        if ("NETWORK_ERROR".equals(errorType)) {
            showGeneralError();
        } else if ("TIMEOUT_REACHED".equals(errorType)) {
            showTimeoutError();
        } else if ("PAIRING_FAILED".equals(errorType) || !"NETWORK_ERROR_PERMANENT".equals(errorType)) {
            showGeneralErrorWithLink();
        } else {
            showNetworkError();
        }

        // Portrait is requested while this screen exists; onDestroy hands orientation back to the
        // sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
