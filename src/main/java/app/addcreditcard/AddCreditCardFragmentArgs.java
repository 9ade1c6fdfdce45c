/*
 * Navigation arguments for the add-card screen, carrying one PaymentMethod. fromBundle reads the
 * value back from a Bundle and rejects a bundle that lacks the key. Equality, hashing and toString
 * all go through that single field.
 */
package app.addcreditcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.taldavo.sdk.entity.billing.PaymentMethod;

import java.io.Serializable;
import java.util.Objects;

public final class AddCreditCardFragmentArgs implements NavArgs {
    public final PaymentMethod cardData;

    public static final AddCreditCardFragmentArgs fromBundle(Bundle bundle) {
        // The class loader must be set before reading, so that a Parcelable PaymentMethod can be
        // rebuilt from the bundle.
        bundle.setClassLoader(AddCreditCardFragmentArgs.class.getClassLoader());
        // The key must be present, but a present key that holds null still passes and gives a null
        // cardData.
        if (!bundle.containsKey("cardData")) {
            throw new IllegalArgumentException("Required argument \"cardData\" is missing and does not have an android:defaultValue");
        }
        // A runtime check that PaymentMethod can be stored in a Bundle at all; it throws before
        // any read if the type is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(PaymentMethod.class)
                && !Serializable.class.isAssignableFrom(PaymentMethod.class)) {
            throw new UnsupportedOperationException(new StringBuilder().append(PaymentMethod.class.getName())
                    .append(" must implement Parcelable or Serializable or must be an Enum.").toString());
        }
        PaymentMethod cardData = (PaymentMethod) bundle.get("cardData");
        return new AddCreditCardFragmentArgs(cardData);
    }

    public AddCreditCardFragmentArgs(PaymentMethod cardData) {
        this.cardData = cardData;
    }

    @Override
    public boolean equals(Object o) {
        // Two args are equal when they are the same object or when their cardData values are equal
        // under Objects.equals, so two null cardData values compare equal.
        if (this != o) {
            if (o instanceof AddCreditCardFragmentArgs) {
                AddCreditCardFragmentArgs other = (AddCreditCardFragmentArgs) o;
                if (Objects.equals(cardData, other.cardData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null cardData hashes to 0, which keeps hashCode consistent with the null-tolerant
        // equals.
        return cardData != null ? cardData.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("AddCreditCardFragmentArgs(cardData=").append(cardData).append(")").toString();
    }
}
