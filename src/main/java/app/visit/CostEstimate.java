/*
 * Parcelable cost view: the expected copay as a double, flags for deferred billing and transfer
 * changes, and current versus proposed coupon codes.
 */
package app.visit;

import android.os.Parcelable;

public interface CostEstimate extends Parcelable {
    double getExpectedConsumerCopayCost();

    boolean isDeferredBillingInEffect();

    boolean hasCostChangedWithVisitTransfer();

    String getCouponCode();
    String getProposedCouponCode();
    boolean canApplyCouponCode();
}
