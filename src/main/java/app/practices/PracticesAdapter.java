/*
 * RecyclerView adapter that lists practices by name, followed by one extra row for adding a
 * clinic. Positions below practices.size() use view type 1 and a PracticeViewHolder. The last
 * position uses type 2 and an AddClinicViewHolder wired to onAddClinicTapped. Only practice rows
 * are bound with data.
 */
package app.practices;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.valvaTra.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class PracticesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function0<Unit> onAddClinicTapped;
    /**
     * Assigning a new list here does not by itself call any notify method on the adapter.
     */
    public List<? extends app.model.scheduling.SchedulingOptions> practices = new ArrayList<>();

    public PracticesAdapter(Function0<Unit> onAddClinicTapped) {
        Intrinsics.checkNotNullParameter(onAddClinicTapped, "onAddClinicTapped");
        this.onAddClinicTapped = onAddClinicTapped;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The +1 is the add-clinic row, so an empty list still gives a count of 1.
        return this.practices.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Example: with 3 practices, positions 0 to 2 give type 1 and position 3 gives type 2.
        return i < this.practices.size() ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any type other than 1 builds an add-clinic row.
        if (i == 1) {
            return new PracticeViewHolder(AppExtensionsKt.inflate(viewGroup, R.layout.recyclerview_practice_row, false));
        }
        return new AddClinicViewHolder(AppExtensionsKt.inflate(viewGroup, R.layout.recyclerview_add_clinic_row, false), this.onAddClinicTapped);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Add-clinic holders have nothing to bind, so only practice positions reach the list
        // lookup, and position size() never indexes past the end.
        if (holder instanceof PracticeViewHolder) {
            PracticeViewHolder practiceViewHolder = (PracticeViewHolder) holder;
            app.model.scheduling.SchedulingOptions practice = this.practices.get(i);
            Intrinsics.checkNotNullParameter(practice, "practice");
            practiceViewHolder.practice = practice;
            TextView textView = (TextView) practiceViewHolder.view.findViewById(R.id.practiceName);
            Intrinsics.checkNotNullExpressionValue(textView, "v.practiceName");
            textView.setText(practice.getName());
        }
    }
}
