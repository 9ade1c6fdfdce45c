/*
 * Abstract base binding for a screen with a header, a list of dependents, a disclaimer text and a
 * pair of grant and don't-grant buttons. It keeps these five views as public final fields for
 * screen code to reach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MeldeVoBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView dependentsRecyclerView;

    @NonNull
    public final Button dontGrantAccessButton;

    @NonNull
    public final TextView disclaimerTextView;

    @NonNull
    public final Button grantAccessButton;

    @NonNull
    public final TextView headerTextView;

    /**
     * The parameter order (list, disclaimer, don't-grant, grant, header) differs from the field
     * order, so a subclass must pass its views in this parameter order.
     */
    public MeldeVoBaseBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, RecyclerView dependentsRecyclerView,
                                         TextView disclaimerTextView, Button dontGrantAccessButton, Button grantAccessButton,
                                         TextView headerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dependentsRecyclerView = dependentsRecyclerView;
        this.dontGrantAccessButton = dontGrantAccessButton;
        this.disclaimerTextView = disclaimerTextView;
        this.grantAccessButton = grantAccessButton;
        this.headerTextView = headerTextView;
    }
}
