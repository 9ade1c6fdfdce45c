/*
 * Exam data entry read from JSON that adds only a url string, exposed through getUrl, to what
 * AbsExamDataImpl provides.
 */
package com.taldavo.sdk.internal.entity.consumer;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamDataImpl extends AbsExamDataImpl implements Parcelable {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ExamDataImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ExamDataImpl.class);

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return this.url;
    }
}
