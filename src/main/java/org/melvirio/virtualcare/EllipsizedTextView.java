package org.melvirio.virtualcare;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that ends its last visible line with an ellipsis when the text is cut off by
 * maxLines (the provider detail screen collapses the professional statement to four lines and
 * expands it on a tap).
 */
public class EllipsizedTextView extends AppCompatTextView {

    public EllipsizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
