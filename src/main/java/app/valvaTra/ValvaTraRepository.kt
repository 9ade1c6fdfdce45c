/*
 * Holds the state of one visit intake in progress: consumer, provider choice, visit record, intake
 * form and triage progress. It derives navigation targets and progress counts from that state.
 * Build jobs fill it through the setters and set ready. buildVisitContextFor then fetches the
 * intake form, clears the visit record and creates the triage context, which navigationForStep
 * reads. The non-null getters throw when their field was never set, so calls must follow that
 * order.
 */
package app.valvaTra

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.consumer.ConsumerMember
import app.disclaimer.SdkBridge
import app.model.scheduling.VisitOptions
import app.providers.SpecialtyState
import app.state.AwaitCallback
import app.state.VirtualCareError
import app.visit.Appointment
import app.visit.IntakeForm
import app.visit.VisitDetails
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import org.melvirio.android.ascn.onlinecare.R

class ValvaTraRepository(
    private val awsdkRepository: SdkBridge
) {
    fun setConsumer(consumer: ConsumerMember) {
        this.consumer = consumer
    }

    fun setProvider(provider: SpecialtyState) {
        this.provider = provider
    }

    fun setVisitRecord(visitRecord: VisitDetails) {
        this.visitRecord = visitRecord
    }

    /**
     * When set, buildVisitContextFor fetches the intake form for this appointment instead of for
     * the provider choice.
     */
    @JvmField internal var session: Appointment? = null
    @JvmField var provider: SpecialtyState? = null
    @JvmField var visitContext: IntakeForm? = null
    @JvmField internal var visitRecord: VisitDetails? = null
    @JvmField var consumer: ConsumerMember? = null
    @JvmField var practice: VisitOptions? = null

    @JvmField var progress: TriageContext? = null
    /**
     * Read only when buildVisitContextFor creates a TriageContext, so changing it afterwards does
     * not alter the existing progress.
     */
    @JvmField var progressWeight = 1.0
    /**
     * Set to true by the build jobs; while true, progressForStep returns (0, 0) without reading
     * the intake form.
     */
    @JvmField var ready: Boolean = false

    /**
     * Each getter throws NullPointerException while its field is null, so the matching setter or
     * build step must run first.
     */
    fun getSession(): Appointment = session!!
    fun getConsumer(): ConsumerMember = consumer!!
    fun getProvider(): SpecialtyState = provider!!
    fun getVisitRecord(): VisitDetails = visitRecord!!
    fun getVisitContext(): IntakeForm =
        visitContext!!

    /**
     * Moves forward from the current step to the next question the intake form shows. After the
     * last shown question, it goes to payment selection when progress isZero and to insurance
     * otherwise. Example: from triage, with only vitals shown, the result is the triage-to-vitals
     * action. This needs progress, which buildVisitContextFor sets.
     */
    fun navigationForStep(currentStep: VisitStep): NavDirections {
        return when (currentStep) {
            VisitStep.TRIAGE_QUESTIONS -> if (progress!!.context.showConditionsQuestion()) {
                ActionOnlyNavDirections(R.id.action_triageFragment_to_medicalConditionsFragment)
            } else if (progress!!.context.showAllergiesQuestion()) {
                ActionOnlyNavDirections(R.id.action_triageFragment_to_medicalAllergiesFragment)
            } else if (progress!!.context.showMedicationsQuestion()) {
                ActionOnlyNavDirections(R.id.action_triageFragment_to_medicationsFragment)
            } else if (progress!!.context.showVitalsQuestion()) {
                ActionOnlyNavDirections(R.id.action_triageFragment_to_vitalsFragment)
            } else if (progress!!.isZero()) {
                ActionOnlyNavDirections(R.id.action_triageFragment_to_paymentSelectionFragment)
            } else {
                ActionOnlyNavDirections(R.id.action_triageFragment_to_insuranceStepFragment)
            }
            VisitStep.MEDICAL_CONDITIONS ->
                if (progress!!.context.showAllergiesQuestion()) {
                    ActionOnlyNavDirections(R.id.action_medicalConditions_to_Allergies)
                } else if (progress!!.context.showMedicationsQuestion()) {
                    ActionOnlyNavDirections(R.id.action_medicalConditions_to_medicationsFragment)
                } else if (progress!!.context.showVitalsQuestion()) {
                    ActionOnlyNavDirections(R.id.action_medicalConditions_to_vitalsFragment)
                } else if (progress!!.isZero()) {
                    ActionOnlyNavDirections(R.id.action_medicalConditions_to_paymentSelectionFragment)
                } else {
                    ActionOnlyNavDirections(R.id.action_medicalConditions_to_insuranceStepFragment)
                }
            VisitStep.MEDICAL_ALLERGIES ->
                if (progress!!.context.showMedicationsQuestion()) {
                    ActionOnlyNavDirections(R.id.action_allergies_to_medicationsFragment)
                } else if (progress!!.context.showVitalsQuestion()) {
                    ActionOnlyNavDirections(R.id.action_allergies_to_vitals)
                } else if (progress!!.isZero()) {
                    ActionOnlyNavDirections(R.id.action_allergies_to_paymentSelectionFragment)
                } else {
                    ActionOnlyNavDirections(R.id.action_allergies_to_insuranceStepFragment)
                }
            VisitStep.MEDICATIONS ->
                if (progress!!.context.showVitalsQuestion()) {
                    ActionOnlyNavDirections(R.id.action_medications_to_vitalsFragment)
                } else if (progress!!.isZero()) {
                    ActionOnlyNavDirections(R.id.action_medications_to_paymentSelectionFragment)
                } else {
                    ActionOnlyNavDirections(R.id.action_medications_to_insuranceStepFragment)
                }

            VisitStep.VITALS ->
                if (progress!!.isZero()) {
                    ActionOnlyNavDirections(R.id.action_vitals_to_paymentSelectionFragment)
                } else {
                    ActionOnlyNavDirections(R.id.action_vitals_to_insuranceStepFragment)
                }
            // Insurance and payment always lead to the same destinations, whatever the form shows.
            VisitStep.INSURANCE -> ActionOnlyNavDirections(R.id.action_insuranceStepFragment_to_paymentSelectionFragment)
            VisitStep.PAYMENT -> ActionOnlyNavDirections(R.id.action_paymentSelectionFragment_to_waitingRoomFragment)
        }
    }

    /**
     * Returns (total, current) for a step indicator, counting only the question steps the intake
     * form shows.
     */
    fun progressForStep(visitIntakeStep: VisitStep): Pair<Int, Int> {
        if (ready) return Pair(0, 0)
        val visitContext2 = getVisitContext()
        var total = 3 // steps counted whatever the visit context asks
        // Example: a form that shows only conditions and vitals gives a total of 3 + 2 = 5.
        if (visitContext2.showConditionsQuestion()) total++
        if (visitContext2.showAllergiesQuestion()) total++
        if (visitContext2.showMedicationsQuestion()) total++
        if (visitContext2.showVitalsQuestion()) total++


        var current = when (visitIntakeStep) {
            // These raw positions assume every question step is shown; the adjustment below lowers
            // them for hidden ones.
            VisitStep.TRIAGE_QUESTIONS -> 1
            VisitStep.MEDICAL_CONDITIONS -> 2
            VisitStep.MEDICAL_ALLERGIES -> 3
            VisitStep.MEDICATIONS -> 4
            VisitStep.VITALS -> 5
            VisitStep.INSURANCE -> 6
            VisitStep.PAYMENT -> 7
        }
        // skipped questions before the current step do not count
        when (visitIntakeStep) {
            // Example: with only vitals shown, payment starts at 7 and loses 3 for the hidden
            // medications, allergies and conditions steps, giving 4 of a total of 4. Insurance
            // gives 3 of 4.
            VisitStep.PAYMENT, VisitStep.INSURANCE -> {
                if (!visitContext2.showVitalsQuestion()) {
                    current--
                }
                if (!visitContext2.showMedicationsQuestion()) {
                    current--
                }
                if (!visitContext2.showAllergiesQuestion()) {
                    current--
                }
                if (!visitContext2.showConditionsQuestion()) {
                    current--
                }
            }
            VisitStep.VITALS -> {
                if (!visitContext2.showMedicationsQuestion()) {
                    current--
                }
                if (!visitContext2.showAllergiesQuestion()) {
                    current--
                }
                if (!visitContext2.showConditionsQuestion()) {
                    current--
                }
            }
            VisitStep.MEDICATIONS -> {
                if (!visitContext2.showAllergiesQuestion()) {
                    current--
                }
                if (!visitContext2.showConditionsQuestion()) {
                    current--
                }
            }
            VisitStep.MEDICAL_ALLERGIES -> {
                if (!visitContext2.showConditionsQuestion()) {
                    current--
                }
            }
            VisitStep.MEDICAL_CONDITIONS -> {}
            VisitStep.TRIAGE_QUESTIONS -> {}
        }
        return Pair(total, current)

    }

    /**
     * Turns a callback-style SDK call into a suspending call. The function receives an
     * AwaitCallback that wraps the continuation, and the coroutine resumes when that callback
     * resumes it.
     */
    suspend fun awaitVisitContext(function: (AwaitCallback<IntakeForm>) -> Unit) = suspendCoroutine<IntakeForm> { cont ->
        function(AwaitCallback(cont))
    }

    /**
     * The returned LiveData runs the fetch in the given context once it is observed, and it emits
     * a single success or failure.
     */
    fun buildVisitContextFor(consumer: ConsumerMember, coroutineContext: CoroutineContext): LiveData<Result<Unit>> = liveData(coroutineContext) {
        // This is outside the try, so a missing provider throws out of the LiveData block instead
        // of being emitted as a failure.
        val provider = getProvider()
        try {
            val visitContext2 =
                if (session != null) {
                    awaitVisitContext { awsdkRepository.visitManager.getVisitContext(getSession(), it) }
                } else if (provider is SpecialtyState.ProviderChoice) {
                    awaitVisitContext {
                        awsdkRepository.visitManager.getVisitContext(
                            consumer,
                            provider.provider,
                            it
                        )
                    }
                } else if (provider is SpecialtyState.OnDemandChoice) {
                    awaitVisitContext {
                        awsdkRepository.visitManager.getVisitContext(
                            consumer,
                            provider.onDemandSpecialty,
                            it
                        )
                    }
                } else {
                    // Reached only for a provider of another SpecialtyState type; the catch below
                    // turns this into an emitted failure.
                    throw NoWhenBranchMatchedException()
                }
            setConsumer(consumer)
            this@ValvaTraRepository.visitContext = visitContext2
            // After a new intake form is stored, the old visit record is dropped, so
            // getVisitRecord throws until setVisitRecord runs again.
            visitRecord = null
            // Progress is rebuilt from the new form with the current progressWeight, replacing any
            // earlier triage context.
            progress = TriageContext(
                visitContext2,
                progressWeight
            )
            selectVideoModality()
            emit(Result.success(Unit))
        } catch (e: Throwable) {
            // An error code of 409 is replaced with a licensing message; every other error is
            // emitted unchanged.
            if (e is VirtualCareError && e.errorCode == 409)
                emit(Result.failure(VirtualCareError("Your visit provider is not licensed to practice in your current state. We apologize for the inconvenience.")))
            else
                emit(Result.failure(e))
        }
    }

    /**
     * Selects the first modality whose type is exactly "VIDEO". The modality is left untouched
     * when the practice is null or offers no such entry. This requires visitContext to be set.
     */
    fun selectVideoModality() {
        val videoModality =
            getVisitContext().practice?.visitModalities?.find { it.modalityType == "VIDEO" }
        videoModality?.let {
            getVisitContext().setModality(videoModality)
        }
    }
}
