/*
 * Abstract data binding base for the map bottom sheet. It holds the close button, the floating
 * action button and the included pharmacy list binding, which MapBottomSheetBinding registers and
 * rebinds along with itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseMapBottomSheetBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final FloatingActionButton mapFloatingActionButton;
    public final PharmacyListBaseBinding retailPharmacyBottomSheetLayout;

    /**
     * The retailPharmacyBottomSheet argument is kept as retailPharmacyBottomSheetLayout.
     */
    public BaseMapBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, FloatingActionButton mapFloatingActionButton, ConstraintLayout mapLayout, PharmacyListBaseBinding retailPharmacyBottomSheet) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.mapFloatingActionButton = mapFloatingActionButton;
        this.retailPharmacyBottomSheetLayout = retailPharmacyBottomSheet;
    }
}
