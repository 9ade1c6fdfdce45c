/*
 * Pairs an IntakeForm with an elapsed value and, during construction, tells the form to show its
 * triage questions.
 */
package app.valvaTra;

import app.visit.IntakeForm;

import kotlin.jvm.internal.Intrinsics;

public final class TriageContext {
    public final IntakeForm context;
    public final double elapsed;

    public TriageContext(IntakeForm visitContext, double elapsed) {
        Intrinsics.checkNotNullParameter(visitContext, "visitContext");
        this.context = visitContext;
        this.elapsed = elapsed;
        // Runs as a side effect of construction, so every new TriageContext calls
        // showTriageQuestions on its form.
        this.context.showTriageQuestions();
    }

    /**
     * Uses an exact comparison, so only elapsed values of 0.0 or -0.0 count as zero.
     */
    public final boolean isZero() {
        return this.elapsed == 0.0;
    }

}
