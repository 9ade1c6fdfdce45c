package com.taldavo.sdk.internal.belrodex.view;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.taldavo.sdk.internal.logging.RemoteLogger;
import com.taldavo.sdk.internal.ui.invite.dialog.ConfirmDialog;
import com.taldavo.sdk.internal.ui.invite.dialog.ConfirmDialogListener;
import com.taldavo.sdk.internal.visit.device.PermissionManager;
import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Base Video console screen.
 *
 * @param <VM> The view model being used by the screen
 */
public abstract class VideoConsoleActivity<VM extends VisitViewModel2<?, ?>> extends AppCompatActivity implements ConfirmDialogListener {

  private static final String logTag = VideoConsoleActivity.class.getName();
  private boolean highContrastEnabled;
  public BottomSheetBehavior bottomSheetBehavior;
  public ConferenceView conferenceView;
  private PermissionManager permissionHandler;
  private GestureDetector gestureDetector;

  /**
   * When presenting a video console screen, the screen should finish when the user has been disconnected from the visit. This is the intent that will be launched.
   *
   * @param videoIntent          The original intent for the video console.
   * @param visitFinishedIntent1 The intent that will be launched when the user disconnected.
   */
  public static void setVisitFinishedIntent(final Intent videoIntent, final Intent visitFinishedIntent1) {
    if (visitFinishedIntent1 != null) {
      videoIntent.putExtra("awsdkVisitFinishedIntent", visitFinishedIntent1);
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SdkLogger.debug("VISIT", logTag, "onCreate");
    setTitle(R.string.awsdk_console_title);
    // A finished intent and a result caller cannot be combined. finishVisit would start the intent
    // and never set a result.
    if (getCallingActivity() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("awsdkVisitFinishedIntent")) {
      throw new IllegalArgumentException("video console cannot be called for result and also contain VISIT_FINISHED_INTENT");
    }
    // The config extra is required. Without it, the next line throws a NullPointerException.
    final VideoConfig videoConfig = getIntent().getParcelableExtra("awsdkVideoVisitConfig");
    videoConfig.setContext(getApplicationContext());

    // The locale is applied before initBinding inflates the layout, so inflated strings use it.
    // preferredLocale must be non-null.
    applyLocale(videoConfig.getPreferredLocale());

    // Order matters: the view model created here is used by observeViewModel,
    // checkResumedNotification and the sheet callback.
    initBinding(videoConfig);

    observeViewModel();

    // pause the visit when re-created or opened from a resume notification
    checkResumedNotification(savedInstanceState);

    View sheet = this.findViewById(R.id.awsdk_video_console_drawer);
    bottomSheetBehavior = BottomSheetBehavior.from(sheet);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(View bottomSheet, int newState) {
        getViewModel().setSheetState(newState);
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {
      }
    });

    // Must run before onResume, which calls checkPermissions on the handler.
    initPermissions();

    // initialize the conference view
    conferenceView = findViewById(R.id.awsdk_visit_console_video_frame);
    conferenceView.setConfig(videoConfig);
    conferenceView.setRemoteLogger(new RemoteLogger() {
      @Override
      public void log(String message) {
        getViewModel().sendRemoteLog(message);
      }
    });


    // onDown returns true so the detector keeps receiving the gesture and can recognise a double
    // tap.
    gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent event) {
        return true;
      }

