/*
 * Collects card and billing-address details through the PaymentForm setters and carries them under
 * the JSON names on the exposed fields. The consumer's "payment" REST link is fixed at
 * construction and goes with them. Building from a visit also records the visit's encrypted id as
 * engagementId; building from a consumer leaves it null until setVisit is given a visit. The card
 * month is kept zero-based inside the object, while the getter and setter use one-based months.
 * setAddress and setCreditCardZip write the same zip field, so whichever runs last wins.
 */
package com.taldavo.sdk.internal.entity.billing;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.RestLink;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import app.model.Address;
import app.consumer.ConsumerMember;
import app.payment2.PaymentForm;
import app.visit.VisitDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DAO for providing payment information to the host
 *
 */
public class CreatePaymentRequestImpl extends AbsParcelableEntity implements PaymentForm {

    /**
     * Android rebuilds parcelled objects through a static CREATOR; this one is made from the class
     * object by the shared parcelable-entity creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<CreatePaymentRequestImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(CreatePaymentRequestImpl.class);

    @Expose
    @SerializedName("engagementId")
    private String engagementId;
    @Expose
    @SerializedName("nameOnCard")
    private String nameOnCard;
    @Expose
    @SerializedName("creditCardNumber")
    private String creditCardNumber;
    /**
     * Holds the month minus one, so the exposed value is zero-based: a form month of 3 is stored
     * and sent as 2.
     */
    @Expose
    @SerializedName("creditCardMonth")
    private int creditCardMonth;
    @Expose
    @SerializedName("creditCardYear")
    private int creditCardYear;
    @Expose
    @SerializedName("creditCardZip")
    private String creditCardZip;
    @Expose
    @SerializedName("creditCardSecCode")
    private String creditCardSecCode;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * Serialized under the key "country", not under the field name; setAddress fills it with the
     * country code.
     */
    @Expose
    @SerializedName("country")
    private String countryCode;
    /**
     * REST link used to submit the payment.
     */
    private final RestLink paymentLink;

    /**
     * @param visit visit
     */
    public CreatePaymentRequestImpl(final VisitDetails visit) {
        // Only a VisitImpl works here; any other VisitDetails fails the cast with
        // ClassCastException. The link is read from the visit's consumer, so the payment goes to
        // that consumer's endpoint.
        this.paymentLink = ((VisitImpl) visit).getVisitConsumer().getLink("payment");
        // Runs after the link is resolved. The visit is non-null here because the line above
        // already dereferenced it, so this constructor always sets engagementId.
        setVisit(visit);
    }

    /**
     * @param consumer consumer
     */
    public CreatePaymentRequestImpl(final ConsumerMember consumer) {
        // Requires a ConsumerImpl. engagementId stays null here, so the request carries no visit
        // unless setVisit is called afterwards.
        this.paymentLink = ((ConsumerImpl) consumer).getLink("payment");
    }

    /**
     * @return the payment link
     */
    public RestLink getPaymentLink() {
        return this.paymentLink;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAddress1() {
        return address1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCreditCardMonth() {
        // Converts the stored zero-based month back to one-based: a stored 11 is returned as 12.
        return creditCardMonth + 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCreditCardSecCode() {
        return creditCardSecCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCreditCardYear() {
        return creditCardYear;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCreditCardZip() {
        return creditCardZip;
    }

    @Override
    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getState() {
        return state;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAddress(final Address address) {
        // The address must be non-null. State and country codes are replaced only when the new
        // address has them, so a null state keeps any earlier code.
        this.address1 = address.getAddress1();
        this.address2 = address.getAddress2();
        this.city = address.getCity();
        if (address.getState() != null) {
            this.state = address.getState().getCode();
        }
        if (address.getCountry() != null) {
            this.countryCode = address.getCountry().getCode();
        }
        // Overwrites any zip set by setCreditCardZip; call setCreditCardZip after setAddress to
        // keep a different card zip.
        this.creditCardZip = address.getZipCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCreditCardMonth(final int creditCardMonth) {
        // Stores one less than given, so 1 becomes 0 and 12 becomes 11; getCreditCardMonth adds it
        // back.
        this.creditCardMonth = creditCardMonth - 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCreditCardNumber(final String number) {
        this.creditCardNumber = number;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCreditCardSecCode(final String securityCode) {
        this.creditCardSecCode = securityCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCreditCardYear(final int creditCardYear) {
        this.creditCardYear = creditCardYear;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCreditCardZip(final String creditCardZip) {
        this.creditCardZip = creditCardZip;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNameOnCard(final String name) {
        this.nameOnCard = name;
    }

    /**
     * @param visit the visit to set
     */
    public void setVisit(final VisitDetails visit) {
        // A null visit leaves any earlier engagementId in place. A non-null visit must be an
        // AbsIdEntity, and its encrypted id is what gets sent.
        if (visit != null) {
            this.engagementId = ((AbsIdEntity) visit).getId().getEncryptedId();
        }
    }

}
