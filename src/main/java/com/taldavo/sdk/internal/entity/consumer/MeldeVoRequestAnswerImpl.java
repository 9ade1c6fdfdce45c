/*
 * Request context read from JSON that names a guardian, a requestor and a list of dependents, each
 * parsed as ConsumerImpl and returned as ConsumerMember.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.consumer.ConsumerMember;
import app.consumer.RequestContext;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeldeVoRequestAnswerImpl extends AbsSDKEntity implements RequestContext {

    public static final AbsParcelableEntity.ParcelableEntityCreator<MeldeVoRequestAnswerImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(MeldeVoRequestAnswerImpl.class);

    @Expose
    @SerializedName("guardian")
    private ConsumerImpl guardian;

    /**
     * The JSON key and the field are spelled "requestor", while the interface getter is
     * getRequester.
     */
    @Expose
    @SerializedName("requestor")
    private ConsumerImpl requestor;

    @Expose
    @SerializedName("dependents")
    private List<ConsumerImpl> dependents;

    /**
     * The raw cast returns the stored list itself typed as List<ConsumerMember>, or null if the
     * key was absent.
     */
    @SuppressWarnings("unchecked")
    public List<ConsumerMember> getDependents() {
        return (List) dependents;
    }

    public ConsumerMember getGuardian() {
        return guardian;
    }

    @Override
    public ConsumerMember getRequester() {
        return requestor;
    }
}
