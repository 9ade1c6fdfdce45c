/*
 * Parcelable intake form that combines flags saying which question sections to show with setters
 * that record inputs such as modality, health-summary sharing, callback number, other topic and
 * guest emails. It also exposes triage questions, practice options, legal texts and a proposed
 * coupon code.
 */
package app.visit;

import android.os.Parcelable;

import app.model.Modality;
import app.model.disclaimer.Disclaimer;
import app.model.scheduling.VisitOptions;

import java.util.List;
import java.util.Set;

public interface IntakeForm extends Parcelable {
    boolean showVitalsQuestion();
    boolean showConditionsQuestion();
    boolean showAllergiesQuestion();
    boolean showMedicationsQuestion();
    boolean showTriageQuestions();
    List<QuestionAnswer> getTriageQuestions();
    VisitOptions getPractice();
    boolean hasAppointment();
    void setModality(final Modality modality);
    List<Disclaimer> getLegalTexts();
    String getProposedCouponCode();

    void setShareHealthSummary(boolean shareHealthSummary);

    void setCallbackNumber(String callbackNumber);
    void setOtherTopic(String otherTopic);
    /**
     * Takes a Set, so duplicate guest addresses collapse into a single entry.
     */
    void setGuestInvitationEmails(Set<String> participants);
}
