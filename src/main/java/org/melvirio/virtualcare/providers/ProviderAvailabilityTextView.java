/*
 * A pill-shaped label whose background, text and text colour show a provider's availability. Each
 * call to updateAvailability fully resets all three, based on the visibility string and a waiting
 * count.
 */
package org.melvirio.virtualcare.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class ProviderAvailabilityTextView extends AppCompatTextView {
    public ProviderAvailabilityTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @SuppressLint("SetTextI18n")
    public final void updateAvailability(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "visibility");
        if (Intrinsics.areEqual(str, "WEB_AVAILABLE")) {
            setBackground(getContext().getDrawable(R.drawable.green_pill_button));
            setText(getContext().getString(R.string.available));
        } else if (Intrinsics.areEqual(str, "WEB_BUSY") || Intrinsics.areEqual(str, "ON_CALL")) {
            setBackground(getContext().getDrawable(R.drawable.blue_pill));
            StringBuilder sb = new StringBuilder();
            // Counts of one or less, including zero and negatives, are shown as 1.
            if (i <= 1) {
                sb.append("1 ");
            } else {
                sb.append(i);
                sb.append(' ');
            }
            sb.append(getContext().getString(R.string.waiting));
            setText(sb.toString());
        } else {
            setBackground(getContext().getDrawable(R.drawable.transparent_grey_border_pill));
            setTextColor(getResources().getColor(R.color.black));
            setText(getContext().getString(R.string.offline));
            // The early return keeps the black text set for the offline case. Otherwise the colour
            // set after the if chain would override it.
            return;
        }
        setTextColor(getResources().getColor(17170443));
    }
}
