/*
 * Keeps the visit console's views in final fields that a subclass constructor fills once, plus the
 * view model that can be replaced later. When the connection status and controls panel bindings
 * are present, they are registered as contained bindings, so a rebind a child requests goes
 * through this binding. BelroDexBinding2 supplies every argument from its mapped view array and
 * implements setViewModel.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.belrodex.view.ConferenceView;
import com.taldavo.sdk.internal.belrodex.view.FadeOutCoordinatorLayout;

public abstract class BelroDexBaseBinding extends ViewDataBinding {
    public final AppCompatButton endButton;
    public final FadeOutCoordinatorLayout coordinatorLayout;
    public final ConnectionStatusBaseBinding connectionStatusBinding;
    public final VisitControlsPanelBinding drawerBinding;
    public final LinearLayout controlsLayout;
    public final TextView durationText;
    public final TextView nameText;
    public final ConferenceView conferenceView;
    public final TextView timeText;
    /**
     * Not final because setViewModel replaces it, and every binding pass reads it again.
     */
    public com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 viewModel;

    public BelroDexBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatButton endButton,
                                   FadeOutCoordinatorLayout coordinatorLayout,
                                   ConnectionStatusBaseBinding connectionStatusBinding,
                                   VisitControlsPanelBinding drawerBinding,
                                   LinearLayout controlsLayout, TextView durationText,
                                   TextView nameText, ConferenceView conferenceView,
                                   TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.endButton = endButton;
        this.coordinatorLayout = coordinatorLayout;
        this.connectionStatusBinding = connectionStatusBinding;
        // A null child is stored as null and is not registered as contained. The same applies to
        // the drawer binding below.
        if (connectionStatusBinding != null) {
            setContainedBinding(connectionStatusBinding);
        }
        this.drawerBinding = drawerBinding;
        if (drawerBinding != null) {
            setContainedBinding(drawerBinding);
        }
        this.controlsLayout = controlsLayout;
        this.durationText = durationText;
        this.nameText = nameText;
        this.conferenceView = conferenceView;
        this.timeText = timeText;
    }

    /**
     * Implementations store the model, set its dirty bit and request a rebind, as BelroDexBinding2
     * does.
     */
    public abstract void setViewModel(com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 viewModel);
}
