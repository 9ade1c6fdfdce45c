/*
 * Concrete binding for a layout with a root ConstraintLayout and a single preview image, with no
 * variables to bind. The public constructor has mapBindings collect two views into an array: slot
 * 0 is the root and slot 1 is previewImage. The image is handed to ImageOnlyBinding and the root
 * is kept here. After that, dirtyFlags only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.melvirio.android.ascn.onlinecare.R;

public class ImagePreviewBinding2 extends ImageOnlyBinding {
    
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();

        // Slot 1 is read by the cast in the private constructor; slot 0 is left for the root view.
        viewIds.put(R.id.previewImage, 1);
    }

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;
    
    public ImagePreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ImagePreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        // dirtyFlags starts at -1 so the binding counts as dirty from the start; invalidateAll
        // below then replaces it with 1 and schedules the first rebind.
        dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets binding lookups on the
        // root view return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only clears the flag. hasPendingBindings
            // then returns false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout has no variables to set
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
