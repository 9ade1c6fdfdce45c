/*
 * Binds a list of header and detail rows into a RecyclerView, giving each row its own background
 * color. Callers swap the whole list through the public items field and then notify the adapter;
 * ProviderDetailObserver does this for the provider detail header. Each row is inflated through
 * data binding and wrapped in a ProviderDetailViewHolder.
 */
package app.provider.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailRowBinding2;

import java.util.List;

import kotlin.collections.EmptyList;

import org.melvirio.android.ascn.onlinecare.R;

public final class DetailItemAdapter extends RecyclerView.Adapter {

  /**
   * Starts as Kotlin's shared empty list, so getItemCount is 0 until a caller assigns a real list.
   * Replace the field rather than mutating it, then call notifyDataSetChanged.
   */
  public List<ProviderDetailListItem> items = EmptyList.INSTANCE;

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates ProviderDetailViewHolder
    // instances.
    ProviderDetailViewHolder holder2 = (ProviderDetailViewHolder) holder;
    ProviderDetailListItem item = items.get(position);
    holder2.binding.header.setText(item.header);
    holder2.binding.detail.setText(item.detail);
    DetailRowBinding2 binding = holder2.binding;
    Context context = binding.getRoot().getContext();
    // item.color is used as a color resource id here, not as an ARGB value.
    binding.container.setBackgroundColor(
        context.getResources().getColor(item.color));
    // Applies the binding right away instead of on the next frame, so a recycled row never shows
    // its previous item's values.
    holder2.binding.executePendingBindings();
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    DetailRowBinding2 binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.recyclerview_provider_detail_item,
        parent,
        false
    );
    return new ProviderDetailViewHolder(binding);
  }

  @Override public int getItemCount() {
    return items.size();
  }
}
