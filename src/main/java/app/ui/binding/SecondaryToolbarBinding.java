/*
 * Concrete binding for a toolbar layout with a title text and a back arrow inside a LinearLayout,
 * with no variables. mapBindings fills three slots: 0 for the root, 1 for toolbar_title and 2 for
 * backArrow. The back arrow and the title go to ToolbarBinding3, and the root is kept here.
 * dirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.melvirio.android.ascn.onlinecare.R;

public class SecondaryToolbarBinding extends ToolbarBinding3 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.toolbar_title, 1);
        viewIds.put(R.id.backArrow, 2);
    }

    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public SecondaryToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private SecondaryToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ToolbarBinding3 takes the image before the text, the reverse of slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        // Starting at -1 marks the binding dirty until invalidateAll below sets 1 and schedules
        // the first rebind.
        dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets binding lookups on the root view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only clears the flag, so
            // hasPendingBindings turns false.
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

    /**
     * Reports success for every variable id even though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout has no variables to set
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
