/*
 * Binds the subscriber insurance form, pushing three bound values into its text fields. Each
 * setter stores its value, sets its own dirty bit (search text 1, subscription 2, label 4),
 * notifies the property id and requests a rebind, while invalidateAll sets bit 8. executeBindings
 * snapshots and clears the flags under the lock, then updates only the field groups whose mask
 * matches. Bit 8 is part of every mask, so a full invalidation refreshes all of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import app.api.model.insurance.InsuranceSubscription;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;
import org.melvirio.virtualcare.util.VirtualCareSpinnerView;

public class SubscriberInfoBinding extends VisitFormBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final NestedScrollView scrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.healthPlanLabel, 6);
        sViewsWithIds.put(R.id.healthPlanContainer, 7);
        sViewsWithIds.put(R.id.healthPlanSpinnerView, 8);
        sViewsWithIds.put(R.id.subscriberIdLabel, 9);
        sViewsWithIds.put(R.id.subscriberIdContainer, 10);
        sViewsWithIds.put(R.id.subscriberIdInfo, 11);
        sViewsWithIds.put(R.id.subscriberYesNoLabel, 12);
        sViewsWithIds.put(R.id.subscriberYesNoContainer, 13);
        sViewsWithIds.put(R.id.yesInput, 14);
        sViewsWithIds.put(R.id.noInput, 15);
        sViewsWithIds.put(R.id.primarySubscriberInfoContainer, 16);
        sViewsWithIds.put(R.id.firstNameLabel, 17);
        sViewsWithIds.put(R.id.firstNameContainer, 18);
        sViewsWithIds.put(R.id.lastNameLabel, 19);
        sViewsWithIds.put(R.id.lastNameContainer, 20);
        sViewsWithIds.put(R.id.dobLabel, 21);
        sViewsWithIds.put(R.id.dobContainer, 22);
        sViewsWithIds.put(R.id.dobAssistiveText, 23);
        sViewsWithIds.put(R.id.relationLabel, 24);
        sViewsWithIds.put(R.id.relationContainer, 25);
        sViewsWithIds.put(R.id.actionBtn, 26);
    }

    public SubscriberInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 27 slots cover the bound views 0 to 5 plus the id-mapped views 6 to 26; no layouts are
        // included, so null is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, sViewsWithIds));
    }

    private SubscriberInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No local fields are observed, so onFieldChange never sees a change; slots 1 to 5 are the
        // bound text views and slot 0 is the scroll view.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[26], (VirtualCareEditText) bindings[4], (AppCompatTextView) bindings[23], (TextInputLayout) bindings[22], (AppCompatTextView) bindings[21], (TextInputLayout) bindings[18], (VirtualCareEditText) bindings[2], (AppCompatTextView) bindings[17], (TextInputLayout) bindings[7], (AppCompatTextView) bindings[6], (VirtualCareSpinnerView) bindings[8], (TextInputLayout) bindings[20], (VirtualCareEditText) bindings[3], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[15], (ConstraintLayout) bindings[16], (TextInputLayout) bindings[25], (VirtualCareAutoCompleteEditText) bindings[5], (AppCompatTextView) bindings[24], (TextInputLayout) bindings[10], (ImageView) bindings[11], (VirtualCareEditText) bindings[1], (AppCompatTextView) bindings[9], (LinearLayoutCompat) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14]);
        // -1 marks every bit dirty, so the first executeBindings sets all four text groups.
        this.dirtyFlags = -1;
        // Tags on the bound views are cleared once mapBindings has located them.
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.addressEdit.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        this.cityAutoComplete.setTag(null);
        this.noteEdit.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask checked by executeBindings, so one full pass refreshes all
            // fields.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids 26, 31 and 29 route to the three setters, and any other id returns false to show it
        // is not a variable of this layout; a value of the wrong type throws ClassCastException.
        if (26 == variableId) {
            setSearchText((String) variable);
        } else if (31 == variableId) {
            setDate((InsuranceSubscription) variable);
        } else if (29 != variableId) {
            return false;
        } else {
            setLabel((String) variable);
        }
        return true;
    }

    @Override
    public void setSearchText(String searchText) {
        // Bit 1 selects only the name field in executeBindings.
        this.firstValue = searchText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        // Bit 4 selects only the city field.
        this.secondValue = label;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setDate(InsuranceSubscription subscription) {
        // Bit 2 selects the three fields read from the subscription.
        this.selectedDate = subscription;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked block means a setter that runs after it
            // marks a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String searchText = this.firstValue;
        InsuranceSubscription subscription = this.selectedDate;
        String firstName = null;
        String mainLabel = this.secondValue;
        // Mask 9 is bits 1 and 8: after setSearchText alone the flags are 1, and 1 & 9 = 1, so
        // only nameEdit updates.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, searchText);
        }
        // Mask 10 is bits 2 and 8; after setDate the flags are 2, which fails masks 9 and 12 and
        // passes only this one.
        if ((dirtyFlags & 10) != 0) {
            String note = null;
            String address = null;
            // A null subscription leaves all three values null, so the three fields are set to
            // null text.
            if (subscription != null) {
                note = subscription.getSubscriberId();
                firstName = subscription.getPrimarySubscriberFirstName();
                address = subscription.getPrimarySubscriberLastName();
            }
            // phoneEdit receives the first name, addressEdit the last name and noteEdit the
            // subscriber id, as the superclass fields are named.
            TextViewBindingAdapter.setText(this.phoneEdit, firstName);
            TextViewBindingAdapter.setText(this.addressEdit, address);
            TextViewBindingAdapter.setText(this.noteEdit, note);
        }
        // Mask 12 is bits 4 and 8, set by setLabel or by a full invalidation.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.cityAutoComplete, mainLabel);
        }
    }
}