      @Override
      public boolean onDoubleTap(MotionEvent event) {
        SdkLogger.debug("VISIT", logTag, "onDoubleTap");
        getViewModel().onVideoDoubleTapped();
        return true;
      }
    });

    findViewById(R.id.awsdk_consumer_video_console).setOnTouchListener((v, event) -> {
      return onConsoleTouch(v, event);
    });

    // highContrastEnabled stays false unless the config requests high contrast.
    if (videoConfig.isHighContrastMode()) {
      highContrastEnabled = true;
      applyHighContrast();
    }
  }

  /**
   * Compares savedInstanceState and the visitResumed extra. If one or the other is set the
   * visit is put into a paused state.
   *
   * @param savedInstanceState the saved state, null on a fresh start
   */
  private void checkResumedNotification(Bundle savedInstanceState) {
    boolean visitResumed = false;
    if (getIntent().getExtras() != null) {
      visitResumed = getIntent().getExtras().getBoolean("extraVisitResumedNotification");
    }

    // savedInstanceState is non-null whenever the activity was recreated. Either that or the
    // resume extra pauses the visit.
    if (savedInstanceState != null || visitResumed) {
      getViewModel().onPauseVisit();
    }
  }

  private void applyLocale(Locale preferredLocale) {
    SdkLogger.debug("DEFAULT", logTag, "Locale found. Attaching " + preferredLocale.getDisplayName() + " to res config.");
    Resources resources = getResources();
    Configuration configuration = resources.getConfiguration();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    configuration.setLocale(preferredLocale);
    resources.updateConfiguration(configuration, displayMetrics);
  }

  /**
   * Back is ignored. The visit is left only through the end-visit dialog or when the session ends.
   */
  @Override
  public void onBackPressed() {
    // do nothing
  }

  @Override
  public void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Reapplies the end button's end margin from resources so it picks up the new configuration's
    // value.
    Button btn = findViewById(R.id.awsdk_button_end);
    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) btn.getLayoutParams();
    lp.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.awsdk_visit_button_bar_margin_end));
    btn.setLayoutParams(btn.getLayoutParams());
  }

  private boolean onConsoleTouch(View view, MotionEvent event) {
    SdkLogger.debug("VISIT", logTag, "onTouchEvent event=" + event.toString());
    return gestureDetector.onTouchEvent(event);
  }

  /**
   * Make and present the controls "are you sure you want to end visit?" dialog.
   *
   * @param requestCode arbitrary int to identify dialog
   */
  public void showConfirmEndDialog(int requestCode) {
    SdkLogger.debug("VISIT", logTag, "confirmEnd");
    // Not cancelable, so the user must pick a button. The choice arrives in onDialogResult under
    // requestCode.
    new ConfirmDialog(requestCode)
        .setMessage(getString(getConfirmEndMessage()))
        .setPositiveButton(getString(getConfirmEndPosButtonMessage()))
        .setNegativeButton(getString(getConfirmEndNegButtonMessage()))
        .setCancelable(false)
        .build()
        .show(getSupportFragmentManager(), null);
  }

  /**
   * If there is an alert to show display it.
   *
   * @param bundle contains information about the alert
   */
  private void showPermissionStatus(Bundle bundle) {
    if (bundle == null) {
      return;
    }
    // Missing keys read as 0, which falls into the default case.
    int status = bundle.getInt("permission_status");
    int stringId = bundle.getInt("permission_alert_string");
    switch (status) {
      case 100:
        // Status 100 notifies the view model only when every permission is granted.
        if (permissionHandler.allPermissionsGranted()) {
          onPermissionsGranted();
        }
        break;
      case 101:
        showPermissionDenied(stringId);
        break;
      case 102:
        showErrorDialog(stringId);
        break;
      default:
        SdkLogger.warn("VISIT", logTag, "Unknown permission status reported");
    }
  }

  /**
   * Make and present a permission denied dialog.
   *
   * @param permission strings
   */
  public void showPermissionDenied(final int permission) {
    String permissionsMessageResource = getString(getPermissionsMessageResource());
    // The permissions message takes the permission's string as its single format argument.
    final String formattedMessage = String.format(permissionsMessageResource, getString(permission)).trim();
    new ConfirmDialog(552)
        .setNeutralButton(getString(R.string.awsdk_permissions_denied_button))
        .setCancelable(false)
        .setMessage(formattedMessage)
        .build()
        .show(getSupportFragmentManager(), null);
  }

  /**
   * Make and present an error dialog.
   *
   * @param messageStringId string resource of the message
   */
  public void showErrorDialog(final int messageStringId) {
    final String formattedMessage = getString(messageStringId).trim();
    // Unlike the other dialogs this one is cancelable. Its result retries the permission check.
    new ConfirmDialog(553)
        .setMessage(formattedMessage)
        .setNeutralButton(getString(R.string.awsdk_video_error_ok))
        .build()
        .show(getSupportFragmentManager(), null);
  }

  @Override
  public void onDialogResult(final int requestCode, final int resultCode) {
    switch (requestCode) {
      case 552: {
        SdkLogger.info("VISIT", logTag, "clicked deny permissions - ending");
        getViewModel().onResumeVisit();
        break;
      }
      case 553: {
        // try the permission request again
        SdkLogger.info("PERMISSIONS", logTag, "Ask Permission");
        permissionHandler.checkPermissions(this);
        break;
      }
      case 551: {
        // Only the positive button confirms the end. Any other result passes false.
        getViewModel().onEndVisitConfirmed(resultCode == AlertDialog.BUTTON_POSITIVE);
        break;
      }
      // Request code 550 is accepted and ignored.
      case 550:
        break;
      default:
        SdkLogger.warn("DEFAULT", logTag, "Unhandled dialog result.");
    }
  }

  /**
   * Navigates away from this screen when the visit is over. Starts the finished intent if there
   * is one, otherwise returns a result to the calling activity.
   *
   * @param bundle contains extra information about the state that caused the hold or end.
   */
  private void finishVisit(Bundle bundle) {
    SdkLogger.info("VISIT", logTag, "visitFinished");
    // already finishing
    if (isFinishing()) {
      return;
    }
    SdkLogger.info("VISIT", logTag, "start visitFinished");
    // getExtras is non-null here, since onCreate already required the config extra.
    Intent finishedIntent = getIntent().getExtras().getParcelable("awsdkVisitFinishedIntent");
    if (finishedIntent != null) {
      SdkLogger.debug("VISIT", logTag, "Found a 'visit finished intent' - adding extras and starting it");
      finishedIntent.putExtra("awsdkVisitFinishedExtras", bundle);
      startActivity(finishedIntent);
    } else if (getCallingActivity() != null) {
      SdkLogger.debug("VISIT", logTag, "No 'visit finished intent' found. Returning result code.");
      Intent intent = new Intent();
      intent.putExtra("awsdkVisitFinishedExtras", bundle);
      // bundle must be non-null on this path. A missing result code key gives 0, RESULT_CANCELED.
      final int resultCode = bundle.getInt("awsdkVisitResultCode");
      setResult(resultCode, intent);
    }
    // Always finishes, even when there is neither a finished intent nor a caller.
    finish();
    SdkLogger.info("VISIT", logTag, "end visitFinished");
  }

  /**
   * Get the log tag.
   *
   * @return the log tag
   */
  public static String getLogTag() {
    return logTag;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nulling the field turns the later reload, flip and hint calls into no-ops after destroy.
    if (conferenceView != null) {
      conferenceView.destroy();
      conferenceView = null;
    }
  }

  /**
   * Called by the view model when an action (button) is pressed.
   *
   * @param action to take
   */
  public void onActionChanged(Integer action) {
    // action is unboxed for the switch, so a null value throws.
    switch (action) {

      case 1: {
        flipCamera();
        break;
      }
      case 2: {
        reloadConference();
        break;
      }

      case 3: {
        showConfirmEndDialog(551);
        break;
      }
      case 9: {
        showDoubleTapToZoom();
        break;
      }
      default: {
        SdkLogger.warn("VISIT", logTag, "Unknown action change reported");
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    SdkLogger.debug("VISIT", logTag, "onPause");
    if (conferenceView != null) {
      SdkLogger.debug("VISIT", logTag, "pausing conference view");
      conferenceView.pauseConference();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    SdkLogger.debug("VISIT", logTag, "onResume");
    // Permissions are re-checked on every resume, not only at start.
    permissionHandler.checkPermissions(this);

    // Resume sets the flag to false. onTrimMemory sets it to true when the UI is hidden.
    getViewModel().setNetworkAvailable(false);

    if (conferenceView != null) {
      SdkLogger.debug("VISIT", logTag, "resuming conference view");
      conferenceView.resumeConference();
    }
  }

  @Override
  public void onTrimMemory(int level) {
    // Only TRIM_MEMORY_UI_HIDDEN is handled. Other levels are ignored and super is not called.
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      getViewModel().setNetworkAvailable(true);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
    SdkLogger.debug("PERMISSIONS", logTag, "onRequestPermissionsResult");
    // Only request code 10 goes to the permission handler. Other codes take the default path.
    if (10 == requestCode) {
      permissionHandler.onRequestPermissionsResult(permissions, grantResults);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * This method is called when the permissionHandler detects that all required permissions have
   * been granted.
   */
  private void onPermissionsGranted() {
    SdkLogger.debug("VISIT", logTag, "onPermissionsGranted");
    getViewModel().onPermissionGranted();
  }

  /**
   * Reload the video consumer frame.
   */
  private void reloadConference() {
    SdkLogger.debug("VISIT", logTag, "reloadConference");
    if (conferenceView != null) {
      conferenceView.reloadConference();
    }
  }

  /**
   * Flip the camera.
   */
  private void flipCamera() {
    SdkLogger.debug("VISIT", logTag, "flipCamera");
    if (conferenceView != null) {
      conferenceView.switchCamera();
    }
  }

  /**
   * Applies the high contrast backgrounds and colors to the console.
   */
  private void applyHighContrast() {
    // the video background gradient
    findViewById(R.id.awsdk_visit_console_conference_label_gradient).setVisibility(View.GONE);

    //the video label background
    findViewById(R.id.awsdk_visit_console_conference_label_layout).setBackgroundResource(R.drawable.awsdk_bg_visit_console_label);

    // the leave button
    int buttonBgColor = ContextCompat.getColor(this, R.color.awsdk_visit_high_contrast_button_end);
    ((AppCompatButton) findViewById(R.id.awsdk_button_end)).setBackgroundTintList(ColorStateList.valueOf(buttonBgColor));

    // other icons
    findViewById(R.id.awsdk_bottom_sheet_invite_guest).setBackgroundResource(R.drawable.awsdk_high_contrast_invite_guest);
    findViewById(R.id.awsdk_bottom_sheet_reload).setBackgroundResource(R.drawable.awsdk_high_contrast_reload);
    findViewById(R.id.awsdk_button_switch_camera).setBackgroundResource(R.drawable.awsdk_high_contrast_switch_camera);
    findViewById(R.id.awsdk_button_toggle_camera).setBackgroundResource(R.drawable.awsdk_high_contrast_camera);
    findViewById(R.id.awsdk_button_toggle_mic).setBackgroundResource(R.drawable.awsdk_high_contrast_mic);
    findViewById(R.id.awsdk_button_toggle_speaker).setBackgroundResource(R.drawable.awsdk_high_contrast_speaker);

    // control buttons for call back and refresh
    int controlButtonColor = ContextCompat.getColor(this, R.color.awsdk_video_visit_high_contrast_connecting_button);
    findViewById(R.id.awsdk_button_refresh_video).setBackgroundTintList(ColorStateList.valueOf(controlButtonColor));
    findViewById(R.id.awsdk_button_call_back).setBackgroundTintList(ColorStateList.valueOf(controlButtonColor));
  }

  /**
   * Init the permissionHandler object.
   */
  private void initPermissions() {
    permissionHandler = new PermissionManager();
    // Every permission status bundle is routed to showPermissionStatus.
    permissionHandler.observePermissions(this, bundle -> showPermissionStatus(bundle));
  }

  /**
   * Show the double tap to zoom hint.
   */
  private void showDoubleTapToZoom() {
    SdkLogger.debug("VISIT", logTag, "showDoubleTapToZoom");
    if (conferenceView != null) {
      conferenceView.showDoubleTapZoomHint();
    }
  }

  /**
   * Return the negative button message.
   *
   * @return the negative button message
   */
  public abstract int getConfirmEndNegButtonMessage();

  /**
   * Return the confirm end message.
   *
   * @return the confirm end message
   */
  public abstract int getConfirmEndMessage();

  /**
   * Return the positive button message.
   *
   * @return the positive button message
   */
  public abstract int getConfirmEndPosButtonMessage();

  /**
   * Return the permissions message.
   *
   * @return the permissions message
   */
  public abstract int getPermissionsMessageResource();

  /**
   * Return the view model.
   *
   * @return the view model
   */
  public abstract VM getViewModel();

  /**
   * Init the view binding.
   *
   * @param config The video config.
   */
  public abstract void initBinding(VideoConfig config);

  /**
   * True if high contrast mode is enabled.
   *
   * @return true if high contrast mode is enabled.
   */
  public boolean isHighContrastEnabled() {
    return highContrastEnabled;
  }

  /**
   * All the view model fields that require an observer.
   */
  public void observeViewModel() {
    // Both observers are bound to this activity's lifecycle. This must run after initBinding has
    // created the view model.
    getViewModel().getVisitActions().observe(this, action -> onActionChanged(action));
    getViewModel().getSessionBundle().observe(this, bundle -> finishVisit(bundle));
  }
}
