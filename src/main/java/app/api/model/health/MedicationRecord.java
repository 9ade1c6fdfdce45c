package app.api.model.health;

import app.model.Named;

/**
 * A medication record.
 */
public interface MedicationRecord extends Named {
}
