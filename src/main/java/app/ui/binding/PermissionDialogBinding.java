/*
 * Keeps the close icon and the settings button of a permission dialog layout, along with the sheet
 * that shows it. The two text views reach the constructor but are not stored. setFragment neither
 * marks the binding dirty nor requests a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public final AppCompatImageView closeIcon;
    public final AppCompatButton goToSettingsButton;

    public PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatImageView closeIcon, AppCompatButton goToSettingsButton,
                                      AppCompatTextView permissionRequiredLabel, AppCompatTextView permissionRequiredText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.goToSettingsButton = goToSettingsButton;
    }

    /** The sheet that shows this dialog; the layout binds no variable, so it is only held. */
    public app.permission.visit.PermissionDeniedSheet mFragment;

    /**
     * Replaces any earlier sheet, and stores null as given.
     */
    public void setFragment(app.permission.visit.PermissionDeniedSheet fragment) {
        this.mFragment = fragment;
    }
}
