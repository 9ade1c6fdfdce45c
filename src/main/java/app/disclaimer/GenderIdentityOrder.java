/*
 * Compares in two stages: the wrapped comparator decides first, and only a tie (0) falls through
 * to comparing genderKey values, so identities with equal display text still get a fixed order.
 */
package app.disclaimer;

import java.util.Comparator;

import app.consumer.GenderIdentity;
import kotlin.comparisons.ComparisonsKt;

/**
 * Applies the wrapped comparator, then breaks ties by the identity's key (thenBy { it.genderKey }).
 */
public final class GenderIdentityOrder<T> implements Comparator<T> {
    public final Comparator<T> comparator;

    public GenderIdentityOrder(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(T a, T b) {
        int result = comparator.compare(a, b);
        if (result != 0) {
            return result;
        }
        // Both arguments must be GenderIdentity, or this cast throws.
        return ComparisonsKt.compareValues(((GenderIdentity) a).getGenderKey(), ((GenderIdentity) b).getGenderKey());
    }
}
