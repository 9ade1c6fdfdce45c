package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * This is an image without a backing model.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {
    public final ImageView imageView;

    public static final int NO_FLAGS = 0;

    /**
     * idx is passed unchanged to the base constructor.
     */
    public ImageOnlyBinding(Object o, View view, int idx,
                     ImageView imageView) {
        super(o, view, idx);
        this.imageView = imageView;
    }
}
