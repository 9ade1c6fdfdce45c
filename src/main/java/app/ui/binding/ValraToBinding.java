/*
 * Concrete binding for the add-clinic bottom sheet. mapBindings gathers the root ConstraintLayout
 * and seven child views through the id table, and the constructor forwards the children to
 * ValraToBaseBinding in its parameter order. No variables are bound. invalidateAll,
 * executeBindings and hasPendingBindings therefore only set, clear and test dirtyFlags under the
 * object's lock, and the constructor's final invalidateAll requests the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class ValraToBinding extends ValraToBaseBinding {
    /**
     * Maps the seven child ids to slots 1 to 7; mapBindings is asked for 8 slots so that slot 0
     * holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addMyClinicLabel, 1);

        sViewsWithIds.put(R.id.optionalLabel, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.valraToDescription, 4);
        sViewsWithIds.put(R.id.serviceKeyLayout, 5);


        sViewsWithIds.put(R.id.serviceKeyEditText, 6);
        sViewsWithIds.put(R.id.valraToButton, 7);

    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    public long dirtyFlags = -1L;

    public ValraToBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ValraToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters: 1 is the clinic label, 7 the main
        // button, 4 the description, 3 the close button, 2 the optional label, 6 the edit text and
        // 5 its layout.
        super(bindingComponent, root, 0,

                (AppCompatTextView) bindings[1],
                (AppCompatButton) bindings[7],
                (AppCompatTextView) bindings[4],
                (AppCompatImageButton) bindings[3],
                (AppCompatTextView) bindings[2],
                 (VirtualCareEditText) bindings[6],
                 (TextInputLayout) bindings[5]);

        // Slot 0 is kept as the root layout. Its tag is cleared, and the binding is registered on
        // the root view under R.id.dataBinding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; resetting the flags makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }
}
