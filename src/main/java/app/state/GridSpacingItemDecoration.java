/*
 * Gives grid items equal gaps by splitting the spacing between neighbouring columns.
 */
package app.state;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int adapterPosition = parent.getChildAdapterPosition(view);
        int spans = this.spanCount;
        // The column offsets add up so that every gap equals spacing. With 3 spans and spacing 30,
        // columns 0, 1 and 2 get left/right offsets of 30/10, 20/20 and 10/30. Only items in the
        // first row get a top gap, and every item gets a bottom gap.
        int column = adapterPosition % spans;
        int space = this.spacing;
        outRect.left = space - ((column * space) / spans);
        outRect.right = ((column + 1) * space) / spans;
        if (adapterPosition < spans) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
