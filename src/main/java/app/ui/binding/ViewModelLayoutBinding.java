/*
 * Abstract binding for a card layout that exposes a container, an icon and four text labels as
 * final fields set once by the constructor, plus a ProviderInfo view model field. Concrete
 * subclasses pass in the views and localFieldCount and implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.provider.detail.ProviderInfo;

public abstract class ViewModelLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ImageView icon;

    public ProviderInfo mViewModel;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView detailLabel;

    public final TextView footerLabel;

    public ViewModelLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
            ImageView icon, TextView titleLabel, TextView subtitleLabel, TextView detailLabel, TextView footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.detailLabel = detailLabel;
        this.footerLabel = footerLabel;
    }

    /**
     * Implementations decide how the ProviderInfo reaches the labels.
     */
    public abstract void setViewModel(ProviderInfo viewModel);
}
