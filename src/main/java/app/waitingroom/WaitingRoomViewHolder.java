/*
 * Holds one waiting room row. It keeps the SummaryRowBinding in its own field and returns it from
 * getBinding.
 */
package app.waitingroom;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.SummaryRowBinding;
import app.state.BindingViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class WaitingRoomViewHolder extends BindingViewHolder<WaitingRoomItem> {
    public final SummaryRowBinding binding;

    public WaitingRoomViewHolder(SummaryRowBinding summaryRowBinding, int i) {
        super(summaryRowBinding, i);
        // The null check runs after super, so the base constructor receives the binding before it
        // is checked.
        Intrinsics.checkNotNullParameter(summaryRowBinding, "binding");
        this.binding = summaryRowBinding;
    }

    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }
}
