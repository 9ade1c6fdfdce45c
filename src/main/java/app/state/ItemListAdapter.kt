/*
 * Base RecyclerView ListAdapter that binds each item through BindingViewHolder.bind. By default it
 * diffs with ItemDiffCallback.
 */
package app.state

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class ItemListAdapter<M : ItemPredicate<M>>(
    differ: DiffUtil.ItemCallback<M> = ItemDiffCallback()
) : ListAdapter<M, BindingViewHolder<M>>(differ) {

    override fun onBindViewHolder(holder: BindingViewHolder<M>, position: Int) =
        holder.bind(getItem(position) as M)

    class ItemDiffCallback<M : ItemPredicate<M>> : DiffUtil.ItemCallback<M>() {
        // Identity here is plain equals, so two equal items count as the same row.
        override fun areItemsTheSame(oldItem: M, newItem: M) = oldItem == newItem
        // Content changes are detected through the item's own matches predicate.
        override fun areContentsTheSame(oldItem: M, newItem: M) = oldItem.matches(newItem)
    }
}
