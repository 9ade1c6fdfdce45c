/*
 * Binds a login form with email and name inputs, their headers and containers, a login button and
 * a fragment container, none of which is filled from data. Its only state is one dirty flag:
 * invalidateAll() sets it and schedules a rebind, hasPendingBindings() reports it, and
 * executeBindings() clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class LoginFormBinding2 extends FormFieldsBinding {
  public LoginFormBinding2(DataBindingComponent bindingComponent, View root) {
    // The nine-slot array puts the root at slot 0 and the eight views at slots 1 to 8, located by
    // the ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the superclass constructor; for example bindings[4] is the
    // view with id emailInput, because VIEW_IDS maps that id to 4.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (VirtualCareEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (AppCompatButton) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (VirtualCareEditText) bindings[7]
        , (TextInputLayout) bindings[6]
        , (FragmentContainerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stored under R.id.dataBinding so the binding can be found from the root view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag, and it stays set until executeBindings() clears it.
            dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.network_notification_fragment, 1);
    VIEW_IDS.put(R.id.emailHeader, 2);
    VIEW_IDS.put(R.id.emailInputLayout, 3);
    VIEW_IDS.put(R.id.emailInput, 4);
    VIEW_IDS.put(R.id.nameHeader, 5);
    VIEW_IDS.put(R.id.nameInputLayout, 6);
    VIEW_IDS.put(R.id.nameInput, 7);
    VIEW_IDS.put(R.id.loginButton, 8);
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;
  @Override
  public void executeBindings() {
    synchronized(this) {
            dirtyFlags = 0;
    }
  }

}
