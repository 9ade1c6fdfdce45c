/*
 * Abstract binding that adds no views and holds a ChatItem in mViewModel; this class never assigns
 * the field, so it stays null until something sets it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.ui.ChatItem;

public abstract class SimpleViewModelBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ChatItem mViewModel;

    public SimpleViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
