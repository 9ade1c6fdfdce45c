/*
 * Binds a layout with an image (slot 1), a placeholder text (slot 2), an OK button (slot 3) and a
 * close icon (slot 4) under a root ConstraintLayout (slot 0), none of them bound to data. The
 * constructor maps the five slots, hands the four child views to the superclass in its own
 * parameter order, tags the root with this binding and requests a first rebind. That rebind only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class InsuranceCardBinding extends IconButtonBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIndexes.put(R.id.insuranceCardImage, 1);
        viewIndexes.put(R.id.subscriberIdPlaceholderText, 2);
        viewIndexes.put(R.id.okButton, 3);
        viewIndexes.put(R.id.closeButton, 4);
    }

    public InsuranceCardBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private InsuranceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: the close icon at slot 4 comes first
        // and the text at slot 2 comes last. Each cast must match the layout's view class, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (ImageView) bindings[1], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) { return true; }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {

        boolean variableSet;
        switch (variableId) {

            default:
                variableSet = true;
        }
        return variableSet;
    }
}
