/*
 * Abstract data binding base for a layout with a description text view and a Lottie animation
 * view; its constructor passes only the binding component, root view and observable field count on
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedDescriptionBaseBinding extends ViewDataBinding {
    public AnimatedDescriptionBaseBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TextView descriptionTextView,
                                             LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }
}
