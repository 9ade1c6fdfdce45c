/*
 * Row holder for the trailing add-clinic item in PracticesAdapter. It registers itself as the
 * row's click listener and calls the onAddClickTapped function the adapter passes in on each tap.
 */
package app.practices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddClinicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Function0<Unit> onAddClickTapped;

    public AddClinicViewHolder(View view, Function0<Unit> onAddClickTapped) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(onAddClickTapped, "onAddClickTapped");
        this.onAddClickTapped = onAddClickTapped;
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.onAddClickTapped.invoke();
    }
}
