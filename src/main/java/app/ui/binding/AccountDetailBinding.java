/*
 * Declares the view handles and the account model slot for an account detail layout, and leaves
 * the binding work to a subclass. A subclass constructor passes in every view of the layout,
 * including labels and containers. This class keeps only the ten value text views as fields, which
 * callers can read or fill directly. The AccountInfoModel is supplied through the abstract
 * setAccount, and mAccount is the public slot for it, which nothing in this class writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;

public abstract class AccountDetailBinding extends ViewDataBinding {
    public final TextView dateText;
    public final TextView nameText;
    public final TextView idText;
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView addressText;
    public final TextView statusText;
    public final TextView cityText;
    public final TextView zipText;
    public final TextView countryText;

    public static final int NO_FLAGS = 0;
    /**
     * Starts null and is not assigned anywhere in this class.
     */
    public AccountInfoModel mAccount;

    /**
     * Arguments are matched by position, not by name. Of the 32 views passed in, only the ten
     * TextViews that have a matching field are kept. All labels, the stateText, dobText,
     * genderText and accountNotFoundText views, and all four ConstraintLayouts are dropped after
     * this call.
     */
    public AccountDetailBinding(Object o, View view, int idx,
                         ConstraintLayout description,
                         TextView dateLabel,
                         TextView dateText,
                         TextView nameText,
                         TextView idText,
                         TextView phoneText,
                         TextView phoneLabel,
                         TextView emailText,
                         TextView addressText,
                         TextView addressLabel,
                         TextView emailLabel,
                         TextView idLabel,
                         TextView nameLabel,
                         TextView statusText,
                         ConstraintLayout statusLayout,
                         TextView statusLabel,
                         TextView cityText,
                         TextView cityLabel,
                         TextView stateLabel,
                         TextView stateText,
                         TextView zipLabel,
                         TextView dobLabel,
                         TextView genderLabel,
                         TextView genderText,
                         TextView dobText,
                         TextView zipText,
                         TextView countryLabel,
                         ConstraintLayout addressInfoLayout,
                         TextView accountNotFoundText,
                         ConstraintLayout accountNotFoundLayout,
                         TextView notFoundLabel,
                         TextView countryText) {

        // o, view and idx go straight to ViewDataBinding, where idx is the number of observed
        // local fields.
        super(o, view, idx);
        this.dateText = dateText;
        this.nameText = nameText;
        this.idText = idText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.cityText = cityText;
        this.zipText = zipText;
        this.countryText = countryText;
    }

    /**
     * This is the abstract entry point for supplying the account model; what it writes and when
     * the views refresh is up to the implementing subclass.
     */
    public abstract void setAccount(AccountInfoModel model);
}
