/*
 * Comparator for ProviderItem objects whose selector picks the order: fewest waiting-room entries
 * first, or highest rating first.
 */
package unnamed;

import app.providers.ProviderItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator<T> {
    public final int selector;

    public ItemComparator(int i) {
        this.selector = i;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        switch (this.selector) {
            case 0:
                // Ascending order, so an item with a waiting count of 2 sorts before one with 5.
                return ComparisonsKt.compareValues(((ProviderItem) t).getWaitingRoomCount(), ((ProviderItem) t2).getWaitingRoomCount());
            case 1:
                // The arguments are swapped to sort descending, so a higher rating sorts before a
                // lower one.
                return ComparisonsKt.compareValues(((ProviderItem) t2).rating, ((ProviderItem) t).rating);
            default:
                throw null;
        }
    }
}
