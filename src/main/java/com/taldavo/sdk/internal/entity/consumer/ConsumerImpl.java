/*
 * Consumer member model read from JSON. It adds gender, age, phone, enrollment, subscription,
 * locale and proxy data to the consumer record fields inherited from ConsumerInfoImpl. Most
 * members are plain getters over Gson-filled fields, while consumerId and subscription can also be
 * set afterwards. Proxies are held as further ConsumerImpl instances, so the data can nest, and
 * isDependent is worked out from that list rather than read from a stored flag.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.insurance.SubscriptionImpl;

import app.consumer.ConsumerMember;
import app.consumer.GenderIdentity;
import app.api.model.insurance.InsuranceSubscription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * An implementation of {@link ConsumerMember}. {@link ConsumerImpl} supplements its base class,
 * {@link ConsumerInfoImpl}, with some properties that are specific to a {@link ConsumerImpl}.
 */
public class ConsumerImpl extends ConsumerInfoImpl implements ConsumerMember {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConsumerImpl.class);

    private Id consumerId;

    /**
     * Public, unlike the other fields, so other code can read or replace it directly as well as
     * through getGenderIdentity.
     */
    @Expose
    @SerializedName("genderIdentity")
    public GenderIdentityImpl genderIdentity;

    @Expose
    @SerializedName("genderEnum")
    private String genderEnum;

    @Expose
    @SerializedName("localizedGenderDisplayName")
    private String localizedGenderDisplayName;

    @Expose
    @SerializedName("age")
    private String age;

    @Expose
    @SerializedName("patientMrnId")
    private String patientMrnId;

    @Expose
    @SerializedName("eligibleForVisit")
    private boolean eligibleForVisit;

    @Expose
    @SerializedName("enrolled")
    private boolean enrolled;

    @Expose
    @SerializedName("subscription")
    private SubscriptionImpl subscription;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("formattedPhone")
    private String formattedPhone;

    @Expose
    @SerializedName("appointmentReminderTextsEnabled")
    private boolean appointmentReminderTextsEnabled;

    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    @Expose
    @SerializedName("sdkUserId")
    private String sdkUserId;

    @Expose
    @SerializedName("preferredLocale")
    private Locale preferredLocale;

    /**
     * A response without dependentCount leaves this at 0.
     */
    @Expose
    @SerializedName("dependentCount")
    private int dependentCount = 0;

    @Expose
    @SerializedName("proxies")
    private List<ConsumerImpl> proxies;

    public Id getConsumerId() {
        return consumerId;
    }

    /**
     * Casts to SubscriptionImpl, so passing any other InsuranceSubscription implementation throws
     * ClassCastException; null is stored as null.
     */
    public void setSubscription(final InsuranceSubscription subscription) {
        this.subscription = (SubscriptionImpl) subscription;
    }

    public void setConsumerId(final Id id) {
        consumerId = id;
    }

    public String getAge() {
        return age;
    }

    public int getDependentCount() {
        return dependentCount;
    }

    @Override
    public String getFormattedPhone() {
        return formattedPhone;
    }

    @Override
    public String getGender() {
        return genderEnum;
    }

    @Override
    public GenderIdentity getGenderIdentity() {
        return this.genderIdentity;
    }

    public String getLocalizedGenderName() {
        return localizedGenderDisplayName;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public Locale getPreferredLocale() {
        return preferredLocale;
    }

    /**
     * The raw cast returns the stored list object itself viewed as List<ConsumerMember>, so
     * changes made through either view reach this consumer's proxies. The result is null when the
     * JSON had no proxies.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<ConsumerMember> getProxies() {
        return (List) proxies;
    }

    public String getSdkUserId() {
        return sdkUserId;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public InsuranceSubscription getSubscription() {
        return subscription;
    }

    @Override
    public boolean isAppointmentReminderTextsEnabled() {
        return appointmentReminderTextsEnabled;
    }

    /**
     * True only when proxies is non-null and holds at least one entry; an absent list and an empty
     * list both give false.
     */
    @Override
    public boolean isDependent() {
        return proxies != null && !proxies.isEmpty();
    }

    public boolean isEligibleForVisit() {
        return eligibleForVisit;
    }

    public boolean isEnrolled() {
        return enrolled;
    }
}
