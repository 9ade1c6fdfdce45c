/*
 * Binds an insurance step layout: four variables (title text, subtitle text, an
 * InsuranceSubscription and a selected flag) are turned into formatted resource strings and
 * written into seven text views. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock, notifies the property id and asks for a rebind. executeBindings later takes and
 * clears the mask under the same lock and updates only the views whose masks match. invalidateAll
 * runs at the end of construction, so the first pass fills every view. No observable fields are
 * watched, so a change inside a subscription object shows only after setItemData or invalidateAll
 * runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.model.insurance.InsuranceSubscription;
import app.model.Named;

import org.melvirio.android.ascn.onlinecare.R;

public class InsuranceStepBindingImpl extends ChoiceRowBinding  {

    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 8 to 22 come from
     * here, while slots 0 to 7 are filled from the layout's binding tags and are the eight views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_ID_TAGS = new SparseIntArray();
    static {
        VIEW_ID_TAGS.put(R.id.visitIntakeStepper, 8);
        VIEW_ID_TAGS.put(R.id.insuranceInfoLabel, 9);
        VIEW_ID_TAGS.put(R.id.insuranceInfoBorder, 10);
        VIEW_ID_TAGS.put(R.id.iHaveInsuranceLabel, 11);
        VIEW_ID_TAGS.put(R.id.iHaveInsuranceRadioButton, 12);
        VIEW_ID_TAGS.put(R.id.iHaveInsuranceInfoContainer, 13);
        VIEW_ID_TAGS.put(R.id.view_insurance_arrow, 14);
        VIEW_ID_TAGS.put(R.id.iHaveInsuranceBorder, 15);
        VIEW_ID_TAGS.put(R.id.iDoNotHaveInsuranceLabel, 16);
        VIEW_ID_TAGS.put(R.id.iDoNotHaveInsuranceRadioButton, 17);
        VIEW_ID_TAGS.put(R.id.iDoNotHaveInsuranceBorder, 18);
        VIEW_ID_TAGS.put(R.id.skipThisStepLabel, 19);
        VIEW_ID_TAGS.put(R.id.skipThisStepRadioButton, 20);
        VIEW_ID_TAGS.put(R.id.skipThisStepBorder, 21);
        VIEW_ID_TAGS.put(R.id.continueButton, 22);
    }
    // views
    public final ConstraintLayout rootLayout2;

    /**
     * mapBindings walks root and fills a 23-slot array, indexes 0 to 22, which the private
     * constructor unpacks by fixed index.
     */
    public InsuranceStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEW_ID_TAGS));
    }
    private InsuranceStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the ChoiceRowBinding constructor, not index
        // order. A slot holding a view of another type fails here with ClassCastException.
        // localFieldCount is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (View) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (LinearLayout) bindings[8]
            );
        // The eight views found through binding tags have those tags cleared once the references
        // are held.
        this.titleView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.labelView1.setTag(null);
        this.labelView2.setTag(null);
        this.labelView3.setTag(null);
        this.labelView4.setTag(null);
        this.labelView5.setTag(null);
        this.valueView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, so the data binding
        // library can find it from the view later.
        root.setTag(R.id.dataBinding, this);
        // The field initializer has already set mDirtyFlags to all ones. This call overwrites that
        // with 0x10 and requests the first full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings() use, so a half-updated mask is never
        // seen.
        synchronized(this) {
            // True from construction until the first pass, and again after any setter until the
            // next executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits rather than adding to them. 0x10 is part of every
            // test mask in executeBindings() (0x11, 0x12, 0x14, 0x18), so all four blocks run.
            mDirtyFlags = 0x10L;
        }
        // requestRebind is called outside the lock; the new mask is already visible to
        // executeBindings by then.
        requestRebind();
    }

    // Variable ids: 26 titleText, 31 itemData, 29 subtitleText, 17 selected
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a variable by id to its typed setter. A wrongly typed value throws
        // ClassCastException at the cast, and an unknown id returns false without touching any
        // state. A null value passes the cast and reaches the setter as null.
        boolean variableSet = true;
        if (26 == variableId) {
            setTitleText((String) variable);
        }
        else if (31 == variableId) {
            setItemData((app.api.model.insurance.InsuranceSubscription) variable);
        }
        else if (29 == variableId) {
            setSubtitleText((String) variable);
        }
        else if (17 == variableId) {
            // A null Boolean is allowed; executeBindings unboxes it with safeUnbox, which yields
            // false, so labelView1 then shows the no string.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(String TitleText) {
        // Every setter keeps the same order: store the value, mark its bit under the lock, notify
        // its id, then request a rebind. The field is written before the lock is taken, so a pass
        // that later takes the lock and sees the bit also sees this value.
        this.titleText = TitleText;
        synchronized(this) {
            // 0x1 matches only the 0x11 checks, so only labelView2 is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setItemData(app.api.model.insurance.InsuranceSubscription ItemData) {
        // A null subscription is allowed. executeBindings() then formats the four itemData texts with null
        // values.
        this.itemData = ItemData;
        synchronized(this) {
            // 0x2 matches only the 0x12 checks, which rebuild titleView, labelView3, labelView4
            // and valueView together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setSubtitleText(String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            // 0x4 matches only the 0x14 checks, so only labelView5 changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // 0x8 matches only the 0x18 checks, so only labelView1 changes. Example:
            // setSelected(true) leaves 0x8 in the mask; 0x8 & 0x18 is nonzero, while 0x8 & 0x11,
            // 0x8 & 0x12 and 0x8 & 0x14 are all 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding was built with a local field count of 0 and registers
        // no observed field.
        return false;
    }

    // Writes the changed variables into the views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and zeroes it in one locked step. A setter that runs after this sets its
        // bit again and causes another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals after the lock is released. Reading a newer value
        // here is harmless because its bit stays set for the next pass.
        java.lang.String titleText = this.titleText;
        InsuranceSubscription itemData = this.itemData;
        java.lang.String subtitleText = this.subtitleText;
        java.lang.Boolean selected = this.selected;
        // Every computed string starts as null. A skipped block leaves its view untouched, because
        // the setText calls below use the same masks as the blocks that build the strings.
        java.lang.String javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataPrimarySubscriberFirstName = null;
        java.lang.String stringFormatLabelView4ResourcesGetStringPsLastNameInputItemDataPrimarySubscriberLastName = null;
        Named itemDataHealthPlan = null;
        java.lang.String yesString = null;
        java.lang.String javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataHealthPlanName = null;
        boolean ifYesIfNo = false;
        java.lang.String javaLangStringFormatResourcesGetStringSetInsuranceItemDataSubscriberId = null;
        java.lang.String stringFormatLabelView3ResourcesGetStringPsFirstNameInputItemDataPrimarySubscriberFirstName = null;
        java.lang.String stringFormatLabelView2ResourcesGetStringPsDobInputTitle = null;
        java.lang.String stringFormatLabelView4ResourcesGetStringPsLastNameInput = null;
        java.lang.String stringFormatValueViewResourcesGetStringSubscriberIdInput = null;
        java.lang.String stringFormatTitleViewResourcesGetStringHealthPlanInput = null;
        java.lang.String javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataPrimarySubscriberLastName = null;
        java.lang.String stringFormatValueViewResourcesGetStringSubscriberIdInputItemDataSubscriberId = null;
        java.lang.String stringFormatLabelView3ResourcesGetStringPsFirstNameInput = null;
        java.lang.String stringFormatTitleViewResourcesGetStringHealthPlanInputItemDataHealthPlanName = null;
        java.lang.String stringFormatLabelView5ResourcesGetStringRelationToPsInputTitle = null;
        java.lang.String stringFormatLabelView5ResourcesGetStringRelationToPsInput = null;
        java.lang.String stringFormatLabelView1ResourcesGetStringPolicyHolderInputTitle = null;
        java.lang.String stringFormatLabelView1ResourcesGetStringPolicyHolderInput = null;

        // titleText is formatted into the ps_dob_input resource string, read from labelView2's own
        // Resources.
        if ((dirtyFlags & 0x11L) != 0) {
                // read String.format(labelView2.getResources().getString(R.string.ps_dob_input),titleText)
                stringFormatLabelView2ResourcesGetStringPsDobInputTitle = String.format(labelView2.getResources().getString(R.string.ps_dob_input), titleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (itemData != null) {
                    // Despite their names, these four locals hold the raw getter results, not
                    // formatted text; formatting happens at the end of this block.
                    itemDataHealthPlan = itemData.getHealthPlan();
                    javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataPrimarySubscriberLastName = itemData.getPrimarySubscriberLastName();
                    javaLangStringFormatResourcesGetStringSetInsuranceItemDataSubscriberId = itemData.getSubscriberId();
                    javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataPrimarySubscriberFirstName = itemData.getPrimarySubscriberFirstName();
                }
                // Checked separately because a subscription can return a null health plan; the
                // plan name then stays null.
                if (itemDataHealthPlan != null) {
                    // read itemData.healthPlan.name
                    javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataHealthPlanName = itemDataHealthPlan.getName();
                }


                // read labelView4.getResources().getString(R.string.ps_last_name_input)
                stringFormatLabelView4ResourcesGetStringPsLastNameInput = labelView4.getResources().getString(R.string.ps_last_name_input);
                // read valueView.getResources().getString(R.string.subscriber_id_input)
                stringFormatValueViewResourcesGetStringSubscriberIdInput = valueView.getResources().getString(R.string.subscriber_id_input);
                // read labelView3.getResources().getString(R.string.ps_first_name_input)
                stringFormatLabelView3ResourcesGetStringPsFirstNameInput = labelView3.getResources().getString(R.string.ps_first_name_input);
                // read titleView.getResources().getString(R.string.health_plan_input)
                stringFormatTitleViewResourcesGetStringHealthPlanInput = titleView.getResources().getString(R.string.health_plan_input);

        // These four format calls are still inside the 0x12 block, whose closing brace follows
        // them. They run only when the itemData bit or the 0x10 bit is set.
        stringFormatLabelView4ResourcesGetStringPsLastNameInputItemDataPrimarySubscriberLastName = String.format(stringFormatLabelView4ResourcesGetStringPsLastNameInput, javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataPrimarySubscriberLastName);
        stringFormatValueViewResourcesGetStringSubscriberIdInputItemDataSubscriberId = String.format(stringFormatValueViewResourcesGetStringSubscriberIdInput, javaLangStringFormatResourcesGetStringSetInsuranceItemDataSubscriberId);
        stringFormatLabelView3ResourcesGetStringPsFirstNameInputItemDataPrimarySubscriberFirstName = String.format(stringFormatLabelView3ResourcesGetStringPsFirstNameInput, javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataPrimarySubscriberFirstName);
        stringFormatTitleViewResourcesGetStringHealthPlanInputItemDataHealthPlanName = String.format(stringFormatTitleViewResourcesGetStringHealthPlanInput, javaLangStringFormatResourcesGetStringSetInsuranceLabelItemDataHealthPlanName);
            }
        if ((dirtyFlags & 0x14L) != 0) {

                // read labelView5.getResources().getString(R.string.relation_to_ps_input)
                stringFormatLabelView5ResourcesGetStringRelationToPsInputTitle = labelView5.getResources().getString(R.string.relation_to_ps_input);

            // subtitleText is formatted into relation_to_ps_input for labelView5. The local read
            // just above holds the unformatted resource string.
            stringFormatLabelView5ResourcesGetStringRelationToPsInput = String.format(stringFormatLabelView5ResourcesGetStringRelationToPsInputTitle, subtitleText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A null selected unboxes to false, which picks the no string.
                ifYesIfNo = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x18L) != 0) {
                if(ifYesIfNo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // The yes or no resource text becomes the argument for the policy_holder_input
                // format shown in labelView1. Both strings are read from labelView1's Resources.
                if (ifYesIfNo) {
                        // read labelView1.getResources().getString(R.string.yes)
                        yesString = labelView1.getResources().getString(R.string.yes);
                } else {
                        // read labelView1.getResources().getString(R.string.no)
                        yesString = labelView1.getResources().getString(R.string.no);
                }
                // read labelView1.getResources().getString(R.string.policy_holder_input)
                stringFormatLabelView1ResourcesGetStringPolicyHolderInputTitle = labelView1.getResources().getString(R.string.policy_holder_input);

            stringFormatLabelView1ResourcesGetStringPolicyHolderInput = String.format(stringFormatLabelView1ResourcesGetStringPolicyHolderInputTitle, yesString);
        }
        // Views are written only after all strings are built, each under the same mask that built
        // its string. Example: after invalidateAll the mask is 0x10, and 0x10 & 0x12, 0x18, 0x11
        // and 0x14 is 0x10 each time, so every guard passes.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringFormatTitleViewResourcesGetStringHealthPlanInputItemDataHealthPlanName);
            TextViewBindingAdapter.setText(this.labelView3, stringFormatLabelView3ResourcesGetStringPsFirstNameInputItemDataPrimarySubscriberFirstName);
            TextViewBindingAdapter.setText(this.labelView4, stringFormatLabelView4ResourcesGetStringPsLastNameInputItemDataPrimarySubscriberLastName);
            TextViewBindingAdapter.setText(this.valueView, stringFormatValueViewResourcesGetStringSubscriberIdInputItemDataSubscriberId);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.labelView1, stringFormatLabelView1ResourcesGetStringPolicyHolderInput);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.labelView2, stringFormatLabelView2ResourcesGetStringPsDobInputTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.labelView5, stringFormatLabelView5ResourcesGetStringRelationToPsInput);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: titleText
        0x2L: itemData
        0x4L: subtitleText
        0x8L: selected
        0x10L: all (set on invalidation)
    */
}
