/*
 * Binds a permission request layout that has no variables. The constructor maps twelve views, with
 * slot 0 as the root layout and slots 1 to 11 through VIEW_ID_TAGS, and hands eleven of them to
 * ButtonPanelBinding. The dirty mask only records that a pass is due; executeBindings clears it
 * and writes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.melvirio.android.ascn.onlinecare.R;

public class PermissionRequestBindingImpl extends ButtonPanelBinding  {

    public static final SparseIntArray VIEW_ID_TAGS;
    static {
        VIEW_ID_TAGS = new SparseIntArray();
        VIEW_ID_TAGS.put(R.id.permissionRequestLayout, 1);
        VIEW_ID_TAGS.put(R.id.headerImage, 2);
        VIEW_ID_TAGS.put(R.id.accessRequired, 3);
        VIEW_ID_TAGS.put(R.id.accessDescription, 4);
        VIEW_ID_TAGS.put(R.id.cameraRequestIcon, 5);
        VIEW_ID_TAGS.put(R.id.cameraRequestHeader, 6);
        VIEW_ID_TAGS.put(R.id.cameraRequestDescription, 7);
        VIEW_ID_TAGS.put(R.id.audioRequestIcon, 8);
        VIEW_ID_TAGS.put(R.id.audioRequestHeader, 9);
        VIEW_ID_TAGS.put(R.id.audioRequestDescription, 10);
        VIEW_ID_TAGS.put(R.id.continueButton, 11);
    }
    // views
    public final ConstraintLayout rootLayout;

    public PermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array. The private constructor unpacks it by fixed index in
        // the ButtonPanelBinding parameter order, where a view of the wrong type fails the cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_ID_TAGS));
    }
    private PermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the only view not listed in VIEW_ID_TAGS; its tag is cleared once the
        // reference is held.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view, so the library can retrieve it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used. executeBindings() clears it without writing any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as handled and ignores the value; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base is built with a local field count of 0.
        return false;
    }

    // Nothing is bound; only the pending flags are cleared.
    @Override
    public void executeBindings() {
        // Zeroing under the lock makes hasPendingBindings() report false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
