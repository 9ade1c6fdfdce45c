/*
 * Holds one triage question and the member's answer, both starting as empty strings rather than
 * null. VisitContextImpl creates these from question text and later collects their answers in
 * order.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.visit.QuestionAnswer;

public class TriageQuestionImpl extends AbsHashableEntity implements QuestionAnswer {

    @SuppressWarnings("unused")
    public static final AbsParcelableEntity.ParcelableEntityCreator<TriageQuestionImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(TriageQuestionImpl.class);

    private String question = "";
    private String answer = "";

    @Override
    public String getAnswer() {
        return answer;
    }

    @Override
    public Object[] getHashable() {
        // Only the question feeds the hash values, so two items with the same question but
        // different answers give equal arrays.
        return new Object[]{question};
    }

    @Override
    public String getQuestion() {
        return question;
    }

    @Override
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
