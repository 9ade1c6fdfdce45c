/*
 * An immutable title and answer pair for one FAQ entry, with value equality over both fields.
 */
package app.answer;

import java.util.Objects;

public final class FaqQuestion {
    public final String title;
    public final String answer;

    public FaqQuestion(String title, String answer) {
        this.title = title;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FaqQuestion) {
                FaqQuestion other = (FaqQuestion) o;
                // Both fields are compared with Objects.equals, so null matches null.
                if (Objects.equals(title, other.title) && Objects.equals(answer, other.answer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination, where a null field contributes 0. For example, a
        // title hash of 1 with a null answer gives 31.
        int result = (title != null ? title.hashCode() : 0) * 31;
        return result + (answer != null ? answer.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Question(title=").append(title).append(", answer=").append(answer).append(")")
                .toString();
    }
}
