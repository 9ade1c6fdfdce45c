/*
 * Checked exception for an unsupported locale that keeps the list of supported locales.
 */
package app.api.error;

import java.util.List;

public class LocaleNotSupportedException extends Exception {

    public final List<String> supportedLocales;
    public String mMessage = null;

    /**
     * Each supported entry is followed by a space, so "fr" with ["en","es"] gives "...must be one
     * of: en es " with a trailing space.
     */
    public LocaleNotSupportedException(String locale, List<String> supportedLocales) {
        StringBuilder locales = new StringBuilder();
        for (String s : supportedLocales) {
            locales.append(s).append(" ");
        }

        mMessage = "locale " + locale + " not supported.  must be one of: " + locales;
        this.supportedLocales = supportedLocales;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
