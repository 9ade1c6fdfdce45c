package app.payment2;

import android.os.Parcelable;

import app.model.Address;

public interface PaymentForm extends Parcelable {
    void setNameOnCard(String nameOnCard);
    void setCreditCardNumber(String creditCardNumber);
    /**
     * Card number and security code are strings, so leading zeros are preserved.
     */
    void setCreditCardSecCode(String creditCardSecCode);
    /**
     * Month and year are primitive ints, so they can never be null.
     */
    void setCreditCardMonth(int creditCardMonth);
    void setCreditCardYear(int creditCardYear);
    void setCreditCardZip(String creditCardZip);
    /**
     * The address is set as one Address but read back only as two address-line strings.
     */
    void setAddress(Address address);

    String getNameOnCard();
    String getCreditCardNumber();
    String getCreditCardZip();
    String getCreditCardSecCode();
    int getCreditCardMonth();
    int getCreditCardYear();

    String getAddress1();
    String getAddress2();
}
