/*
 * Binds a visit wrap-up screen with a provider header, share consent, two rating bars and a
 * question input. Only the provider photo and name are filled, from a ProviderItem. The
 * constructor maps twenty-four slots, passes every one to the superclass and calls
 * invalidateAll(). setProfile() stores the item and sets bit 0x1. executeBindings() takes and
 * clears the flags under the lock, then loads the image and sets the name when bit 0x1 or 0x2 was
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.providers.ProviderItem;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProvidersFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class ProviderVisitRatingBinding extends ProfileFormBinding {
    public static final SparseIntArray sViewsWithIds;
    public long virtualcareDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are absent from this table, so mapBindings() fills them from binding tags
        // rather than ids.
        sViewsWithIds.put(R.id.providerDetailHeader, 3);
        sViewsWithIds.put(R.id.ascensionProviderLogo, 4);
        sViewsWithIds.put(R.id.isPreparingYouVisitTextView, 5);
        sViewsWithIds.put(R.id.youWillGetNotificationTextView, 6);
        sViewsWithIds.put(R.id.shareVisitSummaryLabel, 7);
        sViewsWithIds.put(R.id.shareVisitSummaryConsent, 8);
        sViewsWithIds.put(R.id.shareVisitSummaryRecyclerView, 9);
        sViewsWithIds.put(R.id.rateYourProviderLayout, 10);
        sViewsWithIds.put(R.id.rateProviderTopDivider, 11);
        sViewsWithIds.put(R.id.howWouldYouRateProviderTextView, 12);
        sViewsWithIds.put(R.id.providerRating, 13);
        sViewsWithIds.put(R.id.rateYourVisitLayout, 14);
        sViewsWithIds.put(R.id.rateYourVisitTopDivider, 15);
        sViewsWithIds.put(R.id.howWouldYouRateVisitTextView, 16);
        sViewsWithIds.put(R.id.visitRating, 17);
        sViewsWithIds.put(R.id.visitWrapUpQuestionLayout, 18);
        sViewsWithIds.put(R.id.visitWrapUpQuestionTopDivider, 19);
        sViewsWithIds.put(R.id.wrapUpQuestionTextView, 20);
        sViewsWithIds.put(R.id.questionContainer, 21);
        sViewsWithIds.put(R.id.questionInput, 22);
        sViewsWithIds.put(R.id.completeButton, 23);
    }

    public ProviderVisitRatingBinding(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // 24 is the slot count, covering indexes 0 to 23; completeButton at 23 is the highest.
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, null, sViewsWithIds));
    }

    private ProviderVisitRatingBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException. The argument order follows the superclass constructor, not the slot
        // numbers.
        super(component, view, 0,
                (ImageView) bindings[4]
                , (AppCompatButton) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatRatingBar) bindings[13]
                , (TextInputLayout) bindings[21]
                , (VirtualCareEditText) bindings[22]
                , (View) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[14]
                , (View) bindings[15]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (RecyclerView) bindings[9]
                , (AppCompatRatingBar) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (View) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[6]
        );
        // Clears the layout tag on the root view before the binding is stored on it under
        // R.id.dataBinding.
        view.setTag(null);
        this.photoView.setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = virtualcareDirtyFlags;
            virtualcareDirtyFlags = 0L;
        }
        // The profile is read once into a local, so every value in this pass comes from the same
        // item.
        ProviderItem profile = this.profile;
        // These stay null when no relevant bit is set or the profile is null. With a null profile,
        // a full pass sends a null URL to loadProviderImage() and sets the name text to null.
        String imageUrl = null;
        String profileImageUrl = null;
        String profileName = null;

        if ((localDirtyFlags & 3L) != 0) {
                if (profile != null) {
                    // read profile.imageUrl
                    profileImageUrl = profile.imageUrl;
                    // read profile.name
                    profileName = profile.name;
                }

            // imageUrl is a copy of profile.imageUrl taken inside the mask check, so it stays null
            // when that check fails.
            imageUrl = profileImageUrl;
        }
        if ((localDirtyFlags & 3L) != 0) {
            // Both writes happen only when bit 0x1 or 0x2 was set. A pass with no changes leaves
            // the photo and name untouched.
            ProvidersFragment.loadProviderImage(this.photoView, imageUrl);
            TextViewBindingAdapter.setText(this.nameText, profileName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x2, which the 3L mask in executeBindings() treats the
                // same as a new profile.
                this.virtualcareDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (virtualcareDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted, and a value that is not a ProviderItem fails the cast.
        // Any other id returns false.
        if (27 == variableId) {
            setProfile((ProviderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The profile is stored before the dirty bit is set, so the pass that requestRebind() triggers reads the
     * new provider.
     */
    @Override
    public void setProfile(@Nullable ProviderItem Variable) {
        this.profile = Variable;
        synchronized(this) {
            virtualcareDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding of the change to id 27.
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }
}
