/*
 * Holds the server-sent application configuration, read by Gson from the JSON keys named in each
 * SerializedName, and exposes it read-only through AppConfig and extra getters. Most getters
 * return a field as is. The collection getters hand out the stored collections themselves, three
 * of them through casts over raw types, and getPasswordRules gathers thirteen password fields into
 * a new PasswordRulesImpl on every call. Keys missing from the JSON leave ints at zero, booleans
 * false, and strings and lists null, and no getter substitutes a default. Several getter names
 * differ from their keys, so trace a setting by its key string.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.internal.entity.consumer.BiologicalSexImpl;
import com.taldavo.sdk.internal.entity.consumer.GenderIdentityImpl;
import com.taldavo.sdk.internal.entity.enrollment.PasswordRulesImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.AppConfig;
import app.model.Modality;
import app.consumer.GenderIdentity;
import app.consumer.GenderInfo;
import app.api.model.enrollment.PasswordPolicy;

import java.util.List;
import java.util.Set;

/**
 * Implementation of the server-provided system configuration.
 */public class SystemConfigurationImpl extends AbsSDKEntity implements AppConfig {
    
	/**
	 * Creator for parcelable
	 */
	public static final AbsParcelableEntity.ParcelableEntityCreator<SystemConfigurationImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<SystemConfigurationImpl>(SystemConfigurationImpl.class);
    
	/**
	 * Declared with VisitModalityImpl elements so Gson can build concrete objects;
	 * getAvailableModalities hands the same set out as a set of Modality.
	 */
	@Expose
    @SerializedName("availableModalities")
    private Set<VisitModalityImpl> availableModalities;

    /**
     * This and the password fields below, down to passwordTooShortMessage, reach callers only
     * through getPasswordRules and have no getters of their own.
     */
    @Expose
    @SerializedName("minimumNumberOfSpecialCharactersInPassword")
    private int minimumNumberOfSpecialCharactersInPassword;

    @Expose
    @SerializedName("speedPassActive")
    private boolean speedPassActive;

    @Expose
    @SerializedName("genderSupportEnabled")
    private boolean genderSupportEnabled;

    @Expose
    @SerializedName("genderIdentities")
    private List<GenderIdentityImpl> genderIdentities;

    @Expose
    @SerializedName("biologicalSexes")
    private List<BiologicalSexImpl> biologicalSexes;

    @Expose
    @SerializedName("otherTopicEnabled")
    private boolean otherTopicEnabled;

    @Expose
    @SerializedName("maxPasswordLength")
    private int maxPasswordLength;

    @Expose
    @SerializedName("passwordContainsInvalidCharactersMessage")
    private String passwordContainsInvalidCharactersMessage;

    @Expose
    @SerializedName("minPasswordLength")
    private int minPasswordLength;

    @Expose
    @SerializedName("passwordMustContainLetters")
    private boolean passwordMustContainLetters;

    @Expose
    @SerializedName("passwordRequiresLettersMessage")
    private String passwordRequiresLettersMessage;

    @Expose
    @SerializedName("passwordMustContainNumbers")
    private boolean passwordMustContainNumbers;

    @Expose
    @SerializedName("passwordRequiresNumbersMessage")
    private String passwordRequiresNumbersMessage;

    @Expose
    @SerializedName("specialCharacterSetAllowedInPassword")
    private String specialCharacterSetAllowedInPassword;

    @Expose
    @SerializedName("passwordRequiresSpecialCharactersMessage")
    private String passwordRequiresSpecialCharactersMessage;

    @Expose
    @SerializedName("passwordRegularExpression")
    private String passwordRegularExpression;

    @Expose
    @SerializedName("passwordTooLongMessage")
    private String passwordTooLongMessage;

    @Expose
    @SerializedName("passwordTooShortMessage")
    private String passwordTooShortMessage;

    @Expose
    @SerializedName("supportedLocales")
    private List<String> supportedLocales;

    @Expose
    @SerializedName("formattedCustomerSupportPhone")
    private String formattedCustomerSupportPhone;

    @Expose
    @SerializedName("isMultiCountry")
    private boolean isMultiCountry;

    /**
     * Returned by getAttachmentExtensionRejectList, and mimeTypeWhitelist below is returned by
     * getMimeTypeAllowedList. The JSON keys keep their own names, so renaming a getter never
     * affects parsing.
     */
    @Expose
    @SerializedName("extensionBlacklist")
    private List<String> extensionBlacklist;

    @Expose
    @SerializedName("mimeTypeWhitelist")
    private List<String> mimeTypeWhitelist;

    /**
     * Kept in KB exactly as received; a caller that works in bytes must convert, and the value is
     * zero when the key is absent.
     */
    @Expose
    @SerializedName("secureMessageAttachmentMaxSizeKB")
    private int secureMessageAttachmentMaxSizeKB;

    /**
     * This key, the next one and memberHealthInsuranceCollected below are read through getters
     * named with consumer instead of member.
     */
    @Expose
    @SerializedName("memberMiddleInitialCollected")
    private boolean memberMiddleInitialCollected;

    @Expose
    @SerializedName("memberAddressRequired")
    private boolean memberAddressRequired;

    @Expose
    @SerializedName("dependentLinkingEnabled")
    private boolean dependentLinkingEnabled;

    @Expose
    @SerializedName("passwordResetExpirationTime")
    private int passwordResetExpirationTime;

    /**
     * Milliseconds, returned by getScheduledVisitMarginMs; for example, 300000 means five minutes.
     */
    @Expose
    @SerializedName("scheduledEngagementMarginMs")
    private int scheduledEngagementMarginMs; // in ms

    @Expose
    @SerializedName("multipleVideoParticipantsEnabled")
    private boolean multipleVideoParticipantsEnabled;

    @Expose
    @SerializedName("maxVideoInvites")
    private int maxVideoInvites;

    @Expose
    @SerializedName("protectedFieldNames")
    private List<String> protectedFieldNames;

    @Expose
    @SerializedName("showProviderRating")
    private boolean showProviderRating;

    @Expose
    @SerializedName("endVisitRatingsOptional")
    private boolean endVisitRatingsOptional;

    @Expose
    @SerializedName("consumerMiddleNameHandling")
    private String consumerMiddleNameHandling;

    @Expose
    @SerializedName("cancelAppointmentEnabled")
    private boolean cancelAppointmentEnabled;

    @Expose
    @SerializedName("optionalCancelAppointmentText")
    private String optionalCancelAppointmentText;

    @Expose
    @SerializedName("appointmentReadinessEnabled")
    private boolean appointmentReadinessEnabled;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    @Expose
    @SerializedName("showOptionToSendVisitSummary")
    private boolean showOptionToSendVisitSummary;

    @Expose
    @SerializedName("electronicFaxEnabled")
    private boolean electronicFaxEnabled;

    /**
     * Kilobits per second, as the key states, passed on unchanged by
     * getMaxMobileVideoBandwidthKbps.
     */
    @Expose
    @SerializedName("maxMobileVideoBandwidthKbps")
    private int maxMobileVideoBandwidthKbps;

    /**
     * Each entry carries server URLs, a username and a credential; the list is null when the key
     * is absent.
     */
    @Expose
    @SerializedName("turnServerConfiguration")
    private List<TurnServerConfiguration> turnServerConfiguration;

    @Expose
    @SerializedName("iceWebTimeoutSeconds")
    private int iceWebTimeoutSeconds;

    @Expose
    @SerializedName("memberHealthInsuranceCollected")
    private boolean memberHealthInsuranceCollected;

    @Expose
    @SerializedName("serviceKeyCollected")
    private boolean serviceKeyCollected;
	
    @Override
	public boolean endVisitRatingsOptional() {
		return endVisitRatingsOptional;
	}
    
    public List<String> getAttachmentExtensionRejectList() {
        return extensionBlacklist;
    }
    
    /**
     * The double cast through a raw Set compiles because generic types are invariant. It copies
     * nothing and checks no element, so the caller gets this field's own set, and anything added
     * through it lands in this configuration.
     */
    public Set<Modality> getAvailableModalities() {
        return (Set<Modality>) (Set) availableModalities;
    }
    
    @Override
    public List<GenderInfo> getBiologicalSexes() {
        // The same raw cast as above. Elements are not checked here, so a mismatched element would
        // fail only when a caller reads it as GenderInfo.
        return (List<GenderInfo>) (List) biologicalSexes;
    }
    
    @Override
    public String getConsumerMiddleNameHandling() {
        return consumerMiddleNameHandling;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
    
    public String getFormattedCustomerSupportPhoneNumber() {
        return formattedCustomerSupportPhone;
    }

    @Override
    public List<GenderIdentity> getGenderIdentities() {
        return (List<GenderIdentity>) (List) genderIdentities;
    }

    public int getIceWebTimeoutSeconds() {
        return iceWebTimeoutSeconds;
    }
    
    public int getMaxMobileVideoBandwidthKbps() {
        return maxMobileVideoBandwidthKbps;
    }
    
    @Override
    public int getMaxVideoInvites() {
        return maxVideoInvites;
    }
    
    @Override
    public List<String> getMimeTypeAllowedList() {
        return mimeTypeWhitelist;
    }
    
    public String getOptionalCancelAppointmentText() {
        return optionalCancelAppointmentText;
    }
    
    /**
     * Builds a new object on each call; this class has no setters for these fields, so repeated
     * calls give equal values. Arguments are passed by position: the max length before the min,
     * then the special-character count, two booleans and eight strings. Reordering them here or in
     * the constructor still compiles but silently swaps rules.
     */
    @Override
    public PasswordPolicy getPasswordRules() {
        return new PasswordRulesImpl(maxPasswordLength, minPasswordLength, minimumNumberOfSpecialCharactersInPassword, passwordMustContainLetters, passwordMustContainNumbers, specialCharacterSetAllowedInPassword, passwordRegularExpression, passwordContainsInvalidCharactersMessage, passwordRequiresLettersMessage, passwordRequiresNumbersMessage, passwordRequiresSpecialCharactersMessage, passwordTooLongMessage, passwordTooShortMessage);
    }
    
    public List<String> getProtectedFieldNames() {
        return protectedFieldNames;
    }
    
    @Override
    public int getScheduledVisitMarginMs() {
        return scheduledEngagementMarginMs;
    }
    
    @Override
    public int getSecureMessageAttachmentMaxSizeKB() {
        return secureMessageAttachmentMaxSizeKB;
    }
    
    @Override
    public List<String> getSupportedLocalesAsString() {
        return supportedLocales;
    }
    
    /**
     * Returns the stored list itself, so edits by a caller change this configuration; it is null
     * if the key was absent.
     */
    public List<TurnServerConfiguration> getTurnServerConfigurations() {
        return turnServerConfiguration;
    }
    
    @Override
	public boolean isAppointmentReadinessEnabled() {
		return appointmentReadinessEnabled;
	}

	public boolean isCancelAppointmentEnabled() {
        return cancelAppointmentEnabled;
    }
    
    /**
     * Reads the value stored from the key memberAddressRequired.
     */
    @Override
	public boolean isConsumerAddressRequired() {
		return memberAddressRequired;
	}

    public boolean isConsumerHealthInsuranceCollected() {
        return memberHealthInsuranceCollected;
    }
    
    public boolean isConsumerMiddleInitialCollected() {
        return memberMiddleInitialCollected;
    }

    @Override
	public boolean isDependentLinkingEnabled() {
		return dependentLinkingEnabled;
	}

	public boolean isElectronicFaxEnabled() {
        return electronicFaxEnabled;
    }

	@Override
	public boolean isGenderSupportEnabled() {
		return genderSupportEnabled;
	}

	@Override
	public boolean isMultiCountry() {
		return isMultiCountry;
	}
	
	@Override
	public boolean isMultipleVideoParticipantsEnabled() {
		return multipleVideoParticipantsEnabled;
	}

    public boolean isServiceKeyCollected() {
        return serviceKeyCollected;
    }

    /**
     * Returns the value of the key speedPassActive unchanged.
     */
    public boolean isSpeedPassEnabled() {
        return speedPassActive;
    }

    @Override
	public boolean otherTopicEnabled() {
		return otherTopicEnabled;
	}
    
    public boolean showOptionToSendVisitSummary() {
        return showOptionToSendVisitSummary;
    }
	
    /**
     * Returns false when the key was absent, as every boolean getter here does.
     */
    @Override
	public boolean showProviderRating() {
		return showProviderRating;
	}

}
