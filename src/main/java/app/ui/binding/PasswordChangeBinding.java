/*
 * Concrete binding for a password change form: a current password field, a new password field,
 * five rule labels (minimum length, maximum length, special character, letter and number) in an
 * error container, and a save button. The public constructor asks mapBindings for fourteen slots
 * keyed by view id. Thirteen of them go to FormEditBinding in that class's parameter order, and
 * slot 0 is kept as the root. No variables are bound, so the flag methods only track whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class PasswordChangeBinding extends FormEditBinding {
    
    public static final SparseIntArray viewIds;
    static {
        // Each number is an index into the mapBindings result, and the private constructor reads
        // views by these numbers. Renumbering an entry means changing the matching cast too. Slot
        // 0 is not listed because it holds the root layout.
        viewIds = new SparseIntArray();

        viewIds.put(R.id.lblPassword, 1);
        viewIds.put(R.id.currentPasswordContainer, 2);
        viewIds.put(R.id.currentPasswordInput, 3);
        viewIds.put(R.id.lblNewPassword, 4);
        viewIds.put(R.id.passwordContainer, 5);
        viewIds.put(R.id.passwordInput, 6);
        viewIds.put(R.id.passwordErrorContainer, 7);
        viewIds.put(R.id.minLength, 8);
        viewIds.put(R.id.maxLength, 9);
        viewIds.put(R.id.specialCharacter, 10);
        viewIds.put(R.id.letterConstraint, 11);
        viewIds.put(R.id.numberConstraint, 12);
        viewIds.put(R.id.btnSaveChanges, 13);
    }

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;
    
    public PasswordChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one slot more than the highest index 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private PasswordChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormEditBinding's parameter order, not slot order: slot 13, the save
        // button, comes first, and the rule labels appear as slots 11, 9, 8, 12 and later 10. Each
        // cast must match the view type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[13]
                , (TextInputLayout) bindings[2]
                , (VirtualCareEditText) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[12]
                , (TextInputLayout) bindings[5]
                , (LinearLayoutCompat) bindings[7]
                , (VirtualCareEditText) bindings[6]
                , (AppCompatTextView) bindings[10]);
        dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the root tag is set, so the first rebind is scheduled for a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout has no variables to set
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
