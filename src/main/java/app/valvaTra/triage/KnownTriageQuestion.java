/*
 * Value type that pairs the exact text of a triage question with its answer type. Equality, hash
 * and string form all use both fields. TriageQuestionItem looks questions up among these values by
 * text.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Intrinsics;

public final class KnownTriageQuestion {
    public final String question;
    public final TriageQuestionType type;

    public KnownTriageQuestion(String question, TriageQuestionType type) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(type, "type");
        this.question = question;
        this.type = type;
    }

    /**
     * Equal when it is the same instance, or when both question and type are equal.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof KnownTriageQuestion) {
                KnownTriageQuestion that = (KnownTriageQuestion)other;
                if(Intrinsics.areEqual(this.question, that.question) && Intrinsics.areEqual(this.type, that.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String questionText = this.question;
        // Example: the hash is 31 * question.hashCode() + type.hashCode(), with 0 used for a null
        // field.
        int result = (questionText != null?questionText.hashCode():0) * 31;
        TriageQuestionType questionType = this.type;
        return result + (questionType != null?questionType.hashCode():0);
    }

    public String toString() {
        return "KnownTriageQuestion(question=" + this.question + ", type=" + this.type + ")";
    }
}
