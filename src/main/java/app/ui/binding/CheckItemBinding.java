/*
 * Binds a checkable list row that shows a PatientsModel's full name in a text view and its
 * selected state in a check box, both inside a ConstraintLayout. setVariable stores the model and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings copies the name and the
 * selection into the views when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.valvaTra.patientinfo.PatientsModel;

import org.melvirio.android.ascn.onlinecare.R;

public class CheckItemBinding extends CheckableItemBinding {

    public long dirtyFlags = -1;

    public CheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // No viewIndexes table is passed: the three views (root, name and check box) are located
        // from the layout's binding tags, and the constructor clears those tags afterwards.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (CheckBox) bindings[2]);

        nameText.setTag(null);
        container.setTag(null);
        checkBox.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String fullName = null;
        PatientsModel viewModel = this.viewModel;
        boolean selected = false;

        // Mask 3 covers bit 1 (model set) and bit 2 (invalidateAll). With a null model the
        // defaults null and false are written, so the row shows no name and an unchecked box.
        long bindingInvalidated = dirtyFlags & 3;

        if (bindingInvalidated != 0L && viewModel != null) {
            fullName = viewModel.fullName;
            selected = viewModel.selected;
        }

        if (bindingInvalidated != 0L) {
            TextViewBindingAdapter.setText(nameText, fullName);
            CompoundButtonBindingAdapter.setChecked(checkBox, selected);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel1, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false and leaves the model
        // unchanged. The model is stored before the flag is raised, so the scheduled rebind reads
        // the new value.
        if (23 == variableId) {
            this.viewModel = (PatientsModel) viewModel;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(23);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
