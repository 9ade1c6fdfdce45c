/*
 * Abstract data binding base for a loading layout with a Lottie animation and a text view. It
 * forwards only the component, root and local field count to ViewDataBinding and keeps neither
 * view as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLoadingBinding extends ViewDataBinding {
    public BaseLoadingBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView loadingAnimation, AppCompatTextView loadingText) {
        super(bindingComponent, root, localFieldCount);
    }
}
