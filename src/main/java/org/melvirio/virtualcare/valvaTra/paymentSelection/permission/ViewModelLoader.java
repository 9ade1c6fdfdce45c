package org.melvirio.virtualcare.valvaTra.paymentSelection.permission;

import app.valvaTra.AppExtensionsKt;
import app.permission.visit.PermissionViewModel;

import g0.o.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLoader extends Lambda<PermissionViewModel> implements Function0<PermissionViewModel> {
    public final r receiver;

    public ViewModelLoader(r receiver, g.b.b.m.a qualifier, Function0 parameters) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public PermissionViewModel invoke() {
        return (PermissionViewModel) AppExtensionsKt.resolveViewModel(receiver, Reflection.getOrCreateKotlinClass(PermissionViewModel.class), null, null);
    }
}
