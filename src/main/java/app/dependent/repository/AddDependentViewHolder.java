/*
 * Holds the inflated binding for the trailing add row, so the list adapter can reach that row's
 * root view when it sets the click handler.
 */
package app.dependent.repository;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBinding;

/**
 * View holder for add-button items
 */
public final class AddDependentViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;

    public AddDependentViewHolder(TitleBinding binding) {
        super(binding.mRoot);
        this.binding = binding;
    }
}
