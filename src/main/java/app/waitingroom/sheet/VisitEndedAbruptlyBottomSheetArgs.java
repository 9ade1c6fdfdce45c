/*
 * Navigation argument holder that carries one required phone number string, built either directly
 * or from a Bundle, and compared by value.
 */
package app.waitingroom.sheet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class VisitEndedAbruptlyBottomSheetArgs implements NavArgs {
    public final String phoneNumber;

    /**
     * A null phone number is rejected by checkNotNullParameter.
     */
    public VisitEndedAbruptlyBottomSheetArgs(String phoneNumber2) {
        Intrinsics.checkNotNullParameter(phoneNumber2, "phoneNumber");
        this.phoneNumber = phoneNumber2;
    }

    /**
     * Sets the class loader before reading, then throws IllegalArgumentException when the key is
     * absent or maps to null; a present, non-null string yields a new instance.
     */
    public static final VisitEndedAbruptlyBottomSheetArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(VisitEndedAbruptlyBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("phoneNumber")) {
            String string = bundle.getString("phoneNumber");
            if (string != null) {
                return new VisitEndedAbruptlyBottomSheetArgs(string);
            }
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when the other object has this type and its phone number matches
        // according to Intrinsics.areEqual.
        if (!(obj instanceof VisitEndedAbruptlyBottomSheetArgs) || !Intrinsics.areEqual((Object) this.phoneNumber, (Object) ((VisitEndedAbruptlyBottomSheetArgs) obj).phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.phoneNumber;
        // Derived only from the phone number, so equal arguments hash alike.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: a phone number of "123" gives
        // VisitEndedAbruptlyBottomSheetArgs(phoneNumber=123).
        sb.append("VisitEndedAbruptlyBottomSheetArgs(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(")");
        return sb.toString();
    }
}
