/*
 * Holds a person's name parts as read from JSON; its identity and equality come from the inherited
 * Id, and it parcels itself through the shared Gson-based creator.
 */
package com.taldavo.sdk.internal.entity;

import app.model.PersonName;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Standard implementation of {@link PersonName}.
 */
public class AccountImpl extends AbsIdEntity implements PersonName {

    @Expose
    @SerializedName("firstName")
    public String firstName;

    @Expose
    @SerializedName("middleInitial")
    public String middleInitial;

    @Expose
    @SerializedName("middleName")
    public String middleName;

    @Expose
    @SerializedName("lastName")
    public String lastName;

    @Expose
    @SerializedName("fullName")
    public String fullName;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<AccountImpl> CREATOR = new ParcelableEntityCreator<>(
        AccountImpl.class);

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getFullName() {
        // With no fullName from the server, the name is built as first name, a space, then last
        // name; string concatenation turns a missing part into the text null, so firstName "Ana"
        // with no lastName gives "Ana null".
        if (fullName == null) {
            return firstName + " " + lastName;
        }
        return fullName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getMiddleInitial() {
        return middleInitial;
    }

    @Override
    public String getMiddleName() {
        return middleName;
    }

}
