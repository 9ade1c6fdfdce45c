/*
 * Drives swipe-to-delete for a RecyclerView through ItemTouchHelper. Drag reordering is refused
 * because onMove returns false. While a SwipeViewHolder row is moved, onChildDraw shows a delete
 * background and icon behind it, lifts it above the other rows and translates its view; clearView
 * then undoes the translation and swipe state. The listener's setSwipeEnabled receives false while
 * the action state is 1 and true for any other state.
 */
package app.state;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Resolved on the first draw with a negative offset. A value of 0 means not yet loaded, so the
     * colour resource is looked up again on each such draw while the field stays 0.
     */
    public int deleteBackgroundColor;
    public Drawable deleteIcon;
    public final SwipeListener listener;

    public interface SwipeListener {
        void onItemDeleted(int i);

        void setSwipeEnabled(boolean z);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public SwipeToDeleteCallback(SwipeListener swipeListener) {
        super(0, 1048592);
        this.listener = swipeListener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        this.listener.setSwipeEnabled(i != 1);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // Only direction 16 deletes; 32 is accepted but ignored, and any other direction throws
        // IllegalStateException.
        if (i == 16) {
            this.listener.onItemDeleted(adapterPosition);
        } else if (i != 32) {
            throw new IllegalStateException("Unsupported swipe direction " + i);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Holders that do not implement SwipeViewHolder get only the default cleanup from super.
        if (viewHolder instanceof SwipeViewHolder) {
            SwipeViewHolder swipeViewHolder = (SwipeViewHolder) viewHolder;
            View view = swipeViewHolder.getItemView();
            if (view != null) {
                view.setTranslationX(0.0f);
            }
            swipeViewHolder.clearSwipeState();
        }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        // Holders that are not SwipeViewHolder are neither drawn nor moved by this method.
        if (viewHolder instanceof SwipeViewHolder) {
            SwipeViewHolder swipeViewHolder = (SwipeViewHolder) viewHolder;
            Context context = recyclerView.getContext();
            // Custom drawing applies while the row is offset or actively moved; otherwise the
            // swipe state is cleared and the default drawing runs.
            if (f != 0.0f || z) {
                // Background and icon are shown only for a negative horizontal offset; a positive
                // offset just moves the view.
                if (f < ((float) 0)) {
                    int i2 = this.deleteBackgroundColor;
                    if (!(i2 != 0 || context == null)) {
                        this.deleteBackgroundColor = ContextCompat.getColor(context, R.color.swipeDeleteBackground);
                    }
                    int i3 = this.deleteBackgroundColor;
                    if (!(this.deleteIcon != null || context == null)) {
                        this.deleteIcon = context.getDrawable(R.drawable.ic_swipe_remove);
                    }
                    swipeViewHolder.showSwipeBackground(i3, this.deleteIcon);
                }
                View view = swipeViewHolder.getItemView();
                // lift the dragged item above its siblings, remembering its own elevation
                if (z && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                    float p = view.getElevation();
                    float f3 = 0.0f;
                    for (int i4 = 0; i4 < recyclerView.getChildCount(); i4++) {
                        View childAt = recyclerView.getChildAt(i4);
                        if (childAt != view) {
                            float p2 = childAt.getElevation();
                            if (p2 > f3) {
                                f3 = p2;
                            }
                        }
                    }
                    view.setElevation(f3 + 1.0f);
                    view.setTag(R.id.item_touch_helper_previous_elevation, Float.valueOf(p));
                }
                view.setTranslationX(f);
                view.setTranslationY(f2);
                return;
            }
            swipeViewHolder.clearSwipeState();
            super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
        }
    }
}
