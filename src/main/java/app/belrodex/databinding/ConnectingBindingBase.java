/*
 * Declares the views and the state variable used by the connecting screen binding, and leaves
 * setState, with its observation and rebinding, to a subclass.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenViewModel;
import com.taldavo.sdk.internal.belrodex.view.ConnectingProgressBar;

public abstract class ConnectingBindingBase extends ViewDataBinding
{
    public final ConnectingProgressBar progressBar;
    public final ImageView image;
    public ConnectingScreenViewModel state;
    
    /**
     * localFieldCount sizes the observer slots in ViewDataBinding; ConnectingBinding passes 1.
     */
    public ConnectingBindingBase(final Object bindingComponent, final View view, final int localFieldCount, final ConnectingProgressBar progressBar, final ImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.image = image;
    }
    
    public abstract void setState(final ConnectingScreenViewModel state);
}
