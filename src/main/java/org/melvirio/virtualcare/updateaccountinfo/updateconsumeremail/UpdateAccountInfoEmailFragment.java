/*
 * Lets the user change their account email. onCreateView inflates and stores the binding.
 * onViewCreated sets the toolbar title, fills the form from the view model's current consumer,
 * attaches an input watcher and wires the submit button. On submit, empty or badly formed text
 * shows an error on the field. Valid text shows a loading dialog, disables the shared ToggleFlag,
 * logs an analytics event and launches an UpdateEmailTask in the view model's scope, carrying a
 * settings object that holds the new email.
 */
package org.melvirio.virtualcare.updateaccountinfo.updateconsumeremail;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.disclaimer.ToggleFlag;
import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;
import app.accountupdate.UpdateAccountInfoBaseFragment;
import app.accountupdate.UpdateAccountInfoViewModel;
import app.accountupdate.UpdateEmailTask;
import app.accountupdate.email.EmailInputWatcher;
import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.BaseAnswerFormBinding;

import app.consumer.ConsumerSettings;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateAccountInfoEmailFragment extends UpdateAccountInfoBaseFragment {
    /**
     * The flag is resolved from Koin only on first access, which happens on the first valid
     * submit.
     */
    public final Lazy loadingController = LazyKt.lazy(new LoadingControllerFactory(this, null, null));
    public BaseAnswerFormBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BaseAnswerFormBinding inflate = (BaseAnswerFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_consumer_email, container, false, null);
        // The view lifecycle owner stops layout observers when the view is destroyed, even while
        // the fragment itself stays on the back stack.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentUpdateConsumerEm\u2026  }.also { binding = it }");
        View view = inflate.mRoot;
        Intrinsics.checkNotNullExpressionValue(view, "FragmentUpdateConsumerEm\u2026lso { binding = it }.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = getString(R.string.email);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.email)");
        AppExtensionsKt.updateToolbarState(requireActivity, string, 0, 0);
        app.consumer.ConsumerMember consumer = getViewModel().getAccountInfo();
        // The consumer is converted into the model that the layout binds through setAnswerModel.
        AccountInfoModel accountInfoModel = AccountInfoModel.Companion.fromConsumer(consumer, null);
        BaseAnswerFormBinding it = binding;
        if (it != null) {
            it.setAnswerModel(accountInfoModel);
            TextView textView = it.answerEditText;
            Intrinsics.checkNotNullExpressionValue(textView, "emailInput");
            textView.addTextChangedListener(new EmailInputWatcher(it));
            it.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Reads the field at click time rather than capturing the local binding, so a
                    // missing binding throws here.
                    BaseAnswerFormBinding binding1 = binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(binding1.answerEditText, "emailInput");
                    String text = String.valueOf(binding1.answerEditText.getText());
                    boolean isEmpty = text.length() == 0;
                    int hasError = !isEmpty && Patterns.EMAIL_ADDRESS.matcher(text).matches() ? 0 : 1;
                    if (hasError != 0) {
                        VirtualCareEditText virtualCareEditText = binding1.answerEditText;
                        String string = getString(R.string.invalidLoginEmailError);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invalidLoginEmailError)");
                        virtualCareEditText.setErrorText(string);
                    }
                    if (hasError == 0) {
                        AppExtensionsKt.showLoadingDialog(UpdateAccountInfoEmailFragment.this, false);
                        ((ToggleFlag) loadingController.getValue()).setEnabled(false);
                        // The event is logged as the request starts, before the update has run,
                        // and it carries an empty Bundle.
                        AppExtensionsKt.getAnalyticsManager(UpdateAccountInfoEmailFragment.this).logEvent("user_email_updated", new Bundle());
                        UpdateAccountInfoViewModel updateAccountInfoViewModel = getViewModel();
                        Objects.requireNonNull(updateAccountInfoViewModel);
                        Intrinsics.checkNotNullParameter(text, "email");
                        // A fresh settings object from the repository gets only the email set
                        // before it is handed to the task.
                        ConsumerSettings consumerUpdate = updateAccountInfoViewModel.awsdkRepository.getNewConsumerUpdate();
                        consumerUpdate.setEmail(text);
                        // The coroutine runs in viewModelScope with the view model's context
                        // added, so it is tied to the view model rather than to this view.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(updateAccountInfoViewModel), updateAccountInfoViewModel.coroutineContext, CoroutineStart.DEFAULT, (scope, cont) -> new UpdateEmailTask(updateAccountInfoViewModel, consumerUpdate).run(scope, cont));
                    }
                }
            });
            return;
        }
        // Reached only if onCreateView did not assign the binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Runs on every resume, so returning to this screen logs another view.
        analyticsManager.logScreenView(requireActivity, "app_update_email");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void clearBindings() {
    }
}
