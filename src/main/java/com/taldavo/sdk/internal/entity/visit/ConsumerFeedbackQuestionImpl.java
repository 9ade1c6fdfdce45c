/*
 * Models one feedback question read from JSON, with its text, answer options and a show flag. It
 * also holds an answer that is set locally through setQuestionAnswer.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.visit.FeedbackQuestion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsumerFeedbackQuestionImpl extends AbsHashableEntity implements FeedbackQuestion {
    public static final AbsParcelableEntity.ParcelableEntityCreator<ConsumerFeedbackQuestionImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<>(ConsumerFeedbackQuestionImpl.class);

    @SerializedName("questionText")
    @Expose
    private String questionText;

    @SerializedName("responseOptions")
    @Expose
    private List<String> responseOptions;

    @SerializedName("show")
    @Expose
    private boolean show;

    private String questionAnswer;

    @Override
    public String getQuestionText() {
        return questionText;
    }

    @Override
    public List<String> getResponseOptions() {
        return responseOptions;
    }

    @Override
    public boolean isShow() {
        return show;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    @Override
    public void setQuestionAnswer(final String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    @Override
    public Object[] getHashable() {
        // Only the text and options go into the hashable values, so show and the answer never
        // affect them; two questions with equal text and options yield equal arrays.
        return new Object[] {questionText, responseOptions};
    }
}
