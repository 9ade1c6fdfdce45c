/*
 * Wraps a triage question and its answer for the question list, and decides how it is answered. It
 * looks the question text up among the known triage questions and takes that entry's type, falling
 * back to FREE_TEXT when the text is not known. Two items are the same list entry when their
 * wrapped question objects are equal.
 */
package app.valvaTra.triage;

import app.state.ItemPredicate;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TriageQuestionItem implements ItemPredicate {
    public final app.visit.QuestionAnswer triageQuestion;
    public final KnownTriageQuestion knownQuestion;
    public final String question;
    public final TriageQuestionType type;

    @Override
    public boolean matches(Object other) {
        // The cast runs before the null check, so an argument of another type throws
        // ClassCastException.
        TriageQuestionItem otherItem = (TriageQuestionItem)other;
        Intrinsics.checkNotNullParameter(otherItem, "other");
        return Intrinsics.areEqual(this.triageQuestion, otherItem.triageQuestion);
    }

    public TriageQuestionItem(app.visit.QuestionAnswer triageQuestion) {
        Intrinsics.checkNotNullParameter(triageQuestion, "triageQuestion");
        this.triageQuestion = triageQuestion;
        TriageQuestions questions = TriageQuestions.instance;
        // Read from the static list that TriageQuestions builds once when the class is loaded.
        Iterable knownQuestions = TriageQuestions.triageQuestions;
        Object match = null;
        Iterator iterator = knownQuestions.iterator();

        // First known question with the same text, or null.
        while(true) {
            Object element;
            if(iterator.hasNext()) {
                element = iterator.next();
                KnownTriageQuestion candidate = (KnownTriageQuestion)element;
                // Exact, case-sensitive text match. Example: "Do you have a primary care
                // physician?" matches and becomes YES_NO, while the same text without the question
                // mark falls back to FREE_TEXT.
                if(!Intrinsics.areEqual(((KnownTriageQuestion)candidate).question, this.triageQuestion.getQuestion())) {
                    continue;
                }

                match = element;
                break;
            }

            // Reached only when the list runs out with no match.
            match = null;
            break;
        }

        this.knownQuestion = (KnownTriageQuestion)match;
        String questionText = this.triageQuestion.getQuestion();
        Intrinsics.checkNotNullExpressionValue(questionText, "triageQuestion.question");
        this.question = questionText;
        KnownTriageQuestion known = this.knownQuestion;
        TriageQuestionType knownType;
        if(known != null) {
            knownType = known.type;
            if(knownType != null) {
                this.type = knownType;
                return;
            }
        }

        // Question texts that are not known end here, so they are answered in the free-text field.
        this.type = TriageQuestionType.FREE_TEXT;
    }

}
