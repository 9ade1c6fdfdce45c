/*
 * Binding for a login screen layout that has no data variables but includes a toolbar layout whose
 * own binding it owns and drives. includedLayouts tells mapBindings to build that toolbar binding
 * at slot 1, and the constructor registers it with setContainedBinding. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner are each forwarded to it. A change
 * reported by the toolbar binding sets bit 0x1, so this binding rebinds and in turn runs the
 * toolbar's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class LoginBinding extends LoginFormBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    static {
        // Thirteen slots; the include declared under slot 0, the root, places the toolbar_layout
        // binding in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});

        // Slots 2 to 12 hold the views found by id, after the root and the included toolbar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.network_notification_fragment, 2);
        viewsWithIds.put(R.id.emailHeader, 3);
        viewsWithIds.put(R.id.emailAddressLayout, 4);
        viewsWithIds.put(R.id.emailAddress, 5);
        viewsWithIds.put(R.id.passwordHeader, 6);
        viewsWithIds.put(R.id.passwordLayout, 7);
        viewsWithIds.put(R.id.password, 8);
        viewsWithIds.put(R.id.rememberMeCheckBox, 9);
        viewsWithIds.put(R.id.loginHelpButton, 10);
        viewsWithIds.put(R.id.loginButton, 11);
        viewsWithIds.put(R.id.devLoginButton, 12);
    }

    public long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // localFieldCount 1 reserves local field 0 for the included toolbar binding, which
        // setContainedBinding below starts observing.
        super(bindingComponent, root, 1, (AppCompatButton)objs[12], (VirtualCareEditText)objs[5], (TextInputLayout)objs[4], (TextView)objs[3], (AppCompatButton)objs[11], (AppCompatButton)objs[10], (FragmentContainerView)objs[2], (VirtualCareEditText)objs[8], (TextView)objs[6], (TextInputLayout)objs[7], (CheckBox)objs[9], (BaseToolbarBinding)objs[1]);
        this.rootLayout = (ConstraintLayout)objs[0];
        this.rootLayout.setTag((Object)null);
        setContainedBinding(this.mSecondaryLayout);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar binding's pending bindings within this pass.
        executeBindingsOn(mSecondaryLayout);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the contained toolbar binding; fieldId 0 is the library's id for a
            // change of the whole object, which marks this binding dirty and returns true so a
            // rebind is requested.
            case 0: {
                BaseToolbarBinding toolbar = (BaseToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts, so a caller flushing bindings sees it.
        if (mSecondaryLayout.hasPendingBindings()) {
            return true;
        }
         return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Invalidates the toolbar binding as well, so both bindings rebind fully.
        mSecondaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar binding too, so both bindings observe with the same
        // lifecycle.
        mSecondaryLayout.setLifecycleOwner(lifecycleOwner);
    }

}
