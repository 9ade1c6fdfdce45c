/*
 * List adapter for accepted insurance rows. It reuses ItemListAdapter's diffing through
 * ItemDiffCallback and builds each row by inflating the insurance_row layout into a
 * LabelItemBinding, wrapped in an InsuranceViewHolder.
 */
package insurance.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ItemListAdapter;
import app.ui.binding.LabelItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class InsuranceAdapter extends ItemListAdapter {
    public InsuranceAdapter() {
        super(new ItemListAdapter.ItemDiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because RecyclerView attaches row views itself. The view type i
        // is never read, so every row uses the same layout.
        LabelItemBinding inflate = (LabelItemBinding) ViewDataBinding.inflateInternal(from, R.layout.insurance_row, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "InsuranceRowBinding.infl…  false\n                )");
        // The integer argument goes unchanged to InsuranceViewHolder, which passes it to
        // BindingViewHolder.
        return new InsuranceViewHolder(inflate, 1);
    }
}
