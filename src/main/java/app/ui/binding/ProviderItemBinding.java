/*
 * Binds one ProviderItem to a provider row: image, name, specialty text, rating, and colors that
 * depend on whether the provider is offline or scheduled. setVariable with id 27 stores the item
 * and raises bit 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings read the item,
 * derive three colors, and write every value to the views. The views and mProvider are fields of
 * ProviderRatingBindingBase, filled by the constructor from a nine-slot bindings array.
 * mDirtyFlags, shared by these methods, is accessed under the binding's lock.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.providers.ProviderItem;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProviderAvailabilityTextView;
import org.melvirio.virtualcare.providers.ProvidersFragment;

public class ProviderItemBinding extends ProviderRatingBindingBase {

    /**
     * Slots 5 to 8 are found by id; slots 0 to 4 are not listed here, and slot 0 is cast to
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_chevron, 5);
        sViewsWithIds.put(R.id.ascensionProviderLogo, 6);
        sViewsWithIds.put(R.id.providerScheduling, 7);
        sViewsWithIds.put(R.id.providerAvailability, 8);
    }

    /* Flag for the internal dirty state */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ProviderItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 gives slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProviderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match ProviderRatingBindingBase's constructor, which turns these
        // slots into detailIcon, nameText, container and the other fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ProviderAvailabilityTextView) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[3]
                , (AppCompatRatingBar) bindings[4]
                , (ImageView) bindings[5]
                );
        // Clears the tags that let mapBindings find these five views.
        this.detailIcon.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.visitText.setTag(null);
        this.ratingBar.setTag(null);
        // Stores the binding on its root under R.id.dataBinding so it can be recovered from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x2, so the row is drawn once before any provider
        // is set.
        invalidateAll();
    }


    /**
     * Assigns rather than ORs, which drops a pending 0x1. Bit 0x2 alone passes every 0x3 test in
     * executeBindings.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                this.mProvider = (ProviderItem) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(27);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits in one locked step, so a setVariable call arriving mid-pass
     * raises 0x1 again for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String providerSpecialty = null;
        ProviderItem provider = mProvider;
        java.lang.String providerImageUrl = null;
        java.lang.String providerName = null;
        float providerRating = 0f;
        boolean providerIsOffline = false;
        int nameTextViewTextColor = 0;
        int containerViewBackground = 0;
        boolean providerIsSchedule = false;
        boolean providerIsOnline = false;
        boolean providerRatingBarRating = false;
        int ratingBarTintInt = 0;

        // With a null provider the strings stay null, the rating is 0, and both booleans are
        // false. This gives black text, a white background and, as traced below, yellow stars.
        if ((dirtyFlags & 0x3L) != 0) {

                if (provider != null) {
                    // read provider.specialty
                    providerSpecialty = provider.specialty;
                    // read provider.imageUrl
                    providerImageUrl = provider.imageUrl;
                    // read provider.isOffline
                    providerIsOffline = provider.isOffline;
                    // read provider.isScheduledCopy
                    providerIsSchedule = provider.isScheduledCopy;
                    // read provider.name
                    providerName = provider.name;
                    // read provider.rating
                    providerRating = provider.rating;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(providerIsOffline) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x10 marks the not-scheduled branch and is the one bit read back when
            // providerIsOnline is computed.
            if((dirtyFlags & 0x3L) != 0) {
                if(providerIsSchedule) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read providerIsOffline ? R.color.dividerBackground : R.color.black
                nameTextViewTextColor = providerIsOffline ? ViewDataBinding.getColorFromResource(nameText, R.color.dividerBackground) : ViewDataBinding.getColorFromResource(nameText, R.color.black);
                // read providerIsOffline ? R.color.backgroundGrey : android.R.color.white
                containerViewBackground = ViewDataBinding.getColorFromResource(container, providerIsOffline ? R.color.backgroundGrey : android.R.color.white);
        }

        // read ((dirtyFlags & 0x10L) != 0) ? !providerIsOffline : false
        providerIsOnline = ((dirtyFlags & 0x10L) != 0) ? !providerIsOffline : false;

        // Stars are yellow for scheduled providers, or for unscheduled ones that are not offline;
        // only offline, unscheduled providers get grey. Example: isScheduledCopy false, isOffline
        // true sets 0x10, so providerIsOnline is !true, which is false, and the tint is starGrey.
        if ((dirtyFlags & 0x3L) != 0) {

                // read providerIsSchedule ? true : providerIsOnline
                providerRatingBarRating = providerIsSchedule ? true : providerIsOnline;
            if((dirtyFlags & 0x3L) != 0) {
                if(providerRatingBarRating) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read providerRatingBarRating ? R.color.starYellow : R.color.starGrey
                ratingBarTintInt = ViewDataBinding.getColorFromResource(ratingBar, providerRatingBarRating ? R.color.starYellow : R.color.starGrey);
        }
        // Every view is rewritten in one pass, so a change to any provider field refreshes the
        // whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL, which may be null, is handed with the icon view to
            // ProvidersFragment.loadProviderImage.
            ProvidersFragment.loadProviderImage(this.detailIcon, providerImageUrl);
            TextViewBindingAdapter.setText(this.nameText, providerName);
            this.nameText.setTextColor(nameTextViewTextColor);
            // A new ColorDrawable is built from the resolved color on every pass.
            this.container.setBackground(new ColorDrawable(containerViewBackground));
            TextViewBindingAdapter.setText(this.visitText, providerSpecialty);
            RatingBar ratingBarView = this.ratingBar;
            // Calls setRating only when the shown value differs, using an exact float comparison.
            if (ratingBarView.getRating() != providerRating) {
                ratingBarView.setRating(providerRating);
            }
            // setProgressTintList exists from API 21, so on older devices the bar keeps its
            // default tint.
            if(ViewDataBinding.SDK_INT >= 21) {

                this.ratingBar.setProgressTintList(ColorStateList.valueOf(ratingBarTintInt));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}
