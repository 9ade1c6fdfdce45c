package app.api.model.insurance;

import app.model.Named;

/**
 * A Health Plan, also called a Payer.
 */
public interface HealthPlan extends Named {

    /**
     * Is this HealthPlan controlled by a feed?
     *
     * @return true if feed controlled, false otherwise
     */
    boolean isFeedControlled();

    /**
     * @return the payer information describing the Subscriber ID format
     */
    SubscriberIdFormat getPayerInfo();

    /**
     * When true, the Health Plan has a card image.
     *
     * @return when true, the Health Plan has a card image
     */
    boolean hasCardImage();

    /**
     * When true, the Health Plan uses a Subscriber Suffix.
     *
     * @return when true, the Health Plan uses a Subscriber Suffix
     */
    boolean isUsesSuffix();
}
