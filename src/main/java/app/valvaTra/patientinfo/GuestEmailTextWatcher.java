/*
 * Copies each edit of a guest email field into the adapter's emails list, at the position captured
 * when the row was bound.
 */
package app.valvaTra.patientinfo;

import android.text.Editable;
import android.text.TextWatcher;

public final class GuestEmailTextWatcher implements TextWatcher {

    public final GuestEmailAdapter adapter;

    public final int position;

    public GuestEmailTextWatcher(
                    GuestEmailAdapter adapter, int position, GuestEmailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is stored as an empty string, which the submit step later drops as a
        // blank row.
        adapter.emails.set(position, s != null ? s.toString() : "");
    }
}
