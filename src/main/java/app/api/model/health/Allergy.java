package app.api.model.health;

/**
 * An allergy.
 */
public interface Allergy extends Medication {

}
