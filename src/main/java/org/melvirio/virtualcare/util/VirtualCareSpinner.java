/*
 * A spinner that shows focus by recoloring both itself and a sibling underline image, found by id
 * inside its parent. Gaining focus gives a tapped-green background and a green underline 4 pixels
 * high. Losing focus gives a grey background and a black underline 1 pixel high. Gaining focus
 * also calls performClick, which opens the dropdown, so reaching the spinner by focus shows its
 * choices without a tap.
 */
package org.melvirio.virtualcare.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class VirtualCareSpinner extends AppCompatSpinner {
    /**
     * Looks only within the direct parent's subtree. Returns null when the parent is not a
     * ViewGroup or holds no view with that id. A view with that id that is not an ImageView makes
     * the cast throw.
     */
    private final ImageView getUnderline() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            return (ImageView) ((ViewGroup) parent).findViewById(R.id.vcSpinnerUnderline);
        }
        return null;
    }

    public VirtualCareSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The spinner's own background is always repainted, while each underline step is skipped
        // when no underline was found.
        ImageView underline = getUnderline();
        Context context = getContext();
        if (gainFocus) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.ascensionGreenTapped));
            if (underline != null) {
                underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ascensionGreen));
            }
            ViewGroup.LayoutParams layoutParams = underline != null ? underline.getLayoutParams() : null;
            if (layoutParams != null) {
                // LayoutParams heights are raw pixels, not dp, so the 4 and 1 pixel lines look
                // thinner on denser screens.
                layoutParams.height = 4;
            }
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundGrey));
            if (underline != null) {
                underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
            }
            ViewGroup.LayoutParams layoutParams2 = underline != null ? underline.getLayoutParams() : null;
            if (layoutParams2 != null) {
                layoutParams2.height = 1;
            }
        }
        if (underline != null) {
            // Changing height on the existing LayoutParams object does not trigger a layout pass
            // by itself; this request applies the new height.
            underline.requestLayout();
        }
        if (gainFocus) {
            performClick();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
}
