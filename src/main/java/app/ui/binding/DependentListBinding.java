package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_dependent_info: the member's dependents in one list, under the name its
 * fragment reads.
 */
public class DependentListBinding extends SingleRecyclerBindingImpl
{

    public final RecyclerView dependentsRecyclerView;

    public DependentListBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root);
        this.dependentsRecyclerView = recyclerView;
    }
}
