/*
 * Binds a dependent form to one DependentModel, copying dob, first and last name, biological sex
 * and gender identity into five input fields. setDependent and invalidateAll only set bits in
 * dirtyFlags and schedule a rebind. executeBindings swaps the flags to zero under the lock and
 * writes all five fields together when either low bit was set. The constructor turns the inflated
 * tree into a 22-slot array, passes twenty-one typed views to the parent in its parameter order,
 * clears the binding tags on the five bound inputs and the root, and forces the first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.dependentInfo.DependentModel;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class DependentInfoBinding extends DependentFormBinding {

    public final NestedScrollView rootLayout;

    /**
     * Ids for views that carry no binding expression; they take slots 6 to 21, after the root and
     * the five bound inputs in slots 0 to 5.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.firstNameLabel, 6);
        viewsWithIds.put(R.id.firstNameContainer, 7);
        viewsWithIds.put(R.id.lastNameLabel, 8);
        viewsWithIds.put(R.id.lastNameContainer, 9);
        viewsWithIds.put(R.id.dobLabel, 10);
        viewsWithIds.put(R.id.dobContainer, 11);
        viewsWithIds.put(R.id.dobAssistiveText, 12);
        viewsWithIds.put(R.id.biologicalSexLabel, 13);
        viewsWithIds.put(R.id.biologicalSexContainer, 14);
        viewsWithIds.put(R.id.biologicalSexAssistiveText, 15);
        viewsWithIds.put(R.id.genderLabel, 16);
        viewsWithIds.put(R.id.genderContainer, 17);
        viewsWithIds.put(R.id.sharedWithLabel, 18);
        viewsWithIds.put(R.id.sharedWithList, 19);
        viewsWithIds.put(R.id.addChildDisclaimer, 20);
        viewsWithIds.put(R.id.addOrSaveChildButton, 21);
    }

    /**
     * 0x1 means a new dependent and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    public long dirtyFlags = -1L;

    public DependentInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewsWithIds));
    }

    private DependentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException; the argument order must match the parent constructor's parameters.
        super(bindingComponent, root, 0, (AppCompatTextView)objs[20], (AppCompatButton)objs[21], (AppCompatTextView)objs[15], (TextInputLayout)objs[14], (VirtualCareAutoCompleteEditText)objs[4], (AppCompatTextView)objs[13], (VirtualCareEditText)objs[3], (AppCompatTextView)objs[12], (TextInputLayout)objs[11], (AppCompatTextView)objs[10], (TextInputLayout)objs[7], (VirtualCareEditText)objs[1], (AppCompatTextView)objs[6], (TextInputLayout)objs[17], (VirtualCareAutoCompleteEditText)objs[5], (AppCompatTextView)objs[16], (TextInputLayout)objs[9], (VirtualCareEditText)objs[2], (AppCompatTextView)objs[8], (AppCompatTextView)objs[18], (AppCompatTextView)objs[19]);
        // Clearing these tags removes the markers that mapBindings used to find the bound inputs.
        this.biologicalSexInput.setTag((Object)null);
        this.birthDayInput.setTag((Object)null);
        this.firstNameInput.setTag((Object)null);
        this.genderInput.setTag((Object)null);
        this.lastNameInput.setTag((Object)null);
        this.rootLayout = (NestedScrollView)objs[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DependentModel dependent = mDependent;
        String birthdate = null;
        String firstName = null;
        String biologicalSex = null;
        String gender = null;
        String lastName = null;
        // Mask 3 covers both bits: the 0x2 left by construction gives 2 & 3 = 2, so every field is
        // written once on the first pass.
        long dirtyDependence = (long)(dirtyFlags & 3L);
        if (dirtyDependence != 0) {
            // With no dependent all five strings stay null, and the fields are emptied.
            if (dependent != null) {
                birthdate = dependent.dob;
                firstName = dependent.firstName;
                biologicalSex = dependent.biologicalSex;
                gender = dependent.genderIdentity;
                lastName = dependent.lastName;
            }
        }
        // All five fields are written whenever either bit is set, even if only one value changed;
        // TextViewBindingAdapter.setText skips a write when the new text equals the current one.
        if (dirtyDependence != 0) {
            TextViewBindingAdapter.setText(this.biologicalSexInput, biologicalSex);
            TextViewBindingAdapter.setText(this.birthDayInput, birthdate);
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.genderInput, gender);
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 12, the id that setDependent announces; any other id returns false.
        if (12 == variableId) {
            setDependent((DependentModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDependent(DependentModel dependent) {
        // Stores the model first, then marks bit 0x1 and requests a rebind, so the inputs change
        // on the next executeBindings and not here.
        mDependent = dependent;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2, which the mask of 3 still treats as dirty.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
