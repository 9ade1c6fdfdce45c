/*
 * Question-and-answer pair that is not Parcelable; only the answer can be changed.
 */
package app.visit;

public interface QuestionAnswer {
    String getQuestion();
    String getAnswer();
    void setAnswer(String answer);
}
