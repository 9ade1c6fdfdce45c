/*
 * Holds the profile part of a consumer update (names, birth date, gender, gender identity key,
 * source and user ids, brandings), seeded from an existing consumer when one is given. Subclasses
 * supply the field-name-to-path map through getFieldPaths. isEditable uses that map with
 * restrictedFields to lock fields for consumers of type "HP". The birth date is kept as a
 * transient CalendarDate plus its toString text, which is the serialized form. Brandings are
 * copied into a fresh list on construction and in setBrandings, but addBranding and addBrandings
 * append to the held list.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.model.CalendarDate;
import app.consumer.ConsumerMember;
import app.consumer.ConsumerProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base state to update a consumer's profile.
 * <p/>
 * For health plan ("HP") consumers, fields whose paths are restricted are not editable.
 *
 */
@SuppressWarnings("squid:S1452")
public abstract class BaseConsumerUpdateImpl extends AbsSDKEntity implements ConsumerProfile {

    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    /**
     * Transient; setDob writes its text into dobText, which is what gets serialized.
     */
    private transient CalendarDate dob;
    @Expose
    @SerializedName("dob")
    private String dobText;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("genderIdentityKey")
    private String genderIdentityKey;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("sdkUserId")
    private String sdkUserId;
    @Expose
    @SerializedName("brandings")
    private ArrayList<String> brandings;

    public ConsumerMember consumer;
    /**
     * Holds paths, not field names. It must be non-null when the consumer is of type "HP" and the
     * field has a path, since isEditable calls contains on it.
     */
    public Set<String> restrictedFields;

    public BaseConsumerUpdateImpl() {
        super();
    }

    /**
     * @param consumer         consumer
     * @param restrictedFields restricted fields
     */
    public BaseConsumerUpdateImpl(final ConsumerMember consumer, final Set<String> restrictedFields) {
        this.consumer = consumer;
        if (consumer != null) {
            this.firstName = consumer.getFirstName();
            this.lastName = consumer.getLastName();
            // Copied into a new list so later additions do not change the consumer's own branding
            // list.
            this.brandings =
                    consumer.getBrandings() != null ? new ArrayList<>(consumer.getBrandings()) : null;
        }
        this.restrictedFields = restrictedFields;
    }

    public abstract Map<String, String> getFieldPaths();

    /**
     * @param fieldName fieldName
     * @return field path
     */
    public String getFieldPath(final String fieldName) {
        return getFieldPaths().get(fieldName);
    }

    public void addBranding(final String id) {
        // Creates the list on first use, so adding to an update with no brandings yields a
        // one-element list.
        final ArrayList<String> currentBrandings = this.brandings != null ? this.brandings : new ArrayList<>();
        this.brandings = currentBrandings;
        currentBrandings.add(id);
    }

    public void addBrandings(final List<String> brandings) {
        final ArrayList<String> currentBrandings = this.brandings != null ? this.brandings : new ArrayList<>();
        this.brandings = currentBrandings;
        // The list argument must be non-null, because addAll would throw on null.
        currentBrandings.addAll(brandings);
    }

    public List getBrandings() {
        // Returns the held list itself, so a caller's changes show up in the update.
        return this.brandings;
    }

    public ConsumerMember getConsumer() {
        return this.consumer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CalendarDate getDob() {
        return this.dob;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGender() {
        return this.gender;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGenderIdentityKey() {
        return genderIdentityKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLastName() {
        return this.lastName;
    }

    @Override
    public abstract String getMiddleInitial();

    @Override
    public abstract String getMiddleName();

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEditable(final String fieldName) {
        boolean editable = true;
        // Restrictions apply only to consumers of type "HP"; any other consumer, or none, can edit
        // every field. For an HP consumer, "email" maps to "details.emailAddress" in
        // AbsConsumerUpdateImpl and is locked if that path is in restrictedFields.
        if (consumer != null && "HP".equals(consumer.getConsumerType())) {
            final String fieldPath = getFieldPath(fieldName);
            // Names with no path in the map stay editable even for HP consumers.
            if (fieldPath != null) {
                editable = !restrictedFields.contains(fieldPath);
            }
        }
        return editable;
    }

    public void setBrandings(final List<String> brandingIds) {
        this.brandings = brandingIds != null ? new ArrayList<>(brandingIds) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDob(final CalendarDate dob) {
        this.dob = dob;
        // Keeps the text in step with the date; a null date clears both.
        this.dobText = dob != null ? dob.toString() : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setGender(final String gender) {
        this.gender = gender;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setGenderIdentityKey(final String genderIdentityKey) {
        this.genderIdentityKey = genderIdentityKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    @Override
    public abstract void setMiddleInitial(String middleInitial);

    @Override
    public abstract void setMiddleName(String middleName);

    public void setSdkUserId(final String userId) {
        this.sdkUserId = userId;
    }

    public void setSourceId(final String sourcedId) {
        this.sourceId = sourcedId;
    }

}
