/*
 * Abstract binding for a list screen. It exposes two buttons, a RecyclerView, and an empty-state
 * container with its text. Calling code can switch between the list and the empty container
 * through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MedicationListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatButton mBackButton;
    public final AppCompatButton mAddButton;
    public final RecyclerView mMedicationsRecycler;
    public final LinearLayout mEmptyContainer;
    public final TextView mEmptyText;

    public MedicationListBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatButton buttonLogout, AppCompatButton buttonCancel,
                                 RecyclerView medicationsList, ConstraintLayout bottomActionBar,
                                 View v, TextView bottomText, TextView emptyTitle,
                                 LinearLayout emptyStateContainer, TextView emptyStateText) {
        super(bindingComponent, root, localFieldCount);
        // Parameters are matched by position, so the generated subclass must pass views in this
        // exact order; each field keeps a reference to the live widget.
        this.mBackButton = buttonLogout;
        this.mAddButton = buttonCancel;
        this.mMedicationsRecycler = medicationsList;
        this.mEmptyContainer = emptyStateContainer;
        this.mEmptyText = emptyStateText;
    }

}
