/*
 * Gathers a consumer update's account fields: contact details, password, address, current
 * location, time zone, keys and patientMrnId. These sit on top of the names, birth date and gender
 * held by BaseConsumerUpdateImpl. Address, State and Country inputs are kept in transient fields,
 * with their parts or codes copied into serialized string fields; a TimeZone is reduced to its ID.
 * The static fieldPaths map turns field names into the paths that isEditable checks against the
 * restricted set. Each constructor taking an AWSDKImpl copies its client key in.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.AWSDKImpl;

import app.model.Address;
import app.model.Country;
import app.model.State;
import app.consumer.ConsumerAccount;
import app.consumer.ConsumerMember;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * A new state to update a consumer's account.
 */
@SuppressWarnings("squid:S1452")
public abstract class AbsConsumerUpdateImpl extends BaseConsumerUpdateImpl implements
        ConsumerAccount {

    /**
     * Map used to find field paths by field name
     */
    private static final Map<String, String> fieldPaths;

    static {
        // Keys are the names passed to isEditable; values are dotted paths compared with the
        // restricted-field set.
        Map<String, String> map = new HashMap<>();
        map.put("email", "details.emailAddress");
        map.put("phone", "details.phoneNumber");
        map.put("middleInitial", "details.middleInitial");
        map.put("middleName", "details.middleName");
        map.put("firstName", "details.firstName");
        map.put("lastName", "details.lastName");
        map.put("gender", "details.gender");
        map.put("dob", "details.birthDate");
        map.put("address1", "details.primaryAddress.address1");
        map.put("address2", "details.primaryAddress.address2");
        map.put("city", "details.primaryAddress.city");
        map.put("state", "details.primaryAddress.state");
        map.put("zipCode", "details.primaryAddress.zipCode");
        // HashMap.put replaces the earlier "gender" entry, so "gender" resolves to
        // "genderIdentity", while "biologicalSex" takes over "details.gender".
        map.put("gender", "genderIdentity"); //$NON-NLS-1$
        map.put("biologicalSex", "details.gender"); //$NON-NLS-1$
        // Wrapped read-only so getFieldPaths can hand out the shared static map without callers
        // changing it.
        fieldPaths = Collections.unmodifiableMap(map);
    }

    /**
     * Kept only for getAddress; setAddress copies its parts into the serialized address fields.
     */
    private transient Address address;

    @Expose
    @SerializedName("phoneNumber")
    private String phone;
    @Expose
    @SerializedName("currentLocationState")
    private String currentLocationState;
    /**
     * Transient object behind currentLocationState, which holds only its code.
     */
    private transient State legalResidence;
    @Expose
    @SerializedName("currentLocationCountry")
    private String currentLocationCountry;
    private transient Country legalResidenceCountry;
    /**
     * The whole middle name is serialized under the key "middleInitial"; getMiddleInitial shortens
     * it only for callers.
     */
    @Expose
    @SerializedName("middleInitial")
    private String middleName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    @Expose
    @SerializedName("addressState")
    private String addressState;
    @Expose
    @SerializedName("addressCountry")
    private String addressCountry;
    @SerializedName("preferredLocale")
    private Locale preferredLocale;
    /**
     * Stored as a time-zone ID string; getTimeZone turns it back into a TimeZone.
     */
    @Expose
    @SerializedName("timeZone")
    private String timeZone;
    @Expose
    @SerializedName("sdkApiKey")
    private String sdkApiKey;
    @Expose
    @SerializedName("sdkUserAuthKey")
    private String consumerAuthKey;
    @Expose
    @SerializedName("patientMrnId")
    private String patientMrnId;

    public AbsConsumerUpdateImpl() {
    }

    /**
     * @param sdkImpl sdk
     */
    public AbsConsumerUpdateImpl(final AWSDKImpl sdkImpl) {
        // Starts an update with no consumer and no restricted fields; sdkImpl must still be
        // non-null for its client key.
        this(null, null, sdkImpl);
    }

    /**
     * @param consumer         consumer
     * @param restrictedFields restricted fields
     * @param sdkImpl          sdk
     */
    public AbsConsumerUpdateImpl(final ConsumerMember consumer, final Set<String> restrictedFields,
            final AWSDKImpl sdkImpl) {
        super(consumer, restrictedFields);
        // Only the middle name is copied here. The base constructor copies first name, last name
        // and brandings, and the other fields start empty.
        if (consumer != null) {
            middleName = consumer.getMiddleName();
        }
        this.sdkApiKey = sdkImpl.getClientKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getFieldPaths() {
        return fieldPaths;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Address getAddress() {
        return address;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getConsumerAuthKey() {
        return consumerAuthKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEmail() {
        return this.email;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public State getLegalResidence() {
        return this.legalResidence;
    }

    public Country getLegalResidenceCountry() {
        return this.legalResidenceCountry;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMiddleInitial() {
        // Returns the first character, so "Marie" gives "M"; a null or empty name gives null.
        return middleName != null && middleName.length() > 0 ? middleName.substring(0, 1) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMiddleName() {
        return middleName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPassword() {
        return this.password;
    }

    public String getPatientMrnId() {
        return patientMrnId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPhone() {
        return this.phone;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    public TimeZone getTimeZone() {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize rather than failing.
        return timeZone != null ? TimeZone.getTimeZone(timeZone) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAddress(final Address address) {
        // The address must be non-null. A null state or country on it keeps the earlier code in
        // addressState or addressCountry.
        this.address = address;
        this.address1 = address.getAddress1();
        this.address2 = address.getAddress2();
        this.city = address.getCity();
        if (address.getState() != null) {
            this.addressState = address.getState().getCode();
        }
        if (address.getCountry() != null) {
            this.addressCountry = address.getCountry().getCode();
        }
        this.zipCode = address.getZipCode();
    }

    /**
     * @param sdkUserAuthorizationKey sdkUserAuthorizationKey
     */
    public void setConsumerAuthKey(final String sdkUserAuthorizationKey) {
        this.consumerAuthKey = sdkUserAuthorizationKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEmail(final String email) {
        this.email = email;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLegalResidence(final State legalResidence) {
        this.legalResidence = legalResidence;
        // Passing null clears the State object but leaves currentLocationState at its previous
        // code.
        if (legalResidence != null) {
            this.currentLocationState = legalResidence.getCode();
        }
    }

    public void setLegalResidenceCountry(final Country legalResidenceCountry) {
        this.legalResidenceCountry = legalResidenceCountry;
        // The country must be non-null, since its code is read without a check.
        this.currentLocationCountry = legalResidenceCountry.getCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMiddleInitial(final String middleInitial) {
        // Stores the given text as the whole middle name, so getMiddleName afterwards returns just
        // the initial.
        this.setMiddleName(middleInitial);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMiddleName(final String middleName) {
        this.middleName = middleName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPassword(final String password) {
        this.password = password;
    }

    public void setPatientMrnId(final String patientMrnId) {
        this.patientMrnId = patientMrnId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setPreferredLocale(final Locale preferredLocale) {
        this.preferredLocale = preferredLocale;
    }

    public void setTimeZone(final TimeZone tz) {
        // Only the ID is kept; tz must be non-null.
        this.timeZone = tz.getID();
    }
}
