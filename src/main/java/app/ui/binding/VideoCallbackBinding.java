/*
 * Binds a video-ended callback screen whose title is built from a string resource and a callback
 * value. The constructor maps six slots, passes five views to the superclass, keeps the root as
 * rootLayout and marks a full rebind. setValue() stores the string and sets bit 0x1.
 * executeBindings() clears the flags under the lock and, when bit 0x1 or 0x2 was set, formats the
 * resource with the value and writes it to titleText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

public class VideoCallbackBinding extends TitleBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long virtualcareDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent from this table and are filled from binding tags instead.
        sViewsWithIds.put(R.id.videoEndedImageView, 2);
        sViewsWithIds.put(R.id.callbackTitle, 3);
        sViewsWithIds.put(R.id.okButton, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }

    public VideoCallbackBinding(@Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // Six slots, 0 to 5, with closeButton at 5 the highest.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private VideoCallbackBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (AppCompatButton) bindings[4]
                , (ImageView) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // The value is read once into a local, so a single pass formats one value.
        String callbackValue = this.callbackValue;
        String titleTextValue = null;

        if ((localDirtyFlags & 3L) != 0) {
            // The format string comes from the title view's resources, and String.format() applies
            // the default locale. This also runs on the constructor's first pass, before any value
            // has been set.
            titleTextValue = String.format(titleText.getResources().getString(R.string.callback_placeholder), callbackValue);
        }
        if ((localDirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending 0x1 with 0x2. Both bits pass the 3L mask, so the title is
                // reformatted either way.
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
        // Only variable id 25 is accepted, and a value that is not a String fails the cast. Any
        // other id returns false.
        if (25 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the dirty bit is set, so a pass triggered by requestRebind() formats the new
     * string.
     */
    @Override
    public void setValue(@Nullable String Variable) {
        this.callbackValue = Variable;
        synchronized(this) {
            virtualcareDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding of the change to id 25.
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }
}
