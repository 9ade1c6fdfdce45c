/*
 * Update payload for a dependent's editable profile. It builds on BaseConsumerUpdateImpl, adds a
 * serialized middle name, and returns a fixed map from profile field names to server field paths
 * through getFieldPaths. The constructor seeds the middle name from the given consumer. The middle
 * initial is not stored on its own; it is read from, or written into, that same middle name field.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.consumer.ConsumerMember;
import app.consumer.EditableConsumerProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DependentUpdateImpl extends BaseConsumerUpdateImpl implements EditableConsumerProfile {

    /**
     * Built once in the static block and wrapped as unmodifiable, so every instance returns the
     * same map and a put on it throws UnsupportedOperationException.
     */
    private static final Map<String, String> fieldPathMap;

    static {
        final Map<String, String> tempMap = new HashMap<>();
        tempMap.put("middleInitial", "details.middleInitial");
        tempMap.put("middleName", "details.middleName");
        tempMap.put("firstName", "details.firstName");
        tempMap.put("lastName", "details.lastName");
        tempMap.put("gender", "details.gender");
        tempMap.put("gender", "genderIdentity");
        tempMap.put("biologicalSex", "details.gender");
        tempMap.put("dob", "details.birthDate");
        fieldPathMap = Collections.unmodifiableMap(tempMap);
    }

    public static final AbsParcelableEntity.ParcelableEntityCreator<DependentUpdateImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(DependentUpdateImpl.class);

    public DependentUpdateImpl() {
        super();
    }

    public DependentUpdateImpl(final ConsumerMember consumer, final Set<String> fieldPaths) {
        super(consumer, fieldPaths);
        if (consumer != null) {
            this.middleName = consumer.getMiddleName();
        }
    }

    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Override
    public Map<String, String> getFieldPaths() {
        return fieldPathMap;
    }

    /**
     * For a middle name of "Lee" this returns "L"; a null or empty middle name returns null.
     */
    @Override
    public String getMiddleInitial() {
        return (this.middleName != null && this.middleName.length() > 0)
                ? this.middleName.substring(0, 1) : null;
    }

    @Override
    public String getMiddleName() {
        return this.middleName;
    }

    /**
     * Stores the initial as the whole middle name, so after setMiddleInitial("L") getMiddleName
     * also returns "L".
     */
    @Override
    public void setMiddleInitial(final String middleInitial) {
        setMiddleName(middleInitial);
    }

    @Override
    public void setMiddleName(final String middleName) {
        this.middleName = middleName;
    }
}
