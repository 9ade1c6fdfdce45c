package app.practices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l0.q.b.a;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for the trailing "add clinic" row. A tap anywhere on the row calls onAddClickTapped.
 */
public final class AddClinicViewHolder extends RecyclerView.b0 implements View.OnClickListener {
    public final a<l0.k> onAddClickTapped;

    public AddClinicViewHolder(View view, a<l0.k> onAddClickTapped) {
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
