/*
 * Concrete binding for an email edit form that copies the email of an AccountInfoModel into the
 * answer text field. The model arrives through setVariable with id 11, which forwards to
 * setAnswerModel. setAnswerModel stores the model in the base class field answerModel, sets bit 0
 * and requests a rebind. invalidateAll sets bit 1. executeBindings clears the flags and, if either
 * bit was set, writes the model's email, or null when no model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class EmailEditBinding extends BaseAnswerFormBinding {
    /**
     * Maps the label, container and save button ids to slots 2, 3 and 4; slot 0 is the root and
     * slot 1 the answer field, and both are found by their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(org.melvirio.android.ascn.onlinecare.R.id.lblEmail, 2);
        EmailEditBinding.sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.emailContainer, 3);
        EmailEditBinding.sViewsWithIds.put(org.melvirio.android.ascn.onlinecare.R.id.btnSaveChanges, 4);
    }

    public EmailEditBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the answer field, the label, the container and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, EmailEditBinding.sViewsWithIds));
    }

    // The views are mapped before the super call, so they are passed in through this constructor.
    private EmailEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in the order button, container, answer field, label, so
        // the slots are passed as 4, 3, 1, 2.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (TextInputLayout) bindings[3],
                (VirtualCareEditText) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.answerEditText.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AccountInfoModel answerModel = this.answerModel;
        String email = null;
        // Mask 3 combines the model bit and the full refresh bit. For example, flags of 2 from
        // invalidateAll give 2, so the field is rewritten even if the model has not changed.
        long n = dirtyFlags & 0x3L;
        // A null model leaves email null, and the text field is then set to null.
        if (n != 0L && answerModel != null) {
            email = answerModel.email;
        }
        if (n != 0L) {
            // The adapter skips the write when the text has not changed, so a refresh does not
            // replace identical content.
            TextViewBindingAdapter.setText(this.answerEditText, email);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 1 alone makes the next pass rewrite the
            // field.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = false;
        // Only id 11 is accepted; any other id returns false.
        if (11 == n) {
            this.setAnswerModel((AccountInfoModel) o);
            b = true;
        }
        return b;
    }

    @Override
    public void setAnswerModel(final AccountInfoModel answerModel) {
        // Bit 0 records the model change for the next pass of executeBindings().
        this.answerModel = answerModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 11, then schedules the pass that writes the email.
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so no change is handled.
        return false;
    }
}
