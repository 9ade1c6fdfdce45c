package app.util;

/**
 * String helper used by the data-binding mapper to build its error messages: the text followed by
 * the value (as String.valueOf writes it, so a null value reads "null").
 */
public final class Strings {

    private Strings() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
