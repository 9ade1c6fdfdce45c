/*
 * Builds an immutable snapshot of a consumer's account details as sixteen strings, and gives it
 * value semantics. The companion's fromConsumer reads a ConsumerMember and normalizes each value.
 * It formats the phone, title-cases sex and gender, picks a middle name and turns missing address
 * parts into empty strings. It then passes the results to the constructor, which rejects null for
 * thirteen of the sixteen fields. The outer static fromConsumer only forwards to the shared
 * Companion, so both entry points give equal results. equals, hashCode and toString all cover the
 * same sixteen fields in declaration order.
 */
package org.melvirio.virtualcare.accountinfo2;

import android.annotation.SuppressLint;

import app.state.DateFormatUtils;

import app.model.Named;
import app.consumer.GenderIdentity;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AccountInfoModel {
    /**
     * Single shared Companion; its constructor ignores its marker argument, so null is passed
     * here.
     */
    public static final Companion Companion = new Companion(null);
    public final String legalName;
    public final String dob;
    public final String biologicalSex;
    public final String gender;
    public final String legalState;
    public final String address1;
    public final String address2;
    public final String address3;
    public final String phone;
    public final String email;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String city;
    public final String zipCode;
    public final String state;

    /**
     * gender, address2 and phone are not null-checked and may be stored as null; every other
     * argument throws when null, and all checks run before any field is assigned.
     */
    public AccountInfoModel(
            String legalName,
            String dob,
            String biologicalSex,
            String gender,
            String legalState,
            String address1,
            String address2,
            String address3,
            String phone,
            String email,
            String firstName,
            String middleName,
            String lastName,
            String city,
            String zipCode,
            String state
    ) {
        Intrinsics.checkNotNullParameter(legalName, "legalName");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(biologicalSex, "biologicalSex");
        Intrinsics.checkNotNullParameter(legalState, "legalState");
        Intrinsics.checkNotNullParameter(address1, "address1");
        Intrinsics.checkNotNullParameter(address3, "address3");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(middleName, "middleName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(zipCode, "zipCode");
        Intrinsics.checkNotNullParameter(state, "state");
        this.legalName = legalName;
        this.dob = dob;
        this.biologicalSex = biologicalSex;
        this.gender = gender;
        this.legalState = legalState;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.phone = phone;
        this.email = email;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.city = city;
        this.zipCode = zipCode;
        this.state = state;
    }

    /**
     * Equal only when all sixteen fields match; Objects.equals lets a null phone, gender or
     * address2 equal another null without throwing.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountInfoModel)) return false;
        final AccountInfoModel model = (AccountInfoModel) other;
        return Objects.equals(legalName, model.legalName) &&
                Objects.equals(dob, model.dob) &&
                Objects.equals(biologicalSex, model.biologicalSex) &&
                Objects.equals(gender, model.gender) &&
                Objects.equals(legalState, model.legalState) &&
                Objects.equals(address1, model.address1) &&
                Objects.equals(address2, model.address2) &&
                Objects.equals(address3, model.address3) &&
                Objects.equals(phone, model.phone) &&
                Objects.equals(email, model.email) &&
                Objects.equals(firstName, model.firstName) &&
                Objects.equals(middleName, model.middleName) &&
                Objects.equals(lastName, model.lastName) &&
                Objects.equals(city, model.city) &&
                Objects.equals(zipCode, model.zipCode) &&
                Objects.equals(state, model.state);
    }

    /**
     * Folds fields in the same order as equals, multiplying by 31 and using 0 for null, so equal
     * models hash alike; the first two steps with legalName "a" and dob "b" give 97, then 97*31+98
     * = 3105, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (legalName != null ? legalName.hashCode() : 0);
        result = 31 * result + (dob != null ? dob.hashCode() : 0);
        result = 31 * result + (biologicalSex != null ? biologicalSex.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (legalState != null ? legalState.hashCode() : 0);
        result = 31 * result + (address1 != null ? address1.hashCode() : 0);
        result = 31 * result + (address2 != null ? address2.hashCode() : 0);
        result = 31 * result + (address3 != null ? address3.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (middleName != null ? middleName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }

    /**
     * Null fields print as the text null; order matches the field declarations.
     */
    @Override
    public String toString() {
        return "AccountInfoModel(" +
                "legalName=" + legalName +
                ", dob=" + dob +
                ", biologicalSex=" + biologicalSex +
                ", gender=" + gender +
                ", legalState=" + legalState +
                ", address1=" + address1 +
                ", address2=" + address2 +
                ", address3=" + address3 +
                ", phone=" + phone +
                ", email=" + email +
                ", firstName=" + firstName +
                ", middleName=" + middleName +
                ", lastName=" + lastName +
                ", city=" + city +
                ", zipCode=" + zipCode +
                ", state=" + state +
                ")";
    }

    /**
     * The companion's fromConsumer as a static, for Kotlin callers (which read Companion as the
     * nested class).
     */
    public static AccountInfoModel fromConsumer(app.consumer.ConsumerMember consumer, String keyEmail) {
        return Companion.fromConsumer(consumer, keyEmail);
    }

    /**
     * Holds no state; all its work happens inside fromConsumer.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker fVar) {
        }

        /**
         * consumer must be non-null, while a null keyEmail becomes "". fullName, dob, gender,
         * legalResidence and its name, email, firstName and lastName must be non-null on the
         * consumer or this throws; missing address data only yields empty strings.
         */
        @SuppressLint({"DefaultLocale"})
        public final AccountInfoModel fromConsumer(app.consumer.ConsumerMember consumer, String keyEmail) {
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            // Dashes go in at index 3, then at index 7 of the already-dashed text: "5551234567"
            // becomes "555-1234567", then "555-123-4567". A phone shorter than six characters
            // makes insert throw StringIndexOutOfBoundsException, and a null phone stays null.
            String phone = consumer.getPhone();
            // Formats the phone number as xxx-xxx-xxxx
            String formattedPhone = phone != null ? new StringBuilder(phone).insert(3, "-").insert(7, "-").toString() : null;
            // Prefers the middle name, then the middle initial, then "", so middleName is never
            // null as the constructor requires; a name "Ann" wins over an initial "A".
            String middleName;
            if (consumer.getMiddleName() != null) {
                String middleName2 = consumer.getMiddleName();
                Intrinsics.checkNotNull(middleName2);
                middleName = middleName2;
            } else if (consumer.getMiddleInitial() == null) {
                middleName = "";
            } else {
                String middleInitial = consumer.getMiddleInitial();
                Intrinsics.checkNotNull(middleInitial);
                middleName = middleInitial;
            }
            Intrinsics.checkNotNullExpressionValue(middleName, "when {\n                c\u2026          }\n            }");
            // The full name becomes legalName, separate from the first, middle and last parts.
            String fullName = consumer.getFullName();
            Intrinsics.checkNotNullExpressionValue(fullName, "consumer.fullName");
            DateFormatUtils dateFormatUtils = DateFormatUtils.INSTANCE;
            String obj = consumer.getDob().toString();
            Intrinsics.checkNotNullExpressionValue(obj, "consumer.dob.toString()");
            // The dob object's toString text is reformatted by DateFormatUtils, and the result
            // must be non-null for the constructor.
            String sdkToNormalDate = dateFormatUtils.sdkToNormalDate(obj);
            String gender = consumer.getGender();
            Intrinsics.checkNotNullExpressionValue(gender, "consumer.gender");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            // The raw gender value becomes biologicalSex: lowercased with the default locale, then
            // its first letter uppercased, so "FEMALE" gives "Female".
            String lowerCase = gender.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            String biologicalSex = StringsKt.capitalize(lowerCase);
            Intrinsics.checkNotNullParameter(biologicalSex, "biologicalSex");
            // Only an exact "Unknown" result, from any casing of unknown, is relabelled "Other or
            // unknown".
            if (Intrinsics.areEqual(biologicalSex, "Unknown")) {
                biologicalSex = "Other or unknown";
            }
            GenderIdentity genderIdentity = consumer.getGenderIdentity();
            String genderText;
            String gender2;
            // Gender identity text gets the same lowercase-then-capitalize step; a missing
            // identity or text gives "", so gender is never null here even though the constructor
            // would accept null.
            if (genderIdentity != null && (genderText = genderIdentity.getGenderText()) != null) {
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "Locale.getDefault()");
                String lowerCase2 = genderText.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
                gender2 = StringsKt.capitalize(lowerCase2);
            } else {
                gender2 = "";
            }
            // The legal residence's name fills legalState; a null residence or name throws.
            Named legalResidence = consumer.getLegalResidence();
            Intrinsics.checkNotNullExpressionValue(legalResidence, "consumer.legalResidence");
            String from = legalResidence.getName();
            Intrinsics.checkNotNullExpressionValue(from, "consumer.legalResidence.name");
            app.model.Address address = consumer.getAddress();
            // Each address part calls consumer.getAddress() again and falls back to "" when the
            // address or the part is null; address2, city and zipCode below follow the same
            // pattern.
            String address1 = address != null ? address.getAddress1() : null;
            if (address1 == null) {
                address1 = "";
            }
            Intrinsics.checkNotNullExpressionValue(address1, "consumer.address?.address1 ?: \"\"");
            app.model.Address address2 = consumer.getAddress();
            String address22 = address2 != null ? address2.getAddress2() : null;
            if (address22 == null) {
                address22 = "";
            }
            // keyEmail fills the address3 slot of the constructor call, so null is turned into ""
            // to pass that slot's null check.
            if (keyEmail == null) {
                keyEmail = "";
            }
            // The consumer's own email, distinct from keyEmail.
            String email = consumer.getEmail();
            Intrinsics.checkNotNullExpressionValue(email, "consumer.email");
            String firstName = consumer.getFirstName();
            Intrinsics.checkNotNullExpressionValue(firstName, "consumer.firstName");
            String lastName = consumer.getLastName();
            Intrinsics.checkNotNullExpressionValue(lastName, "consumer.lastName");
            app.model.Address address3 = consumer.getAddress();
            String city = address3 != null ? address3.getCity() : null;
            if (city == null) {
                city = "";
            }
            Intrinsics.checkNotNullExpressionValue(city, "consumer.address?.city ?: \"\"");
            app.model.Address address4 = consumer.getAddress();
            String zipCode = address4 != null ? address4.getZipCode() : null;
            if (zipCode == null) {
                zipCode = "";
            }
            Intrinsics.checkNotNullExpressionValue(zipCode, "consumer.address?.zipCode ?: \"\"");
            app.model.Address address5 = consumer.getAddress();
            Named state;
            String name;
            // The chain short-circuits, so a null address, state or state name each yields ""
            // without a NullPointerException.
            if (address5 == null || (state = address5.getState()) == null || (name = state.getName()) == null) {
                name = "";
            }
            // Every parameter is a String, so only the position maps the values. legalName gets
            // the full name and address3 gets keyEmail. phone gets the dashed number, and state
            // gets the address state's name while legalState gets the residence name.
            return new AccountInfoModel(fullName, sdkToNormalDate, biologicalSex, gender2, from, address1, address22, keyEmail, formattedPhone, email, firstName, middleName, lastName, city, zipCode, name);
        }
    }
}
