/*
 * Represents a provider as returned by searches. Gson reads visibility, practice, specialty,
 * rating, waiting-room count, gender, source id, an image flag and an NTN flag on top of the
 * account fields from AccountImpl. Getters mostly return stored values, and the nested practice
 * and specialty objects are handed out under their interface types. getImageUrl is the one method
 * with logic: it depends on hasImage and on the account's links, so callers should check hasImage
 * first.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AccountImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeInfoImpl;
import com.taldavo.sdk.internal.util.SdkLogger;

import app.model.scheduling.VisitOptions;
import app.model.provider.Provider;
import app.model.provider.ProviderSpecialty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SDK internal implementation of {@link Provider}
 *
 */
public class ProviderInfoImpl extends AccountImpl implements Provider {

    /**
     * Parcel creator
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<ProviderInfoImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ProviderInfoImpl.class);

    @Expose
    @SerializedName("visibility")
    private String visibility;
    @Expose
    @SerializedName("practice")
    private PracticeInfoImpl practice;
    @Expose
    @SerializedName("specialty")
    private ProviderTypeImpl specialty;
    @Expose
    @SerializedName("rating")
    private int rating;
    /**
     * This is a boxed Integer, unlike rating, so an absent count stays null instead of becoming
     * zero.
     */
    @Expose
    @SerializedName("waitingRoomCount")
    private Integer waitingRoomCount;
    /**
     * getGender returns this raw enum-style string, while localizedGenderName holds the display
     * form.
     */
    @Expose
    @SerializedName("genderEnum")
    private String genderEnum;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("hasImage")
    private boolean imagePresent;
    @Expose
    @SerializedName("localizedGenderDisplayName")
    private String localizedGenderName;
    @Expose
    @SerializedName("isNTN")
    private boolean ntn;

    @Override
    public String getGender() {
        return genderEnum;
    }

    @Override
    public String getImageUrl(final String size) {
        if (hasImage()) {
            // Appends the size as an extra query parameter to the URL of the link named "logo".
            // For example, a logo URL ending in ?id=7 with size "small" becomes ?id=7&size=small.
            return getLink("logo").getUrl() + "&size=" + size;
        }
        // Without an image the call only logs at debug level and returns null, so callers must
        // handle null.
        SdkLogger.debug(Provider.CLASS_NAME, "Provider has no image. Consider using hasImage() method to check before this call.");
        return null;
    }

    public String getLocalizedGenderName() {
        return localizedGenderName;
    }

    @Override
    public VisitOptions getPracticeInfo() {
        return practice;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public ProviderSpecialty getSpecialty() {
        return specialty;
    }

    @Override
    public String getVisibility() {
        return visibility;
    }

    @Override
    public Integer getWaitingRoomCount() {
        return waitingRoomCount;
    }

    @Override
    public boolean hasImage() {
        return imagePresent;
    }

    @Override
    public boolean isNTN() {
        return ntn;
    }
}
