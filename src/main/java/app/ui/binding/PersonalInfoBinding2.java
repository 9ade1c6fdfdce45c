/*
 * Binds a personal-info edit form in a NestedScrollView, filling seven text inputs from an
 * AccountInfoModel. setPersonalInfo stores the model, sets dirty bit 1 and schedules a rebind,
 * while invalidateAll sets bit 2. executeBindings reads the model once when either bit is set and
 * writes the values with TextViewBindingAdapter. Labels, containers, assistive texts and the save
 * button are only mapped into the array for the superclass to hold.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class PersonalInfoBinding2 extends ProfileEditBinding {

    /**
     * Only unbound views are listed here, in slots 8 to 24. The seven bound inputs are located by
     * their layout binding tags and fill slots 1 to 7, and slot 0 is the scroll view root, which
     * gives the size 25 below.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;
    public final NestedScrollView rootLayout;

    static {
        viewIndexes.put(R.id.firstNameLabel, 8);
        viewIndexes.put(R.id.firstNameContainer, 9);
        viewIndexes.put(R.id.middleNameLabel, 10);
        viewIndexes.put(R.id.middleNameContainer, 11);
        viewIndexes.put(R.id.lastNameLabel, 12);
        viewIndexes.put(R.id.lastNameContainer, 13);
        viewIndexes.put(R.id.dobLabel, 14);
        viewIndexes.put(R.id.dobContainer, 15);
        viewIndexes.put(R.id.dobAssistiveText, 16);
        viewIndexes.put(R.id.biologicalSexLabel, 17);
        viewIndexes.put(R.id.biologicalSexContainer, 18);
        viewIndexes.put(R.id.biologicalSexAssistiveText, 19);
        viewIndexes.put(R.id.genderLabel, 20);
        viewIndexes.put(R.id.genderContainer, 21);
        viewIndexes.put(R.id.lblPhone, 22);
        viewIndexes.put(R.id.phoneNumberContainer, 23);
        viewIndexes.put(R.id.btnSaveChanges, 24);
    }

    public PersonalInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIndexes));
    }

    private PersonalInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[19], (TextInputLayout) bindings[18], (VirtualCareAutoCompleteEditText) bindings[5], (AppCompatTextView) bindings[17], (VirtualCareEditText) bindings[4], (AppCompatButton) bindings[24], (AppCompatTextView) bindings[16], (TextInputLayout) bindings[15], (AppCompatTextView) bindings[14], (TextInputLayout) bindings[9], (VirtualCareEditText) bindings[1], (AppCompatTextView) bindings[8], (TextInputLayout) bindings[21], (VirtualCareAutoCompleteEditText) bindings[6], (AppCompatTextView) bindings[20], (TextInputLayout) bindings[13], (VirtualCareEditText) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[22], (TextInputLayout) bindings[11], (VirtualCareEditText) bindings[2], (AppCompatTextView) bindings[10], (TextInputLayout) bindings[23], (VirtualCareEditText) bindings[7]);
        // These seven inputs are the bound views; their binding tags are cleared once they sit in
        // the array.
        biologicalSexInput.setTag(null);
        firstNameField.setTag(null);
        lastNameField.setTag(null);
        genderInput.setTag(null);
        addressField.setTag(null);
        rootLayout = (NestedScrollView) bindings[0];
        rootLayout.setTag(null);
        zipField.setTag(null);
        notesField.setTag(null);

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

        AccountInfoModel personalInfo = this.personalInfo;
        String zip = null;
        String gender = null;
        String firstName = null;
        String dob = null;
        String email = null;
        String middleName = null;
        String address = null;

        // Mask 3 covers bit 1 (setPersonalInfo) and bit 2 (invalidateAll). With a null model every
        // local stays null, and all seven inputs are given null text, which leaves them empty.
        long bindingInvalidated = dirtyFlags & 3L;

        // The local names do not match the model fields read into them: zip holds gender, gender
        // holds biologicalSex, dob holds phone, email holds middleName, middleName holds dob, and
        // address holds lastName.
        if (bindingInvalidated != 0L && personalInfo != null) {
            zip = personalInfo.gender;
            gender = personalInfo.biologicalSex;
            firstName = personalInfo.firstName;
            dob = personalInfo.phone;
            email = personalInfo.middleName;
            middleName = personalInfo.dob;
            address = personalInfo.lastName;
        }

        if (bindingInvalidated != 0L) {
            TextViewBindingAdapter.setText(biologicalSexInput, gender);
            // firstNameField is the birth-date input and addressField the last-name input
            TextViewBindingAdapter.setText(firstNameField, middleName);
            // Continuing the flow: firstName reaches lastNameField, gender reaches genderInput,
            // middleName reaches zipField and phone reaches notesField.
            TextViewBindingAdapter.setText(lastNameField, firstName);
            TextViewBindingAdapter.setText(genderInput, zip);
            TextViewBindingAdapter.setText(addressField, address);
            TextViewBindingAdapter.setText(zipField, email);
            TextViewBindingAdapter.setText(notesField, dob);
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
            // Overwrites all flags with 2, so a pending bit 1 is absorbed; mask 3 in
            // executeBindings still rebinds every input.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only variable id 11 is accepted. It goes through setPersonalInfo so that the flag and
        // the notification match a direct call.
        if (11 == variableId) {
            setPersonalInfo((AccountInfoModel) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalInfo(AccountInfoModel personalInfo) {
        this.personalInfo = personalInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
