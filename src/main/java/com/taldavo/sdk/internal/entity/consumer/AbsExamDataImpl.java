package com.taldavo.sdk.internal.entity.consumer;

import android.os.Parcelable;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An abstract data class representing the information of an Exam. Type-specific fields are provided by the sub-class.
 */
public abstract class AbsExamDataImpl extends AbsParcelableEntity implements Parcelable {

    @Expose
    @SerializedName("id")
    public String examId;
    @Expose
    @SerializedName("type")
    public String examType;
    /**
     * The wire value. dateTime is transient and never filled from JSON, so it stays null until
     * code assigns it.
     */
    @Expose
    @SerializedName("dateTime")
    public String dateTimeText;
    public transient Date dateTime;

    public Date getDateTime() {
        return dateTime;
    }

    /**
     * Gets the ID for this data
     *
     * @return id
     */
    public String getId() {
        return examId;
    }

    public String getType() {
        return examType;
    }

}
