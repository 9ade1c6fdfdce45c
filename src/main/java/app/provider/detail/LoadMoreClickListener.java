/*
 * Reveals the full appointment list in the time slot grid, replacing the first-eight preview, then
 * hides the tapped load-more view.
 */
package app.provider.detail;

import android.view.View;

import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

public final class LoadMoreClickListener implements View.OnClickListener {

  public final ProviderDetailFragment fragment;

  public LoadMoreClickListener(ProviderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View it) {
    fragment.timeSlotAdapter.setTimeslots(fragment.appointmentDates);
    fragment.timeSlotAdapter.notifyDataSetChanged();
    it.setVisibility(View.GONE);
  }
}
