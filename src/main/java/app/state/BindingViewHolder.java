/*
 * RecyclerView holder that shows a model through data binding: bind stores the model in the
 * binding variable chosen by variableId, then executes pending bindings so the views update at
 * once rather than on a later frame.
 */
package app.state;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder<M> extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;
    public final int variableId;

    public BindingViewHolder(ViewDataBinding viewDataBinding, int i) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
        this.variableId = i;
    }

    public ViewDataBinding getBinding() {
        return this.binding;
    }

    public void bind(M m) {
        getBinding().setVariable(this.variableId, m);
        getBinding().executePendingBindings();
    }
}
