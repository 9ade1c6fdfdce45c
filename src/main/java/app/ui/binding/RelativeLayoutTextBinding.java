/*
 * Binds a layout made of a RelativeLayout root and one text view to a ChatItem, showing its
 * message in the text view. It has no typed setter: setVariable with id 8 stores the item, sets
 * bit 0x1 and schedules a rebind. executeBindings then clears the flags under the lock and writes
 * the text. The constructor takes both views from a two-slot array filled from binding tags, with
 * no id table.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chat.ui.ChatItem;
import org.melvirio.android.ascn.onlinecare.R;

public class RelativeLayoutTextBinding extends SimpleViewModelBinding {

    /**
     * 0x1 marks a new view model and 0x2 a full invalidation; the constructor's invalidateAll
     * leaves 0x2.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public RelativeLayoutTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RelativeLayoutTextBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout)objs[0];
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView)objs[1];
        this.titleText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatItem viewModel = mViewModel;
        String text = null;
        // Either bit passes the mask of 3; for example, 0x2 & 3 = 2 on the first bind.
        long dirtyDependence = (long)(dirtyFlags & 3L);
        if (dirtyDependence != 0L) {
            // A null view model leaves text null and clears the text view.
            if (viewModel != null) {
                text = viewModel.message;
            }
        }
        if (dirtyDependence != 0L) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        if (8 == variableId) {
            // The cast throws ClassCastException if an object other than a ChatItem is passed for
            // id 8; null is allowed and clears the text on the next bind.
            mViewModel = (ChatItem)viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
