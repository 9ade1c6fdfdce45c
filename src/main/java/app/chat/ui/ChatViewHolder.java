/*
 * Row holder for chat messages. It keeps the data binding it was built with and passes that
 * binding, together with the variable id, to the shared BindingViewHolder base.
 */
package app.chat.ui;

import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ChatViewHolder extends BindingViewHolder<ChatItem> {
    public final ViewDataBinding binding;

    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }

    /**
     * The binding is given to the base constructor before the null check runs.
     */
    public ChatViewHolder(ViewDataBinding binding, int variableId) {
        super(binding, variableId);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
