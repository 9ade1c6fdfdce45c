/*
 * Wraps a provider location as a list item, with its distance, address and phone text computed
 * once in the constructor. matches compares two items by the pharmacy's name and address only, so
 * a changed distance or phone does not change which pharmacy an item stands for.
 */
package app.pharmacy.retail;

import java.util.Arrays;

import app.valvaTra.AppExtensionsKt;
import app.state.ItemPredicate;

import kotlin.jvm.internal.Intrinsics;

public final class RetailPharmacyItem implements ItemPredicate {

    public final app.model.location.ProviderLocation pharmacy;
    public final String distanceText;
    public final String address;
    public final String phone;

    public RetailPharmacyItem(app.model.location.ProviderLocation pharmacy) {
        super();
        Intrinsics.checkNotNullParameter(pharmacy, "pharmacy");
        this.pharmacy = pharmacy;
        // Uses two decimals in the default locale, so a distance of 1.5 becomes "1.50 mi", or
        // "1,50 mi" where a comma is the decimal separator.
        this.distanceText = String.format("%.2f", Arrays.copyOf(new Object[]{pharmacy.getDistance()},1 )) + " mi";
        this.address = AppExtensionsKt.getFormattedAddress(pharmacy);
        this.phone = pharmacy.getFormattedPhone();
    }

    @Override
    public boolean matches(Object other) {
        // other must be a RetailPharmacyItem; any other type throws ClassCastException at this
        // cast.
        RetailPharmacyItem retailPharmacyItem = (RetailPharmacyItem) other;

        Intrinsics.checkNotNullParameter(retailPharmacyItem, "other");
        // areEqual is null-safe, so two items whose names are both null still match when their
        // addresses are equal.
        return Intrinsics.areEqual(retailPharmacyItem.pharmacy.getName(), this.pharmacy.getName())
                && Intrinsics.areEqual(retailPharmacyItem.pharmacy.getAddress(), this.pharmacy.getAddress());
    }
}
