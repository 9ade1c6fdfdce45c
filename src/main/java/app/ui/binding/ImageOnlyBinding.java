/*
 * Abstract binding that holds only the ImageView of an image preview layout and provides a helper
 * that inflates that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.melvirio.android.ascn.onlinecare.R;

/**
 * This is an image without a backing model.
 */
public abstract class ImageOnlyBinding extends ViewDataBinding {
    public final ImageView imageView;

    public static final int NO_FLAGS = 0;

    public ImageOnlyBinding(Object o, View view, int idx,
                     ImageView imageView) {
        super(o, view, idx);
        this.imageView = imageView;
    }

    /** Inflates a fragment_image_preview and returns its binding. */
    public static ImageOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type casts the inflated binding to ImageOnlyBinding, so the layout's
        // generated binding class has to extend it; this overload of DataBindingUtil.inflate uses
        // the default binding component.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_image_preview, root, attachToRoot);
    }
}
