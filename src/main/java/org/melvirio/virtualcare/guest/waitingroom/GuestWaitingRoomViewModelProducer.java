package org.melvirio.virtualcare.guest.waitingroom;

import app.valvaTra.AppExtensionsKt;
import app.guest.waitingroom.GuestWaitingRoomViewModel;

import g0.o.r;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the waiting room view model for the given owner
public final class GuestWaitingRoomViewModelProducer extends Lambda implements a<GuestWaitingRoomViewModel> {
    public final r owner;

    @Override
    public GuestWaitingRoomViewModel invoke() {
        // The qualifier and parameters given to the constructor are never stored, and this lookup
        // always passes null for both.
        return (GuestWaitingRoomViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(GuestWaitingRoomViewModel.class), null, null);
    }

    public GuestWaitingRoomViewModelProducer(r owner, g.b.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
