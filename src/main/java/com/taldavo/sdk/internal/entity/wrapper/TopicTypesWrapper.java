/*
 * Reads the JSON key "topics" into the topicTypes list. The key and field names differ, so
 * renaming the field does not change the mapping.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicTypesWrapper extends LinkedWrapper<List<TopicTypeImpl>> {

    @SerializedName("topics")
    @Expose
    private List<TopicTypeImpl> topicTypes;

    @Override
    public List<TopicTypeImpl> getEntity() {
        return topicTypes;
    }
}
