/*
 * A Function0 that resolves EligibilityViewModel for its LifecycleOwner through
 * AppExtensionsKt.getViewModel. The sample card sheet wraps it in a Lazy so resolution waits until
 * onViewCreated first reads it. Only the owner is kept; the qualifier and parameters are
 * discarded.
 */
package org.melvirio.virtualcare.insurance;

import app.valvaTra.AppExtensionsKt;
import app.eligibility.EligibilityViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

// Resolves the eligibility view model for the given owner
public final class ShowSampleInsuranceCardViewModelProducer extends Lambda<EligibilityViewModel> implements Function0<EligibilityViewModel> {
    public final LifecycleOwner owner;

    @Override
    public EligibilityViewModel invoke() {
        // Always passes null for the qualifier and parameters.
        return (EligibilityViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(EligibilityViewModel.class), null, null);
    }

    public ShowSampleInsuranceCardViewModelProducer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
