package app.api.model.insurance;

import android.os.Parcelable;

import app.model.CalendarDate;

/**
 * Insurance Subscription information.
 */
public interface InsuranceSubscription extends Parcelable {

    /**
     * Determines if the subscription is clear.
     *
     * @return true if the subscription is clear, false otherwise
     */
    boolean isClear();

    /**
     * Gets the insurance Relationship.
     *
     * @return the insurance Relationship
     */
    Relationship getRelationship();

    /**
     * Sets the insurance Relationship.
     *
     * @param relationship the insurance Relationship
     */
    void setRelationship(Relationship relationship);

    /**
     * Gets the primary subscriber's first name.
     *
     * @return the primary subscriber's first name
     */
    String getPrimarySubscriberFirstName();

    /**
     * Sets the primary subscriber's first name.
     *
     * @param subscriberFirstName the primary subscriber's first name
     */
    void setPrimarySubscriberFirstName(String subscriberFirstName);

    /**
     * Gets the primary subscriber's last name.
     *
     * @return the primary subscriber's last name
     */
    String getPrimarySubscriberLastName();

    /**
     * Sets the primary subscriber's last name.
     *
     * @param subscriberLastName the primary subscriber's last name
     */
    void setPrimarySubscriberLastName(String subscriberLastName);

    /**
     * Gets the primary subscriber's date of birth.
     *
     * @return the primary subscriber's date of birth
     */
    CalendarDate getPrimarySubscriberDateOfBirth();

    /**
     * Sets the primary subscriber's date of birth.
     *
     * @param subscriberDateOfBirth the primary subscriber's date of birth
     */
    void setPrimarySubscriberDateOfBirth(CalendarDate subscriberDateOfBirth);

    /**
     * Gets the subscriber's Health Plan.
     *
     * @return the subscriber's Health Plan
     */
    HealthPlan getHealthPlan();

    /**
     * Sets the subscriber's Health Plan.
     *
     * @param healthPlan the subscriber's Health Plan
     */
    void setHealthPlan(HealthPlan healthPlan);

    /**
     * Gets the subscriber ID.
     *
     * @return the subscriber ID
     */
    String getSubscriberId();

    /**
     * Sets the subscriber ID.
     *
     * @param subscriberId the subscriber ID
     */
    void setSubscriberId(String subscriberId);

    /**
     * Gets the subscriber's suffix.
     *
     * @return the subscriber's suffix
     */
    String getSubscriberSuffix();
}
