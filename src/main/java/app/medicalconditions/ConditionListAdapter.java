/*
 * Recycler adapter for the condition list: it inflates one checkable row layout per item, wraps it
 * in a ConditionViewHolder and attaches a click listener that toggles the row's selection, while
 * list diffing is left to the ItemDiffCallback handed to the base class.
 */
package app.medicalconditions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableRowBinding;
import app.state.ItemListAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public final class ConditionListAdapter<T> extends ItemListAdapter {
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    int flags = CheckableRowBinding.NO_FLAGS;
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The false argument keeps the row detached from parent, since RecyclerView attaches item
    // views itself.
    ViewDataBinding inflate = ViewDataBinding.inflateInternal(layoutInflater, R.layout.recyclerview_medical_condition_row, parent, false, null);
    Intrinsics.checkNotNullExpressionValue(inflate, "RecyclerviewMedicalCondi\u2026  false\n                )");
    // The binding is cast to CheckableRowBinding, so the row layout must produce that binding
    // type; 9 goes to the base holder as its variable id.
    ConditionViewHolder viewHolder = new ConditionViewHolder<>((CheckableRowBinding) inflate, 9);
    // One listener per holder, created here rather than on bind, reads the holder's position at
    // click time, so it stays right after rows move.
    viewHolder.itemView.setOnClickListener(new ConditionRowClickListener(this, viewHolder));
    return viewHolder;
  }

  public ConditionListAdapter() {
    super(new ItemListAdapter.ItemDiffCallback());
  }
}
