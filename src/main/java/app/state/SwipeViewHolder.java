/*
 * Contract for rows that SwipeToDeleteCallback can move, decorate with a delete background and
 * reset.
 */
package app.state;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface SwipeViewHolder {
    void clearSwipeState();

    View getItemView();

    void showSwipeBackground(int i, Drawable drawable);
}
