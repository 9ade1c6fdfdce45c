/*
 * Holds a biological-sex value as three strings: an enum key, a display text and a symbol, each
 * mapped by Gson to its own JSON name. getGender returns the enum key, while getGenderText and
 * getName both return the same display text.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.consumer.GenderInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BiologicalSexImpl extends AbsHashableEntity implements GenderInfo {

    public static final AbsParcelableEntity.ParcelableEntityCreator<BiologicalSexImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(BiologicalSexImpl.class);

    @Expose
    @SerializedName("genderEnum")
    private String genderEnum;

    @Expose
    @SerializedName("genderText")
    private String genderText;

    @Expose
    @SerializedName("genderSymbol")
    private String genderSymbol;

    public BiologicalSexImpl(final String genderEnum, final String genderText, final String genderSymbol) {
        this.genderEnum = genderEnum;
        this.genderText = genderText;
        this.genderSymbol = genderSymbol;
    }

    public String getGender() {
        return genderEnum;
    }

    public String getGenderSymbol() {
        return genderSymbol;
    }

    @Override
    public String getGenderText() {
        return genderText;
    }

    /**
     * Only genderEnum goes into the hashable array, so two instances with the same key but a
     * different text or symbol give equal hashable values.
     */
    @Override
    public Object[] getHashable() {
        return new Object[] { genderEnum };
    }

    @Override
    public String getName() {
        return genderText;
    }
}
