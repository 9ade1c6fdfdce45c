/*
 * Gender identity value with a key and a display text, read from JSON and also settable afterwards
 * through its two setters. getGenderText and getName return the same text.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.consumer.GenderIdentity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenderIdentityImpl extends AbsHashableEntity implements GenderIdentity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<GenderIdentityImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(GenderIdentityImpl.class);

    @Expose
    @SerializedName("genderKey")
    private String genderKey;

    @Expose
    @SerializedName("genderText")
    private String genderText;

    @Override
    public String getGenderKey() {
        return genderKey;
    }

    @Override
    public String getGenderText() {
        return genderText;
    }

    /**
     * Leaves genderText out, so two identities with the same key give the same hashable array even
     * when their texts differ.
     */
    @Override
    public Object[] getHashable() {
        return new Object[] { genderKey };
    }

    @Override
    public String getName() {
        return genderText;
    }

    public void setGenderKey(final String genderKey) {
        this.genderKey = genderKey;
    }

    public void setGenderText(final String genderText) {
        this.genderText = genderText;
    }
}
