/*
 * A clickable text span that forwards each click to a SpanClickListener; FaqAdapter attaches it to
 * one answer.
 */
package app.answer;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final SpanClickListener listener;

    public LinkSpan(SpanClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The clicked view is not passed on to the listener.
        listener.onLinkClicked();
    }
}
