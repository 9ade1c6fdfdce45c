/*
 * Lists the guests already invited, one TextView row for each string, with the text shown as
 * given.
 */
package com.taldavo.sdk.internal.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.internal.viewholder.ViewWrapperHolder;

import java.util.ArrayList;

import org.melvirio.android.ascn.onlinecare.R;

public class InvitedGuestsAdapter
    extends RecyclerView.Adapter<ViewWrapperHolder<TextView>> {

    /**
     * Stored as given, so the row count and text follow this list's contents. It must be non-null,
     * because getItemCount calls size() on it.
     */
    private ArrayList<String> guests;

    @Override
    public void onBindViewHolder(ViewWrapperHolder<TextView> holder, int position) {
        holder.getView().setText(guests.get(position));
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    public InvitedGuestsAdapter(ArrayList<String> guests) {
        this.guests = guests;
    }

    @Override
    public ViewWrapperHolder<TextView> onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row layout's root must be a TextView, because the inflated view is cast to one.
        TextView rowView = (TextView) inflater.inflate(R.layout.awsdk_recycler_view_invited_guests_row, parent, false);
        return new ViewWrapperHolder<>(rowView);
    }
}
