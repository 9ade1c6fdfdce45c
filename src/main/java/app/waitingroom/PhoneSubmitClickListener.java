/*
 * Validates the phone number typed into the search field and, if it passes, submits it for
 * text-message notifications about the current visit; otherwise it shows the phone error on that
 * field. Submission shows a loading dialog, disables the fragment's service and runs the request
 * in a LiveData coroutine whose result goes to PhoneRegistrationObserver.
 */
package app.waitingroom;

import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.CoroutineLiveDataKt;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

import app.valvaTra.AppExtensionsKt;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final WaitingRoomFragment fragment;

    public PhoneSubmitClickListener(WaitingRoomFragment waitingRoomFragment) {
        this.fragment = waitingRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean hasText;
        String text = String.valueOf(WaitingRoomFragment.getBinding(this.fragment).searchEditText.getText());
        boolean isValid = true;
        // Empty input skips both checks and drops straight to the error text at the end.
        if (text.length() > 0) {
            hasText = true;
        } else {
            hasText = false;
        }
        if (hasText) {
            StringBuilder sb = new StringBuilder();
            int length = text.length();
            for (int i = 0; i < length; i++) {
                char charAt = text.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            String digits = sb.toString();
            Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
            // Both tests must pass: exactly ten digits once non-digits are removed, and the whole
            // raw text matching Patterns.PHONE. For example "(555) 010-2030" yields "5550102030",
            // ten digits, and passes; "555-0102" yields seven digits and fails.
            if (digits.length() != 10 || !Patterns.PHONE.matcher(text).matches()) {
                isValid = false;
            }
            if (isValid) {
                WaitingRoomFragment waitingRoomFragment = this.fragment;
                Objects.requireNonNull(waitingRoomFragment);
                AppExtensionsKt.showLoadingDialog(waitingRoomFragment, false);
                waitingRoomFragment.getService().setEnabled(false);
                WaitingRoomViewModel viewModel = waitingRoomFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(text, "number");
                WaitingRoomRepository waitingRoomRepository = viewModel.waitingRoomRepository;
                app.visit.VisitDetails visitRecord = viewModel.valvaTraRepository.getVisitRecord();
                CoroutineContext coroutineContext = viewModel.coroutineContext;
                Objects.requireNonNull(waitingRoomRepository);
                Intrinsics.checkNotNullParameter(text, "number");
                Intrinsics.checkNotNullParameter(visitRecord, "visit");
                Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
                // The raw text, not the digit-only string, is what gets submitted. The liveData
                // builder keeps its block running for 5000 ms after the last observer goes
                // inactive before cancelling it, and observing with the view lifecycle owner ties
                // the observer to the fragment's view.
                CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> SubmitPhoneNumberForTextMessageNotificationsKt.submitPhoneNumberForTextMessageNotifications(waitingRoomRepository, scope, visitRecord, text, cont)).observe(waitingRoomFragment.getViewLifecycleOwner(), new PhoneRegistrationObserver<>(waitingRoomFragment));
                return;
            }
        }
        // Reached both for empty input and for input that fails either test.
        VirtualCareEditText phoneNumberEditText = WaitingRoomFragment.getBinding(this.fragment).searchEditText;
        String string = this.fragment.getString(R.string.phone_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.phone_error)");
        phoneNumberEditText.setErrorText(string);
    }
}
