package app.api.model.account;

/**
 * An identified type that can be sorted.
 */
public interface SortableAccount extends Identified, Comparable<SortableAccount> {
}
