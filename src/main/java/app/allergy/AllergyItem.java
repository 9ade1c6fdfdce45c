/*
 * Adapts an allergy model to the selectable-condition interface used by the list. The name is read
 * once at construction, while the current flag is read and written directly on the wrapped
 * allergy.
 */
package app.allergy;

import app.valvaTra.AppExtensionsKt;
import app.medicalconditions.SelectableCondition;

import kotlin.jvm.internal.Intrinsics;

public final class AllergyItem implements SelectableCondition {
  public final app.api.model.health.Allergy allergy;
  public final String name;

  public AllergyItem(app.api.model.health.Allergy allergy) {
    Intrinsics.checkNotNullParameter(allergy, "allergy");
    this.allergy = allergy;
    String name = allergy.getName();
    // A null name on the model makes construction throw.
    Intrinsics.checkNotNullExpressionValue(name, "allergy.name");
    this.name = name;
  }

  @Override // app.medicalconditions.SelectableCondition
  public String getName() {
    return this.name;
  }

  @Override // app.medicalconditions.SelectableCondition
  public boolean isCurrent() {
    return this.allergy.isCurrent();
  }
  @Override// app.medicalconditions.SelectableCondition
  public boolean matches(Object o) {
    // The argument is cast to SelectableCondition, so another type throws ClassCastException; the
    // comparison is delegated to the shared isSameItem helper.
    SelectableCondition otherCondition = (SelectableCondition)o;
    Intrinsics.checkNotNullParameter(otherCondition, "other");
    return AppExtensionsKt.isSameItem(this, otherCondition);
  }

  @Override // app.medicalconditions.SelectableCondition
  public void setCurrent(boolean z) {
    // Writes through to the model, so the repository's list sees the change without being rebuilt.
    this.allergy.setCurrent(z);
  }
}
