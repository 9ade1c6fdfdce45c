/*
 * Holds connection metrics for a conference read from JSON as two flags and seven integer counts,
 * with no accessors in this class.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceMetrics extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ConferenceMetrics> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConferenceMetrics.class);

    @SerializedName("allConnected")
    @Expose
    private boolean allConnected;

    @SerializedName("aProviderAndMemberConnected")
    @Expose
    private boolean aProviderAndMemberConnected;

    /**
     * Each count is 0 and each flag false when its key is absent from the JSON, since Java's field
     * defaults stay in place.
     */
    @SerializedName("membersConnected")
    @Expose
    private int membersConnected;

    @SerializedName("providersConnected")
    @Expose
    private int providersConnected;

    @SerializedName("facilitatorsConnected")
    @Expose
    private int facilitatorsConnected;

    @SerializedName("translatorsConnected")
    @Expose
    private int translatorsConnected;

    /**
     * Stored as sent; nothing here checks it against the other counts.
     */
    @SerializedName("inflightCount")
    @Expose
    private int inflightCount;

    @SerializedName("disconnected")
    @Expose
    private int disconnected;

    @SerializedName("failed")
    @Expose
    private int failed;
}
