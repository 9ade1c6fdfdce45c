/*
 * Runs the consumer video console on top of VideoConsoleActivity with a BelroDexViewModel.
 * initBinding inflates the layout and creates the view model, and observeViewModel adds
 * subscriptions after those of the superclass. These streams remove device-pairing fragments while
 * connecting and reopen the guest invitation dialog on participant updates. They also add the
 * device status fragment when the drawer value is true, show toasts for invite results, offer paid
 * extensions, and show or hide the device icon together with a matching bottom-sheet layout.
 * onActionChanged handles codes 4 to 8 and onDialogResult handles ids 554 and 555 here; all others
 * go to the superclass. onCreate calls getViewModel right after super.onCreate, so viewModel must
 * already be set by then.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.belrodex.databinding.BelroDexBaseBinding;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.device.pairing.DeviceErrorFragment;
import com.taldavo.sdk.internal.device.pairing.DeviceNetworkFragment;
import com.taldavo.sdk.internal.device.pairing.DeviceQrCodeFragment;
import com.taldavo.sdk.internal.device.pairing.TytoDeviceStatusFragment;
import com.taldavo.sdk.internal.device.pairing.TytoDeviceSummaryFragment;
import com.taldavo.sdk.internal.ui.invite.InviteGuestDialog;
import com.taldavo.sdk.internal.ui.invite.dialog.ConfirmDialog;
import com.taldavo.sdk.internal.console.model.ParticipantSet;
import com.taldavo.sdk.internal.visit.state.VisitSummary;
import com.taldavo.sdk.internal.ui.viewmodel.BelroDexViewModel;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.config.ConsumerVideoConfig;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.melvirio.android.ascn.onlinecare.R;

public class ConsumerVideoActivity extends VideoConsoleActivity<BelroDexViewModel>
        implements InviteGuestDialog.InviteGuestDialogListener {

    private static final String TAG = ConsumerVideoActivity.class.getName();
    /**
     * Set in initBinding and returned by the getViewModel override; it is null before initBinding
     * runs.
     */
    private BelroDexViewModel viewModel = null;

    /**
     * Uses the JVM default locale at construction time and formats extension costs in
     * showExtensionOffer.
     */
    public NumberFormat currencyFormat;

    public ConsumerVideoActivity() {
        currencyFormat = NumberFormat.getCurrencyInstance();
    }

    public static Intent createIntent(final Context context, final VisitImpl onDemandVisit,
                                      final AWSDKImpl awsdk, final Intent visitFinishedIntent) {
        Intent intent = new Intent(context, ConsumerVideoActivity.class);
        // The optional finish intent is handled by the inherited setVisitFinishedIntent, while the
        // config extra is always added.
        setVisitFinishedIntent(intent, visitFinishedIntent);
        intent.putExtra("awsdkVideoVisitConfig", new ConsumerVideoConfig(awsdk, onDemandVisit));
        return intent;
    }

    /**
     * Clones the container's current constraints, rewires the start and top of the speaker toggle,
     * and writes the result back to the container.
     */
    public void applyBottomSheetConstraints(boolean showingInviteGuest) {
        // constraint sides: 3 = top, 4 = bottom, 6 = start, 7 = end
        ConstraintLayout bottomSheetContainer =
                findViewById(R.id.awsdk_bottom_drawer_container);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(bottomSheetContainer);
        constraintSet.connect(R.id.awsdk_button_toggle_speaker, 6,
                R.id.awsdk_bottom_sheet_reload, 7);
        constraintSet.connect(R.id.awsdk_button_toggle_speaker, 3,
                R.id.awsdk_bottom_sheet_invite_guest,
                3);
        constraintSet.clear(R.id.awsdk_button_toggle_speaker, 6);
        constraintSet.clear(R.id.awsdk_button_toggle_speaker, 3);
        // With true, the toggle is aligned to the start of the invite-guest button and placed
        // below it. With false, it sits to the right of the reload button with its top aligned to
        // the invite-guest button.
        if (showingInviteGuest) {
            constraintSet.connect(R.id.awsdk_button_toggle_speaker, 6,
                    R.id.awsdk_bottom_sheet_invite_guest,
                    6);
            constraintSet.connect(R.id.awsdk_button_toggle_speaker, 3,
                    R.id.awsdk_bottom_sheet_invite_guest, 4);
        } else {
            constraintSet.connect(R.id.awsdk_button_toggle_speaker, 6,
                    R.id.awsdk_bottom_sheet_reload, 7);
            constraintSet.connect(R.id.awsdk_button_toggle_speaker, 3,
                    R.id.awsdk_bottom_sheet_invite_guest,
                    3);
        }
        constraintSet.applyTo(bottomSheetContainer);
        // Clears any stored set so that the next layout pass does not apply it over the params
        // applyTo just wrote.
        bottomSheetContainer.setConstraintSet(null);
    }

    private void onConnectingStatusChanged(Boolean connecting) {
        // A null value counts as not connecting. While connecting, every device-pairing fragment
        // is removed.
        if (connecting != null && connecting) {
            initPermissions();
        }
    }

    private void onExtensionOfferedEvent(Object item) {
        showExtensionOffer((VisitSummary) item);
    }

    private void onParticipantsChanged(ParticipantSet participantSet) {
        // Each non-null participant set replaces the invitation dialog with a new one.
        if (participantSet != null) {
            showInviteGuestDialog(participantSet);
        }
    }

    private void onDrawerToggled(final Boolean open) {
        // Only a true value adds the device status fragment; false or null do nothing.
        if (open != null && open) {
            showDoubleTapToZoom();
        }
    }

    private void onInviteResponse(final Integer response) {
        int message = R.string.awsdk_custom_toast_invites_sent;
        // Code 0 means sent, codes 1 and 2 mean not sent, and any other code is logged and returns
        // before a toast is shown.
        switch (response) {
            case 0:
                message = R.string.awsdk_custom_toast_invites_sent;
                break;
            case 1:
            case 2:
                message = R.string.awsdk_custom_toast_invites_not_sent;
                break;
            default:
                SdkLogger.warn("DEFAULT", TAG, "Unhandled invite guest response.");
                return;
        }
        showToast(getString(message));
    }

    /**
     * Builds a short toast from a custom layout, stretched horizontally and centred vertically
     * with no offset.
     */
    private void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.awsdk_custom_toast_layout,
                (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView text = layout.findViewById(R.id.text);
        text.setText(message);
        Toast toast = new Toast(getBaseContext());
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }


    private void onTytoVisibilityChanged(Boolean shouldShow) {
        // A null value is ignored. GONE removes the device icon from the layout, and the bottom
        // sheet is rearranged to match through applyBottomSheetConstraints.
        if (shouldShow != null) {
            View tytoIcon = findViewById(R.id.awsdk_tyto);
            if (shouldShow) {
                tytoIcon.setVisibility(View.VISIBLE);
                tytoIcon.setEnabled(true);
                applyBottomSheetConstraints(true);
            } else {
                tytoIcon.setVisibility(View.GONE);
                tytoIcon.setEnabled(false);
                applyBottomSheetConstraints(false);
            }
        }
    }

    /**
     * Each pairing fragment is removed by its tag, and tags that are absent are skipped.
     */
    private void initPermissions() {
        removeFragment(TytoDeviceStatusFragment.TAG);
        removeFragment(DeviceQrCodeFragment.TAG);
        removeFragment(TytoDeviceSummaryFragment.TAG);
        removeFragment(DeviceNetworkFragment.TAG);
        removeFragment(DeviceErrorFragment.TAG);
    }

    @Override
    public int getConfirmEndMessage() {
        SdkLogger.debug("VISIT", TAG, "getConfirmEndMessage");
        return R.string.awsdk_console_end_visit_message;
    }

    @Override
    public void onDialogResult(int dialogId, int resultCode) {
        switch (dialogId) {
            case 554:
                boolean okayed = (DialogInterface.BUTTON_POSITIVE == resultCode);
                getViewModel().cancelVisit(okayed);
                break;
            case 555:
                boolean confirmed = (DialogInterface.BUTTON_POSITIVE == resultCode);
                SdkLogger.info("VISIT", TAG, "clicked " + ((confirmed) ? "YES" : "NO") +
                        " to confirm visit extension");
                getViewModel().confirmPaidExtension(confirmed);
                break;
            default:
                super.onDialogResult(dialogId, resultCode);
                break;
        }
    }

    /**
     * Same flow as in the chat console: a null summary is ignored and a tag lookup allows only one
     * offer. It ends with showPaidExtensionPrompt(true), which runs only when a new dialog is
     * shown.
     */
    public void showExtensionOffer(VisitSummary summary) {
        SdkLogger.debug("VISIT", TAG, "setExtensionOffered");
        if (summary != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment existing = fragmentManager.findFragmentByTag("awsdkVisitExtensionFragment");
            if (existing == null) {
                String name = summary.getProviderName();
                String cost = currencyFormat.format(summary.getExtensionCost());
                int minutes = summary.getExtensionMinutes();
                new ConfirmDialog(555)
                        .setMessage(getString(R.string.awsdk_console_extension_message, name, cost, minutes))
                        .setPositiveButton(getString(R.string.awsdk_console_extension_positive))
                        .setNegativeButton(getString(R.string.awsdk_console_extension_negative))
                        .setCancelable(false).build()
                        .show(getSupportFragmentManager(), "awsdkVisitExtensionFragment");
                viewModel.showPaidExtensionPrompt(true);
            }
        }
    }

    @Override
    public void initBinding(VideoConfig videoVisitConfig) {
        // The factory receives the config only when the view model is first created; later
        // configuration changes reuse the existing instance.
        BelroDexBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.awsdk_visit_console);
        viewModel = ViewModelProviders.of(this, new BelroDexViewModel.VisitViewModelFactory(getApplication(), videoVisitConfig))
                .get(BelroDexViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onInviteGuests(DialogFragment dialog, ArrayList<String> numbers) {
        SdkLogger.debug("VISIT", TAG, "onSendInviteClicked");
        viewModel.sendGuestInvites(numbers);
        dialog.dismiss();
    }

    @Override
    public BelroDexViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void observeViewModel() {
        // The superclass subscriptions are registered first, and each observer here is tied to the
        // activity's lifecycle.
        super.observeViewModel();
        viewModel.getConnectingStatus().observe(this, status -> this.onConnectingStatusChanged(status));
        viewModel.refreshVisit().observe(this, item -> this.onParticipantsChanged((ParticipantSet) item));
        viewModel.getCallMeBackVisible().observe(this, item -> this.onDrawerToggled((Boolean) item));
        viewModel.getInviteGuestsResult().observe(this, item -> this.onInviteResponse((Integer) item));
        viewModel.loadVisit().observe(this, item -> this.onExtensionOfferedEvent(item));
        viewModel.getInvitesEnabled().observe(this, item -> this.onTytoVisibilityChanged((Boolean) item));
    }

    @Override
    public void onActionChanged(Integer item) {
        // Code 4 shows the extension error toast, 5 the near-end notice, 6 the call-back error
        // dialog, 7 the end confirmation as dialog 554, and 8 the invite error toast; any other
        // code goes to the superclass.
        switch (item) {
            case 4:
                reloadConference();
                break;
            case 5:
                onPermissionsGranted();
                break;
            case 6:
                applyHighContrast();
                break;
            case 7:
                showConfirmEndDialog(554);
                break;
            case 8:
                showToast(getString(R.string.awsdk_custom_toast_get_guest_invites_error));
                break;
            default:
                super.onActionChanged(item);
        }
    }

    @Override
    public int getConfirmEndNegButtonMessage() {
        SdkLogger.debug("VISIT", TAG, "getConfirmEndPosButtonMessage");
        return R.string.awsdk_console_cancel;
    }

    @Override
    public int getConfirmEndPosButtonMessage() {
        SdkLogger.debug("VISIT", TAG, "getConfirmEndPosButtonMessage");
        return R.string.awsdk_console_end;
    }

    /**
     * Supplies the consumer wording for the permissions message as a string resource id.
     */
    @Override
    public int getPermissionsMessageResource() {
        SdkLogger.debug("PERMISSIONS", TAG, "getPermissionsMessageResource");
        return R.string.awsdk_ending_visit_permissions_consumer;
    }

    /**
     * Shows the near-end notice for action 5. The tag lookup allows only one, and
     * setAlertShown(true) runs only when it is newly shown.
     */
    public void onPermissionsGranted() {
        SdkLogger.debug("VISIT", TAG, "show end near");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag("awsdkVisitNearEndFragment");
        if (existing == null) {
            new ConfirmDialog(550)
                    .setMessage(getString(R.string.awsdk_console_the_end_is_near_message))
                    .setNeutralButton(getString(R.string.awsdk_console_the_end_is_near_neutral_button))
                    .setCancelable(false).build()
                    .show(getSupportFragmentManager(), "awsdkVisitNearEndFragment");
            viewModel.setAlertShown(true);
        }
    }

    /**
     * Shows the extension error toast for action 4, using the application context.
     */
    public void reloadConference() {
        SdkLogger.debug("VISIT", TAG, "show extension error");
        Toast.makeText(getApplicationContext(), R.string.awsdk_visit_error_confirmextend, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the call-back error for action 6 as dialog 550. It has no tag, so no lookup prevents a
     * second copy, and its neutral answer goes to super.onDialogResult.
     */
    public void applyHighContrast() {
        SdkLogger.debug("VISIT", TAG, "show initiate IVR error");
        new ConfirmDialog(550)
                .setNeutralButton(getString(R.string.awsdk_video_error_ok))
                .setCancelable(false)
                .setMessage(getString(R.string.awsdk_call_back_error)).build()
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Adds the device status fragment over the whole content view under its TAG, which lets
     * initPermissions remove it later.
     */
    private void showDoubleTapToZoom() {
        TytoDeviceStatusFragment fragment = TytoDeviceStatusFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(android.R.id.content, fragment, TytoDeviceStatusFragment.TAG);
        fragmentTransaction.commit();
    }

    /**
     * Uses commitAllowingStateLoss so the removal still goes through after the activity's state
     * has been saved.
     */
    private void removeFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void showInviteGuestDialog(ParticipantSet participantSet) {
        SdkLogger.debug("VISIT", TAG, "inviteGuest");
        // The dialog receives the contrast flag, the participant count and a new list copied from
        // the set's participants.
        DialogFragment inviteGuestDialogFragment = InviteGuestDialog.newInstance(isHighContrastEnabled(), participantSet.getCount(), new ArrayList<>(participantSet.getParticipants()));
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = InviteGuestDialog.TAG;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        // showNow runs the transaction at once, so the tag is registered before the next call
        // looks it up; any older dialog with this tag has already been removed.
        inviteGuestDialogFragment.showNow(fragmentManager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the view model that initBinding set during super.onCreate.
        getViewModel().showInvites();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
