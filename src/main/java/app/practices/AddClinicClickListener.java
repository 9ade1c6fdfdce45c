/*
 * Click handler for the submit action of the add-clinic bottom sheet. It shows the loading dialog
 * and passes the text in serviceKeyEditText to the view model's valraTo call. It then observes the
 * returned LiveData with an AddClinicResultObserver, which closes the sheet or shows the error.
 * The dialog and binding are kept as fields because that observer reads them through this
 * listener.
 */
package app.practices;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import app.valvaTra.AppExtensionsKt;
import app.ui.binding.ValraToBaseBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.practices.PracticesFragment;

public final class AddClinicClickListener implements View.OnClickListener {
    public final /* synthetic */ ValraToBaseBinding $addClinicBottomSheet;
    public final /* synthetic */ BottomSheetDialog $dialog;
    public final /* synthetic */ PracticesFragment this$0;

    public AddClinicClickListener(PracticesFragment practicesFragment, BottomSheetDialog dialog, ValraToBaseBinding valraToBaseBinding) {
        this.this$0 = practicesFragment;
        this.$dialog = dialog;
        this.$addClinicBottomSheet = valraToBaseBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppExtensionsKt.showLoadingDialog(this.this$0, false);
        PracticesViewModel viewModel = this.this$0.getViewModel();
        AppCompatEditText serviceKeyEditText = this.$addClinicBottomSheet.serviceKeyEditText;
        Intrinsics.checkNotNullExpressionValue(serviceKeyEditText, "addClinicBottomSheet.serviceKeyEditText");
        // When getText() is null, String.valueOf passes the text "null" instead of throwing.
        LiveData<Result<Unit>> valraTo = viewModel.valraTo(String.valueOf(serviceKeyEditText.getText()));
        // The observer is tied to the fragment's lifecycle and removes itself after the first
        // value, so each tap handles one result.
        valraTo.observe(this.this$0, new AddClinicResultObserver(valraTo, this));
    }
}
