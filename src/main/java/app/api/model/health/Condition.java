package app.api.model.health;

/**
 * A medical condition.
 */
public interface Condition extends Medication {

}
