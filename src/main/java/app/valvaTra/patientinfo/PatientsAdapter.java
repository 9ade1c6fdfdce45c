/*
 * Shows patients as checkable rows, building on ItemListAdapter and its ItemDiffCallback. Each row
 * is inflated from recyclerview_patient_row and bound by the superclass. Each row then gets a
 * click listener that carries its bind position and updates both the selection flags and
 * selectedPosition.
 */
package app.valvaTra.patientinfo;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckableItemBinding;
import app.state.BindingViewHolder;
import app.state.ItemListAdapter;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public final class PatientsAdapter extends ItemListAdapter {
    /**
     * Holds the index of the last clicked row and is written only by
     * PatientSelectionClickListener. Before any click it holds the int default, 0.
     */
    public int selectedPosition;

    public PatientsAdapter() {
        super(new ItemListAdapter.ItemDiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = CheckableItemBinding.layoutId;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        CheckableItemBinding checkableItemBinding = (CheckableItemBinding) ViewDataBinding.inflateInternal(from, R.layout.recyclerview_patient_row, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(checkableItemBinding, "RecyclerviewPatientRowBi\u2026  false\n                )");
        return new PatientViewHolder(checkableItemBinding, 23);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        super.onBindViewHolder(bindingViewHolder, i);
        // A new listener is set on every bind, so the index it captures is the row's position as
        // of its latest bind.
        bindingViewHolder.itemView.setOnClickListener(new PatientSelectionClickListener(this, i));
    }
}
