/*
 * Plain holder for one guest email row; the adapter finds its children by id.
 */
package app.valvaTra.patientinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GuestEmailViewHolder extends RecyclerView.ViewHolder {
    public GuestEmailViewHolder(View view) {
        super(view);
    }
}
