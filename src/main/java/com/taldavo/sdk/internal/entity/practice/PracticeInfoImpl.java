/*
 * Holds the summary data of a practice (name, type, specialty, modalities, display flags and
 * subcategory ids) and turns an image type into the URL of the matching link. Logo availability
 * comes from JSON flags, while card overlay availability comes from whether a cardOverlay link
 * exists in the inherited link data. getImageUrl logs a debug note for a missing or unknown image,
 * runs the link support check, and only then reads the URL.
 */
package com.taldavo.sdk.internal.entity.practice;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import app.model.Modality;
import app.model.scheduling.VisitOptions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

public class PracticeInfoImpl extends AbsIdEntity implements VisitOptions {

    public static final AbsParcelableEntity.ParcelableEntityCreator<PracticeInfoImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(PracticeInfoImpl.class);

    /**
     * getClass at construction gives the runtime class, so for a PracticeImpl the debug tag is
     * that subclass name, not PracticeInfoImpl.
     */
    private final String className = this.getClass().getName();

    @Expose
    @SerializedName("practiceType")
    private String practiceType;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("hasLogo")
    private boolean logoAvailable;

    @Expose
    @SerializedName("hasSmallLogo")
    private boolean smallLogoAvailable;

    @Expose
    @SerializedName("speciality")
    private String speciality;

    @Expose
    @SerializedName("specialityColor")
    private String specialityColor;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("deviceIntegrationMode")
    private String deviceIntegrationMode;

    @Expose
    @SerializedName("availableModalities")
    private Set<VisitModalityImpl> availableModalities;

    @Expose
    @SerializedName("hideProviderVisitCostEstimate")
    private boolean hideProviderVisitCostEstimate;

    @Expose
    @SerializedName("hideCancelAppointmentLink")
    private boolean hideCancelAppointmentLink;

    /**
     * Both a single subCategoryId and a list subCategoryIds are mapped; only the list has a getter
     * here.
     */
    @Expose
    @SerializedName("subCategoryId")
    private Id subCategoryId;

    @Expose
    @SerializedName("subCategoryIds")
    private List<Id> subCategoryIds;

    /**
     * Reinterprets the same set through a wildcard cast as Set<Modality>; nothing is copied, and
     * null stays null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Set<Modality> getVisitModalities() {
        return (Set<Modality>) (Set<?>) availableModalities;
    }

    @Override
    public boolean isHideProviderVisitCostEstimate() {
        return hideProviderVisitCostEstimate;
    }

    @Override
    public boolean isHideCancelAppointmentLink() {
        return hideCancelAppointmentLink;
    }

    public String getDeviceIntegrationMode() {
        return deviceIntegrationMode;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public String getSpecialityName() {
        return speciality;
    }

    public String getSpecialityColor() {
        return specialityColor;
    }

    /**
     * Unlike the logo flags, this is worked out from the links: true only when the inherited
     * getLink returns a non-null link named cardOverlay.
     */
    public boolean hasCardOverlay() {
        return getLink("cardOverlay") != null;
    }

    public boolean hasLogo() {
        return logoAvailable;
    }

    public boolean hasSmallLogo() {
        return smallLogoAvailable;
    }

    // Maps the requested image type to the name of its link; the link must be supported.
    public String getImageUrl(String type) {
        // Starts from the missing-image message so a recognized branch that finds no image keeps
        // it, while a branch that finds the image clears it.
        String logMessage = String.format("This practice does not have an image of type:" + type);
        String link = null;
        // A null type throws NullPointerException here, since switching on a String dereferences
        // it. Example: LOGO_SMALL with hasSmallLogo true sets link to smallLogo and logs nothing;
        // with the flag false, link stays null and the missing-image message is logged.
        switch (type) {
            case "CARD_OVERLAY":
                if (hasCardOverlay()) {
                    logMessage = null;
                    link = "cardOverlay";
                }
                break;
            case "LOGO_SMALL":
                if (hasSmallLogo()) {
                    logMessage = null;
                    link = "smallLogo";
                }
                break;
            case "LOGO_LARGE":
                if (hasLogo()) {
                    logMessage = null;
                    link = "logo";
                }
                break;
            // Any other type, such as lower-case logo_small, ends here with link left null and a
            // not-recognized message.
            default:
                logMessage = String.format("The type of image:`" + type + "` is not recognized", type);
                break;
        }
        if (!TextUtils.isEmpty(logMessage)) {
            SdkLogger.debug(className, logMessage);
        }
        // Runs before getLink so the URL is read only after the link has gone through the support
        // check.
        ValidationUtils.validateAll(new ValidationUtils.LinkSupportedCheck(this, link));
        return getLink(link).getUrl();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Id> getSubCategoryIds() {
        return subCategoryIds;
    }
}
