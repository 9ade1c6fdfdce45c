/*
 * Binds a picker layout with cancel, gallery and camera buttons and no data, so its only state is
 * one dirty flag. The constructor maps the views, stores the binding on the root and calls
 * invalidateAll(). executeBindings() only clears the flag, because no button takes a value from
 * data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class ImagePickerBinding extends ThreeButtonBinding {
  public ImagePickerBinding(DataBindingComponent bindingComponent, View root) {
    // The four-slot array holds the root in slot 0 and the three buttons in slots 1 to 3, matched
    // by id through VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ImagePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view at that slot, or the constructor throws a ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[1]
        , (AppCompatButton) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag. hasPendingBindings() reports true until executeBindings() clears it.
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
    VIEW_IDS.put(R.id.cancelButton, 1);
    VIEW_IDS.put(R.id.galleryButton, 2);
    VIEW_IDS.put(R.id.cameraButton, 3);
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
