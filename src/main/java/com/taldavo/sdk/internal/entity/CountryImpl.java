/*
 * A country read from JSON with its code, name and list of states; equals and getHashable both use
 * only the code, so two entries with the same code but different names match.
 */
package com.taldavo.sdk.internal.entity;

import app.model.Country;
import app.model.State;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A generic class for tracking Country objects.
 */
public class CountryImpl extends AbsHashableEntity implements Country {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("states")
    private List<StateImpl> states;

    /**
     * Parcel creator.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<CountryImpl> CREATOR = new ParcelableEntityCreator<>(
        CountryImpl.class);

    @Override
    public boolean equals(Object obj) {

        // A null argument fails instanceof and returns false here, before code is touched.
        if (!(obj instanceof CountryImpl)) {
            return false;
        }
        CountryImpl myObj = (CountryImpl) obj;
        return this.code.equals(myObj.getCode());
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public Object[] getHashable() {
        return new Object[] { this.code };
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<State> getStates() {
        // A List<StateImpl> is not a List<State>, so the list is cast through List<?>; the caller
        // gets the same list object, not a copy.
        return (List<State>) (List<?>) states;
    }

}
