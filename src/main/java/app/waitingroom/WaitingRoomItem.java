package app.waitingroom;

import android.graphics.drawable.Drawable;

import app.state.ItemPredicate;

import l0.q.c.j;

public final class WaitingRoomItem implements ItemPredicate {
    public final String body;
    public final Drawable icon;
    public final String title;

    /**
     * icon may be null. Only title and body are checked.
     */
    public WaitingRoomItem(Drawable icon, String title, String body) {
        j.e(title, "title");
        j.e(body, "body");
        this.icon = icon;
        this.title = title;
        this.body = body;
    }

    @Override
    public boolean matches(Object other) {
        // Always returns false. other is cast to WaitingRoomItem before the check.
        j.e((WaitingRoomItem) other, "other");
        return false;
    }
}
