/*
 * Named entry that exposes both a display text and a key string.
 */
package app.consumer;

import app.model.Named;

public interface GenderIdentity extends Named {
    String getGenderText();
    String getGenderKey();
}
