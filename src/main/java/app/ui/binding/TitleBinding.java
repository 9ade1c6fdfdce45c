/*
 * Abstract data-binding base for a layout with a header text view; the constructor passes only the
 * binding component, root and field count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        
    }
}
