package app.api.model.insurance;

import android.os.Parcelable;

/**
 * Parcelable holder for the Subscriber Id pattern that HealthPlan.getPayerInfo returns.
 */
public interface SubscriberIdFormat extends Parcelable {

    /**
     * The Subscriber Id pattern.
     *
     * @return the Subscriber Id pattern
     */
    String getSubscriberIdPattern();
}
