/*
 * Concrete binding for the provider contact screen that maps twenty-seven view slots and binds a
 * ProviderInfo model into an image and two text views. setModel, also reached through setVariable
 * with id 27, stores the model and sets dirty bit 0x1; invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock, reads the model's specialty, name and address, and
 * writes them to the image loader and the two text views. The other mapped views are only handed
 * to the base constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProviderAvailabilityTextView;
import org.melvirio.virtualcare.providers.ProvidersFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

import app.provider.detail.ProviderInfo;

public class ProviderContactBinding extends ProviderAvailabilityBaseBinding {

    /**
     * Ids map to slots 4 to 26; slots 1 to 3 come from the layout's binding tags, and slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means a new model and 0x2 a full invalidation; the initial -1 is replaced by 0x2 in
     * the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatContainer, 4);
        sViewsWithIds.put(R.id.chatIcon, 5);
        sViewsWithIds.put(R.id.chatSenderTextView, 6);
        sViewsWithIds.put(R.id.hasSentYouAMessage, 7);
        sViewsWithIds.put(R.id.chatChevron, 8);
        sViewsWithIds.put(R.id.detailHeader, 9);
        sViewsWithIds.put(R.id.ascensionProviderLogo, 10);
        sViewsWithIds.put(R.id.beWithYouShortlyLayout, 11);
        sViewsWithIds.put(R.id.weWillBeWithYouShortly, 12);
        sViewsWithIds.put(R.id.waitingRoomPill, 13);
        sViewsWithIds.put(R.id.headerDivider, 14);
        sViewsWithIds.put(R.id.textMeLayout, 15);
        sViewsWithIds.put(R.id.textMeCheckBox, 16);
        sViewsWithIds.put(R.id.phoneNumberRegisteredTextView, 17);
        sViewsWithIds.put(R.id.phoneNumberLayout, 18);
        sViewsWithIds.put(R.id.phoneNumberHeader, 19);
        sViewsWithIds.put(R.id.phoneUmberTextLayout, 20);
        sViewsWithIds.put(R.id.phoneNumberEditText, 21);
        sViewsWithIds.put(R.id.submitPhoneNumberButton, 22);
        sViewsWithIds.put(R.id.textMeDivider, 23);
        sViewsWithIds.put(R.id.pageView, 24);
        sViewsWithIds.put(R.id.pageViewTabLayout, 25);
        sViewsWithIds.put(R.id.cancelVisitButton, 26);
    }

    public ProviderContactBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is the slot count, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ProviderContactBinding(DataBindingComponent bindingComponent, View root,
								   Object[] bindings) {
        // Slots follow the base constructor's parameter order, not index order. Slot 1 is cast to
        // ImageView and slots 2 and 3 to TextView, so the layout must hold those types there.
        super(bindingComponent, root, 0
				, (ImageView) bindings[10]
				, (LinearLayout) bindings[11]
				, (AppCompatButton) bindings[26]
				, (ImageView) bindings[8]
				, (ConstraintLayout) bindings[4]
				, (ImageView) bindings[5]
				, (TextView) bindings[6]
				, (ConstraintLayout) bindings[9]
				, (TextView) bindings[7]
				, (View) bindings[14]
				, (ViewPager2) bindings[24]
				, (TabLayout) bindings[25]
				, (VirtualCareEditText) bindings[21]
				, (TextView) bindings[19]
				, (ConstraintLayout) bindings[18]
				, (TextView) bindings[17]
				, (TextInputLayout) bindings[20]
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
				, (TextView) bindings[3]
				, (AppCompatButton) bindings[22]
				, (CheckBox) bindings[16]
				, (View) bindings[23]
				, (ConstraintLayout) bindings[15]
				, (ProviderAvailabilityTextView) bindings[13]
				, (TextView) bindings[12]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the three views this class writes. The constructor then
        // invalidates, so the first executeBindings writes them even with a null model.
        this.infoImage.setTag(null);
        this.dateTextView.setTag(null);
        this.titleLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // True from construction until the first executeBindings, and again after each
            // setModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observables are registered, so each change notice is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object model) {
        boolean variableSet = true;
        // Only id 27 is accepted, and a value of another type fails the ProviderInfo cast; other
        // ids return false.
        if (27 == variableId) {
            setModel((ProviderInfo) model);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ProviderInfo model) {
        // The lock guards only the flag bits, not the model reference.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 27 before scheduling the rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a setModel that arrives during a
            // run marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelAddress = null;
        String modelSpecialty = null;
        ProviderInfo model = this.model;
        String modelName = null;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is non-zero. A model with name
        // N and address A then shows N in dateTextView and A in titleLabel, and its specialty goes
        // to loadProviderImage. A null model passes null to all three.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.address
                modelAddress = model.getAddress();
                // read model.specialty
                modelSpecialty = model.getSpecialty();
                // read model.name
                modelName = model.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ProvidersFragment.loadProviderImage(this.infoImage, modelSpecialty);
            TextViewBindingAdapter.setText(this.dateTextView, modelName);
            TextViewBindingAdapter.setText(this.titleLabel, modelAddress);
        }
    }

}
