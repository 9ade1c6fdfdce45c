/*
 * Kinds of triage question: short free text, a yes/no answer, or longer free text.
 */
package app.valvaTra.triage;

public enum TriageQuestionType {
    FREE_TEXT,
    YES_NO,
    LARGE_FREE_TEXT
}
