package org.melvirio.virtualcare.guest.waitingroom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import l0.q.b.a;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to the navigation arguments delegate
public final class GuestWaitingRoomArgumentsProducer extends Lambda implements a<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        // Called when the navigation arguments are read. A fragment without arguments fails here
        // with IllegalStateException instead of yielding null.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(h0.d.a.a.a.o(h0.d.a.a.a.u("Fragment "), fragment, " has null arguments"));
        }
        return arguments;
    }

    public GuestWaitingRoomArgumentsProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
