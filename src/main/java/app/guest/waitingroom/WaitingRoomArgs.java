/*
 * Holds the email and name passed to the waiting room through navigation, with value equality and
 * a parser that reads them from a Bundle. fromBundle requires both keys to be present with
 * non-null values, otherwise it throws IllegalArgumentException. LoginSubmitClickListener writes
 * the same two keys.
 */
package app.guest.waitingroom;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class WaitingRoomArgs implements NavArgs {

    public final String email;
    public final String name;

    public WaitingRoomArgs(String email, String name) {

        this.email = email;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be a
        // WaitingRoomArgs whose email and name both match, with two nulls counting as equal.
        if (this != obj) {
            if (obj instanceof WaitingRoomArgs) {
                WaitingRoomArgs waitingroomArgs = (WaitingRoomArgs) obj;
                if (Intrinsics.areEqual(this.email, waitingroomArgs.email) && Intrinsics.areEqual(this.name, waitingroomArgs.name)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as email hash times 31 plus name hash, with a null field counting as
        // 0. For example, a null email and a name hashing to 5 give 0*31+5 = 5.
        String value = this.email;
        int result;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }
        value = this.name;
        result = (result * 31 + (value != null ? value.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return ((Object) ("GuestWaitingRoomFragmentArgs(StringEmail=")) + this.email + ", StringName=" + this.name + ")";
    }
    public static final WaitingRoomArgs fromBundle(Bundle bundle) {
        WaitingRoomArgs fBundle;
        // Setting this class's loader before any read lets the Bundle unparcel its contents with
        // the app's classes.
        bundle.setClassLoader(WaitingRoomArgs.class.getClassLoader());
        // Checks run in this order: email present, email non-null, name present, name non-null.
        // The first failure is the one reported.
        if (!bundle.containsKey("@string/email")) {
            throw new IllegalArgumentException(
                            "Required argument \"@string/email\" is missing and does not have an android:defaultValue");
        } else {
            String emailStr = bundle.getString("@string/email");
            if (emailStr == null) {
                throw new IllegalArgumentException(
                               "Argument \"@string/email\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("@string/name")) {
                throw new IllegalArgumentException(
                               "Required argument \"@string/name\" is missing and does not have an android:defaultValue");
            } else {
                String nameStr = bundle.getString("@string/name");
                if (nameStr == null) {
                     throw new IllegalArgumentException(
                     "Argument \"@string/name\" is marked as non-null but was passed a null value.");
                }
                fBundle = new WaitingRoomArgs(emailStr, nameStr);

                return fBundle;
            }
        }

    }
}
