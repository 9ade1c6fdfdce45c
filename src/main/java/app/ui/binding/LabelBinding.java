/*
 * Concrete binding that shows the name of an AcceptedInsuranceModel in labelText. setVariable with
 * id 1 stores the model in mLabelModel, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings rebinds the text whenever either bit is set. The flags live in
 * mDirtyFlags under synchronized(this) and are snapshotted and cleared at the start of each pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

import insurance.list.AcceptedInsuranceModel;

public class LabelBinding extends LabelItemBinding  {

    public final ConstraintLayout mboundView0;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        // With no include table and no id map, the two slots, the root at 0 and the text at 1, are
        // found from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
        );
        this.labelText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of another type throws at the cast before any flag changes. Null is accepted
            // and leads setText to receive null.
            this.mLabelModel = (AcceptedInsuranceModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelModelName = null;
        AcceptedInsuranceModel labelModel = mLabelModel;

        // Mask 0x3 joins a new model and a full invalidation, and both paths reread
        // labelModel.name.
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a null model or a null name passes null to setText, and a model named
                // "Dental" shows Dental.
                if (labelModel != null) {
                    // read labelModel.name
                    labelModelName = labelModel.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText compares against the text already shown and leaves
            // the view alone when the characters match.
            TextViewBindingAdapter.setText(this.labelText, labelModelName);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
