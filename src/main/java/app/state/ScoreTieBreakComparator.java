package app.state;

import java.util.Comparator;

import app.providers.ProviderItem;
import kotlin.comparisons.ComparisonsKt;

public final class ScoreTieBreakComparator<T> implements Comparator<T> {
    public final Comparator delegate;

    public ScoreTieBreakComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    // Falls back to a descending rating order when the delegate considers both equal.
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        Comparator comparator = this.delegate;
        int compare = comparator.compare(t, t2);
        // Arguments are passed as (t2, t) to reverse the order. Both elements must be
        // ProviderItem, or the casts throw ClassCastException.
        return compare == 0 ? ComparisonsKt.compareValues(Float.valueOf(((ProviderItem) t2).rating), Float.valueOf(((ProviderItem) t).rating)) : compare;
    }
}
