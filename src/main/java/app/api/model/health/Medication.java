package app.api.model.health;

import app.model.Named;

/**
 * A base type for allergies and conditions.
 */
public interface Medication extends Named {

    /**
     * Determines if this item is current.
     *
     * @return true if current, false otherwise
     */
    boolean isCurrent();

    /**
     * Marks this item as current.
     *
     * @param current true if the item is current, false otherwise
     */
    void setCurrent(boolean current);
}
