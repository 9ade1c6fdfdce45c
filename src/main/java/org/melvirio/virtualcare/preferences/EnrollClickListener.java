/*
 * Saves the user's text-reminder choice when the reminder checkbox is tapped, then reacts to the
 * outcome. onClick shows a loading dialog and disables the shared progress flag. It then copies
 * the checkbox state into a consumer-settings update and runs the save inside a liveData coroutine
 * on the view model's context. A one-shot observer re-enables the flag. If the fragment is still
 * added, it then either logs an analytics event and navigates up, or shows an error snackbar. The
 * view model and progress flag are both reached through the fragment's lazy delegates via this$0.
 */
package org.melvirio.virtualcare.preferences;

import app.util.KotlinResults;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.disclaimer.ToggleFlag;
import app.account.update.UpdateAccountViewModel;
import app.account.update.UpdateTextReminderKt;
import app.analytics.AnalyticsTracker;
import app.care.listeners.ErrorSnackbars;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.ReminderBinding;

import app.consumer.ConsumerSettings;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class EnrollClickListener implements View.OnClickListener {
    /**
     * Binding whose checkbox is read twice: once at click time to build the update, and again on
     * success for the analytics event.
     */
    public final ReminderBinding $this_apply;
    /**
     * Owning fragment. It supplies the lazy view model and progress flag and is the target for
     * dialogs, navigation and the isAdded check.
     */
    public final PreferencesFragment this$0;

    public EnrollClickListener(ReminderBinding reminderBinding, PreferencesFragment preferencesFragment) {
        this.$this_apply = reminderBinding;
        this.this$0 = preferencesFragment;
    }

    @Override
    public final void onClick(View view) {
        // The dialog and the disabled flag stay in place until onChanged runs. That is where the
        // flag is re-enabled and, if the fragment is still added, the dialog dismissed.
        AppExtensionsKt.showLoadingDialog(this.this$0, false);
        ((ToggleFlag) this.this$0.progressController$delegate.getValue()).setEnabled(false);
        UpdateAccountViewModel viewModel = (UpdateAccountViewModel) this.this$0.viewModel$delegate.getValue();
        CheckBox checkBox = this.$this_apply.reminderCheckBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "enrollCheckBox");
        // By the time a click listener runs, the checkbox has already toggled, so this is the new
        // value the user wants saved.
        boolean isChecked = checkBox.isChecked();
        ConsumerSettings consumerUpdate = viewModel.awsdkRepository.getNewConsumerUpdate();
        // Only the reminder flag is set on the update object. Its other fields are left as the
        // repository returned them.
        consumerUpdate.setAppointmentReminderTextsEnabled(isChecked);
        // Observed until the first result arrives, so the result is delivered even after the
        // view is destroyed; UI work is skipped once the fragment is no longer added.
        final LiveData<Result<kotlin.Unit>> liveData = CoroutineLiveDataKt.<Result<kotlin.Unit>>liveData(viewModel.coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> UpdateTextReminderKt.updateTextReminder(scope, viewModel, consumerUpdate, cont));
        liveData.observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                // Removing itself first makes the observer fire once. observeForever is not tied
                // to any lifecycle, so without this the observer would stay registered and rerun
                // navigation or the snackbar on later emissions.
                liveData.removeObserver(this);
                Result result = (Result) obj;
                ((ToggleFlag) EnrollClickListener.this.this$0.progressController$delegate.getValue()).setEnabled(true);
                if (!EnrollClickListener.this.this$0.isAdded()) {
                    return;
                }
                AppExtensionsKt.dismissLoadingDialog(EnrollClickListener.this.this$0);
                Object value = KotlinResults.unbox(result);
                // A Result.Failure yields its exception. Any other unboxed value counts as
                // success.
                Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
                if (error == null) {
                    AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(EnrollClickListener.this.this$0);
                    CheckBox checkBox = EnrollClickListener.this.$this_apply.reminderCheckBox;
                    Intrinsics.checkNotNullExpressionValue(checkBox, "enrollCheckBox");
                    // The checkbox is read again here, so the event records the state at result
                    // time, not necessarily the value that was submitted.
                    boolean isChecked = checkBox.isChecked();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("text_reminder_set", isChecked);
                    analyticsManager.logEvent("text_reminder_changed", bundle);
                    NavController controller = NavHostFragment.findNavController(EnrollClickListener.this.this$0);
                    NavDestination destination = controller.getCurrentDestination();
                    // The screen navigates up only while the current destination is still the
                    // preferences screen, so a user who has already moved elsewhere is not popped
                    // off another screen.
                    if (destination != null && destination.getId() == R.id.preferencesFragment) {
                        controller.navigateUp();
                    }
                } else {
                    FragmentActivity activity = EnrollClickListener.this.this$0.getActivity();
                    // getActivity returns null once the fragment is detached. In that case no
                    // snackbar is shown.
                    if (activity != null) {
                        View root = EnrollClickListener.this.$this_apply.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "root");
                        ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, -1);
                    }
                }
            }
        });
    }
}
