/*
 * Backs the guest invitation list. emails holds one string per row, and the document's click
 * listeners and text watcher edit it in place, so it is the list the submit step reads. Each bind
 * swaps in fresh listeners that capture the row's position, and maxGuests caps how many rows the
 * add-guest listener will create.
 */
package app.valvaTra.patientinfo;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.valvaTra.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class GuestEmailAdapter extends RecyclerView.Adapter {

  public final int maxGuests;
  public List<String> emails;

  public GuestEmailAdapter(int maxGuests) {
    this.maxGuests = maxGuests;
    this.emails = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return emails.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    GuestEmailViewHolder emailHolder = (GuestEmailViewHolder) holder;

    View itemView = emailHolder.itemView;

    VirtualCareEditText emailField = (VirtualCareEditText)itemView.findViewById(R.id.emailAddress);
    // A recycled row still carries the watcher of the position it showed before. Removing it
    // before setText stops that old watcher from copying this row's text into the old index, for
    // example writing emails[0] into emails[2].
    Object oldWatcher = emailField.getTag(R.id.emailAddress);
    if (oldWatcher instanceof TextWatcher) {
      emailField.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    emailField.setText(emails.get(position));
    // The new watcher is added after setText, so binding itself never writes back into emails.
    GuestEmailTextWatcher watcher = new GuestEmailTextWatcher(this, position, emailHolder);
    emailField.addTextChangedListener(watcher);
    emailField.setTag(R.id.emailAddress, watcher);
    emailField.setOnFocusChangeListener(new GuestEmailFocusChangeListener(emailField, this, position, emailHolder));

    View view = emailHolder.itemView;

    ImageButton imageButton = (ImageButton)view.findViewById(R.id.removeEmailButton);
    imageButton.setOnClickListener(new RemoveGuestClickListener(this, position));

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = AppExtensionsKt.inflate(parent, R.layout.recyclerview_invite_guest_row, false);
    return new GuestEmailViewHolder(view);
  }

}
