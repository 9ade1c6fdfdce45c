/*
 * Handles the single result of an add-clinic request started by AddClinicClickListener. It unboxes
 * the Kotlin Result and hides the loading dialog. On success it closes the bottom sheet and
 * reloads the practices list; on failure it shows an error message under the service key field.
 * Either way it then stops observing the LiveData.
 */
package app.practices;

import app.util.KotlinResults;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.valvaTra.AppExtensionsKt;
import app.state.VirtualCareError;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class AddClinicResultObserver implements Observer {
    public final /* synthetic */ AddClinicClickListener $clickListener;
    public final /* synthetic */ LiveData $state;

    public AddClinicResultObserver(LiveData liveData, AddClinicClickListener addClinicClickListener) {
        this.$state = liveData;
        this.$clickListener = addClinicClickListener;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        Object value = KotlinResults.unbox(o);
        AppExtensionsKt.dismissLoadingDialog(this.$clickListener.this$0);
        // A Result.Failure wrapper marks a failed call, and any other value is the Unit of
        // success.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            Unit unit = (Unit) value;
            this.$clickListener.$dialog.dismiss();
            this.$clickListener.this$0.loadPractices(true);
        } else {
            // Only a VirtualCareError supplies its own message; any other throwable, or a null
            // message, falls back to the genericError string.
            VirtualCareError virtualCareError = (VirtualCareError) (!(error instanceof VirtualCareError) ? null : error);
            String message = virtualCareError != null ? virtualCareError.message : null;
            if (message == null) {
                message = this.$clickListener.this$0.getString(R.string.genericError);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.genericError)");
            }
            this.$clickListener.$addClinicBottomSheet.serviceKeyEditText.setErrorText(message);
        }
        // Removing the observer here keeps a later value on the same LiveData from closing the
        // sheet or reloading the list again.
        this.$state.removeObserver(this);
    }
}
