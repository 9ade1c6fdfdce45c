package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import h0.f.c.d0.c;

/**
 * Connection counters and flags with no accessors in this class. When unset, counts default to 0
 * and flags to false.
 */
public class ConferenceMetrics extends AbsSDKEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ConferenceMetrics> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ConferenceMetrics.class);

    @c("allConnected")
    @h0.f.c.d0.a
    private boolean allConnected;

    @c("aProviderAndMemberConnected")
    @h0.f.c.d0.a
    private boolean aProviderAndMemberConnected;

    @c("membersConnected")
    @h0.f.c.d0.a
    private int membersConnected;

    @c("providersConnected")
    @h0.f.c.d0.a
    private int providersConnected;

    @c("facilitatorsConnected")
    @h0.f.c.d0.a
    private int facilitatorsConnected;

    @c("translatorsConnected")
    @h0.f.c.d0.a
    private int translatorsConnected;

    @c("inflightCount")
    @h0.f.c.d0.a
    private int inflightCount;

    @c("disconnected")
    @h0.f.c.d0.a
    private int disconnected;

    @c("failed")
    @h0.f.c.d0.a
    private int failed;
}
