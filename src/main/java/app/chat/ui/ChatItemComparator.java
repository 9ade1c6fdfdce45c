/*
 * Orders ChatItem values by the ordinal of their wrapped message, ascending; ChatRepository sorts
 * its list with it.
 */
package app.chat.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChatItemComparator<T> implements Comparator<T> {
    public final int compare(T o1, T o2) {
        return ComparisonsKt.compareValues(((ChatItem)o1).chatItem.getOrdinal(), ((ChatItem)o2).chatItem.getOrdinal());
    }
}
