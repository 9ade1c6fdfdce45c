/*
 * Holds the SingleTextBinding of the list's trailing add-entry row. ShareWithAdapter sets the
 * click listener on that row's root view when it binds the row.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SingleTextBinding;

public final class AddEmailOrFaxViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextBinding binding;

    public AddEmailOrFaxViewHolder(
            final SingleTextBinding singleTextBinding) {
        // A null binding throws NullPointerException here, before the check below runs.
        super(singleTextBinding.mRoot);
        Intrinsics.checkNotNullParameter(singleTextBinding, "binding");
        this.binding = singleTextBinding;
    }
}
