/*
 * Displays an insurance subscription as plain text. The title, the subtitle, a yes or no string
 * for the selected flag and four subscription values are copied without formatting into seven text
 * views. Setters store a value, set their bit in mDirtyFlags under the lock, notify the property
 * id and request a rebind. executeBindings takes and clears the mask and writes only the views
 * whose masks match. The bit order here differs from InsuranceStepBindingImpl: selected is 0x1 and
 * subtitleText is 0x8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.model.insurance.InsuranceSubscription;
import app.model.Named;

import org.melvirio.android.ascn.onlinecare.R;

public class SubscriberInfoBindingImpl extends DetailRowBinding  {

    /**
     * Slots 8 to 17 come from these ids. Slots 0 to 7 are filled from binding tags, with the root
     * scroll view at slot 0.
     */
    public static final SparseIntArray VIEW_ID_TAGS = new SparseIntArray();
    static {
        VIEW_ID_TAGS.put(R.id.insuranceInfoContainer, 8);
        VIEW_ID_TAGS.put(R.id.insuranceInfoLabel, 9);
        VIEW_ID_TAGS.put(R.id.editInsuranceInfo, 10);
        VIEW_ID_TAGS.put(R.id.healthPlanNameLabel, 11);
        VIEW_ID_TAGS.put(R.id.SubscriberIdLabel, 12);
        VIEW_ID_TAGS.put(R.id.isPrimarySubscriberLabel, 13);
        VIEW_ID_TAGS.put(R.id.firstNameLabel, 14);
        VIEW_ID_TAGS.put(R.id.lastNameLabel, 15);
        VIEW_ID_TAGS.put(R.id.dobLabel, 16);
        VIEW_ID_TAGS.put(R.id.relationLabel, 17);
    }
    // views
    public final NestedScrollView rootScrollView;

    public SubscriberInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 18-slot array, indexes 0 to 17, which the private constructor
        // unpacks by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_ID_TAGS));
    }
    private SubscriberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the DetailRowBinding constructor, not slot order, and each
        // slot must hold the cast type. localFieldCount is 0 since nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags on the bound text views and on the root scroll view are cleared once the
        // references are held.
        this.textView1.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        // Registers the binding on the root, so it can be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial mask with 0x10 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction and after any setter, until executeBindings clears the mask.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings() (0x11, 0x12, 0x14, 0x18), so this forces a full
            // pass and drops any narrower pending bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Variable ids: 17 selected, 26 titleText, 31 itemData, 29 subtitleText
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (26 == variableId) {
            setTitleText((String) variable);
        }
        else if (31 == variableId) {
            setItemData((app.api.model.insurance.InsuranceSubscription) variable);
        }
        else if (29 == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // 0x1 matches only 0x11, so only textView7 is rewritten. Example: setSelected(null)
            // sets 0x1; safeUnbox turns null into false, and textView7 gets the no string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            // 0x2 matches only 0x12, so only textView1 is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setItemData(app.api.model.insurance.InsuranceSubscription ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // 0x4 matches only 0x14, so the four subscription values are always refreshed
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setSubtitleText(String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            // 0x8 matches only 0x18, so only textView10 is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base is built with a local field count of 0 and no observed
        // field is registered.
        return false;
    }

    // Writes the changed variables into the views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step. A setter running after this sets a new
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A newer value read here is fine because its
        // bit stays set for the next pass.
        java.lang.Boolean selected = this.selected;
        java.lang.String titleText = this.titleText;
        InsuranceSubscription itemData = this.itemData;
        java.lang.String subtitleText = this.subtitleText;
        boolean ifYesIfNoYesNoBooleanValOfSelected = false;
        Named itemDataHealthPlan = null;
        java.lang.String itemDataSubscriberId = null;
        java.lang.String itemDataPrimarySubscriberFirstName = null;
        java.lang.String itemDataPrimarySubscriberLastName = null;
        java.lang.String itemDataHealthPlanName = null;
        java.lang.String yesOrNoLabelLabel = null;

        if ((dirtyFlags & 0x11L) != 0) {

                // read selected ? @string/yes : @string/no
                ifYesIfNoYesNoBooleanValOfSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x11L) != 0) {
                if(ifYesIfNoYesNoBooleanValOfSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // The yes or no text is read from the Resources of textView7, the view it is shown
                // in.
                if (ifYesIfNoYesNoBooleanValOfSelected) {
                        // read textView7.getResources().getString(R.string.yes)
                        yesOrNoLabelLabel = textView7.getResources().getString(R.string.yes);
                } else {
                        // read textView7.getResources().getString(R.string.no)
                        yesOrNoLabelLabel = textView7.getResources().getString(R.string.no);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // With a null subscription, all four values stay null, and null is passed straight
                // to the text adapter.
                if (itemData != null) {
                    itemDataHealthPlan = itemData.getHealthPlan();
                    itemDataSubscriberId = itemData.getSubscriberId();
                    itemDataPrimarySubscriberFirstName = itemData.getPrimarySubscriberFirstName();
                    itemDataPrimarySubscriberLastName = itemData.getPrimarySubscriberLastName();
                }
                // The health plan itself may be null; its name then stays null.
                if (itemDataHealthPlan != null) {
                    // read itemData.healthPlan.name
                    itemDataHealthPlanName = itemDataHealthPlan.getName();
                }
        }

        // Views are written after all values are read, each under the same mask that computed it.
        // After invalidateAll the mask is 0x10, so every guard passes.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textView1, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, itemDataPrimarySubscriberFirstName);
            TextViewBindingAdapter.setText(this.textView6, itemDataHealthPlanName);
            TextViewBindingAdapter.setText(this.textView8, itemDataPrimarySubscriberLastName);
            TextViewBindingAdapter.setText(this.textView12, itemDataSubscriberId);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textView7, yesOrNoLabelLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textView10, subtitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: selected
        0x2L: titleText
        0x4L: itemData
        0x8L: subtitleText
        0x10L: all (set on invalidation)
    */
}
