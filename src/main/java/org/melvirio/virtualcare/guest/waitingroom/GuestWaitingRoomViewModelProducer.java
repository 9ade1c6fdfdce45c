/*
 * A Function0 that resolves GuestWaitingRoomViewModel for its LifecycleOwner through
 * AppExtensionsKt.getViewModel. The waiting room fragment wraps it in a Lazy so resolution happens
 * on first access. The constructor keeps only the owner and ignores the qualifier and parameters
 * arguments.
 */
package org.melvirio.virtualcare.guest.waitingroom;

import app.valvaTra.AppExtensionsKt;
import app.guest.waitingroom.GuestWaitingRoomViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

// Resolves the waiting room view model for the given owner
public final class GuestWaitingRoomViewModelProducer extends Lambda<GuestWaitingRoomViewModel> implements Function0<GuestWaitingRoomViewModel> {
    public final LifecycleOwner owner;

    @Override
    public GuestWaitingRoomViewModel invoke() {
        // Passes null for the qualifier and parameters whatever the constructor received.
        return (GuestWaitingRoomViewModel) AppExtensionsKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(GuestWaitingRoomViewModel.class), null, null);
    }

    public GuestWaitingRoomViewModelProducer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
