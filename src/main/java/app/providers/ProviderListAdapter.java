/*
 * Shows a list of providers, each row bound through data binding by the ItemListAdapter base class
 * and then adjusted here. Rows in scheduled mode (isScheduledCopy) with at least one available
 * date show a count of open appointments on a white background. Other rows show live availability
 * instead. A tap reports the provider id, the row's current position and whether the provider's
 * visibility is "WEB_AVAILABLE" to the ProviderClickListener passed to the constructor.
 */
package app.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.state.BindingViewHolder;
import app.state.ItemListAdapter;
import app.ui.binding.ProviderRatingBindingBase;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.providers.ProviderAvailabilityTextView;

public final class ProviderListAdapter extends ItemListAdapter {

  /**
   * Callback for a row tap; webAvailable is true only when the item's visibility equals
   * "WEB_AVAILABLE".
   */
  public interface ProviderClickListener {
    void onProviderSelected(String providerId, int position, boolean webAvailable);
  }

  public final ProviderClickListener listener;

  public ProviderListAdapter(ProviderClickListener listener) {
    this.listener = listener;
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
  ) {
    return new ProviderViewHolder(
        ProviderRatingBindingBase.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        ),
        27
    );
  }

  @SuppressLint("SetTextI18n") @Override
  public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
    // The base class binds the item through data binding first, so the view changes below override
    // what the layout sets.
    super.onBindViewHolder(holder, position);
    // The cast relies on the list holding only ProviderItem instances.
    ProviderItem item = (ProviderItem) getItem(position);
    Context context = holder.itemView.getContext();

    // Availability is made visible only for rows that are not in scheduled mode; scheduled rows
    // are not touched here.
    if (!item.isScheduledCopy) {
      TextView providerAvailability = holder.itemView.findViewById(R.id.providerAvailability);
      providerAvailability.setVisibility(View.VISIBLE);
      ((ProviderAvailabilityTextView) holder.itemView.findViewById(R.id.providerAvailability))
          .updateAvailability(item.visibility, item.getWaitingRoomCount());
    }

    // A null or an empty date list both hide the scheduling label and clear the row's background,
    // which a recycled row may still carry. For example, 3 dates render as "3 " followed by the
    // available string.
    if (item.isScheduledCopy && !(item.availableDates == null || item.availableDates.isEmpty())) {
      TextView scheduledDate = holder.itemView.findViewById(R.id.providerScheduling);
      scheduledDate.setVisibility(View.VISIBLE);
      holder.itemView.findViewById(R.id.providerRow)
          .setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
      ((AppCompatTextView) holder.itemView.findViewById(R.id.providerScheduling)).setText(
          item.availableDates.size() + " " + context.getString(R.string.provider_appointment_available));
    } else {
      holder.itemView.findViewById(R.id.providerScheduling).setVisibility(View.GONE);
      holder.itemView.findViewById(R.id.providerRow).setBackground(null);
    }

    // The logo is shown only when isNotNtn is true, the same rule as on the detail screen's
    // provider card.
    holder.itemView.findViewById(R.id.ascensionProviderLogo)
        .setVisibility(!item.isNotNtn ? View.GONE : View.VISIBLE);

    // Click listener for the item; the position is the row's at the time of the click
    holder.itemView.setOnClickListener(v -> listener.onProviderSelected(
        item.providerId, holder.getAdapterPosition(), "WEB_AVAILABLE".equals(item.visibility)));
  }
}
