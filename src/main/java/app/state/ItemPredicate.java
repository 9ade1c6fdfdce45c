/*
 * Tests whether one item model meets a condition and returns true on a match.
 */
package app.state;

public interface ItemPredicate<M> {
    boolean matches(M itemModel);
}
