/*
 * Abstract data binding base for the leave-visit screen. It keeps the leave button, the Lottie
 * loading animation and a text label as fields for LeaveVisitBinding to fill from its mapped
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLeaveVisitBinding extends ViewDataBinding {
    public static final int INIT_MARKER = 0;


    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final AppCompatButton leaveVisitButton;
    public final LottieAnimationView loadingView;
    public final AppCompatTextView providerMessageLabel;

    /**
     * The loadingAnimation argument is stored as loadingView, and the loadingText argument is
     * stored as providerMessageLabel.
     */
    public BaseLeaveVisitBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ascensionProviderLogo, Guideline horizontalGuide, AppCompatButton leaveVisitButton, LottieAnimationView loadingAnimation, AppCompatTextView loadingText) {
        super(bindingComponent, root, localFieldCount);
        this.leaveVisitButton = leaveVisitButton;
        this.loadingView = loadingAnimation;
        this.providerMessageLabel = loadingText;
    }
}
