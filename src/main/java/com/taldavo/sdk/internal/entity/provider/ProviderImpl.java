/*
 * Extends the basic provider record with the detail fields of a full profile: ratings, experience,
 * appointment length, deferred billing, legal text, greeting, education, licences and languages.
 * Gson fills these fields by their serialized names on top of the fields inherited from
 * ProviderInfoImpl, so one JSON object carries both sets. Most getters return the stored value as
 * is. getGraduatingYear converts a millisecond string into a CalendarDate, and getSpokenLanguages
 * re-types the language list for the ProviderDetails interface.
 */
package com.taldavo.sdk.internal.entity.provider;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.LanguageImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;

import app.model.disclaimer.Disclaimer;
import app.model.provider.ProviderDetails;
import app.model.NamedItem;
import app.model.CalendarDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * SDK internal implementation of {@link ProviderDetails}
 *
 */
public class ProviderImpl extends ProviderInfoImpl implements ProviderDetails {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<ProviderImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ProviderImpl.class);

    /**
     * The JSON key isPCP maps to pcp, which is read back through isPCP().
     */
    @Expose
    @SerializedName("isPCP")
    private boolean pcp;
    /**
     * This and the other int fields keep their default of zero when the key is absent from the
     * JSON.
     */
    @Expose
    @SerializedName("totalRatings")
    private int totalRatings;
    @Expose
    @SerializedName("yearsExperience")
    private int yearsExperience;
    @Expose
    @SerializedName("appointmentDuration")
    private int appointmentDuration;
    @Expose
    @SerializedName("deferredBillingEnabled")
    private boolean deferredBillingEnabled;
    @Expose
    @SerializedName("deferredBillingText")
    private String deferredBillingText;
    @Expose
    @SerializedName("legalText")
    private LegalTextImpl legalText;
    @Expose
    @SerializedName("textGreeting")
    private String textGreeting;
    @Expose
    @SerializedName("boardCertificates")
    private List<String> boardCertificates;
    @Expose
    @SerializedName("schoolName")
    private String schoolName;
    /**
     * Kept as a string that holds epoch milliseconds rather than a plain year; getGraduatingYear
     * does the conversion.
     */
    @Expose
    @SerializedName("graduatingYear")
    private String graduatingYear;
    @Expose
    @SerializedName("spokenLanguages")
    private List<LanguageImpl> spokenLanguages;
    @Expose
    @SerializedName("statesLicensedIn")
    private List<String> statesLicensedIn;
    @Expose
    @SerializedName("internship")
    private String internship;
    @Expose
    @SerializedName("residency")
    private String residency;
    @Expose
    @SerializedName("fellowships")
    private String fellowships;

    public int getAppointmentDuration() {
        return appointmentDuration;
    }

    public List<String> getBoardCertificates() {
        return boardCertificates;
    }

    public String getDeferredBillingText() {
        return deferredBillingText;
    }

    public String getFellowships() {
        return fellowships;
    }

    @Override
    public CalendarDate getGraduatingYear() {
        // Null or empty yields null. Otherwise the string is parsed as milliseconds since the
        // epoch in UTC, so "0" becomes the date at millisecond 0. A non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        return TextUtils.isEmpty(graduatingYear) ? null : CalendarDate.fromMillisUtc(Long.valueOf(graduatingYear));
    }

    public String getInternship() {
        return internship;
    }

    /**
     * LegalTextImpl is returned as a Disclaimer, so it has to implement that interface for this to
     * compile.
     */
    public Disclaimer getLegalText() {
        return legalText;
    }

    public String getResidency() {
        return residency;
    }

    @Override
    public String getSchoolName() {
        return schoolName;
    }

    @Override
    public List<NamedItem> getSpokenLanguages() {
        // The raw cast relies on erasure and returns the same list that Gson built, with no copy,
        // so LanguageImpl elements are seen as NamedItem.
        return (List<NamedItem>) (List) spokenLanguages;
    }

    public List<String> getStatesLicensedIn() {
        return statesLicensedIn;
    }

    @Override
    public String getTextGreeting() {
        return textGreeting;
    }

    public int getTotalRatings() {
        return totalRatings;
    }

    @Override
    public int getYearsExperience() {
        return yearsExperience;
    }

    public boolean isDeferredBillingEnabled() {
        return deferredBillingEnabled;
    }

    public boolean isPCP() {
        return pcp;
    }
}
