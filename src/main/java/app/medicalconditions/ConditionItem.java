package app.medicalconditions;

import app.valvaTra.AppExtensionsKt;

import l0.q.c.j;

public final class ConditionItem implements SelectableCondition {
  public final h0.b.a.f.y.b condition;
  /**
   * Copied once at construction, so later renames of condition are not seen here.
   */
  public final String name;

  @Override
  public boolean isSameCondition(Object o) {
    // An argument that is not a SelectableCondition throws ClassCastException.
    SelectableCondition selectableCondition = (SelectableCondition) o;
    j.e(selectableCondition, "other");
    return AppExtensionsKt.isSameItem(this, selectableCondition);
  }

  public ConditionItem(h0.b.a.f.y.b condition2) {
    j.e(condition2, "condition");
    this.condition = condition2;
    String name2 = condition2.getName();
    j.d(name2, "condition.name");
    this.name = name2;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public boolean isCurrent() {
    // Selection lives on the wrapped condition, so every holder of it sees the change.
    return this.condition.isCurrent();
  }

  @Override
  public void setCurrent(boolean value) {
    this.condition.setCurrent(value);
  }
}
