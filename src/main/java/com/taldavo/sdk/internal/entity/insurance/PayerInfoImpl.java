/*
 * Holds the payer rules nested inside a `HealthPlanImpl`. These are a subscriber id pattern with
 * its error message, plus the suppress-charge and show-primary-subscriber-question flags. The
 * fields are public and also have getters, so callers can read or write them directly.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.api.model.insurance.SubscriberIdFormat;

@SuppressWarnings("unused")
public class PayerInfoImpl extends AbsParcelableEntity implements SubscriberIdFormat {
    public static final AbsParcelableEntity.ParcelableEntityCreator<PayerInfoImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(PayerInfoImpl.class);

    @SerializedName("subscriberIdPattern")
    @Expose
    public String subscriberIdPattern;

    @SerializedName("subscriberIdPatternErrorMessage")
    @Expose
    public String subscriberIdPatternErrorMessage;

    @SerializedName("suppressCharge")
    @Expose
    public boolean suppressCharge;

    @SerializedName("showPrimarySubscriberQuestion")
    @Expose
    public boolean showPrimarySubscriberQuestion;

    @Override
    public String getSubscriberIdPattern() {
        // The pattern is returned as the raw string. It is not compiled or checked here.
        return subscriberIdPattern;
    }

    /**
     * Returns the value of the JSON field "subscriberIdPatternErrorMessage" exactly as it was
     * sent.
     */
    public String getSubscriberIdPatternMsgKey() {
        return subscriberIdPatternErrorMessage;
    }

    public boolean isShowPrimarySubscriberQuestion() {
        return showPrimarySubscriberQuestion;
    }

    public boolean isSuppressCharge() {
        return suppressCharge;
    }
}
