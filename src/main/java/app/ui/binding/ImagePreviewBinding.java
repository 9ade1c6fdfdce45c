/*
 * Abstract base for the image preview binding; it forwards the binding component, root view and
 * field count to ViewDataBinding and exposes no view fields of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePreviewBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ImagePreviewBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView image, ImageView imageDeleteButton, TextView imageNumber) {
        super(bindingComponent, root, localFieldCount);
    }

}
