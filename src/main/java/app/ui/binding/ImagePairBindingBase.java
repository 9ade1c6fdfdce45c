/*
 * Abstract base for bindings of a toolbar layout with two images and a caption. Subclasses supply
 * the three views through the constructor, which keeps them in final fields. The static inflate()
 * lets callers create the binding from the layout without naming a subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class ImagePairBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @androidx.annotation.NonNull
    public final ImageView firstImage;
    @androidx.annotation.NonNull
    public final ImageView secondImage;
    @androidx.annotation.NonNull
    public final TextView caption;

    public ImagePairBindingBase(@androidx.annotation.Nullable Object component, @androidx.annotation.NonNull View view, int localFieldCount,
                @androidx.annotation.NonNull ImageView firstImage
            , @androidx.annotation.NonNull ImageView secondImage
            , @androidx.annotation.NonNull TextView caption
            ) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its table of field
        // observers from it.
        super(component, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.caption = caption;
    }

    /** Inflates a patient_intake_toolbar_layout and returns its binding. */
    public static ImagePairBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate() picks the binding class tied to this layout. The result is
        // returned as this type, so a binding that does not extend it would fail at that cast.
        return DataBindingUtil.inflate(inflater, R.layout.patient_intake_toolbar_layout, root, attachToRoot);
    }
}
