/*
 * Concrete binding for the image preview layout. The public constructor maps the view tree into a
 * four-slot array using the id table. The private constructor passes the typed views to the base
 * class, tags the root and marks the binding dirty. No view takes its value from a variable, so a
 * rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.triage.attachments.AttachedImage;

import org.melvirio.android.ascn.onlinecare.R;

public class ImagePreviewBindingImpl extends ImagePreviewBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view stored
     * in mboundView0.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.imageNumber, 2);
        sViewsWithIds.put(R.id.imageDeleteButton, 3);
    }

    public ImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the array: the root in slot 0 plus the three ids registered in the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll, called at the end of this constructor, narrows
        // the flags to 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding find this
        // instance again from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class sets; any non-zero value makes hasPendingBindings
            // report true.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 returns true. A non-AttachedImage object makes the cast throw
        // ClassCastException, while null passes the cast.
        if (5 == variableId) {
            // The value is only type-checked; nothing in this layout binds to it.
            AttachedImage image = (AttachedImage) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so field changes
        // never request a rebind.
        return false;
    }
}
