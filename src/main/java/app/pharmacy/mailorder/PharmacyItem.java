/*
 * A pharmacy list entry holding the pharmacy location, a selected flag and a display label. The
 * label is built from the location's formatted address once, in the constructor. Two entries match
 * when their pharmacies have the same name and address, whatever their selected flags.
 */
package app.pharmacy.mailorder;

import app.valvaTra.AppExtensionsKt;
import app.state.ItemPredicate;

import kotlin.jvm.internal.Intrinsics;

public final class PharmacyItem implements ItemPredicate {
  public final String label;
  public final boolean selected;
  public final app.model.location.ProviderLocation pharmacy;

  /**
   * Identity ignores selected and label, so the same pharmacy shown selected and unselected still
   * counts as one item; a non-PharmacyItem argument throws ClassCastException.
   */
  @Override public boolean matches(Object other) {
    PharmacyItem item = (PharmacyItem) other;
    Intrinsics.checkNotNullParameter(item, "other");
    return Intrinsics.areEqual(item.pharmacy.getName(), pharmacy.getName()) && Intrinsics.areEqual(item.pharmacy.getAddress(),
        pharmacy.getAddress()
    );
  }

  public PharmacyItem(app.model.location.ProviderLocation pharmacy, boolean selected) {
    Intrinsics.checkNotNullParameter(pharmacy, "pharmacy");
    this.pharmacy = pharmacy;
    this.selected = selected;
    // Computed once, so later changes to the pharmacy object are not reflected in the label.
    this.label = AppExtensionsKt.getFormattedAddress(pharmacy);
  }
}
