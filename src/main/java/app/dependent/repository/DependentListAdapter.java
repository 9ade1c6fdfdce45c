/*
 * Shows each dependent as a bound row, followed by one extra add row at the end, and forwards taps
 * on either kind of row to the listener. The item count is the dependents' size plus one. Both the
 * view type and the bind step split on the last position, so the type from getItemViewType decides
 * which holder onCreateViewHolder inflates, and onBindViewHolder then casts to that holder. The
 * dependents field is public and is replaced from outside, after which a full refresh is needed.
 */
package app.dependent.repository;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DependentInfoBaseBinding;
import app.ui.binding.TitleBinding;

import java.util.List;

import kotlin.collections.EmptyList;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.dependentInfo.DependentModel;

/**
 * Adapter to hold dependents within the relevant view
 */
public final class DependentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<DependentModel> dependents;
    public final DependentListListener listener;

    /**
     * Receives row taps: one callback for the add row, and one that carries the tapped dependent's
     * model.
     */
    public interface DependentListListener {
        void onAddDependentClick();

        void onDependentClick(DependentModel holder);
    }

    /**
     * @param list dependents to show, replaced by an empty list when bit 0 of defaults is set
     * @param listener DependentListListener View to receive callbacks
     */
    public DependentListAdapter(List list, DependentListListener listener, int defaults) {
        List dependentList;
        // When bit 0 of defaults is set, the empty list is used even if a list is passed, so the
        // adapter starts with a count of one: the add row alone.
        if ((defaults & 1) != 0) {
            dependentList = EmptyList.INSTANCE;
        }
        else {
            dependentList = list;
        }
        this.dependents = dependentList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType returns type 1 for every position before the last; any other type, in
        // practice 2, inflates the add row.
        if (i == 1) {
            DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            int layoutFlag = DependentInfoBaseBinding.NONE;
            DependentInfoBaseBinding rowBinding = (DependentInfoBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recyclerview_dependent_row, viewGroup, false, null);
            return new DependentViewHolder(rowBinding, 12);
        }
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int layoutId = TitleBinding.layoutId;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        TitleBinding addRowBinding = (TitleBinding) ViewDataBinding.inflateInternal(from, R.layout.add_dependent_row, viewGroup, false, null);
        return new AddDependentViewHolder(addRowBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Example: with three dependents the count is four, so positions 0 to 2 bind dependent
        // rows and position 3 falls through to the add row.
        if (i < getItemCount() - 1) {
            DependentViewHolder dependentViewHolder = holder instanceof DependentViewHolder ? (DependentViewHolder) holder : null;
            if (dependentViewHolder != null) {
                dependentViewHolder.bind(this.dependents.get(i));
                View root = dependentViewHolder.binding.mRoot;
                String str = this.dependents.get(i).linkedDependents;
                // The shared-with title and list are shown (0, VISIBLE) only when linkedDependents
                // is non-empty and hidden (8, GONE) when it is null or empty; both are set on
                // every bind, so a recycled row does not keep a previous row's state.
                boolean z = !(str == null || str.length() == 0);
                ((TextView) root.findViewById(R.id.sharedWithTitle)).setVisibility(z ? 0 : 8);
                ((TextView) root.findViewById(R.id.sharedWithList)).setVisibility(z ? 0 : 8);
                // The tap looks up the dependent by the position passed to this bind, not by the
                // holder's current position.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DependentListAdapter.this.listener.onDependentClick(DependentListAdapter.this.dependents.get(i));
                    }
                });
            }
            return;
        }
        // Reached only for the last position; the null checks turn a holder of any other type into
        // a no-op.
        AddDependentViewHolder addDependentViewHolder = holder instanceof AddDependentViewHolder ? (AddDependentViewHolder) holder : null;
        if (addDependentViewHolder != null) {
            TitleBinding addRowBinding = addDependentViewHolder.binding;
            View view = addRowBinding != null ? addRowBinding.mRoot : null;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        DependentListAdapter.this.listener.onAddDependentClick();
                    }
                });
            }
        }

    }

    @Override
    public int getItemViewType(int i) {
        if (i < getItemCount() - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // One more than the number of dependents, for the trailing add row; an empty list still
        // yields one item.
        return this.dependents.size() + 1;
    }
}
