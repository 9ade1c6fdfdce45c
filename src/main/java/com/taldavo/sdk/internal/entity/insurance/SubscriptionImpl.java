/*
 * Holds one insurance subscription: the health plan, subscriber id and suffix, start and end
 * dates, the relationship to the subscriber, the primary subscriber's name and birth date, and a
 * nested eligibility response. Dates are stored as strings of epoch milliseconds. Reads parse them
 * in UTC, and the birth-date setter writes them back in the same format. The setters cast
 * interface arguments to the concrete implementation classes. `getHashable` and `isClear` each
 * list their own set of fields, and neither of them includes `eligibilityResponse`.
 */
package com.taldavo.sdk.internal.entity.insurance;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.CalendarDate;
import app.api.model.insurance.HealthPlan;
import app.api.model.insurance.InsuranceSubscription;
import app.api.model.insurance.Relationship;

@SuppressWarnings({"unused", "RedundantIfStatement"})
public class SubscriptionImpl extends AbsHashableEntity implements InsuranceSubscription {
    public static final AbsParcelableEntity.ParcelableEntityCreator<SubscriptionImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(SubscriptionImpl.class);

    @SerializedName("healthPlan")
    @Expose
    private HealthPlanImpl healthPlan;

    @SerializedName("subscriberId")
    @Expose
    private String subscriberId;

    @SerializedName("subscriberSuffix")
    @Expose
    private String subscriberSuffix;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("relationshipToSubscriberCode")
    @Expose
    private RelationshipImpl relationshipToSubscriberCode;

    @SerializedName("primarySubscriberFirstName")
    @Expose
    private String primarySubscriberFirstName;

    @SerializedName("primarySubscriberLastName")
    @Expose
    private String primarySubscriberLastName;

    @SerializedName("primarySubscriberDateOfBirth")
    @Expose
    private String primarySubscriberDateOfBirth;

    @SerializedName("eligibilityResponse")
    @Expose
    private EligibilityResponse eligibilityResponse;

    public EligibilityResponse getEligibilityResponse() {
        return eligibilityResponse;
    }

    public CalendarDate getEndDate() {
        // A null or empty string gives null. Otherwise the milliseconds are read in UTC:
        // "86400000" becomes the day after the epoch. Non-numeric text throws a
        // `NumberFormatException`.
        if (TextUtils.isEmpty(endDate)) {
            return null;
        } else {
            return CalendarDate.fromMillisUtc(Long.valueOf(endDate));
        }
    }

    @Override
    public Object[] getHashable() {
        // `eligibilityResponse` is left out, so two subscriptions that differ only in their
        // eligibility result hash the same. Dates are included as raw strings.
        return new Object[]{healthPlan,
                subscriberId,
                subscriberSuffix,
                startDate,
                endDate,
                relationshipToSubscriberCode,
                primarySubscriberDateOfBirth,
                primarySubscriberFirstName,
                primarySubscriberLastName
        };
    }

    @Override
    public HealthPlan getHealthPlan() {
        // Returns the stored `HealthPlanImpl` upcast, or null if no plan has been set.
        return healthPlan;
    }

    @Override
    public CalendarDate getPrimarySubscriberDateOfBirth() {
        // This parses like `getEndDate`: an empty value gives null, and any other value is read as
        // UTC milliseconds.
        if (TextUtils.isEmpty(primarySubscriberDateOfBirth)) {
            return null;
        } else {
            return CalendarDate.fromMillisUtc(Long.valueOf(primarySubscriberDateOfBirth));
        }
    }

    @Override
    public String getPrimarySubscriberFirstName() {
        return primarySubscriberFirstName;
    }

    @Override
    public String getPrimarySubscriberLastName() {
        return primarySubscriberLastName;
    }

    @Override
    public Relationship getRelationship() {
        return relationshipToSubscriberCode;
    }

    public CalendarDate getStartDate() {
        // This parses like `getEndDate`, using the start-date string.
        if (TextUtils.isEmpty(startDate)) {
            return null;
        } else {
            return CalendarDate.fromMillisUtc(Long.valueOf(startDate));
        }
    }

    @Override
    public String getSubscriberId() {
        return subscriberId;
    }

    @Override
    public String getSubscriberSuffix() {
        return subscriberSuffix;
    }

    @Override
    public boolean isClear() {
        // Returns true only when all seven listed fields are null. The start date, end date and
        // eligibility response are not checked, and an empty string counts as set.
        return healthPlan == null
                && subscriberId == null
                && subscriberSuffix == null
                && relationshipToSubscriberCode == null
                && primarySubscriberFirstName == null
                && primarySubscriberLastName == null
                && primarySubscriberDateOfBirth == null;
    }

    @Override
    public void setHealthPlan(HealthPlan healthPlan) {
        // A `HealthPlan` that is not a `HealthPlanImpl` throws a `ClassCastException`. Null passes
        // the cast and clears the plan.
        this.healthPlan = (HealthPlanImpl) healthPlan;
    }

    @Override
    public void setPrimarySubscriberDateOfBirth(CalendarDate primarySubscriberDateOfBirth) {
        // The value is stored as a decimal string of `toDate().getTime()`, which is the format
        // `getPrimarySubscriberDateOfBirth` parses back. A null argument throws a
        // `NullPointerException`, so this method cannot clear the date.
        this.primarySubscriberDateOfBirth = Long.toString(primarySubscriberDateOfBirth.toDate().getTime());
    }

    @Override
    public void setPrimarySubscriberFirstName(String primarySubscriberFirstName) {
        this.primarySubscriberFirstName = primarySubscriberFirstName;
    }

    @Override
    public void setPrimarySubscriberLastName(String primarySubscriberLastName) {
        this.primarySubscriberLastName = primarySubscriberLastName;
    }

    @Override
    public void setRelationship(Relationship relationshipToSubscriber) {
        // Any other `Relationship` implementation throws a `ClassCastException`. Null is accepted
        // and clears the relationship.
        this.relationshipToSubscriberCode = (RelationshipImpl) relationshipToSubscriber;
    }

    @Override
    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setSubscriberSuffix(String subscriberSuffix) {
        this.subscriberSuffix = subscriberSuffix;
    }

}
