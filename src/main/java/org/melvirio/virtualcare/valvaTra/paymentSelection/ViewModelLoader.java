package org.melvirio.virtualcare.valvaTra.paymentSelection;

import app.valvaTra.AppExtensionsKt;
import app.paymentselection.PaymentSelectionViewModel;

import g0.o.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the fragment's view model on first use of the owning Lazy.
 */
public final class ViewModelLoader extends Lambda<PaymentSelectionViewModel> implements Function0<PaymentSelectionViewModel> {
    public final r receiver;

    /**
     * Qualifier and parameters are dropped. Resolution uses only the receiver and the
     * PaymentSelectionViewModel class.
     */
    public ViewModelLoader(r receiver, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public PaymentSelectionViewModel invoke() {
        return (PaymentSelectionViewModel) AppExtensionsKt.resolveViewModel(receiver, Reflection.getOrCreateKotlinClass(PaymentSelectionViewModel.class), null, null);
    }
}
