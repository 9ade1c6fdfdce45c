package app.practices;

import androidx.lifecycle.LiveData;

import app.valvaTra.AppExtensionsKt;
import app.state.VirtualCareError;

import g0.o.c0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Handles the single result of an add-service-key call, then stops observing.
 */
public final class AddClinicResultObserver implements c0 {
    public final /* synthetic */ AddClinicClickListener $clickListener;
    public final /* synthetic */ LiveData $state;

    public AddClinicResultObserver(LiveData liveData, AddClinicClickListener addClinicClickListener) {
        this.$state = liveData;
        this.$clickListener = addClinicClickListener;
    }

    @Override // g0.o.c0
    public void d(Object o) {
        Object value = ((l0.f) o).a_4;
        // The loading dialog is dismissed before branching, so it closes on success and on
        // failure.
        AppExtensionsKt.dismissLoadingDialog(this.$clickListener.this$0);
        Throwable error = l0.f.a(value);
        if (error == null) {
            l0.k unit = (l0.k) value;
            this.$clickListener.$dialog.dismiss();
            // On success the sheet closes and the list reloads with true.
            this.$clickListener.this$0.loadPractices(true);
        } else {
            // Only a VirtualCareError supplies its own message. Any other error, or a null
            // message, shows genericError, and the sheet stays open for another try.
            VirtualCareError virtualCareError = (VirtualCareError) (!(error instanceof VirtualCareError) ? null : error);
            String message = virtualCareError != null ? virtualCareError.message : null;
            if (message == null) {
                message = this.$clickListener.this$0.getString(R.string.genericError);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.genericError)");
            }
            this.$clickListener.$addClinicBottomSheet.serviceKeyEditText.setErrorText(message);
        }
        this.$state.removeObserver(this);
    }
}
