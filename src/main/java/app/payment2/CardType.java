/*
 * Named card kind that gives a type string, a regex string and a CVV length.
 */
package app.payment2;

import app.model.Named;

public interface CardType extends Named {
    String getType();

    String getRegex();

    int getCvvLength();
}
