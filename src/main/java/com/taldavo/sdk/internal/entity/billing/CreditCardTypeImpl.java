/*
 * Describes one card type as read from JSON: display name, type key, validation pattern and CVV
 * length. Equality and hashing both use the type key alone, so instances compare against any
 * CardType and work in hash-based collections.
 */
package com.taldavo.sdk.internal.entity.billing;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.payment2.CardType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credit card implementation
 *
 */
public class CreditCardTypeImpl extends AbsSDKEntity implements CardType {
    public static final AbsParcelableEntity.ParcelableEntityCreator<CreditCardTypeImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(CreditCardTypeImpl.class);

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("regex")
    public String regex;
    @Expose
    @SerializedName("cvvLength")
    public int cvvLength;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object o) {
        // Matches any CardType, not only this class, whose type equals this one's; name, regex and
        // cvvLength are ignored. The other object's type must be non-null, since equals is called
        // on it.
        return o != null && o instanceof CardType && ((CardType) o).getType()
                .equals(getType());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCvvLength() {
        return cvvLength;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRegex() {
        return regex;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType() {
        return type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, keeping the two consistent; type must be
        // non-null.
        return type.hashCode();
    }

}
