/*
 * Binding for a speedpass bottom-sheet layout with no variables, mapping seven view slots into
 * ButtonBarBinding. Slot 0 is the root ConstraintLayout kept here as rootLayout; slots 1 to 6 hold
 * the dismiss button, image, two text views and the no and yes buttons. Construction stores the
 * binding on the root and requests an initial rebind, and executeBindings has no expressions, so
 * it only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class SpeedpassSheetBinding extends ButtonBarBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  static {
    // Slot numbers here must match the indexes read in the private constructor.
    VIEW_ID_MAP.put(R.id.dismissSheetButton, 1);
    VIEW_ID_MAP.put(R.id.speedpassImage, 2);
    VIEW_ID_MAP.put(R.id.youCanSkipAheadTextView, 3);
    VIEW_ID_MAP.put(R.id.useYourRecentlyTextView, 4);
    VIEW_ID_MAP.put(R.id.noButton, 5);
    VIEW_ID_MAP.put(R.id.yesButton, 6);
  }

  public SpeedpassSheetBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
  }

  private SpeedpassSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the parent in the order 1, 5, 2, 4, 6, 3, so the no button in slot 5 is the
    // second argument and the yes button in slot 6 is the fifth.
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (Button) bindings[5], (ImageView) bindings[2], (TextView) bindings[4], (Button) bindings[6], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // With no expressions, a pass only resets the flags so hasPendingBindings reports false.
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
      // Bit 0x1 only records that a pass is pending; no variable bits exist.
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
