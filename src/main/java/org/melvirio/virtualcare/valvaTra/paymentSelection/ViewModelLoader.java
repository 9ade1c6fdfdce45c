/*
 * Kotlin Function0 that supplies PaymentSelectionViewModel to the payment fragment's Lazy,
 * resolved through the app's getViewModel extension for the given lifecycle owner.
 */
package org.melvirio.virtualcare.valvaTra.paymentSelection;

import app.valvaTra.AppExtensionsKt;
import app.paymentselection.PaymentSelectionViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLoader extends Lambda<PaymentSelectionViewModel> implements Function0<PaymentSelectionViewModel> {
    public final LifecycleOwner receiver;

    public ViewModelLoader(LifecycleOwner receiver, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public PaymentSelectionViewModel invoke() {
        // The qualifier and parameters given at construction are dropped; null is passed for both.
        return (PaymentSelectionViewModel) AppExtensionsKt.getViewModel(receiver, Reflection.getOrCreateKotlinClass(PaymentSelectionViewModel.class), null, null);
    }
}
