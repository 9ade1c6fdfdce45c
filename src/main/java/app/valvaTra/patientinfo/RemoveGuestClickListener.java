/*
 * Removes one guest email row at the position captured when that row was bound.
 */
package app.valvaTra.patientinfo;

import android.view.View;

public final class RemoveGuestClickListener implements View.OnClickListener {

    public final GuestEmailAdapter adapter;

    public final int position;

    public RemoveGuestClickListener(GuestEmailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.emails.remove(position);
        // A full refresh rebinds every row, so each row's listeners get its new position.
        adapter.notifyDataSetChanged();
    }
}
