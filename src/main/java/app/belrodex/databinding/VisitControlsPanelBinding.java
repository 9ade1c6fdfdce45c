/*
 * Declares the view fields and the abstract viewModel setter for a controls panel made of four
 * buttons, an image view and an included media-controls binding; a concrete subclass supplies the
 * binding logic.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class VisitControlsPanelBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;

    public final VisitMediaControlsBaseBinding mediaControls;

    public final ImageView imageView;

    public com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 mViewModel;

    public VisitControlsPanelBinding(final Object component, final View view,
                                     final int paramInt,
                                     final AppCompatButton firstButton,
                                     final AppCompatButton secondButton,
                                     final AppCompatButton thirdButton,
                                     final AppCompatButton fourthButton,
                                     final VisitMediaControlsBaseBinding mediaControlsBinding,
                                     final ImageView imageView) {
        // paramInt goes to ViewDataBinding as the number of observed local fields.
        super(component, view, paramInt);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.mediaControls = mediaControlsBinding;
        // Makes this binding the container of the media-controls binding, so rebind requests from
        // that child are routed through this binding.
        setContainedBinding(mediaControlsBinding);
        this.imageView = imageView;
    }

    public abstract void setViewModel(com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2 viewModel);
}
