/*
 * Binds a scrolling about screen that holds eight text views and no variables, so its only state
 * is one dirty flag. The constructor maps the views, stores the binding on the root and calls
 * invalidateAll(), which sets the flag and schedules a rebind. executeBindings() then only clears
 * the flag, because no view here takes its text from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class AboutScreenBinding extends TextViewsBinding {
  public AboutScreenBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns a nine-slot array: slot 0 holds the root, and slots 1 to 8 are filled
    // from the ids listed in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private AboutScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type found at that slot, or construction fails with a
    // ClassCastException; the argument order must match the superclass constructor.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        );
    this.rootView = (NestedScrollView) bindings[0];
    this.rootView.setTag(null);
    // Storing the binding under R.id.dataBinding lets it be looked up later from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag. hasPendingBindings() stays true until executeBindings() clears it.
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
    VIEW_IDS.put(R.id.aboutTitle, 1);
    VIEW_IDS.put(R.id.aboutDescription, 2);
    VIEW_IDS.put(R.id.appVersionTitle, 3);
    VIEW_IDS.put(R.id.appVersionText, 4);
    VIEW_IDS.put(R.id.legalTitle, 5);
    VIEW_IDS.put(R.id.legalTextLink, 6);
    VIEW_IDS.put(R.id.thirdPartyTextLink, 7);
    VIEW_IDS.put(R.id.legalText, 8);
  }

  public final NestedScrollView rootView;
  public long dirtyFlags = -1L;
  @Override
  public void executeBindings() {
    synchronized(this) {
            dirtyFlags = 0;
    }
  }

}
