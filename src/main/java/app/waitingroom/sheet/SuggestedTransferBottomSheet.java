/*
 * Non-cancelable bottom sheet built on the suggested-transfer layout that shows a suggested
 * provider next to the current one and reports the user's answer to a TransferOptionListener. Its
 * three fields are set by the caller before showing. onCreateView keeps the inflated binding, and
 * onViewCreated binds the provider, formats the message and gives each of three buttons an indexed
 * click listener. Any click calls the listener when present and always dismisses the sheet.
 */
package app.waitingroom.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PharmacyDetailBinding;
import app.providers.ProviderItem;
import app.waitingroom.TransferOption;
import app.waitingroom.TransferOptionListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class SuggestedTransferBottomSheet extends BottomSheetDialogFragment {
    /**
     * Kept from onCreateView for use in onViewCreated; an unset value there throws.
     */
    public PharmacyDetailBinding binding;
    /**
     * Current provider's name for the message's first argument; it must be assigned before the
     * view is created.
     */
    public String currentProviderName;
    /**
     * Null is allowed: the buttons then only dismiss the sheet.
     */
    public TransferOptionListener listener;
    /**
     * Provider proposed instead; it is set on the binding as its review and named second in the
     * message.
     */
    public ProviderItem providersModel;

    /**
     * A single class for all three buttons, where i becomes index, which selects the behaviour,
     * and obj becomes owner, the sheet.
     */
    public static final class SuggestedTransferClickListener implements View.OnClickListener {
        public final int index;
        public final Object owner;

        public SuggestedTransferClickListener(int i, Object obj) {
            this.index = i;
            this.owner = obj;
        }

        @Override
        public final void onClick(View view) {
            int i = this.index;
            // Indexes 0 and 1 (close and select buttons) report onOptionSelected with a null
            // option, while 2 (select action) reports onOptionClicked with DeclineAndTransfer; any
            // other value reaches throw null and raises a NullPointerException.
            if (i == 0) {
                TransferOptionListener transferOptionListener = ((SuggestedTransferBottomSheet) this.owner).listener;
                if (transferOptionListener != null) {
                    transferOptionListener.onOptionSelected((TransferOption) null);
                }
                ((SuggestedTransferBottomSheet) this.owner).dismiss();
            } else if (i == 1) {
                TransferOptionListener transferOptionListener2 = ((SuggestedTransferBottomSheet) this.owner).listener;
                if (transferOptionListener2 != null) {
                    transferOptionListener2.onOptionSelected((TransferOption) null);
                }
                ((SuggestedTransferBottomSheet) this.owner).dismiss();
            } else if (i == 2) {
                TransferOptionListener transferOptionListener3 = ((SuggestedTransferBottomSheet) this.owner).listener;
                if (transferOptionListener3 != null) {
                    transferOptionListener3.onOptionClicked(TransferOption.DeclineAndTransfer);
                }
                ((SuggestedTransferBottomSheet) this.owner).dismiss();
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
        // attachToRoot is false since the fragment attaches the returned root view.
        PharmacyDetailBinding it = (PharmacyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.bottomsheet_suggested_transfer, container, false, (DataBindingComponent) null);
        // Ties data binding updates to the view lifecycle, so LiveData in the layout is observed
        // only while the view exists.
        it.setLifecycleOwner(getViewLifecycleOwner());
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.binding = it;
        Intrinsics.checkNotNullExpressionValue(it, "BottomsheetSuggestedTran…  }.also { binding = it }");
        View root = it.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "BottomsheetSuggestedTran…lso { binding = it }.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Back and outside taps cannot close the sheet, so its buttons are the way out.
        setCancelable(false);
        PharmacyDetailBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProviderItem providerItem = this.providersModel;
        if (providerItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providersModel");
            throw null;
        }
        // Set before the message is built, because the second argument is read back from the
        // binding's review.
        binding2.setReview(providerItem);
        TextView transferMessageTextView = binding2.phoneText;
        Intrinsics.checkNotNullExpressionValue(transferMessageTextView, "transferMessageTextView");
        Object[] objArr = new Object[2];
        String str = this.currentProviderName;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentProviderName");
            throw null;
        }
        objArr[0] = str;
        ProviderItem review = binding2.review;
        // Example: a current name of "A" and a suggested provider named "B" produce the arguments
        // ["A", "B"]; a null review passes null.
        objArr[1] = review != null ? review.getName() : null;
        transferMessageTextView.setText(getString(R.string.suggestsYouSeeInstead, objArr));
        // closeButton, selectButton and selectAction get indexes 0, 1 and 2.
        binding2.closeButton.setOnClickListener(new SuggestedTransferClickListener(0, this));
        binding2.selectButton.setOnClickListener(new SuggestedTransferClickListener(1, this));
        binding2.selectAction.setOnClickListener(new SuggestedTransferClickListener(2, this));
    }
}
