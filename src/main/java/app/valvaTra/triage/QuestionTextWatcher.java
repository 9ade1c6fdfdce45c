/*
 * Copies the text of a free-text triage field into its question's answer after each change. The
 * before-change and during-change callbacks are empty.
 */
package app.valvaTra.triage;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionTextWatcher implements TextWatcher {
    public final TriageQuestionItem item;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Also runs for text set in code, so the adapter removes the old watcher before it loads a new
     * answer. Otherwise the previous question in a reused row would get the new text.
     */
    public void afterTextChanged(Editable s) {
        TriageQuestionItem questionItem = this.item;
        String answer = String.valueOf(s);
        Objects.requireNonNull(questionItem);
        Intrinsics.checkNotNullParameter(answer, "answer");
        questionItem.triageQuestion.setAnswer(answer);
    }

    public QuestionTextWatcher(TriageQuestionItem item) {
        this.item = item;
    }
}
