/*
 * Binding for an email-or-fax layout with no bound variables, so it only maps its two views and
 * keeps the dirty-flag bookkeeping. The constructor fills a two-slot array, passes the single text
 * view to SingleTextBinding, keeps the root as rootLayout and requests an initial rebind.
 * executeBindings has nothing to write and just clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class EmailFaxBinding extends SingleTextBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  static {
    // The add_email_or_fax view goes to slot 1; slot 0 is the root layout.
    VIEW_ID_MAP.put(R.id.add_email_or_fax, 1);
  }

  public EmailFaxBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
  }

  private EmailFaxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to TextView and handed to the parent.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // No expressions exist, so a pass only resets the flags, making hasPendingBindings false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 here just marks a pending pass; there is no variable bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // the layout declares no variables; every id is reported as set
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
