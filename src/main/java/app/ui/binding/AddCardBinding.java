/*
 * Holds the widget references of an add-card payment form built with data binding, plus the
 * billing-address model whose fields are shown in the address inputs. The constructor receives
 * every view of the layout, passes the binding component, root and local field count to
 * ViewDataBinding, and keeps only some of them as public fields. Labels, most input containers,
 * the section frames and the guideline are accepted but not stored. A concrete subclass decides
 * how setBillingInfo stores the model and refreshes the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;

public abstract class AddCardBinding extends ViewDataBinding {
  /**
   * Zero because the layout observes no observable fields, so no field-change listeners are
   * registered.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  /**
   * Public and writable, but in the implementation only setBillingInfo also marks the binding
   * dirty and requests a rebind; assigning this field directly changes nothing on screen until
   * something else triggers a rebind.
   */
  public AccountInfoModel billingInfo;

  public final VirtualCareEditText addressLine1Input;

  public final VirtualCareEditText addressLine2Input;

  public final AppCompatButton btnAddCard;

  public final VirtualCareEditText cardNumberInput;

  public final VirtualCareEditText cityInput;

  public final ImageView cvvInfoIcon;

  public final VirtualCareEditText cvvInput;

  /**
   * The only TextInputLayout container kept as a field; the others passed to the constructor are
   * dropped.
   */
  public final TextInputLayout expirationDateContainer;

  public final VirtualCareEditText expirationDateInput;

  public final VirtualCareEditText nameOnCardInput;

  public final VirtualCareEditText stateInput;

  public final CheckBox useHomeAddressInput;

  public final AppCompatTextView useHomeAddressLabel;

  public final VirtualCareEditText zipCodeInput;

  /**
   * Parameters follow the layout's view order, not the field order, so a caller must pass each
   * view in its exact position; a swapped pair of same-typed views would compile and bind the
   * wrong widget.
   */
  public AddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout addressLine1Container, VirtualCareEditText addressLine1Input,
      TextInputLayout addressLine2Container, VirtualCareEditText addressLine2Input,
      FrameLayout billingAddressLabel, AppCompatButton btnAddCard,
      TextInputLayout cardNumberContainer, VirtualCareEditText cardNumberInput,
      TextInputLayout cityContainer, VirtualCareEditText cityInput,
      TextInputLayout cvvContainer, ImageView cvvInfoIcon, VirtualCareEditText cvvInput,
      TextInputLayout expirationDateContainer, VirtualCareEditText expirationDateInput,
      AppCompatTextView lblAddress, AppCompatTextView lblAddress2, AppCompatTextView lblCVV,
      AppCompatTextView lblCardNumber, AppCompatTextView lblCity, AppCompatTextView lblExpirationDate,
      AppCompatTextView lblNameOnCard, AppCompatTextView lblState, AppCompatTextView lblZipCode,
      TextInputLayout nameOnCardContainer, VirtualCareEditText nameOnCardInput,
      FrameLayout paymentLabel, TextInputLayout stateContainer, VirtualCareEditText stateInput,
      CheckBox useHomeAddressInput, AppCompatTextView useHomeAddressLabel,
      Guideline verticalGuide, TextInputLayout zipcodeContainer, VirtualCareEditText zipCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine1Input = addressLine1Input;
    this.addressLine2Input = addressLine2Input;
    this.btnAddCard = btnAddCard;
    this.cardNumberInput = cardNumberInput;
    this.cityInput = cityInput;
    this.cvvInfoIcon = cvvInfoIcon;
    this.cvvInput = cvvInput;
    this.expirationDateContainer = expirationDateContainer;
    this.expirationDateInput = expirationDateInput;
    this.nameOnCardInput = nameOnCardInput;
    this.stateInput = stateInput;
    this.useHomeAddressInput = useHomeAddressInput;
    this.useHomeAddressLabel = useHomeAddressLabel;
    this.zipCodeInput = zipCodeInput;
  }

  /**
   * Expected to store the model, mark the binding dirty and schedule executeBindings to copy the
   * address fields into the inputs.
   */
  public abstract void setBillingInfo(AccountInfoModel billingInfo);
}
