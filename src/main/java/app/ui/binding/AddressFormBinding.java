/*
 * Binds an address edit form: six text fields filled from an AccountInfoModel, shown with labels,
 * input containers, a guideline and a save button. setViewModel(), or setVariable() with id 11,
 * stores the model, raises bit 0x1 and schedules a rebind. executeBindings() then takes a copy of
 * the flags, clears them, and if bit 0x1 or the first-pass bit 0x2 is set, copies the model's
 * address, city, state, zip code and legal-state strings into the fields. onFieldChange() handles
 * no fields, so nothing is observed on the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class AddressFormBinding extends EditFormBinding {

/**
 * Starts with every bit set; invalidateAll() at the end of the constructor replaces this with 0x2.
 */
public long dirtyFlags = -1L;

public AddressFormBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 21 slots: slot 0 is the root, slots 7 to 20 come from VIEW_IDS, and slots 1 to
    // 6 are not listed there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
}

private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextInputLayout) bindings[10], (VirtualCareEditText) bindings[2], (TextInputLayout) bindings[12], (VirtualCareEditText) bindings[3], (AppCompatButton) bindings[20], (TextInputLayout) bindings[14], (VirtualCareEditText) bindings[4], (TextInputLayout) bindings[8], (VirtualCareEditText) bindings[1], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (TextInputLayout) bindings[17], (VirtualCareEditText) bindings[5], (Guideline) bindings[19], (TextInputLayout) bindings[18], (VirtualCareEditText) bindings[6]);
    this.firstEditText.setTag(null);
    this.secondEditText.setTag(null);
    this.thirdEditText.setTag(null);
    this.fourthEditText.setTag(null);
    this.rootView = (NestedScrollView) bindings[0];
    this.rootView.setTag(null);
    this.fifthEditText.setTag(null);
    this.sixthEditText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
}

public final NestedScrollView rootView;

public static final SparseIntArray VIEW_IDS;

static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.lblCurrentLocation, 7);
    VIEW_IDS.put(R.id.currentLocationContainer, 8);
    VIEW_IDS.put(R.id.lblAddress, 9);
    VIEW_IDS.put(R.id.addressLine1Container, 10);
    VIEW_IDS.put(R.id.lblAddress2, 11);
    VIEW_IDS.put(R.id.addressLine2Container, 12);
    VIEW_IDS.put(R.id.lblCity, 13);
    VIEW_IDS.put(R.id.cityContainer, 14);
    VIEW_IDS.put(R.id.lblState, 15);
    VIEW_IDS.put(R.id.lblZipCode, 16);
    VIEW_IDS.put(R.id.stateContainer, 17);
    VIEW_IDS.put(R.id.zipcodeContainer, 18);
    VIEW_IDS.put(R.id.vertical_guide, 19);
    VIEW_IDS.put(R.id.btnSaveChanges, 20);
}

@Override
public void invalidateAll() {
    synchronized (this) {
        // 0x2 marks the first full pass, and setViewModel raises 0x1. The 0x3 mask in executeBindings()
        // refreshes on either.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
}

@Override
public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller learns this layout doesn't use that variable; id
    // 11 is also the id setViewModel() passes to notifyPropertyChanged().
    if (11 == variableId) {
        setViewModel((AccountInfoModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(AccountInfoModel viewModel) {
    // The model is stored before the flag is raised, so a pass that sees bit 0x1 reads the new
    // model.
    this.mViewModel = viewModel;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means a setViewModel() call made during this
    // pass raises a fresh bit that a later pass handles.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    AccountInfoModel viewModel = this.mViewModel;
    java.lang.String viewModelLegalstate = null;
    java.lang.String viewModelZipcode = null;
    java.lang.String viewModelCity = null;
    java.lang.String viewModelState = null;
    java.lang.String viewModelAddress1 = null;
    java.lang.String viewModelAddress2 = null;

    // With a null model all six strings stay null, and each field gets null as its text. Example:
    // after the first pass, setViewModel(m) leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so all
    // six fields are rewritten from m together, since there are no per-field bits.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            viewModelLegalstate = viewModel.legalState;
            viewModelZipcode = viewModel.zipCode;
            viewModelCity = viewModel.city;
            viewModelState = viewModel.state;
            viewModelAddress1 = viewModel.address1;
            viewModelAddress2 = viewModel.address2;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.firstEditText, viewModelAddress1);
        TextViewBindingAdapter.setText(this.secondEditText, viewModelAddress2);
        TextViewBindingAdapter.setText(this.thirdEditText, viewModelCity);
        TextViewBindingAdapter.setText(this.fourthEditText, viewModelLegalstate);
        TextViewBindingAdapter.setText(this.fifthEditText, viewModelState);
        TextViewBindingAdapter.setText(this.sixthEditText, viewModelZipcode);
    }
}
}
