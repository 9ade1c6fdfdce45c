/*
 * Fills a provider card from a ProviderInfo. setProvider() or setVariable(27, ...) stores the
 * provider, sets a dirty bit and requests a rebind. executeBindings() later takes and clears the
 * flags under the lock, reads the provider once, and pushes the name, address, avatar, rating and
 * star colour into the views. The dirty flags are shared between the setters and the binding pass,
 * so each read and write of this.dirtyFlags is synchronized on this object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Binds a ProviderInfo to the card. Bit 0x1 means the provider was set and 0x2 means a full rebind
 * from invalidateAll(). Either bit passes the 0x3 mask and rebinds every view.
 */
public class ProviderCardBindingImpl extends ProviderCardBinding2  {

    /**
     * Only three views need ids here. The avatar, name, specialty and rating are not in this
     * table, yet they still fill slots 1 to 4 of the 8-slot array.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ascensionProviderLogo, 5);
        viewsWithIds.put(R.id.scheduledDate, 6);
        viewsWithIds.put(R.id.providerAvailability, 7);
    }
    public long dirtyFlags =  -1L ;

    public ProviderCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private ProviderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so nothing observable is watched and onFieldChange() always returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView)bindings[5 ], (androidx.constraintlayout.widget.ConstraintLayout)bindings[0 ], (org.melvirio.virtualcare.providers.ProviderAvailabilityTextView)bindings[7 ], (android.widget.ImageView)bindings[1 ], (android.widget.TextView)bindings[2 ], (android.widget.TextView)bindings[3 ], (androidx.appcompat.widget.AppCompatRatingBar)bindings[4 ], (androidx.appcompat.widget.AppCompatTextView)bindings[6 ]);
        this.rootLayout.setTag(null);
        this.providerAvatar.setTag(null);
        this.providerName.setTag(null);
        this.providerSpecialty.setTag(null);
        this.providerRating.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear happens under the lock. A setProvider() call that arrives during the
            // pass sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.provider.detail.ProviderInfo provider = this.mProvider;
        java.lang.String providerSpecialtyProviderGetAddress = null;
        java.lang.String providerNameProviderGetName = null;
        boolean providerIsAcceptingNewPatients = false;
        java.lang.String providerSpecialtyGetSpecialty = null;
        int providerRatingAndroidColorStarGreyAndroidColorStarYellow = 0;
        float providerRatingProviderIsAcceptingNewPatientsProviderGetRating = 0f;

        // Either a new provider (0x1) or a full invalidate (0x2) recomputes every value. For
        // example, 0x2 from the constructor passes the 0x3 mask even when no provider has been
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null provider the locals keep their defaults: null texts, a rating of 0, and
            // not accepting new patients.
            if (provider != null) {
                    // read provider
                    providerSpecialtyProviderGetAddress = provider.getAddress();
                    providerSpecialtyGetSpecialty = provider.getSpecialty();
                    providerIsAcceptingNewPatients = provider.isAcceptingNewPatients();
                    providerNameProviderGetName = provider.getName();
                    providerRatingProviderIsAcceptingNewPatientsProviderGetRating = provider.getRating();
            }
            // Bits 0x8 and 0x4 mark the accepting and not-accepting branches in the local copy
            // only; this.dirtyFlags is left unchanged.
            if((dirtyFlags & 0x3L) != 0) {
                if(providerIsAcceptingNewPatients) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Accepting new patients selects starGrey, and otherwise starYellow is used. A
                // null provider counts as not accepting, so it gets yellow stars.
                providerRatingAndroidColorStarGreyAndroidColorStarYellow = ViewDataBinding.getColorFromResource(providerRating, providerIsAcceptingNewPatients ? R.color.starGrey : R.color.starYellow);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar loader is given the specialty string rather than an image address.
            org.melvirio.virtualcare.providers.ProvidersFragment.loadProviderImage(this.providerAvatar, providerSpecialtyGetSpecialty);
            TextViewBindingAdapter.setText(this.providerName, providerNameProviderGetName);
            // The providerSpecialty view shows the provider's address, not getSpecialty().
            TextViewBindingAdapter.setText(this.providerSpecialty, providerSpecialtyProviderGetAddress);
            android.widget.RatingBar viewproviderRatingRatingGetRating = this.providerRating;
            float oldViewValueproviderRatingRatingGetRating = viewproviderRatingRatingGetRating.getRating();
            // Comparing against the view's current rating skips the setRating call when nothing
            // changed, for example when 4.5 is bound again onto a bar already at 4.5.
            if (oldViewValueproviderRatingRatingGetRating != providerRatingProviderIsAcceptingNewPatientsProviderGetRating) {
                viewproviderRatingRatingGetRating.setRating(providerRatingProviderIsAcceptingNewPatientsProviderGetRating);
            }
            // setProgressTintList exists only from API 21 onward, so older devices keep the bar's
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.providerRating.setProgressTintList(android.content.res.ColorStateList.valueOf(providerRatingAndroidColorStarGreyAndroidColorStarYellow));
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProvider(app.provider.detail.ProviderInfo Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 27 is the provider variable id, and setVariable() accepts the same id.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because 0x2 alone still passes the 0x3 test and rebinds every view.
                dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (27 == variableId) {
            setProvider((app.provider.detail.ProviderInfo) object);
        }
        else {
            // Any other id returns false, which tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

}
