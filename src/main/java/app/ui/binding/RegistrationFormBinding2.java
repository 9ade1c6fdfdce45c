/*
 * Binds a registration form: an included toolbar binding plus 56 views for names, birth date, sex,
 * gender, address, email, password rules, terms agreement and sign-up. No view takes its value
 * from data here, so executeBindings() only clears this binding's flags and then runs the
 * toolbar's bindings. The toolbar is kept in step at every stage: invalidateAll() resets it,
 * hasPendingBindings() asks it too, and the lifecycle owner is passed on to it. A change reported
 * by the toolbar raises bit 0x1 here, which keeps this binding pending until the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class RegistrationFormBinding2 extends FormBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEW_IDS;

  static {
    // The 58 slots are the root at slot 0, the toolbar binding at slot 1 from the include declared
    // on the root, and slots 2 to 57 from VIEW_IDS.
    INCLUDES = new ViewDataBinding.IncludedLayouts(58);
    INCLUDES.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{org.melvirio.android.ascn.onlinecare.R.layout.toolbar_layout});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.network_notification_fragment, 2);
    VIEW_IDS.put(R.id.registration_scrollview, 3);
    VIEW_IDS.put(R.id.firstNameLabel, 4);
    VIEW_IDS.put(R.id.firstNameContainer, 5);
    VIEW_IDS.put(R.id.firstNameInput, 6);
    VIEW_IDS.put(R.id.middleNameLabel, 7);
    VIEW_IDS.put(R.id.middleNameContainer, 8);
    VIEW_IDS.put(R.id.middleNameInput, 9);
    VIEW_IDS.put(R.id.lastNameLabel, 10);
    VIEW_IDS.put(R.id.lastNameContainer, 11);
    VIEW_IDS.put(R.id.lastNameInput, 12);
    VIEW_IDS.put(R.id.dobLabel, 13);
    VIEW_IDS.put(R.id.dobContainer, 14);
    VIEW_IDS.put(R.id.birthDayInput, 15);
    VIEW_IDS.put(R.id.dobAssistiveText, 16);
    VIEW_IDS.put(R.id.biologicalSexLabel, 17);
    VIEW_IDS.put(R.id.biologicalSexContainer, 18);
    VIEW_IDS.put(R.id.biologicalSexInput, 19);
    VIEW_IDS.put(R.id.biologicalSexAssistiveText, 20);
    VIEW_IDS.put(R.id.genderLabel, 21);
    VIEW_IDS.put(R.id.genderContainer, 22);
    VIEW_IDS.put(R.id.genderInput, 23);
    VIEW_IDS.put(R.id.lblCurrentLocation, 24);
    VIEW_IDS.put(R.id.currentLocationContainer, 25);
    VIEW_IDS.put(R.id.currentLocationInput, 26);
    VIEW_IDS.put(R.id.lblAddress, 27);
    VIEW_IDS.put(R.id.addressLine1Container, 28);
    VIEW_IDS.put(R.id.addressLine1Input, 29);
    VIEW_IDS.put(R.id.lblAddress2, 30);
    VIEW_IDS.put(R.id.addressLine2Container, 31);
    VIEW_IDS.put(R.id.addressLine2Input, 32);
    VIEW_IDS.put(R.id.lblCity, 33);
    VIEW_IDS.put(R.id.cityContainer, 34);
    VIEW_IDS.put(R.id.cityInput, 35);
    VIEW_IDS.put(R.id.lblState, 36);
    VIEW_IDS.put(R.id.stateContainer, 37);
    VIEW_IDS.put(R.id.stateInput, 38);
    VIEW_IDS.put(R.id.lblZipCode, 39);
    VIEW_IDS.put(R.id.zipcodeContainer, 40);
    VIEW_IDS.put(R.id.zipcodeInput, 41);
    VIEW_IDS.put(R.id.vertical_guide, 42);
    VIEW_IDS.put(R.id.lblEmail, 43);
    VIEW_IDS.put(R.id.emailContainer, 44);
    VIEW_IDS.put(R.id.emailInput, 45);
    VIEW_IDS.put(R.id.lblPassword, 46);
    VIEW_IDS.put(R.id.passwordContainer, 47);
    VIEW_IDS.put(R.id.passwordInput, 48);
    VIEW_IDS.put(R.id.passwordErrorContainer, 49);
    VIEW_IDS.put(R.id.minLength, 50);
    VIEW_IDS.put(R.id.maxLength, 51);
    VIEW_IDS.put(R.id.specialCharacter, 52);
    VIEW_IDS.put(R.id.letterConstraint, 53);
    VIEW_IDS.put(R.id.numberConstraint, 54);
    VIEW_IDS.put(R.id.termsAgreementInput, 55);
    VIEW_IDS.put(R.id.termsInfoIcon, 56);
    VIEW_IDS.put(R.id.signUpButton, 57);
  }

  public final ConstraintLayout rootLayout;
  /**
   * Starting at -1 sets every bit until invalidateAll() in the constructor narrows the flags.
   */
  public long dirtyFlags = -1L;

  public RegistrationFormBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and returns the 58-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, INCLUDES, VIEW_IDS));
  }

  private RegistrationFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 matches the single field index, 0, that onFieldChange() handles for the toolbar. Each
    // cast pairs a slot with the superclass parameter at that position. For example, bindings[28]
    // is the view with id addressLine1Container because VIEW_IDS maps that id to 28, so reordering
    // these arguments or the map either wires the wrong view or throws a ClassCastException.
    super(bindingComponent, root, 1
        , (TextInputLayout) bindings[28]
        , (VirtualCareEditText) bindings[29]
        , (TextInputLayout) bindings[31]
        , (VirtualCareEditText) bindings[32]
        , (AppCompatTextView) bindings[20]
        , (TextInputLayout) bindings[18]
        , (VirtualCareAutoCompleteEditText) bindings[19]
        , (AppCompatTextView) bindings[17]
        , (VirtualCareEditText) bindings[15]
        , (TextInputLayout) bindings[34]
        , (VirtualCareEditText) bindings[35]
        , (TextInputLayout) bindings[25]
        , (VirtualCareEditText) bindings[26]
        , (AppCompatTextView) bindings[16]
        , (TextInputLayout) bindings[14]
        , (AppCompatTextView) bindings[13]
        , (TextInputLayout) bindings[44]
        , (VirtualCareEditText) bindings[45]
        , (TextInputLayout) bindings[5]
        , (VirtualCareEditText) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (TextInputLayout) bindings[22]
        , (VirtualCareAutoCompleteEditText) bindings[23]
        , (AppCompatTextView) bindings[21]
        , (TextInputLayout) bindings[11]
        , (VirtualCareEditText) bindings[12]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[27]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[33]
        , (AppCompatTextView) bindings[24]
        , (AppCompatTextView) bindings[43]
        , (AppCompatTextView) bindings[46]
        , (AppCompatTextView) bindings[36]
        , (AppCompatTextView) bindings[39]
        , (AppCompatTextView) bindings[53]
        , (AppCompatTextView) bindings[51]
        , (TextInputLayout) bindings[8]
        , (VirtualCareEditText) bindings[9]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[50]
        , (FragmentContainerView) bindings[2]
        , (AppCompatTextView) bindings[54]
        , (TextInputLayout) bindings[47]
        , (LinearLayoutCompat) bindings[49]
        , (VirtualCareEditText) bindings[48]
        , (NestedScrollView) bindings[3]
        , (AppCompatButton) bindings[57]
        , (AppCompatTextView) bindings[52]
        , (TextInputLayout) bindings[37]
        , (VirtualCareEditText) bindings[38]
        , (CheckBox) bindings[55]
        , (ImageView) bindings[56]
        , (BaseToolbarBinding) bindings[1]
        , (Guideline) bindings[42]
        , (TextInputLayout) bindings[40]
        , (VirtualCareEditText) bindings[41]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // link the included toolbar binding back to this one
    ViewDataBinding toolbar = this.includedBinding;
    if (toolbar != null) {
      // Registering the toolbar as contained by this binding routes the toolbar's rebind requests
      // through this one.
      setContainedBinding(toolbar);
    }
    root.setTag(R.id.dataBinding, this);
    // Runs after the superclass constructor has set includedBinding, which invalidateAll()
    // dereferences.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only bit 0x2 is set here; bit 0x1 is raised by onChangeIncludedBinding. The toolbar is reset
    // before requestRebind() runs.
    synchronized(this) {
            dirtyFlags = 0x2L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar makes this binding pending too, even when its own flags are zero.
    if (includedBinding.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the toolbar binding observe lifecycle-aware data with the same
    // owner as this form.
    includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Index 0 is the toolbar; any other index is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedBinding((BaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedBinding(BaseToolbarBinding IncludedBinding, int fieldId) {
    // Only field id 0 raises bit 0x1; other field ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are cleared without being read, since no view here depends on them; the bits only
    // matter to hasPendingBindings().
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // The toolbar's bindings run after the flags are cleared, so every pass reaches the toolbar
    // however that pass was triggered.
    executeBindingsOn(includedBinding);
  }
}
