/*
 * Concrete binding for an account details screen that copies ten string fields of an
 * AccountInfoModel into ten TextViews. setAccount stores the model in mAccount, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets the flags to 0x2. executeBindings reads and clears
 * the flags under the lock and writes all ten texts when either bit is set. The public constructor
 * has mapBindings fill 33 slots and passes 32 of them to AccountDetailBinding; slot 0, a
 * NestedScrollView, is kept here as scrollView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;

import org.melvirio.android.ascn.onlinecare.R;

public class PersonalInfoBinding extends AccountDetailBinding {

    /**
     * Maps view ids to slots 11 through 32 of the mapBindings array. Slots 0 to 10 are absent
     * because those views are found by their binding tags.
     */
    public static final SparseIntArray tagIndexes;
    public long dirtyFlags;

    public final NestedScrollView scrollView;

    static {

        tagIndexes = new SparseIntArray();

        // Each number must match a cast in the private constructor. For example, lblPassword is
        // slot 26 and becomes the 24th argument passed to AccountDetailBinding.
        tagIndexes.put(R.id.personalInfoContainer, 11);
        tagIndexes.put(R.id.personalInfoLabel, 12);
        tagIndexes.put(R.id.editPersonalInfo, 13);
        tagIndexes.put(R.id.lblLegalName, 14);
        tagIndexes.put(R.id.lblDateOfBirth, 15);
        tagIndexes.put(R.id.biologicalSexLabel, 16);
        tagIndexes.put(R.id.genderLabel, 17);
        tagIndexes.put(R.id.lblPhone, 18);
        tagIndexes.put(R.id.emailContainer, 19);
        tagIndexes.put(R.id.emailContainerLabel, 20);
        tagIndexes.put(R.id.editEmailInfo, 21);
        tagIndexes.put(R.id.lblEmail, 22);
        tagIndexes.put(R.id.passwordContainer, 23);
        tagIndexes.put(R.id.passwordContainerLabel, 24);
        tagIndexes.put(R.id.editPasswordInfo, 25);
        tagIndexes.put(R.id.lblPassword, 26);
        tagIndexes.put(R.id.password, 27);
        tagIndexes.put(R.id.addressContainer, 28);
        tagIndexes.put(R.id.addressContainerLabel, 29);
        tagIndexes.put(R.id.editAddressInfo, 30);
        tagIndexes.put(R.id.lblCurrentLocation, 31);
        tagIndexes.put(R.id.lblAddress, 32);
    }

    
    public PersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, one more than the highest slot 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, tagIndexes));
    }

    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AccountDetailBinding's parameter order, so the slot numbers jump about,
        // and each cast must match the view type at its slot. Slot 0 is not passed up because this
        // class keeps it.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[30]
                , (TextView) bindings[21]
                , (TextView) bindings[25]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (TextView) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[26]
                , (TextView) bindings[18]
                , (TextView) bindings[1]
                , (TextView) bindings[27]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[24]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[5]);
        dirtyFlags = -1L;
        // Clearing the tags on the ten bound text views and on the scroll view removes the binding
        // tags that mapBindings used to locate them.
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        this.statusText.setTag(null);
        this.cityText.setTag(null);
        this.zipText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.countryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setAccount call made
            // while the texts are being written is not lost; it marks the binding dirty again and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String stringBirth = null;
        String email = null;
        String address1 = null;
        String address2 = null;
        String address3 = null;
        String address4 = null;
        String gender = null;
        String name = null;
        String phone = null;
        String stateProvince = null;

        AccountInfoModel account = mAccount;
        // Mask 3 accepts bit 0x1 from setAccount and bit 0x2 from invalidateAll. The constructor's
        // invalidateAll leaves 2, and 2 & 3 = 2, so the first pass writes the texts even before
        // any account is set.
        if ((dirtyFlags & 3) != 0) {
            // With a null account all ten locals stay null, so each of the ten views below is
            // given null text.
            if(account != null) {
                stringBirth = account.dob;
                name = account.legalName;
                phone = account.phone;
                email = account.email;
                stateProvince = account.legalState;
                address1 = account.address1;
                address2 = account.address2;
                address3 = account.address3;
                // The biologicalSex value is held in the local address4.
                address4 = account.biologicalSex;
                gender = account.gender;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // Each view gets the local named on its line; for example, dateText takes address1 and
            // zipText takes name. What a view shows is decided here, since the reads above only
            // fill locals.
            TextViewBindingAdapter.setText(this.dateText, address1);
            TextViewBindingAdapter.setText(this.nameText, address2);
            TextViewBindingAdapter.setText(this.idText, address3);
            TextViewBindingAdapter.setText(this.phoneText, address4);
            TextViewBindingAdapter.setText(this.emailText, stateProvince);
            TextViewBindingAdapter.setText(this.addressText, stringBirth);
            TextViewBindingAdapter.setText(this.statusText, email);
            TextViewBindingAdapter.setText(this.cityText, gender);
            TextViewBindingAdapter.setText(this.zipText, name);
            TextViewBindingAdapter.setText(this.countryText, phone);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending 0x1, which is harmless because mask 3 rebinds on
            // either bit.
            dirtyFlags = 2L;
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
        boolean variableSet = true;
        // 2 is the binding variable id of the account
        if (2 == variableId) {
            setAccount((AccountInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount(@Nullable AccountInfoModel account) {
        this.mAccount = account;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps a pending 0x2 from invalidateAll, so both together give 3.
            dirtyFlags |= 0x1L;
        }
        // 2 is the same account variable id that setVariable checks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
