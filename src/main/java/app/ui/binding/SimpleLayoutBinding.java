/*
 * Holds a title text view and a content layout for a simple layout. The binding keeps no data
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding  {
    public static final int NONE;
    static {
        NONE = 0;
    }

    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final TextView titleText;

    /**
     * simpleLabel is stored as titleText and simpleLayout as contentLayout.
     */
    public SimpleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView simpleLabel
        , LinearLayoutCompat simpleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = simpleLabel;
        this.contentLayout = simpleLayout;
    }
}
