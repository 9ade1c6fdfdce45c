/*
 * Holds the icon, title and body of one waiting room row. Title and body must be non-null, while
 * the icon may be null.
 */
package app.waitingroom;

import android.graphics.drawable.Drawable;

import app.state.ItemPredicate;

import kotlin.jvm.internal.Intrinsics;

public final class WaitingRoomItem implements ItemPredicate {
    public final String body;
    public final Drawable icon;
    public final String title;

    public WaitingRoomItem(Drawable icon, String title, String body) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.icon = icon;
        this.title = title;
        this.body = body;
    }

    @Override
    public boolean matches(Object other) {
        // The cast throws ClassCastException for an argument that is not a WaitingRoomItem. For
        // any WaitingRoomItem the method returns false, so no two items ever match.
        Intrinsics.checkNotNullParameter((WaitingRoomItem) other, "other");
        return false;
    }
}
