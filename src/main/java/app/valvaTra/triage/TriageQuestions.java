/*
 * Static table of the triage question texts that are recognised, with their answer types, built
 * once when the class is loaded. triageQuestions holds four entries in a fixed order, and
 * pregnancyOnly holds just the pregnancy question.
 */
package app.valvaTra.triage;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TriageQuestions {
    public static final TriageQuestions instance = null;
    public static final KnownTriageQuestion pregnancyQuestion;
    public static final List triageQuestions;
    public static final List pregnancyOnly;

    static {
        TriageQuestionType yesNo = TriageQuestionType.YES_NO;
        // Kept in its own field so that the same instance appears in both triageQuestions and
        // pregnancyOnly.
        pregnancyQuestion = new KnownTriageQuestion("Are you or could you be pregnant?", yesNo);
        triageQuestions = CollectionsKt.listOf(new KnownTriageQuestion[]{new KnownTriageQuestion("Do you have a primary care physician?", yesNo), new KnownTriageQuestion("If yes, what is their name?", TriageQuestionType.FREE_TEXT), new KnownTriageQuestion("If no, would you like us to refer one?", yesNo), pregnancyQuestion});
        pregnancyOnly = CollectionsKt.listOf(pregnancyQuestion);
    }
}
