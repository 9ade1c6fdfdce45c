/*
 * Parcelable question with a visibility flag, question text, response options and an answer setter
 * that has no matching getter.
 */
package app.visit;

import android.os.Parcelable;

import java.util.List;

public interface FeedbackQuestion extends Parcelable {
    boolean isShow();
    String getQuestionText();
    void setQuestionAnswer(String answer);
    List<String> getResponseOptions();
}
