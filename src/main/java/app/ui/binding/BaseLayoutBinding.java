/*
 * Abstract data binding base that keeps a public ChatItem model next to the root view given to
 * ViewDataBinding, and leaves the binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.ui.ChatItem;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public static final int initialFlag = 0;
    public ChatItem model;

    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
