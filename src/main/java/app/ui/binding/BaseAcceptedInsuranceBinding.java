/*
 * Abstract data binding base that holds the accepted-insurance RecyclerView for subclasses such as
 * AcceptedInsuranceBinding, which pass it in from slot 1 of their mapped views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAcceptedInsuranceBinding extends ViewDataBinding {

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final RecyclerView acceptedInsuranceList;

    public BaseAcceptedInsuranceBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView acceptedInsuranceList) {
        super(bindingComponent, root, localFieldCount);
        this.acceptedInsuranceList = acceptedInsuranceList;
    }
}
