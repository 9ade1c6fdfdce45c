/*
 * Holds the views of the media-controls layout and the viewModel field that the concrete binding
 * reads during executeBindings; setViewModel is left to that subclass.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class VisitMediaControlsBaseBinding extends ViewDataBinding {

    public final AppCompatButton cameraButton;
    public final AppCompatButton micButton;
    public com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 viewModel;
    public final AppCompatButton switchCameraButton;
    public final FrameLayout switchCameraContainer;

    /**
     * Parameter order differs from field order: the switch-camera button comes first and the
     * container last, and the subclass passes its mapped views in that order.
     */
    public VisitMediaControlsBaseBinding(final Object component, final View view,
                                         final int paramInt, final AppCompatButton switchCameraButton,
                                         final AppCompatButton cameraButton,
                                         final AppCompatButton micButton,
                                         final FrameLayout switchCameraContainer) {
        super(component, view, paramInt);
        this.switchCameraButton = switchCameraButton;
        this.cameraButton = cameraButton;
        this.micButton = micButton;
        this.switchCameraContainer = switchCameraContainer;
    }

    public abstract void setViewModel(com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 viewModel);
}
