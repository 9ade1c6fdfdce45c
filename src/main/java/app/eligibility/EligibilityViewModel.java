/*
 * Builds and submits an insurance eligibility update for the current consumer and visit, and looks
 * up health plans by name for callers. requestEligibility starts from a subscription update
 * request produced by the insurance repository, overwrites its subscription fields with the
 * caller's values, and matches the plan and relationship against the repository's lists. It then
 * hands the request to updateInsurance, whose LiveData carries the outcome. Both methods read the
 * repository's health plan list on each call, so they see whatever it holds at that moment.
 */
package app.eligibility;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.api.model.insurance.HealthPlan;
import app.api.model.insurance.InsuranceSubscription;
import app.api.model.insurance.InsuranceSubscriptionUpdate;
import app.api.model.insurance.Relationship;
import app.valvaTra.ValvaTraRepository;
import app.insurance.InsuranceRepository;
import app.insurance.UpdateInsuranceCoroutineKt;
import app.model.CalendarDate;
import app.state.DispatcherProvider;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.CoroutineLiveDataKt;

public final class EligibilityViewModel extends ViewModel {
    public CoroutineContext coroutineContext;
    public final ValvaTraRepository visitRepository;
    public final InsuranceRepository insuranceRepository;

    public EligibilityViewModel(ValvaTraRepository valvaTraRepository, InsuranceRepository insuranceRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(insuranceRepository, "insuranceRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.visitRepository = valvaTraRepository;
        this.insuranceRepository = insuranceRepository;
        // Adding the provider's main dispatcher replaces any dispatcher element already in the
        // viewModelScope context, while the scope's other elements, such as its job, are kept.
        this.coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());
    }

    /**
     * Linear search that returns the first plan whose name equals healthPlanName exactly, or null
     * when none matches; for a list [Plan B, Plan A, Plan A] and the name "Plan A" it returns the
     * second element.
     */
    public final HealthPlan findHealthPlan(String healthPlanName) {
        Object obj;
        Intrinsics.checkNotNullParameter(healthPlanName, "healthPlanName");
        Iterator<HealthPlan> it = this.insuranceRepository.getHealthPlans().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((HealthPlan) obj).getName(), healthPlanName)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (HealthPlan) obj;
    }

    public final LiveData<Result<Unit>> requestEligibility(String healthPlanName, String subscriberId, String firstName, String lastName, CalendarDate dateOfBirth, String relationshipName) {
        Object obj;
        Object obj2;
        Intrinsics.checkNotNullParameter(healthPlanName, "healthPlanName");
        Intrinsics.checkNotNullParameter(subscriberId, "subscriberId");
        InsuranceSubscriptionUpdate buildSubscriptionUpdateRequest;
        try {
            // If reading the consumer or visit context throws, the request is built from nulls
            // instead, so a request object is still obtained.
            buildSubscriptionUpdateRequest = this.insuranceRepository.buildSubscriptionUpdateRequest(this.visitRepository.getConsumer(), this.visitRepository.getVisitContext());
        } catch (Throwable th) {
            buildSubscriptionUpdateRequest = this.insuranceRepository.buildSubscriptionUpdateRequest(null, null);
        }
        // The flag is set to false on every request built here, whichever path produced it.
        buildSubscriptionUpdateRequest.setIgnoreEligibilityChecks(false);
        InsuranceSubscription subscription = buildSubscriptionUpdateRequest.getSubscription();
        Iterator<HealthPlan> it = this.insuranceRepository.getHealthPlans().iterator();
        while (true) {
            if (it.hasNext()) {
                obj2 = it.next();
                if (Intrinsics.areEqual(((HealthPlan) obj2).getName(), healthPlanName)) {
                    break;
                }
            } else {
                obj2 = null;
                break;
            }
        }
        HealthPlan healthPlan = (HealthPlan) obj2;
        // When no plan name matches, the subscription keeps the plan that came with the built
        // request.
        if (healthPlan != null) {
            subscription.setHealthPlan(healthPlan);
        }
        // The subscriber id is always written; the birth date, names and relationship below are
        // written only when non-null, so a null argument keeps the existing value.
        subscription.setSubscriberId(subscriberId);
        if (dateOfBirth != null) {
            subscription.setPrimarySubscriberDateOfBirth(dateOfBirth);
        }
        if (firstName != null) {
            subscription.setPrimarySubscriberFirstName(firstName);
        }
        if (lastName != null) {
            subscription.setPrimarySubscriberLastName(lastName);
        }
        if (relationshipName != null) {
            Iterable relationships = this.insuranceRepository.getRelationships();
            Intrinsics.checkNotNullExpressionValue(relationships, "insuranceManager.relationships");
            Iterator it2 = relationships.iterator();
            while (true) {
                if (it2.hasNext()) {
                    obj = it2.next();
                    // Relationships are matched on their localized display name, so
                    // relationshipName must be the text as shown in the current locale; an
                    // unmatched name leaves the relationship unchanged.
                    if (Intrinsics.areEqual(((Relationship) obj).getLocalizedDisplayName(), relationshipName)) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            Relationship relationship = (Relationship) obj;
            if (relationship != null) {
                subscription.setRelationship(relationship);
            }
        }
        InsuranceRepository insuranceRepository3 = this.insuranceRepository;
        InsuranceSubscriptionUpdate insuranceSubscriptionUpdate = buildSubscriptionUpdateRequest;
        CoroutineContext coroutineContext = this.coroutineContext;
        Objects.requireNonNull(insuranceRepository3);
        Intrinsics.checkNotNullParameter(insuranceSubscriptionUpdate, "request");
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        // The returned LiveData comes from updateInsurance, given the repository and the filled-in
        // request.
        return UpdateInsuranceCoroutineKt.updateInsurance(insuranceRepository3, insuranceSubscriptionUpdate);
    }
}
