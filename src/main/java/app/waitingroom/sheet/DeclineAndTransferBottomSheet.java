/*
 * Non-cancelable bottom sheet that tells the user the current provider suggests seeing a different
 * one, and reports the choice to a TransferOptionListener. A caller sets listener, providersModel
 * and currentProviderName before the sheet is shown. onCreateView inflates the layout and keeps
 * its binding, then onViewCreated binds the suggested provider, builds the message and wires three
 * buttons to the nested click listener. Each button notifies the listener when one is set, then
 * dismisses the sheet.
 */
package app.waitingroom.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.ProviderRatingBinding;
import app.providers.ProviderItem;
import app.waitingroom.TransferOption;
import app.waitingroom.TransferOptionListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class DeclineAndTransferBottomSheet extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView and read in onViewCreated, which throws if it is still null.
     */
    public ProviderRatingBinding binding;
    /**
     * Name placed first in the message; it must be set before the view is created.
     */
    public String currentProviderName;
    /**
     * May be null: clicks still dismiss the sheet, they just report nothing.
     */
    public TransferOptionListener listener;
    /**
     * Provider suggested instead; it is bound to the layout and named second in the message.
     */
    public ProviderItem providersModel;

    /**
     * One class serves all three buttons: index picks the behaviour, and owner is this sheet, cast
     * back on each click.
     */
    public static final class DeclineAndTransferClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        public DeclineAndTransferClickListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            int id = this.index;
            // Index 0 (dismiss) and index 1 (no) both report onOptionSelected with a null option;
            // index 2 (yes) reports onOptionClicked with DeclineAndTransfer. Any other index
            // reaches throw null, which raises a NullPointerException.
            if (id == 0) {
                TransferOptionListener transferOptionListener = ((DeclineAndTransferBottomSheet) this.owner).listener;
                if (transferOptionListener != null) {
                    transferOptionListener.onOptionSelected((TransferOption) null);
                }
                ((DeclineAndTransferBottomSheet) this.owner).dismiss();
            } else if (id == 1) {
                TransferOptionListener transferOptionListener2 = ((DeclineAndTransferBottomSheet) this.owner).listener;
                if (transferOptionListener2 != null) {
                    transferOptionListener2.onOptionSelected((TransferOption) null);
                }
                ((DeclineAndTransferBottomSheet) this.owner).dismiss();
            } else if (id == 2) {
                TransferOptionListener transferOptionListener3 = ((DeclineAndTransferBottomSheet) this.owner).listener;
                if (transferOptionListener3 != null) {
                    transferOptionListener3.onOptionClicked(TransferOption.DeclineAndTransfer);
                }
                ((DeclineAndTransferBottomSheet) this.owner).dismiss();
            } else {
                throw null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root itself.
        ProviderRatingBinding it = (ProviderRatingBinding) DataBindingUtil.inflate(inflater, R.layout.bottomsheet_provider_decline_and_transfer, container, false, (DataBindingComponent) null);
        // Tying the binding to the view lifecycle lets LiveData expressions in the layout update
        // only while the sheet's view exists.
        it.setLifecycleOwner(getViewLifecycleOwner());
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.binding = it;
        Intrinsics.checkNotNullExpressionValue(it, "BottomsheetProviderDecli…  }.also { binding = it }");
        View root = it.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "BottomsheetProviderDecli…lso { binding = it }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back presses and taps outside no longer close the sheet, so the three buttons are the
        // user's way out.
        setCancelable(false);
        ProviderRatingBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProviderItem providerItem = this.providersModel;
        if (providerItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providersModel");
            throw null;
        }
        // Bound first, so that the provider's name can be read back from the binding as the second
        // format argument.
        binding2.setProviderInfo(providerItem);
        TextView transferMessageTextView = binding2.transferMessageView;
        Intrinsics.checkNotNullExpressionValue(transferMessageTextView, "transferMessageTextView");
        Object[] objArr = new Object[2];
        String str = this.currentProviderName;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentProviderName");
            throw null;
        }
        objArr[0] = str;
        ProviderItem providerInfo = binding2.providerInfo;
        // Example: a current name of "A" and a provider named "B" give the arguments ["A", "B"]; a
        // null provider on the binding would pass null instead.
        objArr[1] = providerInfo != null ? providerInfo.getName() : null;
        transferMessageTextView.setText(getString(R.string.suggestsYouSeeInstead, objArr));
        // The dismiss, no and yes buttons map to indexes 0, 1 and 2 of the click listener.
        binding2.dismissButton.setOnClickListener(new DeclineAndTransferClickListener(0, this));
        binding2.noButton.setOnClickListener(new DeclineAndTransferClickListener(1, this));
        binding2.yesButton.setOnClickListener(new DeclineAndTransferClickListener(2, this));
    }
}
