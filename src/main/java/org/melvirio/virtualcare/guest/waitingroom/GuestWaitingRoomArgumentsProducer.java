/*
 * A Function0 that returns the fragment's argument Bundle, throwing IllegalStateException naming
 * the fragment when none was set; NavArgsLazy calls it to build WaitingRoomArgs.
 */
package org.melvirio.virtualcare.guest.waitingroom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to the navigation arguments delegate
public final class GuestWaitingRoomArgumentsProducer extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public GuestWaitingRoomArgumentsProducer(Fragment fragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.fragment = fragment;
    }
}
