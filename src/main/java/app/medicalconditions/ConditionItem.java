/*
 * Wraps an API health condition as a selectable row. The name is copied once at construction,
 * while the current flag is read and written straight through to the wrapped condition, so
 * toggling a row changes that model object.
 */
package app.medicalconditions;

import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionItem implements SelectableCondition {
  public final app.api.model.health.Condition condition;
  public final String name;

  @Override
  public boolean matches(Object o) {
    // The cast runs before the null check, so a non-SelectableCondition argument throws
    // ClassCastException; the comparison itself is left to the shared isSameItem helper.
    SelectableCondition selectableCondition = (SelectableCondition) o;
    Intrinsics.checkNotNullParameter(selectableCondition, "other");
    return AppExtensionsKt.isSameItem(this, selectableCondition);
  }

  public ConditionItem(app.api.model.health.Condition condition2) {
    Intrinsics.checkNotNullParameter(condition2, "condition");
    this.condition = condition2;
    String name2 = condition2.getName();
    Intrinsics.checkNotNullExpressionValue(name2, "condition.name");
    this.name = name2;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public boolean isCurrent() {
    return this.condition.isCurrent();
  }

  @Override
  public void setCurrent(boolean value) {
    this.condition.setCurrent(value);
  }
}
