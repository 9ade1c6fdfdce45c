package app.api.model.insurance;

import app.model.Named;

/**
 * Relationship to the Subscriber.
 */
public interface Relationship extends Named {

    /**
     * Gets the value of this Relationship.
     *
     * @return the integer value
     */
    int getValue();

    /**
     * Determines if the Relationship pertains to the Primary Subscriber.
     *
     * @return true if the Relationship pertains to the Primary Subscriber, false otherwise
     */
    boolean isPrimarySubscriber();

    /**
     * @return the locale specific display name for the relationship
     */
    String getLocalizedDisplayName();

}
