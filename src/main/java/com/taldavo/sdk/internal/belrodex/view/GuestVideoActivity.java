/*
 * Supplies the guest-specific parts of the video console: the launch intent, the data binding and
 * view model, and the strings for the leave-confirmation and permission dialogs. The base
 * console's onCreate reads the config packed by makeIntent and passes it to initBinding, then
 * observes whatever getViewModel returns. For that reason, initBinding must assign the view model
 * before returning.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.ui.viewmodel.VideoConferenceViewModel;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.config.GuestVideoConfig;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;

import app.belrodex.databinding.BelroDexBaseBinding;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Guest flow.
 */
public class GuestVideoActivity extends VideoConsoleActivity<VideoConferenceViewModel> {

  private static final String logTag2 = GuestVideoActivity.class.getName();

  /**
   * Stays null until initBinding runs, and getViewModel returns it as is.
   */
  private VideoConferenceViewModel viewModel = null;

  public static Intent makeIntent(final Context context, final VideoParticipantImpl participant, final AWSDKImpl awsdk, final Intent visitFinishedIntent) {
    SdkLogger.debug("VISIT", logTag2, "makeIntent");
    final Intent intent = new Intent(context, GuestVideoActivity.class);
    // The finished intent is added only when non-null. The base onCreate throws if it is present
    // and the console was started for a result.
    VideoConsoleActivity.setVisitFinishedIntent(intent, visitFinishedIntent);
    final GuestVideoConfig config = new GuestVideoConfig(awsdk, participant);
    // This key must match the one the base onCreate reads with getParcelableExtra.
    intent.putExtra("awsdkVideoVisitConfig", config);
    return intent;
  }

  @Override
  public int getConfirmEndMessage() {
    SdkLogger.debug("VISIT", logTag2, "getConfirmEndMessage");
    return R.string.awsdk_video_conference_leave_confirm;
  }

  @Override
  public void initBinding(VideoConfig config) {
    // The layout must contain the drawer, video frame and console views that the base onCreate
    // looks up right after this call.
    final BelroDexBaseBinding binding = (BelroDexBaseBinding) DataBindingUtil.setContentView(this, R.layout.awsdk_visit_console);
    // The factory hands the config to the view model. ViewModelProviders returns the retained
    // instance when the activity is recreated, so the config only takes effect the first time.
    viewModel = ViewModelProviders.of(this, new VideoConferenceViewModel.VideoConferenceViewModelFactory(getApplication(), config))
        .get(VideoConferenceViewModel.class);
    binding.setViewModel(viewModel);
    // This lets the binding observe the view model's LiveData under this activity's lifecycle.
    binding.setLifecycleOwner(this);
  }

  @Override
  public int getConfirmEndNegButtonMessage() {
    SdkLogger.debug("VISIT", logTag2, "getConfirmEndNegButtonMessage");
    return R.string.awsdk_console_cancel;
  }

  @Override
  public int getConfirmEndPosButtonMessage() {
    SdkLogger.debug("VISIT", logTag2, "getConfirmEndPosButtonMessage");
    return R.string.awsdk_video_conference_leave;
  }

  @Override
  public int getPermissionsMessageResource() {
    SdkLogger.debug("PERMISSIONS", logTag2, "getPermissionsMessageResource");
    return R.string.awsdk_ending_visit_permissions_guest;
  }

  @Override
  public VideoConferenceViewModel getViewModel() {
    return viewModel;
  }
}
