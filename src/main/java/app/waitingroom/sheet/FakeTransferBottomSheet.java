/*
 * Non-cancelable bottom sheet that tells the user the current provider suggests seeing another
 * one, reusing the decline-and-transfer layout. Every button reports the FakeTransfer option. A
 * caller must set listener, providersModel and currentProviderName before showing it. onCreateView
 * inflates the layout and stores its binding, and onViewCreated fills in the provider and message
 * and attaches one click listener per button. Every click notifies the listener, if present, and
 * then dismisses the sheet.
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

public final class FakeTransferBottomSheet extends BottomSheetDialogFragment {
    /**
     * Stored by onCreateView; onViewCreated depends on it and throws if it is missing.
     */
    public ProviderRatingBinding binding;
    /**
     * Current provider's name, the first format argument of the message; it is required once the
     * view is created.
     */
    public String currentProviderName;
    /**
     * Optional target of the button callbacks; a null value skips the callback but not the
     * dismissal.
     */
    public TransferOptionListener listener;
    /**
     * Provider being suggested; it is bound into the layout and supplies the second format
     * argument.
     */
    public ProviderItem providersModel;

    /**
     * Shared click handler: index selects the button's behaviour, and owner is the sheet it was
     * built for, cast on every click.
     */
    public static final class FakeTransferClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        public FakeTransferClickListener(int index, Object owner) {
            this.index = index;
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // All three branches report the same FakeTransfer option; they differ only in which
            // listener method is called.
            TransferOption fakeTransfer = TransferOption.FakeTransfer;
            int id = this.index;
            // Indexes 0 and 1 (dismiss and no) call onOptionSelected and index 2 (yes) calls
            // onOptionClicked; any other index reaches throw null and raises a
            // NullPointerException.
            if (id == 0) {
                TransferOptionListener transferOptionListener = ((FakeTransferBottomSheet) this.owner).listener;
                if (transferOptionListener != null) {
                    transferOptionListener.onOptionSelected(fakeTransfer);
                }
                ((FakeTransferBottomSheet) this.owner).dismiss();
            } else if (id == 1) {
                TransferOptionListener transferOptionListener2 = ((FakeTransferBottomSheet) this.owner).listener;
                if (transferOptionListener2 != null) {
                    transferOptionListener2.onOptionSelected(fakeTransfer);
                }
                ((FakeTransferBottomSheet) this.owner).dismiss();
            } else if (id == 2) {
                TransferOptionListener transferOptionListener3 = ((FakeTransferBottomSheet) this.owner).listener;
                if (transferOptionListener3 != null) {
                    transferOptionListener3.onOptionClicked(fakeTransfer);
                }
                ((FakeTransferBottomSheet) this.owner).dismiss();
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
        // Inflated without attaching to the container, since the fragment attaches the root it
        // returns.
        ProviderRatingBinding it = (ProviderRatingBinding) DataBindingUtil.inflate(inflater, R.layout.bottomsheet_provider_decline_and_transfer, container, false, (DataBindingComponent) null);
        // With the view lifecycle as owner, LiveData bound in the layout stops updating once the
        // view is destroyed.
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
        // Back and outside taps cannot close the sheet, leaving the buttons to close it.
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
        // Must precede the message step, because the second argument is read back from the
        // binding's providerInfo.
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
        // Example: a current name of "A" and a suggested provider named "B" format the message
        // with "A" then "B"; with no providerInfo, null is passed.
        objArr[1] = providerInfo != null ? providerInfo.getName() : null;
        transferMessageTextView.setText(getString(R.string.suggestsYouSeeInstead, objArr));
        // Button-to-index mapping: dismiss 0, no 1, yes 2.
        binding2.dismissButton.setOnClickListener(new FakeTransferClickListener(0, this));
        binding2.noButton.setOnClickListener(new FakeTransferClickListener(1, this));
        binding2.yesButton.setOnClickListener(new FakeTransferClickListener(2, this));
    }
}
