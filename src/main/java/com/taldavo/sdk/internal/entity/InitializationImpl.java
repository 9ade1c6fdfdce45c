package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.internal.entity.billing.CreditCardTypeImpl;
import com.taldavo.sdk.internal.entity.consumer.PlatformTypeImpl;
import com.taldavo.sdk.internal.entity.consumer.ReminderOptionImpl;
import com.taldavo.sdk.internal.entity.insurance.HealthPlanImpl;
import com.taldavo.sdk.internal.entity.insurance.RelationshipImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderSearchTypeImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;
import com.taldavo.sdk.internal.entity.visit.ModalityVendor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

/**
 * Encapsulation of explicit initialization values for the SDK.
 */
public class InitializationImpl extends AbsParcelableEntity {

    /**
     * Extends AbsParcelableEntity directly, so there is no href or links here.
     */
    @Expose
    @SerializedName("systemConfiguration")
    private SystemConfigurationImpl systemConfiguration;

    @Expose
    @SerializedName("providerTypes")
    private List<ProviderTypeImpl> providerTypes;

    @Expose
    @SerializedName("countries")
    private List<CountryImpl> countries;

    @Expose
    @SerializedName("healthPlans")
    private List<HealthPlanImpl> healthPlans;

    @Expose
    @SerializedName("providerSearchTypes")
    private List<ProviderSearchTypeImpl> providerSearchTypes;

    @Expose
    @SerializedName("languages")
    private List<LanguageImpl> languages;

    @Expose
    @SerializedName("messageTopics")
    private List<TopicTypeImpl> messageTopics;

    @Expose
    @SerializedName("states")
    private List<StateImpl> states;

    @Expose
    @SerializedName("creditCards")
    private List<CreditCardTypeImpl> creditCards;

    @Expose
    @SerializedName("reminderOptions")
    private List<ReminderOptionImpl> reminderOptions;

    @Expose
    @SerializedName("relationshipsToSubscriber")
    private List<RelationshipImpl> relationshipsToSubscriber;

    @Expose
    @SerializedName("platformTypes")
    private List<PlatformTypeImpl> platformTypes;

    /**
     * Read as a Set, so entries equal to each other are kept once.
     */
    @Expose
    @SerializedName("modalityVendors")
    private Set<ModalityVendor> modalityVendors;

    public static final AbsParcelableEntity.ParcelableEntityCreator<InitializationImpl> CREATOR = new ParcelableEntityCreator<>(
        InitializationImpl.class);

    /**
     * Gets countries.
     *
     * @return the countries
     */
    public List<CountryImpl> getCountries() {
        // Every list getter returns the deserialized list itself, or null when the server omitted
        // that key.
        return countries;
    }

    /**
     * Gets credit cards.
     *
     * @return the credit cards
     */
    public List<CreditCardTypeImpl> getCreditCards() {
        return creditCards;
    }

    /**
     * Gets health plans.
     *
     * @return the health plans
     */
    public List<HealthPlanImpl> getHealthPlans() {
        return healthPlans;
    }

    /**
     * Gets languages.
     *
     * @return the languages
     */
    public List<LanguageImpl> getLanguages() {
        return languages;
    }

    /**
     * Gets message topics.
     *
     * @return the message topics
     */
    public List<TopicTypeImpl> getMessageTopics() {
        return messageTopics;
    }

    /**
     * Gets platform types.
     *
     * @return the platform types
     */
    public List<PlatformTypeImpl> getPlatformTypes() {
        return platformTypes;
    }

    /**
     * Gets provider types.
     *
     * @return the provider types
     */
    public List<ProviderTypeImpl> getProviderTypes() {
        return providerTypes;
    }

    /**
     * Gets states.
     *
     * @return the states
     */
    public List<StateImpl> getStates() {
        return states;
    }

    /**
     * Gets relationships to subscriber.
     *
     * @return the relationships to subscriber
     */
    public List<RelationshipImpl> getRelationshipsToSubscriber() {
        return relationshipsToSubscriber;
    }

    /**
     * Gets reminder options.
     *
     * @return the reminder options
     */
    public List<ReminderOptionImpl> getReminderOptions() {
        return reminderOptions;
    }

    /**
     * Provides bound configuration for the application.
     * @return configuration information appropriate for the application.
     */
    public SystemConfigurationImpl getSystemConfiguration() {
        // Null when the response carried no systemConfiguration.
        return systemConfiguration;
    }
}
