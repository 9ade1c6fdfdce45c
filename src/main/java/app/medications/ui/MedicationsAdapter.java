/*
 * RecyclerView adapter for the list of MedicationItem rows. onCreateViewHolder inflates the
 * recyclerview_current_medication layout into an ImageTextBinding and wraps it in a
 * MedicationViewHolder. onBindViewHolder lets the base class bind the item, hides the delete
 * button in read-only mode, and attaches an item listener and a delete listener that each remember
 * the bound position. A tap hands a small action to the shared ActionThrottle; when that action
 * runs, it reads the item at the remembered position and passes it to the optional callback.
 */
package app.medications.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ActionThrottle;
import app.state.BindingViewHolder;
import app.state.ItemListAdapter;
import app.ui.binding.ImageTextBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public final class MedicationsAdapter extends ItemListAdapter<MedicationItem> {
    /**
     * One throttle instance is shared by every row and by both kinds of click.
     */
    public final ActionThrottle differ;
    /**
     * When true, the delete button is hidden on each bind; row taps still reach onItemClick.
     */
    public final boolean readOnly;
    /**
     * Null when passed as null or cleared by the mask; while null, delete taps do nothing.
     */
    public final Function1<MedicationItem, Unit> onDeleteClick;
    /**
     * Follows the same null rule as onDeleteClick, for taps on the whole row.
     */
    public final Function1<MedicationItem, Unit> onItemClick;

    // Bits 2 and 4 of the mask leave the item and delete handlers unset.
    public MedicationsAdapter(boolean readOnly, Function1 onItemClick, Function1 onDeleteClick, int mask) {
        super(new ItemListAdapter.ItemDiffCallback());
        Function1 itemClick;
        // Example: mask 6 (bits 2 and 4) leaves both callbacks null, mask 2 keeps onDeleteClick
        // and drops onItemClick, and mask 0 keeps both as given.
        if ((mask & 2) != 0) {
            itemClick = null;
        } else {
            itemClick = onItemClick;
        }
        Function1 deleteClick = (mask & 4) != 0 ? null : onDeleteClick;
        this.readOnly = readOnly;
        this.onItemClick = itemClick;
        this.onDeleteClick = deleteClick;
        this.differ = new ActionThrottle();
    }

    @Override
    public BindingViewHolder<MedicationItem> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int layoutId = ImageTextBinding.layoutId;
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflated with attachToParent false, since RecyclerView attaches the row itself.
        ImageTextBinding imageTextBinding = (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_current_medication, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(imageTextBinding, "RecyclerviewCurrentMedic…  false\n                )");
        return new MedicationViewHolder(imageTextBinding, 19);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<MedicationItem> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // The base class binds the item first; the steps below only set up the delete button and
        // the listeners.
        super.onBindViewHolder(bindingViewHolder, i);
        View view = bindingViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        ImageView imageView = (ImageView) view.findViewById(R.id.deleteMedicationButton);
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemView.deleteMedicationButton");
        // 8 is View.GONE and 0 is View.VISIBLE, so a read-only list shows no delete button and
        // leaves no space for it.
        imageView.setVisibility(this.readOnly ? 8 : 0);
        // New listeners are made on every bind and replace those from an earlier bind of this
        // recycled view, so the captured position follows the latest bind.
        bindingViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
        View view2 = bindingViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        ((ImageView) view2.findViewById(R.id.deleteMedicationButton)).setOnClickListener(new DeleteClickListener(this, i));
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public final MedicationsAdapter adapter;
        public final int position;

        public ItemClickListener(MedicationsAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            // Whether and when the action runs is left to ActionThrottle.
            this.adapter.differ.throttle(new ItemClickAction(this));
        }
    }

    public static final class ItemClickAction extends Lambda<Unit> implements Function0<Unit> {
        public final ItemClickListener listener;

        public ItemClickAction(ItemClickListener listener) {
            super(0);
            this.listener = listener;
        }

        @Override
        public Unit invoke() {
            ItemClickListener clickListener = this.listener;
            MedicationsAdapter adapter = clickListener.adapter;
            Function1<MedicationItem, Unit> itemClick = adapter.onItemClick;
            if (itemClick != null) {
                int position = clickListener.position;
                // The item is read when the action runs, not at bind time. The captured position
                // must still be inside the current list then, or get throws.
                MedicationItem item = adapter.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                itemClick.invoke(item);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Delete button handler, built like ItemClickListener but routing the tap to
     * DeleteClickAction.
     */
    public static final class DeleteClickListener implements View.OnClickListener {
        public final MedicationsAdapter adapter;
        public final int position;

        public DeleteClickListener(MedicationsAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            this.adapter.differ.throttle(new DeleteClickAction(this));
        }
    }

    public static final class DeleteClickAction extends Lambda<Unit> implements Function0<Unit> {
        public final DeleteClickListener listener;

        public DeleteClickAction(DeleteClickListener listener) {
            super(0);
            this.listener = listener;
        }

        @Override
        public Unit invoke() {
            DeleteClickListener clickListener = this.listener;
            MedicationsAdapter adapter = clickListener.adapter;
            Function1<MedicationItem, Unit> deleteClick = adapter.onDeleteClick;
            // Mirrors ItemClickAction: it skips a null callback, and otherwise reads the item at
            // the captured position from the current list and passes it to onDeleteClick.
            if (deleteClick != null) {
                int position = clickListener.position;
                MedicationItem item = adapter.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                deleteClick.invoke(item);
            }
            return Unit.INSTANCE;
        }
    }
}
