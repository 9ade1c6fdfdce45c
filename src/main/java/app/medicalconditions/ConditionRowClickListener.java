/*
 * Flips the current flag of the clicked row's condition in the adapter's list and asks the adapter
 * to redraw that row.
 */
package app.medicalconditions;

import android.view.View;

/**
 * Toggles the clicked condition row
 */
public final class ConditionRowClickListener implements View.OnClickListener {
  public final ConditionListAdapter adapter;
  public final ConditionViewHolder viewHolder;

  public ConditionRowClickListener(ConditionListAdapter conditionListAdapter, ConditionViewHolder holder) {
    this.adapter = conditionListAdapter;
    this.viewHolder = holder;
  }

  @Override
  public final void onClick(View it) {
    int pos = this.viewHolder.getLayoutPosition();
    // A negative position, RecyclerView.NO_POSITION (-1), means the holder has no layout position
    // at the moment, so the click is ignored.
    if (pos < 0) {
      return;
    }
    SelectableCondition selectableCondition = (SelectableCondition) this.adapter.getCurrentList().get(pos);
    selectableCondition.setCurrent(!selectableCondition.isCurrent());
    // The item is changed in place rather than replaced, so the row is redrawn explicitly.
    this.adapter.notifyItemChanged(pos);
  }
}
