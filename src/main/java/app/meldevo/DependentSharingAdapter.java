/*
 * Lists dependents as selectable rows and keeps a selection list. A tap on a row or on its radio
 * button toggles that row's entry in the list, and the selection size is then reported through a
 * callback. toggleSelection indexes the dependents field by layout position, so that field must
 * stay in step with the list submitted to the base adapter.
 */
package app.meldevo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ItemListAdapter;
import app.ui.binding.DependentItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.dependentInfo.DependentModel;

import unnamed.ItemActionClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * List contract for dependent-sharing
 */
public final class DependentSharingAdapter extends ItemListAdapter {
    // Dependents shown in the list.
    public List<DependentModel> dependents;
    // Reference to the list of dependents selected for sharing.
    public List<DependentModel> selectedDependents;
    /**
     * Called with the number of selected dependents, after the selection and the radio button have
     * been updated.
     */
    public final Function1<Integer, Unit> onSelectionChanged;

    /**
     * Details adapter for dependent-sharing
     *
     * @param onDependentsSelected fired with the number of selected dependents when the selection changes
     */
    public DependentSharingAdapter(List list, Function1 onDependentsSelected, int defaults) {
        super(new ItemListAdapter.ItemDiffCallback());
        List dependentList;
        // When bit 0 of defaults is set, an empty list is used in place of the one passed.
        if ((defaults & 1) != 0) {
            dependentList = EmptyList.INSTANCE;
        } else {
            dependentList = list;
        }
        this.dependents = dependentList;
        this.onSelectionChanged = onDependentsSelected;
        // The selection starts empty for each adapter, whatever dependents are passed.
        this.selectedDependents = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int layoutFlag = DependentItemBinding.layoutId;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        DependentItemBinding binding = (DependentItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recyclerview_share_dependent_row, parent, false, null);
        DependentSharingViewHolder dependentSharingViewHolder = new DependentSharingViewHolder(binding, 12);
        // The row and its radio button get separate action codes, 0 and 1, with the same adapter
        // and holder.
        dependentSharingViewHolder.itemView.setOnClickListener(new ItemActionClickListener(0, this, dependentSharingViewHolder));
        View itemView = dependentSharingViewHolder.itemView;
        ((RadioButton) itemView.findViewById(R.id.shareDependentRadioButton)).setOnClickListener(new ItemActionClickListener(1, this, dependentSharingViewHolder));
        return dependentSharingViewHolder;
    }

    /**
     * Make or remove a selection from a given dependent view-holder
     */
    public static final void toggleSelection(DependentSharingAdapter adapter, DependentSharingViewHolder holder) {
        // The layout position indexes dependents, so this field must match what is on screen.
        int position = holder.getLayoutPosition();
        DependentModel model = adapter.dependents.get(position);
        // Membership uses equals, so a model is never added twice. Example: with nothing selected,
        // a tap adds the model, checks the button and reports 1; a second tap removes it, unchecks
        // the button and reports 0.
        boolean contains = adapter.selectedDependents.contains(model);
        if (contains) {
            adapter.selectedDependents.remove(model);
        } else {
            adapter.selectedDependents.add(model);
        }

        View itemView = holder.itemView;
        RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.shareDependentRadioButton);
        radioButton.setChecked(!contains);
        adapter.onSelectionChanged.invoke(adapter.selectedDependents.size());
    }
}
