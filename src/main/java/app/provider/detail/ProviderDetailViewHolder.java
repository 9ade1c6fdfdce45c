/*
 * Keeps a generated row binding inside a RecyclerView view holder, so the binding's root becomes
 * the item view and the binding stays reachable for filling the row.
 */
package app.provider.detail;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailRowBinding2;

public final class ProviderDetailViewHolder extends RecyclerView.ViewHolder {

    public final DetailRowBinding2 binding;

    public ProviderDetailViewHolder(DetailRowBinding2 binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
