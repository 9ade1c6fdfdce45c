/*
 * A callback for a tap on a LinkSpan in FAQ answer text.
 */
package app.answer;

public interface SpanClickListener {

    void onLinkClicked();
}
