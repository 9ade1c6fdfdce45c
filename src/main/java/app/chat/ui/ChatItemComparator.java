package app.chat.ui;

import java.util.Comparator;

/**
 * Compares chat items by their message ordinals only.
 */
public final class ChatItemComparator<T> implements Comparator<T> {
    public final int compare(T o1, T o2) {
        return j0.c.s.a.r(((ChatItem)o1).chatItem.getOrdinal(), ((ChatItem)o2).chatItem.getOrdinal());
    }
}
