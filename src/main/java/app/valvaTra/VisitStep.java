/*
 * Lists seven visit steps, from triage questions through to payment.
 */
package app.valvaTra;

public enum VisitStep {
    TRIAGE_QUESTIONS,
    MEDICAL_CONDITIONS,
    MEDICAL_ALLERGIES,
    MEDICATIONS,
    VITALS,
    INSURANCE,
    PAYMENT
}
