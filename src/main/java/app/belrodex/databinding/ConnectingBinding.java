/*
 * Binds a connecting screen, made of a progress bar and an image inside a relative layout, to a
 * ConnectingScreenViewModel that is observed as LiveData. setState registers the model on observer
 * id 0 and sets dirty bit 0x1, and value changes set the same bit through onFieldChange.
 * invalidateAll sets 0x2. executeBindings then reads the current ConnectingData and applies its
 * animation color and icon resources.
 */
package app.belrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenViewModel;
import com.taldavo.sdk.internal.console.model.ConnectingData;
import com.taldavo.sdk.internal.belrodex.view.ConnectingProgressBar;

import org.melvirio.android.ascn.onlinecare.R;

public class ConnectingBinding extends ConnectingBindingBase {
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    
    public ConnectingBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Three view slots, with no included layouts and no id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }
    
    private ConnectingBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // One local field, id 0, for the state LiveData; slot 1 is the progress bar and slot 2 the
        // image.
        super(dataBindingComponent, view, 1, (ConnectingProgressBar)array[1], (ImageView)array[2]);
        this.progressBar.setTag((Object)null);
        this.image.setTag((Object)null);
        ((RelativeLayout)array[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ConnectingScreenViewModel state = this.state;
        ConnectingData connectingData = null;
        int animationColorRes = 0;
        int iconRes = 0;
        // 0x3 covers a new or changed state (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (state != null) {
                connectingData = (ConnectingData)state.getValue();
            }
            // A null model or null value leaves both resource ids at 0, and those zeros are still
            // applied below.
            if (connectingData != null) {
                animationColorRes = connectingData.getAnimationColorRes();
                iconRes = connectingData.getIconRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ConnectingProgressBar.setIndeterminateColor(this.progressBar, animationColorRes);
            this.image.setImageResource(iconRes);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
    
    @Override
    public void setState(final ConnectingScreenViewModel connectingScreenViewModel) {
        // Registering before storing makes the binding observe the new model and drop the previous
        // one, so later value changes reach onFieldChange.
        this.updateLiveDataRegistration(0, connectingScreenViewModel);
        this.state = connectingScreenViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // 2 is the only variable id handled here; other ids return false.
        if (2 == variableId) {
            this.setState((ConnectingScreenViewModel)object);
            return true;
        }
        return false;
    }
}
