/*
 * Enrollment-completion payload serialized by Gson. The constructor takes a username and password,
 * and setters add replacement credentials, an SDK API key, residence state and country codes, and
 * the device name, model, OS and token. Only the codes are kept, not the State and Country
 * objects, so the JSON carries plain strings. Fields left unset stay null.
 */
package com.taldavo.sdk.internal.entity.enrollment;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.Country;
import app.model.State;
import app.api.model.enrollment.EnrollmentParcelable;

/**
 * Implementation class for {@link app.api.model.enrollment.EnrollmentParcelable}.   Handles the
 * minimum data set required for enrollment: a username and password.
 */
public class CompleteEnrollmentImpl extends AbsParcelableEntity
        implements EnrollmentParcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<CompleteEnrollmentImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<CompleteEnrollmentImpl>(CompleteEnrollmentImpl.class);

    /**
     * Set only through the constructor; no setter changes it afterwards.
     */
    @SerializedName(value = "username")
    @Expose
    private String username;
    @SerializedName(value = "password")
    @Expose
    private String password;
    /**
     * Kept apart from username and password, and filled only by setNewUsername and setNewPassword.
     */
    @SerializedName(value = "newUsername")
    @Expose
    private String newUsername;
    @SerializedName(value = "newPassword")
    @Expose
    private String newPassword;
    @SerializedName(value = "sdkApiKey")
    @Expose
    private String sdkApiKey;
    @SerializedName(value = "currentLocationState")
    @Expose
    private String currentLocationState;
    @SerializedName(value = "currentLocationCountry")
    @Expose
    private String currentLocationCountry;
    @SerializedName(value = "deviceName")
    @Expose
    private String deviceName;
    @SerializedName(value = "deviceModel")
    @Expose
    private String deviceModel;
    @SerializedName(value = "deviceOs")
    @Expose
    private String deviceOs;
    @SerializedName(value = "deviceToken")
    @Expose
    private String deviceToken;

    /**
     * Create a CompleteEnrollmentImpl with a username and password.
     *
     * @param username new username
     * @param password new password
     */
    public CompleteEnrollmentImpl(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setSdkApiKey(String sdkApiKey) {
        this.sdkApiKey = sdkApiKey;
    }

    public void setLegalResidence(State state) {
        // The state must be non-null, because its code is read directly. Only that code string is
        // kept for serialization.
        this.currentLocationState = state.getCode();
    }

    public void setLegalResidenceCountry(Country country) {
        // A null country sets the stored code to null instead of failing. Gson omits null fields
        // from its output by default.
        this.currentLocationCountry = null != country ? country.getCode() : null;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewUsername(String newUsername) {
        this.newUsername = newUsername;
    }

}
