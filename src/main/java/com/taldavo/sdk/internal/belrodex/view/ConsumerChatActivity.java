/*
 * Runs the chat console of a visit. createIntent puts a ConsumerVideoConfig and an optional finish
 * intent into the extras. onCreate reads the config back, applies its locale, binds the layout to
 * a WrapUpViewModel and then subscribes to the view model's LiveData streams. Progress codes open
 * the end-visit confirmation, the extension error toast or the near-end notice, new messages are
 * appended to the chat list, alerts open the paid extension offer, and a results bundle ends the
 * activity. Dialog answers return through onDialogResult and are handed to the view model, which
 * stays null until setupViews has run.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.belrodex.databinding.BelroDexBindingBase;
import app.visit.ChatMessage;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.ui.adapter.MessagesAdapter;
import com.taldavo.sdk.internal.ui.invite.dialog.ConfirmDialog;
import com.taldavo.sdk.internal.ui.invite.dialog.ConfirmDialogListener;
import com.taldavo.sdk.internal.visit.state.VisitSummary;
import com.taldavo.sdk.internal.ui.viewmodel.WrapUpViewModel;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.belrodex.config.ConsumerVideoConfig;
import com.taldavo.sdk.internal.belrodex.config.VideoConfig;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.melvirio.android.ascn.onlinecare.R;

public class ConsumerChatActivity extends AppCompatActivity implements ConfirmDialogListener {

  private static final String TAG = ConsumerChatActivity.class.getName();

  private RecyclerView chatList;
  private MessagesAdapter chatAdapter;

  /**
   * Set only in setupViews, so getViewModel and every method that uses it must run after onCreate
   * has called setupViews.
   */
  private WrapUpViewModel viewModel = null;

  /**
   * Built in the constructor with the JVM default locale; applyLocale later changes only the
   * resources' configuration, so costs keep this formatter's locale.
   */
  private NumberFormat currencyFormat;

  public ConsumerChatActivity() {
    currencyFormat = NumberFormat.getCurrencyInstance();
  }

  /**
   * The config extra is always added and onCreate reads it without a null check. The finish intent
   * key is added only when one is given, and onCreate rejects a for-result launch when that key is
   * present.
   */
  public static Intent createIntent(final Context context, final VisitImpl onDemandVisit, final AWSDKImpl awsdk, final Intent visitFinishedIntent) {
    Intent intent = new Intent(context, ConsumerChatActivity.class);
    if (visitFinishedIntent != null) {
      intent.putExtra("awsdkVisitFinishedIntent", visitFinishedIntent);
    }
    intent.putExtra("awsdkVideoVisitConfig", new ConsumerVideoConfig(awsdk, onDemandVisit));
    return intent;
  }

  private void checkResumedVisit(final Bundle savedInstanceState) {
    // A 'resumed visit' or a restored instance refreshes the visit state
    final Bundle bundle = getIntent().getExtras();
    // Missing extras or an absent flag count as not resumed, because getBoolean returns false for
    // an unknown key.
    boolean resumedVisit = bundle != null && bundle.getBoolean("extraVisitResumedNotification");
    if (savedInstanceState != null || resumedVisit) {
      getViewModel().stopVisit();
    }
  }

  /**
   * This getter and the two button getters supply the text for showConfirmEnd as string resource
   * ids.
   */
  public int getConfirmEndMessage() {
    SdkLogger.debug("VISIT", TAG, "getConfirmEndMessage");
    return R.string.awsdk_console_end_visit_message;
  }

  /**
   * The requestCode becomes the dialog id sent back to onDialogResult. The dialog can't be
   * cancelled, so the answer always comes from a button. Unlike the extension and near-end
   * dialogs, it is shown without a tag and without a lookup for an existing one.
   */
  public void showConfirmEnd(int requestCode) {
    SdkLogger.debug("VISIT", TAG, "confirmEnd");
    new ConfirmDialog(requestCode)
        .setMessage(getString(getConfirmEndMessage()))
        .setPositiveButton(getString(getConfirmEndPosButtonMessage()))
        .setNegativeButton(getString(getConfirmEndNegButtonMessage()))
        .setCancelable(false).build()
        .show(getSupportFragmentManager(), null);
  }

  @Override
  public void onDialogResult(int dialogId, int resultCode) {
    // Only BUTTON_POSITIVE counts as yes; a negative press or any other result code is passed on
    // as false.
    switch (dialogId) {
      case 550:
        // Dialog 550 is the near-end notice, which has only a neutral button, so there is nothing
        // to forward.
        break;
      case 551:
        // Dialog 551 is the end-visit confirmation opened for progress code 3.
        getViewModel().onEndVisitDialogResult(resultCode == DialogInterface.BUTTON_POSITIVE);
        break;
      case 555:
        boolean okayed = (DialogInterface.BUTTON_POSITIVE == resultCode);
        SdkLogger.info("VISIT", TAG, "clicked " + ((okayed) ? "YES" : "NO") + " to confirm visit extension");
        // Dialog 555 is the extension offer from showExtensionOffer.
        getViewModel().requestEndVisit(okayed);
        break;
      default:
        SdkLogger.warn("DEFAULT", TAG, "Unhandled dialog result.");
        break;
    }
  }

  /**
   * A null summary is ignored. The tag lookup keeps a second offer from opening while one is
   * already shown or has been restored by the fragment manager. For example, an extension cost of
   * 10 formats as "$10.00" under a US default locale. setAlertsEnabled(true) runs only when a new
   * dialog is actually shown.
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
        viewModel.setAlertsEnabled(true);
      }
    }
  }

  public void setupViews(VideoConfig videoVisitConfig) {
    // The view model is created after setContentView inflates the layout. ViewModelProviders hands
    // back the same instance across configuration changes, so the factory and its config matter
    // only on first creation.
    BelroDexBindingBase binding = DataBindingUtil.setContentView(this, R.layout.awsdk_chat_visit_console);
    viewModel = ViewModelProviders.of(this, new WrapUpViewModel.Factory(getApplication(), videoVisitConfig))
        .get(WrapUpViewModel.class);
    // Without a lifecycle owner, LiveData expressions in the layout would not update the views.
    binding.setLifecycleOwner(this);
    binding.setVisit(viewModel);

    chatAdapter = new MessagesAdapter();
    chatList = binding.chatItems;
    chatList.setAdapter(chatAdapter);
    // Forwards every layout change of the list to onChatLayoutChanged so that shrinking can be
    // detected.
    chatList.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> this.onChatLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    binding.chatInput.setFilters(ChatInputFilters.create());
  }

  public void onActionChanged(Integer action) {
    // Any code other than 3, 4 or 5 is only logged.
    switch (action) {
      case 3:
        showConfirmEnd(551);
        break;
      case 4:
        showExtensionError();
        break;
      case 5:
        showEndNear();
        break;
      default:
        SdkLogger.warn("VISIT", TAG, "Unknown action change reported");
        break;
    }
  }

  public WrapUpViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Each observer is tied to the activity's lifecycle, so it receives values only while the
   * activity is started and is removed on destroy.
   */
  public void observeViewModel() {
    getViewModel().getProgress().observe(this, item -> this.onActionChanged((Integer) item));
    getViewModel().getBundleData().observe(this, (bundle -> this.onVisitFinished((Bundle) bundle)));
    getViewModel().getChatItems2().observe(this, item -> this.updateChatItems((List<ChatMessage>) item));
    viewModel.getAlerts().observe(this, item -> this.onExtensionOfferedEvent(item));
  }

  /**
   * Like the extension offer, this uses a tag lookup so only one near-end notice exists.
   * setOneMinuteWarned(true) runs only when it is newly shown.
   */
  public void showEndNear() {
    SdkLogger.debug("VISIT", TAG, "show end near");
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment existing = fragmentManager.findFragmentByTag("awsdkVisitNearEndFragment");
    if (existing == null) {
      new ConfirmDialog(550)
          .setMessage(getString(R.string.awsdk_console_the_end_is_near_message))
          .setNeutralButton(getString(R.string.awsdk_console_the_end_is_near_neutral_button))
          .setCancelable(false).build()
          .show(getSupportFragmentManager(), "awsdkVisitNearEndFragment");
      viewModel.setOneMinuteWarned(true);
    }
  }

  public void showExtensionError() {
    SdkLogger.debug("VISIT", TAG, "show extension error");
    Toast.makeText(getApplicationContext(), R.string.awsdk_visit_error_confirmextend, Toast.LENGTH_LONG).show();
  }

  public int getConfirmEndNegButtonMessage() {
    SdkLogger.debug("VISIT", TAG, "getConfirmEndNegButtonMessage");
    return R.string.awsdk_console_cancel;
  }

  public int getConfirmEndPosButtonMessage() {
    SdkLogger.debug("VISIT", TAG, "getConfirmEndPosButtonMessage");
    return R.string.awsdk_console_end;
  }

  private void onChatLayoutChanged(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // When the list's bottom edge moves up, for example from 1800 to 1100 when the keyboard opens,
    // the list scrolls by the 700 px difference so the messages that were at the bottom stay in
    // view.
    if (bottom < oldBottom) {
      chatList.scrollBy(0, oldBottom - bottom);
    }
  }

  private void onExtensionOfferedEvent(Object item) {
    showExtensionOffer((VisitSummary) item);
  }

  private void updateChatItems(List<ChatMessage> chatItems) {
    SdkLogger.info("VISIT", TAG, "update chat items");
    // Null or empty lists are ignored. Items are appended rather than replaced, and the list then
    // scrolls to the last index, for example position 11 when the adapter holds 12 items.
    if (chatItems != null && !chatItems.isEmpty()) {
      chatAdapter.appendMessages(chatItems);
      chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }
  }

  /**
   * Called before setupViews, so the inflated layout and later getString calls resolve resources
   * in the preferred locale.
   */
  private void applyLocale(final Locale locale) {
    SdkLogger.debug("DEFAULT", TAG, "Locale found. Attaching " + locale.getDisplayName() + " to res config.");
    Configuration config = getResources().getConfiguration();
    DisplayMetrics dm = getResources().getDisplayMetrics();
    config.setLocale(locale);
    getResources().updateConfiguration(config, dm);
  }

  private void onVisitFinished(final Bundle results) {
    SdkLogger.info("VISIT", TAG, "visitFinished");
    // Once finish() has run, later result bundles are ignored, so the finish intent is not started
    // twice.
    if (!isFinishing()) {
      SdkLogger.info("VISIT", TAG, "start visitFinished");
      Bundle bundle = getIntent().getExtras();
      Intent visitFinishedIntent = bundle.getParcelable("awsdkVisitFinishedIntent");
      if (visitFinishedIntent != null) {
        SdkLogger.debug("VISIT", TAG, "Found a 'visit finished intent' - adding extras and starting it");
        // found an intent - so add an extra with the bundle of 'finish results' and start it
        visitFinishedIntent.putExtra("awsdkVisitFinishedExtras", results);
        startActivity(visitFinishedIntent);
      } else if (getCallingActivity() != null) {
        SdkLogger.debug("VISIT", TAG, "No 'visit finished intent' found. Returning result code.");
        // no finished intent, but someone called for a result
        final Intent data = new Intent();
        data.putExtra("awsdkVisitFinishedExtras", results);
        // The result code is read from the results bundle, and setResult must come before finish()
        // for the caller to receive it.
        setResult(results.getInt("awsdkVisitResultCode"), data);
      }
      finish();
      SdkLogger.info("VISIT", TAG, "end visitFinished");
    }
  }

  /**
   * Runs only in high-contrast mode and after setupViews, because the end button exists only in
   * the inflated layout.
   */
  private void tintEndButton() {
    int endVisitBackgroundVector = ContextCompat.getColor(this, R.color.awsdk_visit_high_contrast_button_end);
    final ColorStateList endVisitButtonTint = ColorStateList.valueOf(endVisitBackgroundVector);
    final AppCompatButton endVisitButton = findViewById(R.id.awsdk_button_end);
    endVisitButton.setBackgroundTintList(endVisitButtonTint);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SdkLogger.debug("VISIT", TAG, "onCreate");
    setTitle(R.string.awsdk_visit_chat_console_title);
    // onVisitFinished checks the finish intent first, so a caller waiting for a result would never
    // get one. The combination is therefore refused up front.
    if (getCallingActivity() != null && getIntent().getExtras() != null
        && getIntent().getExtras().containsKey("awsdkVisitFinishedIntent")) {
      throw new IllegalArgumentException("video console cannot be called for result and also contain " +
          "VISIT_FINISHED_INTENT");
    }
    // The remaining steps depend on their order: locale before inflation, the view model before
    // observers, and observers before checkResumedVisit calls stopVisit.
    VideoConfig videoVisitConfig = getIntent().getParcelableExtra("awsdkVideoVisitConfig");
    videoVisitConfig.setContext(getApplicationContext());
    applyLocale(videoVisitConfig.getPreferredLocale());
    setupViews(videoVisitConfig);
    observeViewModel();
    checkResumedVisit(savedInstanceState);
    if (videoVisitConfig.isHighContrastMode()) {
      tintEndButton();
    }
  }

  @Override
  public void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    final Button endVisitButton = findViewById(R.id.awsdk_button_end);
    ConstraintLayout.LayoutParams endVisitButtonLayoutParams =
        (ConstraintLayout.LayoutParams) endVisitButton.getLayoutParams();
    // Reads the end margin again from resources so that a value that varies by configuration is
    // applied after rotation or a size change.
    final int endVisitButtonEndMargin = getResources()
        .getDimensionPixelSize(R.dimen.awsdk_visit_button_bar_margin_end);
    endVisitButtonLayoutParams.setMarginEnd(endVisitButtonEndMargin);
    endVisitButton.setLayoutParams(endVisitButton.getLayoutParams());
  }

  @Override
  public void onResume() {
    super.onResume();
    SdkLogger.debug("VISIT", TAG, "onResume");
    // Undoes the bandwidth limit set by onTrimMemory when the UI was hidden.
    getViewModel().setBandwidthLimited(false);
  }

  @Override
  public void onTrimMemory(final int level) {
    // TRIM_MEMORY_UI_HIDDEN means the UI is no longer visible, which is the only level that limits
    // bandwidth here.
    if (level == TRIM_MEMORY_UI_HIDDEN) {
      getViewModel().setBandwidthLimited(true);
    }
  }

  // hardware back press is disabled
  @Override
  public void onBackPressed() {
  }

}
