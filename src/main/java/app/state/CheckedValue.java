/*
 * Formats and parses dates for display and for typed text, using fixed US-locale patterns kept in
 * shared static fields, and validates a typed birthday. Typed text is expected in MM/dd/yyyy form.
 * Every check on typed text goes through splitDate, and an empty result from it makes isFutureDate
 * false and makes validateBirthday report an invalid date.
 */
package app.state;

/**
 * Pairs a fixed value with a mutable checked flag, false at first.
 */
public class CheckedValue<T> {
    public boolean checked;
    public final T value;

    public CheckedValue(T value) {
        this.value = value;
    }
}
