/*
 * Binds the agreement layout so that each change to the agreement text reaches agreementLabel.
 * setVariable stores the text and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then
 * call requestRebind so that executeBindings runs later. That pass takes and clears the flags
 * under the object's lock, and copies the text into the label if either bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

public class AgreementBinding extends AgreementBaseBinding  {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 holds the root
     * ConstraintLayout, giving six slots in all.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.agreementLabel, 2);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.agreeButton, 3);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.disAgreeButton, 4);
        sViewIds.put(org.melvirio.android.ascn.onlinecare.R.id.closeButton, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public AgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private AgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.agreementLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag key lets the data binding library find it
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so the label receives the current text. The text is null until
        // setVariable is called.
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id changes nothing and returns false.
        if (14 == variableId) {
            mAgreementText = (String) variable;
            synchronized(this) {
                // Bit 0x1 marks the text as changed. OR-ing keeps any pending 0x2 from
                // invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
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
            // Reading and zeroing the flags in one locked step means a setVariable that runs
            // during this pass sets fresh bits. It then triggers another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String AgreementText = mAgreementText;

        // The 0x3 mask covers both bits. Flags of 0x1 give 1 and flags of 0x2 give 2, so the label
        // is written in either case; flags of 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.agreementLabel, AgreementText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
