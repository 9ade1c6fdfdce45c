/*
 * Keeps the connection status layout's buttons, texts and nested connecting binding in final
 * fields that a subclass constructor sets once. Its two abstract setters receive the visit view
 * model and the connecting-screen model; BelroDexBinding2 calls both while binding. The nested
 * binding is registered as contained when present, so a rebind it requests goes through this
 * binding.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.belrodex.view.FormattedButton;
import com.taldavo.sdk.internal.belrodex.view.FormattedTextView;

public abstract class ConnectionStatusBaseBinding extends ViewDataBinding {
    public final AppCompatButton connectButton;
    public final AppCompatButton retryButton;
    public final ConnectingBindingBase drawerBinding;
    public final ConstraintLayout connectionLayout;
    public final FormattedButton actionButton;
    public final TextView statusText;
    public final FormattedTextView detailText;
    public final FormattedTextView infoText;
    /**
     * Public, non-final slots for the two models that the abstract setters receive.
     */
    public com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 mViewModel;
    public com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenViewModel mConnectionState;

    public ConnectionStatusBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatButton connectButton,
                                       AppCompatButton retryButton,
                                 ConnectingBindingBase drawerBinding,
                                 ConstraintLayout connectionLayout,
                                 FormattedButton actionButton,
                                 TextView statusText,
                                 FormattedTextView detailText,
                                 FormattedTextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.connectButton = connectButton;
        this.retryButton = retryButton;
        this.drawerBinding = drawerBinding;
        // A null nested binding is stored as null and is not registered as contained.
        if (drawerBinding != null) {
            setContainedBinding(drawerBinding);
        }
        this.connectionLayout = connectionLayout;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.detailText = detailText;
        this.infoText = infoText;
    }

    /**
     * BelroDexBinding2 passes the object it registered as its connecting source, and null when
     * that source is missing.
     */
    public abstract void setConnectionState(com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenViewModel connectionState);

    public abstract void setViewModel(com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 viewModel);
}
