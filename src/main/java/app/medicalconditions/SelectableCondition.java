/*
 * Contract for a named list row whose current flag can be read and toggled.
 */
package app.medicalconditions;

import app.state.ItemPredicate;

public interface SelectableCondition<T> extends ItemPredicate<SelectableCondition<T>> {
  String getName();

  boolean isCurrent();

  void setCurrent(boolean current);
}
