/*
 * Binds the account settings screen layout: rows of icon, title and guideline views, most of them
 * with an arrow and a border, for account, children, insurance, payment, preferences, service key,
 * about, FAQ and logout. The static table gives each view id a slot, and the public constructor
 * has mapBindings fill a 56-slot array from the root. The private constructor casts the slots and
 * hands them to the superclass, keeps slot 0 as the root, tags the root with this binding and
 * marks it dirty. No view takes a bound value, so executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class AccountSettingsBinding extends DashboardBinding {

    /**
     * Maps each view resource id to its slot in the array built by mapBindings. Slot 0 is kept for
     * the root layout, so the 55 entries run from 1 to 55. A view added here also needs a larger
     * array size below and a matching cast in the private constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1, which has every bit set, and the constructor's invalidateAll overwrites it
     * with 1. Any nonzero value means a rebind is pending, and in this class only executeBindings
     * sets it back to 0.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIndexes.put(R.id.accountInfo, 1);
        viewIndexes.put(R.id.guideline_account, 2);
        viewIndexes.put(R.id.account_ic, 3);
        viewIndexes.put(R.id.account_title, 4);
        viewIndexes.put(R.id.account_description, 5);
        viewIndexes.put(R.id.account_arrow, 6);
        viewIndexes.put(R.id.accountInfoBorder, 7);
        viewIndexes.put(R.id.childrenInfo, 8);
        viewIndexes.put(R.id.children_ic, 9);
        viewIndexes.put(R.id.children_title, 10);
        viewIndexes.put(R.id.children_description, 11);
        viewIndexes.put(R.id.children_arrow, 12);
        viewIndexes.put(R.id._children_guideline, 13);
        viewIndexes.put(R.id.childrenInfoBorder, 14);
        viewIndexes.put(R.id.insuranceInfo, 15);
        viewIndexes.put(R.id.insurance_ic, 16);
        viewIndexes.put(R.id.insurance_title, 17);
        viewIndexes.put(R.id.insurance_arrow, 18);
        viewIndexes.put(R.id._insurance_guideline, 19);
        viewIndexes.put(R.id.insuranceInfoBorder, 20);
        viewIndexes.put(R.id.paymentInfo, 21);
        viewIndexes.put(R.id.payment_ic, 22);
        viewIndexes.put(R.id.payment_title, 23);
        viewIndexes.put(R.id.payment_description, 24);
        viewIndexes.put(R.id.payment_arrow, 25);
        viewIndexes.put(R.id.payment_guideline, 26);
        viewIndexes.put(R.id.paymentInfoBorder, 27);
        viewIndexes.put(R.id.preferencesContainer, 28);
        viewIndexes.put(R.id.preferences_ic, 29);
        viewIndexes.put(R.id.preferences_title, 30);
        viewIndexes.put(R.id.perferences_arrow, 31);
        viewIndexes.put(R.id.preferences_guideline, 32);
        viewIndexes.put(R.id.userPreferencesBorder, 33);
        viewIndexes.put(R.id.serviceKeyContainer, 34);
        viewIndexes.put(R.id.service_key_ic, 35);
        viewIndexes.put(R.id.service_key_title, 36);
        viewIndexes.put(R.id.service_key_arrow, 37);
        viewIndexes.put(R.id.service_key_guideline, 38);
        viewIndexes.put(R.id.serviceKeyInfoBorder, 39);
        viewIndexes.put(R.id.aboutContainer, 40);
        viewIndexes.put(R.id.about_ic, 41);
        viewIndexes.put(R.id.about_title, 42);
        viewIndexes.put(R.id.about_arrow, 43);
        viewIndexes.put(R.id.about_guideline, 44);
        viewIndexes.put(R.id.aboutBorder, 45);
        viewIndexes.put(R.id.faqContainer, 46);
        viewIndexes.put(R.id.faq_ic, 47);
        viewIndexes.put(R.id.faq_title, 48);
        viewIndexes.put(R.id.faq_arrow, 49);
        viewIndexes.put(R.id.faq_guideline, 50);
        viewIndexes.put(R.id.faqBorder, 51);
        viewIndexes.put(R.id.logoutContainer, 52);
        viewIndexes.put(R.id.logout_ic, 53);
        viewIndexes.put(R.id.logout_title, 54);
        viewIndexes.put(R.id.logout_guideline, 55);
    }

    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 56 must be one more than the highest slot in viewIndexes (55 + 1). The null
        // argument means there are no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, null, viewIndexes));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in slot order.
        // Each cast must match the view class used in the layout, or a ClassCastException is
        // thrown while the binding is built. For example, slot 55 comes from R.id.logout_guideline
        // and is cast to Guideline. The 0 is the number of observed local fields, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0, (Guideline) bindings[13], (Guideline) bindings[19], (AppCompatImageView) bindings[43], (View) bindings[45], (ConstraintLayout) bindings[40], (Guideline) bindings[44], (AppCompatImageView) bindings[41], (AppCompatTextView) bindings[42], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[1], (View) bindings[7], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[8], (View) bindings[14], (AppCompatTextView) bindings[10], (AppCompatImageView) bindings[49], (View) bindings[51], (ConstraintLayout) bindings[46], (Guideline) bindings[50], (AppCompatImageView) bindings[47], (AppCompatTextView) bindings[48], (Guideline) bindings[2], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[16], (ConstraintLayout) bindings[15], (View) bindings[20], (AppCompatTextView) bindings[17], (ConstraintLayout) bindings[52], (Guideline) bindings[55], (AppCompatImageView) bindings[53], (AppCompatTextView) bindings[54], (AppCompatImageView) bindings[25], (AppCompatTextView) bindings[24], (Guideline) bindings[26], (AppCompatImageView) bindings[22], (ConstraintLayout) bindings[21], (View) bindings[27], (AppCompatTextView) bindings[23], (AppCompatImageView) bindings[31], (ConstraintLayout) bindings[28], (Guideline) bindings[32], (AppCompatImageView) bindings[29], (AppCompatTextView) bindings[30], (AppCompatImageView) bindings[37], (ConstraintLayout) bindings[34], (Guideline) bindings[38], (AppCompatImageView) bindings[35], (View) bindings[39], (AppCompatTextView) bindings[36], (View) bindings[33]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the root view itself; its layout tag is cleared once mapping has placed it in
        // the array.
        rootLayout.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, which is where the data
        // binding library looks for the binding of an existing view.
        root.setTag(R.id.dataBinding, this);

        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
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
