/*
 * Outgoing exam data entry built from an exam id, a timestamp and an exam type, all written into
 * inherited fields. The constructor also stores a text form of the timestamp, formatted in the
 * device's default time zone.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.util.ValidationUtils;

import app.consumer.ConsumerToken;

import java.util.Date;
import java.util.TimeZone;

public class ExamDataRequestImpl extends AbsExamDataImpl implements ConsumerToken {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ExamDataRequestImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ExamDataRequestImpl.class);

    /**
     * Private, so code outside this class can create instances only through the three-argument
     * constructor.
     */
    private ExamDataRequestImpl() {
        super();
    }

    public ExamDataRequestImpl(final String examId, final Date dateTime, final String examType) {
        this.examId = examId;
        this.dateTime = dateTime;
        this.formatDate(dateTime);
        this.examType = examType;
    }

    private void formatDate(final Date date) {
        this.dateTimeText = ValidationUtils.formatDateInZone(date, TimeZone.getDefault());
    }
}
