/*
 * Wraps a single legal text string read from JSON, and its hashable values consist of that string
 * alone, so the inherited hashing sees only legalText.
 */
package com.taldavo.sdk.internal.entity.legal;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegalTextBody extends AbsHashableEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<LegalTextBody> CREATOR =
        new AbsParcelableEntity.ParcelableEntityCreator<>(LegalTextBody.class);

    @Expose
    @SerializedName("legalText")
    private String legalText;

    /**
     * A null legalText still yields a one-element array holding null.
     */
    @Override
    public Object[] getHashable() {
        return new Object[] { legalText };
    }

    public String getLegalText() {
        return legalText;
    }
}
