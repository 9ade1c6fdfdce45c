/*
 * Binding for a practice card layout with no variables, mapping a two-slot view array into
 * CardBinding. The root MaterialCardView in slot 0 and the practice name text in slot 1 go to the
 * parent, which exposes the card as cardView. executeBindings has no expressions and only clears
 * the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.melvirio.android.ascn.onlinecare.R;

public class PracticeCardBinding2 extends CardBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Only the practice name needs a map entry; the root card is slot 0 by position.
    VIEW_ID_MAP.put(R.id.practiceName, 1);
  }

  public PracticeCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
  }

  private PracticeCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is passed as the card view itself, so its tag is cleared through the inherited
    // cardView field.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[1]);
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only marks the binding clean.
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
