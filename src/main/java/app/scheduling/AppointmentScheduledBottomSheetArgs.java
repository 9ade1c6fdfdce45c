/*
 * Navigation arguments for the appointment-scheduled bottom sheet, carrying one required userEmail
 * string. fromBundle rebuilds them from a Bundle, and equality, hashing and toString all derive
 * from userEmail alone.
 */
package app.scheduling;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentScheduledBottomSheetArgs implements NavArgs {
  public final String userEmail;

  public AppointmentScheduledBottomSheetArgs(String userEmail) {
    Intrinsics.checkNotNullParameter(userEmail, "userEmail");
    this.userEmail = userEmail;
  }

  public static final AppointmentScheduledBottomSheetArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Setting the class loader first lets the bundle unparcel values with this app's classes.
    bundle.setClassLoader(AppointmentScheduledBottomSheetArgs.class.getClassLoader());
    // A missing key and a null value are separate failures. A bundle without userEmail throws
    // here, while one holding userEmail mapped to null passes this check and throws below.
    if (!bundle.containsKey("userEmail")) {
      throw new IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue");
    }

    String value = bundle.getString("userEmail");
    if (value == null) {
      throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
    }

    return new AppointmentScheduledBottomSheetArgs(value);
  }

  @Override
  public int hashCode() {
    String value = this.userEmail;
    // The null branch yields 0, though the constructor never accepts a null userEmail.
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      return o instanceof AppointmentScheduledBottomSheetArgs ? Intrinsics.areEqual(this.userEmail, ((AppointmentScheduledBottomSheetArgs)o).userEmail) : false;
    }
  }

  @Override
  public String toString() {
    return "AppointmentScheduledBottomSheetArgs(userEmail=" + this.userEmail + ")";
  }
}
