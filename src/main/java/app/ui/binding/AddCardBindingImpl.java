/*
 * Binds an AccountInfoModel's address1, address2, city, state and zipCode into the five address
 * inputs of the add-card layout. Construction maps the layout into a 35-slot view array, hands
 * each slot to the abstract parent, clears the binding tags on the bound views and marks
 * everything dirty. setBillingInfo and invalidateAll set bits in mDirtyFlags and ask for a rebind,
 * and executeBindings later takes and clears those bits under the instance lock before writing the
 * texts. The lock guards only the flag word; the model reference itself is written and read
 * outside it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddCardBindingImpl extends AddCardBinding {

  /**
   * Maps layout view ids to slots in the array filled by mapBindings. Slots 0 to 5 are absent
   * here; they hold the root scroll view and the five address inputs, which are the views the
   * constructor clears tags on.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.paymentLabel, 6);
    VIEW_ID_MAP.put(R.id.lblNameOnCard, 7);
    VIEW_ID_MAP.put(R.id.nameOnCardContainer, 8);
    VIEW_ID_MAP.put(R.id.nameOnCardInput, 9);
    VIEW_ID_MAP.put(R.id.lblCardNumber, 10);
    VIEW_ID_MAP.put(R.id.cardNumberContainer, 11);
    VIEW_ID_MAP.put(R.id.cardNumberInput, 12);
    VIEW_ID_MAP.put(R.id.lblExpirationDate, 13);
    VIEW_ID_MAP.put(R.id.vertical_guide, 14);
    VIEW_ID_MAP.put(R.id.expirationDateContainer, 15);
    VIEW_ID_MAP.put(R.id.expirationDateInput, 16);
    VIEW_ID_MAP.put(R.id.lblCVV, 17);
    VIEW_ID_MAP.put(R.id.cvvContainer, 18);
    VIEW_ID_MAP.put(R.id.cvvInput, 19);
    VIEW_ID_MAP.put(R.id.cvvInfo, 20);
    VIEW_ID_MAP.put(R.id.billingAddressLabel, 21);
    VIEW_ID_MAP.put(R.id.useHomeAddressInput, 22);
    VIEW_ID_MAP.put(R.id.useHomeAddressLabel, 23);
    VIEW_ID_MAP.put(R.id.lblAddress, 24);
    VIEW_ID_MAP.put(R.id.addressLine1Container, 25);
    VIEW_ID_MAP.put(R.id.lblAddress2, 26);
    VIEW_ID_MAP.put(R.id.addressLine2Container, 27);
    VIEW_ID_MAP.put(R.id.lblCity, 28);
    VIEW_ID_MAP.put(R.id.cityContainer, 29);
    VIEW_ID_MAP.put(R.id.lblState, 30);
    VIEW_ID_MAP.put(R.id.lblZipCode, 31);
    VIEW_ID_MAP.put(R.id.stateContainer, 32);
    VIEW_ID_MAP.put(R.id.zipcodeContainer, 33);
    VIEW_ID_MAP.put(R.id.btnAddCard, 34);
  }

  // bit 0: billing info changed, bit 1: invalidate all
  public long mDirtyFlags = -1L;

  /**
   * The root NestedScrollView, taken from slot 0.
   */
  public final NestedScrollView mboundView0;

  public AddCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 35 is the slot count, covering indexes 0 through 34 used by the map and the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, VIEW_ID_MAP));
  }

  private AddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes decide which view lands in which parameter, for example bindings[25] becomes
    // addressLine1Container and bindings[1] becomes addressLine1Input, so the map and this call
    // must agree.
    super(bindingComponent, root, 0, (TextInputLayout) bindings[25], (VirtualCareEditText) bindings[1], (TextInputLayout) bindings[27], (VirtualCareEditText) bindings[2], (FrameLayout) bindings[21], (AppCompatButton) bindings[34], (TextInputLayout) bindings[11], (VirtualCareEditText) bindings[12], (TextInputLayout) bindings[29], (VirtualCareEditText) bindings[3], (TextInputLayout) bindings[18], (ImageView) bindings[20], (VirtualCareEditText) bindings[19], (TextInputLayout) bindings[15], (VirtualCareEditText) bindings[16], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[31], (TextInputLayout) bindings[8], (VirtualCareEditText) bindings[9], (FrameLayout) bindings[6], (TextInputLayout) bindings[32], (VirtualCareEditText) bindings[4], (CheckBox) bindings[22], (AppCompatTextView) bindings[23], (Guideline) bindings[14], (TextInputLayout) bindings[33], (VirtualCareEditText) bindings[5]);
    // Tags are cleared only after mapBindings has already located these views.
    this.addressLine1Input.setTag(null);
    this.addressLine2Input.setTag(null);
    this.cityInput.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.stateInput.setTag(null);
    this.zipCodeInput.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so the library can retrieve it later
    // from the view.
    root.setTag(R.id.dataBinding, this);
    // Sets the invalidate-all bit so the first executeBindings writes every address field even
    // before a model is set.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the flags together means a setBillingInfo arriving mid-execution sets
    // its bit after the reset and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AccountInfoModel billingInfo = this.billingInfo;
    String billingInfoAddress1 = null;
    // Either bit counts as a change; with flags 0x2 from invalidateAll or 0x1 from setBillingInfo
    // the result is nonzero and all five inputs are rewritten.
    long changedFlags = dirtyFlags & 0x3L;
    String billingInfoCity;
    String billingInfoState;
    String billingInfoAddress2;
    String billingInfoZipCode;

    // When the model is null every address text becomes null, which clears the inputs; address1
    // gets its null from its declaration instead of the else branch.
    if (changedFlags != 0 && billingInfo != null) {
      // read billingInfo.zipCode
      billingInfoZipCode = billingInfo.zipCode;
      // read billingInfo.city
      billingInfoCity = billingInfo.city;
      // read billingInfo.state
      billingInfoState = billingInfo.state;
      // read billingInfo.address1
      billingInfoAddress1 = billingInfo.address1;
      // read billingInfo.address2
      billingInfoAddress2 = billingInfo.address2;
    }
    else {
      billingInfoCity = null;
      billingInfoState = null;
      billingInfoZipCode = null;
      billingInfoAddress2 = null;
    }

    // All five inputs are written together; there is no per-field dirty tracking.
    if (changedFlags != 0) {
      TextViewBindingAdapter.setText(this.addressLine1Input, billingInfoAddress1);
      TextViewBindingAdapter.setText(this.addressLine2Input, billingInfoAddress2);
      TextViewBindingAdapter.setText(this.cityInput, billingInfoCity);
      TextViewBindingAdapter.setText(this.stateInput, billingInfoState);
      TextViewBindingAdapter.setText(this.zipCodeInput, billingInfoZipCode);
    }
  }

  @Override
  public void setBillingInfo(AccountInfoModel BillingInfo) {
    // The reference is assigned before the lock is taken; only the flag update is synchronized.
    this.billingInfo = BillingInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same variable id 11 that setVariable accepts.
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true right after field initialization, since the flags start at -1 with every bit
      // set.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping a pending 0x1 bit, which is harmless because 0x2 alone
      // still passes the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever forces a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only id 11 is handled, by casting and delegating to setBillingInfo; a value of another type
    // throws ClassCastException, and any other id returns false.
    if (11 == variableId) {
      setBillingInfo((AccountInfoModel) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
