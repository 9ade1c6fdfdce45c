/*
 * Toggles the selection of one row in the dependent sharing list when that row is clicked, passing
 * the adapter and the row's view holder to DependentSharingAdapter.toggleSelection.
 */
package unnamed;

import android.view.View;

import app.meldevo.DependentSharingAdapter;
import app.meldevo.DependentSharingViewHolder;

public final class ItemActionClickListener
    implements View.OnClickListener
{
  public ItemActionClickListener(int kind, Object presenter, Object item) {
    this.kind = kind;
    this.presenter = presenter;
    this.item = item;
  }

  public final int kind;
  public final Object presenter;
  public final Object item;

  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    Object presenter = this.presenter;
    Object item = this.item;
    // Kinds 0 and 1 do the same thing; any other kind raises a NullPointerException.
    if (kind == 0) {
      DependentSharingAdapter.toggleSelection((DependentSharingAdapter)presenter, (DependentSharingViewHolder)item);
      return;
    } else if (kind == 1) {
      DependentSharingAdapter.toggleSelection((DependentSharingAdapter)presenter, (DependentSharingViewHolder)item);
      return;
    } else {
      throw null;
    }
  }
}
