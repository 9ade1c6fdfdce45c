/*
 * Holds one dependent's details already formatted for display or editing, built from a
 * ConsumerMember and the member's linked members. fromDependent does the formatting: it turns sex
 * and gender text into sentence case, rewrites the date of birth and joins linked names into one
 * string. The class is Parcelable, which lets DependentInfoFragment pass it through a navigation
 * bundle. writeToParcel and DependentModelCreator must handle the fields in the same order.
 * matches compares only fullName.
 */
package org.melvirio.virtualcare.dependentInfo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import app.dependent.repository.DependentNameMapper;
import app.state.DateFormatUtils;
import app.state.ItemPredicate;

import app.consumer.ConsumerMember;
import app.consumer.GenderIdentity;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A custom data class that contains all the information needed to either display or edit
 * a Dependents details
 */
public final class DependentModel implements ItemPredicate, Parcelable {
    /**
     * The source member is kept so an edit screen can work from the full record, not only the
     * formatted strings.
     */
    public final ConsumerMember dependent;

    public final String fullName;

    public final String firstName;

    public final String lastName;

    public final String biologicalSex;

    public final String genderIdentity;

    public final String dob;

    /**
     * A comma-separated list of linked member names, or null when fromDependent got a null list.
     */
    public final String linkedDependents;

    /**
     * Two models with the same fullName match even if every other field differs. other is cast
     * directly, so callers must pass a DependentModel.
     */
    @Override
    public boolean matches(Object other) {
        DependentModel that = (DependentModel) other;
        return Objects.equals(this.fullName, that.fullName);
    }

    /**
     * DefaultLocale is suppressed because toLowerCase here uses the device's default locale.
     */
    @SuppressLint({"DefaultLocale"})
    public static DependentModel fromDependent(
            ConsumerMember dependent, List<? extends ConsumerMember> members) {
        String fullName = dependent.getFullName();
        String firstName = dependent.getFirstName();
        String lastName = dependent.getLastName();
        String biologicalSex = dependent.getGender();
        // getGender must be non-null. For example "FEMALE" becomes "female" and then "Female", and
        // "UNKNOWN" becomes "Unknown", which the next check rewrites as "Other or unknown".
        String lowerSex = biologicalSex.toLowerCase();
        biologicalSex = StringsKt.capitalize(lowerSex);
        if (Objects.equals(biologicalSex, "Unknown")) {
            biologicalSex = "Other or unknown";
        }

        // Stays "" when the member has no GenderIdentity or no text for it; otherwise it is cased
        // the same way, so "NON-BINARY" becomes "Non-binary".
        String identityText = "";
        GenderIdentity identity = dependent.getGenderIdentity();
        if (identity != null) {
            String genderText = identity.getGenderText();
            if (genderText != null) {
                String it = genderText.toLowerCase();
                identityText = StringsKt.capitalize(it);
            }
        }

        String genderIdentity = identityText;
        DateFormatUtils dateFormatUtils = DateFormatUtils.INSTANCE;
        // getDob must be non-null; its toString form is what sdkToNormalDate reformats.
        String dob = dateFormatUtils.sdkToNormalDate(dependent.getDob().toString());
        // The limit of -1 means no limit, so all members are joined with ", " and no prefix or
        // suffix. Two members give "name1, name2", each name taken from DependentNameMapper.
        String linkedDependents = members != null ? CollectionsKt.joinToString(members, ", ", "", "", -1, "...", DependentNameMapper.INSTANCE) : null;
        return new DependentModel(dependent, fullName, firstName, lastName, biologicalSex, genderIdentity, dob, linkedDependents);
    }

    public DependentModel(ConsumerMember dependent, String fullName, String firstName, String lastName, String biologicalSex, String genderIdentity, String dob, String linkedDependents) {
        this.dependent = dependent;
        this.fullName = fullName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.biologicalSex = biologicalSex;
        this.genderIdentity = genderIdentity;
        this.dob = dob;
        this.linkedDependents = linkedDependents;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in createFromParcel; swapping any two writes would
     * put strings into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable requires ConsumerMember itself to be Parcelable.
        parcel.writeParcelable(dependent, flags);
        parcel.writeString(fullName);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(biologicalSex);
        parcel.writeString(genderIdentity);
        parcel.writeString(dob);
        parcel.writeString(linkedDependents);
    }

    /**
     * Android finds the unparceling factory through this public static field named CREATOR.
     */
    public static final Creator<DependentModel> CREATOR = new DependentModelCreator();

    public static final class DependentModelCreator implements Creator {
        @Override
        public DependentModel createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the seven readString calls
            // fill fullName through linkedDependents in write order. The app's class loader is
            // given so the nested ConsumerMember can be rebuilt.
            return new DependentModel((ConsumerMember) in.readParcelable(DependentModel.class.getClassLoader()), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public DependentModel[] newArray(int size) {
            return new DependentModel[size];
        }
    }
}
