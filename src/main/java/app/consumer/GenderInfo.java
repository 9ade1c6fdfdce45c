/*
 * Like GenderIdentity, but it offers only the gender text and no key.
 */
package app.consumer;

import app.model.Named;

public interface GenderInfo extends Named {

    String getGenderText();
}
