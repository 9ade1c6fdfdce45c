/*
 * Abstract binding base that exposes a single RecyclerView, stored as recyclerView from the
 * constructor's one view argument, to subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public static final int layoutId = 0;

    /*package*/ RecyclerBinding(Object root, View view, int localFieldCount, RecyclerView searchProgramsResultRecyclerView) {
        super(root, view, localFieldCount);
        this.recyclerView = searchProgramsResultRecyclerView;
    }

}
