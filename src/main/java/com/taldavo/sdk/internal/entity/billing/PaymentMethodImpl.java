/*
 * Read-only view of a saved payment method, filled by Gson from the JSON names on its fields, with
 * its id supplied by AbsIdEntity. This class has no setters, so the values are whatever was
 * deserialized.
 */
package com.taldavo.sdk.internal.entity.billing;

import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;

import app.model.Address;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment method on file.
 */
public class PaymentMethodImpl extends AbsIdEntity implements PaymentMethod {

    public static final AbsParcelableEntity.ParcelableEntityCreator<PaymentMethodImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(PaymentMethodImpl.class);

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("billingName")
    private String billingName;
    /**
     * Deserialized as the concrete AddressImpl and handed out through the Address interface by
     * getBillingAddress.
     */
    @Expose
    @SerializedName("billingAddress")
    private AddressImpl billingAddress;
    @Expose
    @SerializedName("lastDigits")
    private String lastDigits;
    /**
     * Taken as sent; isExpired does not compare expirationMonth and expirationYear with the
     * current date.
     */
    @Expose
    @SerializedName("expired")
    private boolean expired;
    /**
     * Returned unchanged by getExpirationMonth, unlike CreatePaymentRequestImpl, which shifts its
     * card month by one.
     */
    @Expose
    @SerializedName("expirationMonth")
    private int expirationMonth;
    @Expose
    @SerializedName("expirationYear")
    private int expirationYear;

    /**
     * {@inheritDoc}
     */
    @Override
    public Address getBillingAddress() {
        return billingAddress;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getBillingName() {
        return billingName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getExpirationMonth() {
        return expirationMonth;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getExpirationYear() {
        return expirationYear;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLastDigits() {
        return lastDigits;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType() {
        return type;
    }

    public boolean isExpired() {
        return expired;
    }

}
